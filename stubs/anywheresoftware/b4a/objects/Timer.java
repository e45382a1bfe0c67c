// Stand-in for the B4A runtime's Timer, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <event>_Tick every interval while enabled, on the main thread. */
public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			setEnabled(false);
			setEnabled(true);
		}
	}

	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public void run() {
		if (!enabled)
			return;
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName);
	}
}
