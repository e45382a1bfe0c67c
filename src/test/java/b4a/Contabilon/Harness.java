/*
 * Shared static helpers behind every screen test. setUp starts one LedgerService per JVM and sends
 * the app's HTTP through it by proxy properties. Before each test it empties the tables, restarts
 * identities at 1001, seeds one user and resets the app's static state. start and next build
 * activities with Robolectric, and waitFor pumps the main looper while answers arrive. find and
 * click reach views by resource name, and Answer presses message box buttons from a second thread.
 */
package b4a.Contabilon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import webservice.LedgerService;

/** Runs the app as Android would under Robolectric, against the web service stand-in. */
class Harness {
	/**
	 * Static so one service and upload folder serve all test classes in the JVM.
	 */
	static LedgerService service;
	static java.nio.file.Path uploads;

	/** Starts the stand-in once and points the app's URLs at it; seeds a user with one account. */
	static void setUp() throws Exception {
		if (service == null) {
			uploads = Files.createTempDirectory("uploads");
			// Port 0 lets the service take any free port, read back through port().
			service = new LedgerService(0, uploads);
			// Plain HTTP proxy properties route the app's requests to the local service whatever
			// host its URLs name; LoginTest swaps the port to make the service unreachable.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(service.port()));
		}
		for (String t : new String[] {"Usuario", "UsuarioPotencial", "Cliente", "Boleto", "Conta", "Categoria", "Servico", "Honorario", "Lancamento", "LancamentoBloqueio"})
			sql("DELETE FROM " + t);
		// For Usuario.UsuId this runs ALTER TABLE Usuario ALTER COLUMN UsuId RESTART WITH 1001, so
		// the first row of each table gets 1001 and the next 1002.
		for (String id : new String[] {"Usuario.UsuId", "Cliente.CliId", "Conta.ContaId", "Categoria.CatId", "Servico.SerId", "Honorario.HonId", "Boleto.BolId"})
			sql("ALTER TABLE " + id.replace(".", " ALTER COLUMN ") + " RESTART WITH 1001");
		sql("INSERT INTO Usuario (UsuLogin, UsuSenha, UsuNome, UsuEmail, UsuCPFCnpj, UsuAceite, UsuLinkNF) VALUES ('ana@firma.example','s3nha','Ana Souza','ana@firma.example','12345678901','S','http://nf.example/ana')");
		sql("INSERT INTO UsuarioPotencial (UspEmail) VALUES ('ana@firma.example')");
		// Process globals live in static fields, so they are reset to keep one test's login from
		// leaking into the next.
		main._process_globals();
		httputils._process_globals();
		// Setting isFirst again makes each screen take its first-creation path as in a new
		// process.
		main.isFirst = telamenu.isFirst = telaboletos.isFirst = teladebcredincluir.isFirst = telaabout.isFirst = true;
	}

	static String sql(String text) {
		return service.runSql(text);
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		// A short idle runs the tasks the screen posted while starting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return a;
	}

	/** Starts the activity that the given one asked for. */
	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity consumes the recorded intent, so each one is started once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the activity that the intent names. */
	static Activity start(Intent i) throws Exception {
		// Needs an explicit intent; an implicit one has no component.
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}

	/** Runs the main thread until the condition holds (HTTP answers arrive meanwhile). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 1000 rounds with 10 ms sleeps, roughly ten seconds of waiting.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
	}

	static boolean toasted(String text) {
		// True if that text was shown as a toast at any point so far, not just the latest one.
		return ShadowToast.showedToast(text);
	}

	static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		((View) w.getObject()).performClick();
	}

	static boolean visible(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		return ((View) w.getObject()).getVisibility() == View.VISIBLE;
	}

	/** Every view of the screen, in drawing order. */
	static java.util.List<View> views(View v, java.util.List<View> list) {
		list.add(v);
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				views(((android.view.ViewGroup) v).getChildAt(i), list);
		return list;
	}

	/** The view of that name (the last one loaded, when a layout was loaded again). */
	static View find(Activity a, String name) {
		int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
		View found = null;
		// Keeps overwriting, so the last match in drawing order wins.
		for (View v : views(a.getWindow().getDecorView(), new java.util.ArrayList<View>()))
			if (v.getId() == id)
				found = v;
		return found;
	}

	static void click(Activity a, String name) {
		find(a, name).performClick();
	}

	/** Logs the seeded user in from a new login screen and returns the menu. */
	static telamenu login() throws Exception {
		main m = start(main.class, null);
		m._txtemail.setText("ana@firma.example");
		m._txtsenha.setText("s3nha");
		click(m, "btnlogin");
		waitFor(m::isFinishing);
		return (telamenu) next(m);
	}

	/**
	 * Answers the next message box with the button of that text, from another thread, as a user
	 * would while the app waits in it. get() gives the box's message.
	 */
	static class Answer extends Thread {
		private final String button;
		private final AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		volatile String message;

		Answer(String button) {
			this.button = button;
			// Polling starts at once, so an Answer must be built before the click that opens the
			// box.
			start();
		}

		public void run() {
			try {
				for (int i = 0; i < 1000; i++) {
					AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
					// Only a box that differs from the one captured at construction and is showing
					// counts.
					if (d != null && d != before && d.isShowing()) {
						message = String.valueOf(shadowOf(d).getMessage());
						// Buttons must be pressed on the main thread, so the click is posted; it
						// runs when the test thread next pumps the looper.
						BA.handler.post(() -> {
							for (int b : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
								if (d.getButton(b) != null && button.equals(String.valueOf(d.getButton(b).getText())))
									d.getButton(b).performClick();
						});
						return;
					}
					Thread.sleep(10);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		String get() throws InterruptedException {
			// Pumping here lets the posted click run before the message is returned.
			waitFor(() -> !isAlive());
			return message;
		}
	}
}
