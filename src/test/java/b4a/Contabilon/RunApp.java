/*
 * Drives the app from a command line: main hands the arguments to a Robolectric test, Session,
 * through a system property, then exits with 0 or 1 by its result. Session starts the main
 * activity and, for each step, acts on a view, settles and prints the screen. The activity being
 * driven and any pending message-box answer are the state the steps share. settle also follows
 * activities the app starts, so later steps act on the newest screen.
 */
package b4a.Contabilon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android starts it (the launcher activity main) under Robolectric and prints
 * what its screen shows: each view's name, type, text and visibility. Each argument is a step,
 * after which the screen is printed again:
 * type:VIEW=TEXT, select:VIEW=POSITION, click:VIEW, check:VIEW, uncheck:VIEW, answer:BUTTON (for the
 * next message box), back. The web service is reached through -Dhttp.proxyHost / -Dhttp.proxyPort;
 * the emulated device has a back camera.
 */
public class RunApp {
	public static void main(String[] args) {
		// A value given with -D is kept; otherwise the property is set to false.
		if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
			System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// the session runs in Robolectric's own class loader: the steps go to it as a property
		System.setProperty("runapp.steps", String.join("\n", args));
		// Session runs through its @RunWith runner; each failure's trace is printed and any
		// failure gives exit status 1.
		Result r = JUnitCore.runClasses(Session.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		/**
		 * The activity that steps act on and that print reads; settle replaces it when the app
		 * starts another activity.
		 */
		private Activity current;
		/**
		 * Set by an answer: step and cleared by settle once it is no longer alive.
		 */
		private Harness.Answer answer;

		@Test
		public void run() throws Exception {
			main.isFirst = true;
			// Camera id 0 is registered as back-facing before the activity starts, so its camera
			// queries already find it.
			android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
			camera.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
			org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
			current = Harness.start(main.class, null);
			print("start");
			// Steps are split on the same newline that main joined them with; with no arguments
			// this gives one empty string, skipped below.
			for (String step : System.getProperty("runapp.steps", "").split("\n")) {
				if (step.isEmpty())
					continue;
				// The limit of 2 keeps later colons in the argument, e.g. "type:note=a:b" gives
				// verb "type" and argument "note=a:b"; a bare "back" gives an empty argument.
				String[] s = step.split(":", 2);
				String arg = s.length > 1 ? s[1] : "";
				// Msgbox.show blocks inside the click that opens the box, so the answer must be
				// armed by an earlier step; this step neither settles nor prints.
				if (s[0].equals("answer")) {
					answer = new Harness.Answer(arg);
					continue;
				}
				// Only a key-down event is sent, straight to the current activity. For type and
				// select, an argument without '=' throws and fails the session. Any verb not
				// matched here, not just click, clicks the named view.
				if (s[0].equals("back"))
					current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				else if (s[0].equals("type"))
					((TextView) view(arg.split("=", 2)[0])).setText(arg.split("=", 2)[1]);
				else if (s[0].equals("select"))
					((android.widget.Spinner) view(arg.split("=", 2)[0])).setSelection(Integer.parseInt(arg.split("=", 2)[1]));
				else if (s[0].equals("check") || s[0].equals("uncheck"))
					((android.widget.CompoundButton) view(arg)).setChecked(s[0].equals("check"));
				else
					view(arg).performClick();
				settle();
				print(step);
			}
		}

		/** Lets the main thread run for a while, so that answers from the web service arrive. */
		private void settle() throws Exception {
			// 150 rounds of 10 ms looper time plus 10 ms of real sleep, about 1.5 s of each; the
			// real sleep gives background threads time to post their results back.
			for (int i = 0; i < 150; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
				Thread.sleep(10);
			}
			if (answer != null && !answer.isAlive()) {
				System.out.println("message box: " + answer.message);
				answer = null;
			}
			// The started intent is consumed here; one without a component is only printed, while
			// an explicit one becomes current and is settled in turn, so chains of started
			// activities are followed.
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next != null && next.getComponent() == null)
				System.out.println("started: " + next.getAction() + " " + next.getDataString());
			else if (next != null) {
				current = Harness.start(next);
				settle();
			}
		}

		private View view(String name) {
			return Harness.find(current, name);
		}

		private void print(String step) {
			System.out.println("== " + step + ": " + current.getClass().getSimpleName() + (current.isFinishing() ? " (closed)" : ""));
			for (View v : Harness.views(current.getWindow().getDecorView(), new java.util.ArrayList<View>())) {
				// Only views with the app's own resource ids are listed: e.g. 0x7f0a0012 >>> 24 is
				// 0x7f, while views without an id (NO_ID, -1) and framework ids are skipped.
				if (v.getId() <= 0 || v.getId() >>> 24 != 0x7f)
					continue;
				String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
				// A Spinner is not a TextView, so its selected item replaces the empty text; a
				// CompoundButton is a TextView, so its mark is appended after its text.
				if (v instanceof android.widget.Spinner)
					text = " \"" + ((android.widget.Spinner) v).getSelectedItem() + "\"";
				if (v instanceof android.widget.CompoundButton)
					text += ((android.widget.CompoundButton) v).isChecked() ? " [x]" : " [ ]";
				System.out.println("  " + current.getResources().getResourceEntryName(v.getId()) + "  " + v.getClass().getSimpleName()
						+ text + "  " + (v.isShown() ? "visible" : "hidden"));
			}
			// The latest toast is kept by ShadowToast, so a toast from an earlier step is printed
			// again after later steps.
			if (ShadowToast.getTextOfLatestToast() != null)
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
