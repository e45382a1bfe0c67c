// Stand-in for the B4A runtime's ServiceHelper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The app has no starter service: the activity goes on with its own layout wait. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isService) {
			return true;
		}
	}
}
