/*
 * Checks the menu screen: each button must ask for its screen, and the entry buttons also set
 * httputils._debitocredito. btnemitirnf opens the user's link, back finishes the menu, and About
 * must show the program data.
 */
package b4a.Contabilon;

import static b4a.Contabilon.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Before
	public void setUp() throws Exception {
		Harness.setUp();
	}

	private static String started(telamenu menu, String button) {
		click(menu, button);
		Intent i = shadowOf(menu).getNextStartedActivity();
		// Explicit intents give the short class name; implicit ones, like the btnemitirnf link,
		// give the action and URL.
		return i.getComponent() == null ? i.getAction() + " " + i.getDataString() : i.getComponent().getShortClassName();
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		telamenu menu = login();
		assertEquals(".teladebcredincluir", started(menu, "btndespesa"));
		// The shared global tells the entry screen whether it records an expense or a revenue.
		assertEquals("DESPESA", httputils._debitocredito);
		assertEquals(".teladebcredincluir", started(menu, "btnreceita"));
		assertEquals("RECEITA", httputils._debitocredito);
		assertEquals(".telaboletos", started(menu, "btnlancarboleto"));
		assertEquals(".telaabout", started(menu, "btnsobre"));
		// The link is the user's UsuLinkNF value loaded at login.
		assertEquals(Intent.ACTION_VIEW + " http://nf.example/ana", started(menu, "btnemitirnf"));
		click(menu, "btnvoltar");
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aboutShowsTheProgramData() throws Exception {
		telamenu menu = login();
		click(menu, "btnsobre");
		telaabout about = (telaabout) next(menu);
		String text = String.valueOf(((TextView) about._lblaboutlanguage1.getObject()).getText());
		for (String s : new String[] {"ContabilON APP", "2.4", "2018/11", "www.dev-studio.example", "© 2016 ACME", "Brasil", "contact@ledger-service.example"})
			assertTrue(text, text.contains(s));
	}
}
