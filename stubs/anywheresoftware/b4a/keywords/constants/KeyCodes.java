// Stand-in for the B4A runtime's KeyCodes: the key codes that the generated code compares.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
