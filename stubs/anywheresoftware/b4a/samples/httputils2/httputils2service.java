// Stand-in for the HttpUtils2 library's service: the app only runs its process globals (its own
// httputils module does the requests).
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
