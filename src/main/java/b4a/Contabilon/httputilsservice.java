/*
 * Cannot be used as an object: getObject always throws, and _process_globals only returns an empty
 * string with no other effect.
 */
package b4a.Contabilon;

/** Code module that main names in its process globals; its own subs are not held by any file. */
public class httputilsservice {
private static httputilsservice mostCurrent = new httputilsservice();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
