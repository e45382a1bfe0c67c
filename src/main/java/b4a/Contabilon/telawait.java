/*
 * Offers a static mostCurrent slot and an empty-string process-globals hook.
 */
package b4a.Contabilon;

/** Activity module that main names; no file holds its screen and nothing starts it. */
public class telawait {
	public static telawait mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
