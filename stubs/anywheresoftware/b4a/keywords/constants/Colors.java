// Stand-in for the B4A runtime's Colors: the colour constants that the generated code uses.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Transparent = android.graphics.Color.TRANSPARENT;
	public static final int Blue = android.graphics.Color.BLUE;
}
