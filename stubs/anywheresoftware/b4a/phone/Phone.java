// Stand-in for the B4A runtime's Phone: the SDK version, broadcasts and the browser Intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}
}
