/*
 * Exercises the login screen, main. The tests cover its first state, a good login, the refusals, a
 * service that cannot be reached, and the remembered login kept in the local DBCONTABIL.db. They
 * also cover the link for non-clients, the help panel and the exit question on back. savedRows
 * reads that local database directly to see whether credentials were stored.
 */
package b4a.Contabilon;

import static b4a.Contabilon.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void setUp() throws Exception {
		Harness.setUp();
	}

	private static int savedRows() {
		// Opening read-only fails if the file is missing, so a count also proves the start created
		// it with its USUARIO table.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Common.File.getDirInternal() + "/DBCONTABIL.db", null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("SELECT * FROM USUARIO", null)) {
			return c.getCount();
		} finally {
			db.close();
		}
	}

	@Test
	public void startShowsTheLoginScreenAndMakesTheLocalTable() {
		main m = start(main.class, null);
		// At rest the form is shown and the wait image and label are hidden.
		assertTrue(visible(m._scrollview1));
		assertFalse(visible(m._imageviewwait));
		assertFalse(visible(m._lblaguarde));
		assertEquals("", m._txtemail.getText());
				assertEquals(0, savedRows());
		// The database must be in internal storage, not the external files folder.
		assertFalse(new java.io.File(m.getExternalFilesDir(null), "DBCONTABIL.db").exists());
	}

	@Test
	public void goodLoginOpensTheMenuWithTheUsersData() throws Exception {
		telamenu menu = login();
		assertNotNull(menu);
		assertEquals("Ana Souza", httputils._usunome);
		// 1001 is the seeded user's id after the identity restart.
		assertEquals("1001", httputils._usucodigo);
		assertEquals("http://nf.example/ana", httputils._usulinknf);
		assertEquals("12345678901", httputils._usucpfcnpj);
	}

	@Test
	public void refusedLogins() throws Exception {
		main m = start(main.class, null);
		Answer a = new Answer("OK");
		// The empty email is checked before the password, and imgbtnlogin runs the same checks as
		// btnlogin.
		click(m, "btnlogin");
		assertEquals("Login email deve ser informado!", a.get());
		m._txtemail.setText("ana@firma.example");
		a = new Answer("OK");
		click(m, "imgbtnlogin");
		assertEquals("Senha deve ser informada!", a.get());
		m._txtsenha.setText("errada");
		a = new Answer("OK");
		click(m, "btnlogin");
		// Checked before get(): the reply is handled on the main thread, which only runs when
		// get() pumps the looper, so the screen is still waiting.
		assertFalse(visible(m._scrollview1));
		assertTrue(visible(m._imageviewwait));
		assertNotNull(m._imageviewwait.getObject().getDrawable());
		assertEquals("Usuário ou senha inválidos!", a.get());
		// After the refusal the form comes back and the screen stays open.
		assertTrue(visible(m._scrollview1));
		assertFalse(m.isFinishing());
	}

	@Test
	public void unreachableServiceIsReported() throws Exception {
		main m = start(main.class, null);
		m._txtemail.setText("ana@firma.example");
		m._txtsenha.setText("s3nha");
		String port = System.getProperty("http.proxyPort");
		// Binding and closing a socket yields a port nobody listens on, so the connection is
		// refused.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			Answer a = new Answer("OK");
			click(m, "btnlogin");
			assertEquals("Usuário ou senha inválidos!", a.get());
			// The cause is kept in httputils._erromensagem while the user sees the same message as
			// for a wrong password.
			assertTrue(httputils._erromensagem, httputils._erromensagem.contains("ConnectException"));
			assertFalse(m.isFinishing());
		} finally {
			// The real port must come back, or later tests would fail to connect.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void rememberedLoginIsFilledInAndForgotten() throws Exception {
		main m = start(main.class, null);
		m._txtemail.setText("ana@firma.example");
		m._txtsenha.setText("s3nha");
		// Checked before login, the box stores the credentials as one local row.
		m._chksalvarloginsenha.setChecked(true);
		click(m, "btnlogin");
		waitFor(m::isFinishing);
		assertEquals(1, savedRows());
		// A new login screen fills both fields and the box from that row.
		main again = start(main.class, null);
		assertEquals("ana@firma.example", again._txtemail.getText());
		assertEquals("s3nha", again._txtsenha.getText());
		assertTrue(again._chksalvarloginsenha.getChecked());
		// Unchecking clears the email field and deletes the row.
		again._chksalvarloginsenha.setChecked(false);
		assertEquals("", again._txtemail.getText());
		assertEquals(0, savedRows());
	}

	@Test
	public void notAClientOpensTheBrowser() {
		main m = start(main.class, null);
		m._chknaosoucliente.setChecked(true);
		// Checking the box opens a browser view intent at the sign-up page.
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.ledger-service.example/QueroSerCliente.aspx", i.getDataString());
	}

	@Test
	public void helpShowsAndGoesBack() {
		main m = start(main.class, null);
		click(m._btnshow);
		assertEquals(View.VISIBLE, m._panelajuda.getObject().getVisibility());
		assertTrue(String.valueOf(((android.widget.TextView) m._lblajuda.getObject()).getText()).startsWith("Olá, bem vindo ao ContabilON."));
		View help = m._panelajuda.getObject();
		click(m, "btnvoltarajuda");
		// Back from help keeps the form in the same parent and brings it above the help panel, by
		// child index.
		assertTrue(m._scrollview1.getObject().getParent() == help.getParent());
		assertTrue(indexOf(m._scrollview1.getObject()) > indexOf(help));
	}

	private static int indexOf(View v) {
		return ((android.view.ViewGroup) v.getParent()).indexOfChild(v);
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		main m = start(main.class, null);
		// Answering Não keeps the screen; Sim finishes it.
		Answer a = new Answer("Não");
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Confirma saida do sistema?", a.get());
		assertFalse(m.isFinishing());
		a = new Answer("Sim");
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.get();
		assertTrue(m.isFinishing());
	}
}
