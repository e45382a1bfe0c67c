/*
 * Exercises two helper classes on a live main screen. settings_menu adds three views to the
 * activity and fills its spinner from the nonblank entries of httputils._usuconta. It sets
 * main._language when an item is chosen and removes its views when closed. mpermission checks
 * runtime permissions and asks for them, either directly or after a rationale message box.
 */
package b4a.Contabilon;

import static b4a.Contabilon.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/** The classes settings_menu and mpermission on a running screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
	@Before
	public void setUp() throws Exception {
		Harness.setUp();
	}

	@Test
	public void settingsMenuPicksFromTheAccountsAndCloses() throws Exception {
		main m = start(main.class, null);
		// Baseline view count; each open popup should add exactly three.
		int before = m._activity.getNumberOfViews();
		// Accounts without the name that "NL" preselects: the popup opens with none selected.
		httputils._usuconta = new String[0];
		settings_menu empty = new settings_menu();
		empty._initialize(m.activityBA, m._activity, 20, 40, 280, 300);
		empty._bg_color(Color.WHITE, Color.GRAY, 10);
		// Idling lets spinner selection events run before the language is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(before + 3, m._activity.getNumberOfViews());
		assertEquals(0, empty._sp.getObject().getAdapter().getCount());
		assertEquals("NL", main._language);
		// Closing must remove all three views, or the next count check would fail.
		empty._closebt.getObject().performClick();
		// Of these four entries only the two with text are expected in the spinner.
		httputils._usuconta = new String[] {" Conta Itaú 2 ", "", "Conta Itaú 1", "  "};
		settings_menu s = new settings_menu();
		s._initialize(m.activityBA, m._activity, 20, 40, 280, 300);
		s._bg_color(Color.WHITE, Color.GRAY, 10);
		assertEquals(before + 3, m._activity.getNumberOfViews());
		assertEquals(Color.GRAY, ((GradientDrawable) s._shadow_pn.getObject().getBackground()).getColor().getDefaultColor());
		assertEquals("Selecione a conta para lançamento", s._lb_lang.getText());
		assertEquals("Próximo", s._closebt.getText());
		Spinner sp = s._sp.getObject();
		assertEquals(2, sp.getAdapter().getCount());
		assertEquals("Conta Itaú 1", sp.getSelectedItem());
		// Choosing position 0 is expected to switch the language to EN.
		sp.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("EN", main._language);
		s._closebt.getObject().performClick();
		assertEquals(before, m._activity.getNumberOfViews());
	}

	@Test
	public void permissionsAreCheckedAndAsked() throws Exception {
		main m = start(main.class, null);
		mpermission p = new mpermission();
		p._initialize(m.activityBA);
		shadowOf(m.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(p._checkpermission(Manifest.permission.CAMERA));
		assertFalse(p._checkpermission(Manifest.permission.READ_CONTACTS));
		// A single request goes out with request code 2.
		p._requestpermission(Manifest.permission.READ_CONTACTS);
		ShadowActivity.PermissionsRequest r = shadowOf(m).getLastRequestedPermission();
		assertEquals(2, r.requestCode);
		assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(r.requestedPermissions));
		Answer a = new Answer("OK");
		// With a rationale the message box comes first; after it is answered, the request uses
		// code 1.
		p._requestmultiplepermissionswithrationale(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, "A câmera fotografa os lançamentos.");
		assertEquals("A câmera fotografa os lançamentos.", a.get());
		assertEquals(1, shadowOf(m).getLastRequestedPermission().requestCode);
	}
}
