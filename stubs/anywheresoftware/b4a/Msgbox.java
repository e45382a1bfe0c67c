// Stand-in for the B4A runtime's Msgbox: the modal message boxes of keywords.Common. The box is a
// real AlertDialog; the caller waits in a loop over the main thread's messages until it closes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	public static void dismiss(boolean closing) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Shows the box and returns the DialogResponse of the button pressed. */
	public static int show(BA ba, String message, String title, String positive, String cancel, String negative, android.graphics.Bitmap icon) {
		final int[] result = {anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context)
				.setTitle(title).setMessage(message).setCancelable(true);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog d = b.create();
		current = d;
		d.show();
		waitUntilClosed(d);
		current = null;
		return result[0];
	}

	private static void waitUntilClosed(AlertDialog d) {
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (d.isShowing()) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					return;
				if (m.getTarget() != null)
					m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
