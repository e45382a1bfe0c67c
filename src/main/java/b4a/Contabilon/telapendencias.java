/*
 * Keeps a static mostCurrent slot; its process-globals hook only returns an empty string.
 */
package b4a.Contabilon;

/** Activity module that main names; no file holds its screen and nothing starts it. */
public class telapendencias {
	public static telapendencias mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
