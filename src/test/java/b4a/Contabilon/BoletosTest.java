/*
 * Drives the boleto screen, telaboletos, through the Harness. The tests log in, open the list from
 * the menu, wait for the toast giving the boleto count, and read the HTML last loaded into its
 * WebView. The form path taps btnincluir, waits for the client list, and saves through message
 * boxes answered by Answer. The picked client travels in httputils._cliid.
 */
package b4a.Contabilon;

import static b4a.Contabilon.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boleto list and a new boleto. */
@RunWith(RobolectricTestRunner.class)
public class BoletosTest {
	@Before
	public void setUp() throws Exception {
		Harness.setUp();
		sql("INSERT INTO Cliente (UsuId, CliNomeCompleto) VALUES (1001, 'Padaria Sol')");
		sql("INSERT INTO Cliente (UsuId, CliNomeCompleto) VALUES (1001, 'Oficina Lua')");
		// A paid boleto for client 1001 ('S' plus a payment date) and an open one for 1002. The
		// list is expected to show SIM or NÃO, turn yyyymmdd dates into dd-mm-yyyy, show 1234.5 as
		// 1.234,50, and write client names in upper case with each space as &nbsp;.
		sql("INSERT INTO Boleto (CliId, UsuId, BolVencimento, BolValorDocumento, BolReferente, BolBaixado, BolDataBaixa) VALUES (1001, 1001, '20261210', 1234.5, 'Nov 2026', 'S', '20261205')");
		sql("INSERT INTO Boleto (CliId, UsuId, BolVencimento, BolValorDocumento, BolReferente) VALUES (1002, 1001, '20270110', 80, 'Dez 2026')");
	}

	private static telaboletos openList() throws Exception {
		telamenu menu = login();
		click(menu, "btnlancarboleto");
		telaboletos b = (telaboletos) next(menu);
		// Either count satisfies the wait, so the helper works whether the table holds two or
		// three boletos.
		waitFor(() -> toasted("Foram encontrados 2 boletos.") || toasted("Foram encontrados 3 boletos."));
		return b;
	}

	private static String html(telaboletos b) {
		// Only the most recent loadDataWithBaseURL call is seen, so this reflects the latest
		// render.
		return shadowOf((WebView) b._webviewmenu.getObject()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void listShowsTheUsersBoletos() throws Exception {
		telaboletos b = openList();
		String html = html(b);
		assertTrue(html.contains("SIM"));
		assertTrue(html.contains("05-12-2026"));
		assertTrue(html.contains("10-12-2026"));
		assertTrue(html.contains("1.234,50"));
		assertTrue(html.contains("PADARIA&nbsp;SOL"));
		assertTrue(html.contains("NÃO"));
		assertTrue(html.contains("icoboleto.png"));
		click(b, "btnshow");
		assertTrue(b._lblajuda.getText().startsWith("Nesta tela"));
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(b::isFinishing);
	}

	private static telaboletos openForm() throws Exception {
		telaboletos b = openList();
		click(b, "btnincluir");
		// The null check lets the poll run before the form has built its ListView; two rows mean
		// both seeded clients loaded.
		waitFor(() -> b._lstclientes.getObject() != null && b._lstclientes.getObject().getAdapter().getCount() == 2);
		return b;
	}

	private static void pickFirstClient(telaboletos b) {
		ListView l = b._lstclientes.getObject();
		// Position 1 is the second row; with the seeded data that is client 1001, as the next test
		// checks.
		l.performItemClick(null, 1, 1);
	}

	@Test
	public void newBoletoIsSavedAndListed() throws Exception {
		telaboletos b = openForm();
		assertEquals("1002-Oficina Lua", b._lstclientes.getObject().getAdapter().getItem(0));
		pickFirstClient(b);
		assertEquals("1001", httputils._cliid);
		b._txtvalor.setText("99.90");
		// The button fills the due date; the query below expects it to equal httputils._getdata,
		// the current date in stored form.
		click(b, "btndatavencto");
		b._txtreferencia.setText("Jan 2027");
		b._txtdescricao.setText("Pão d'água");
		// Created before the click so it ignores any earlier box and answers the confirmation.
		Answer a = new Answer("OK");
		click(b, "btnsalvar");
		waitFor(() -> !a.isAlive());
		assertEquals("Boleto Incluido com Sucesso-", a.get());
		assertTrue(b.isFinishing());
		// The value is stored with two decimals, and the apostrophe in the description reaches the
		// database intact.
		assertTrue(sql("SELECT BolReferente, BolInstrucao1, BolValorDocumento FROM Boleto WHERE CliId=1001 AND BolVencimento='" + httputils._getdata(null) + "'")
				.contains("\"Pão d'água\",\"BolValorDocumento\":99.90"));
		telaboletos again = start(telaboletos.class, null);
		waitFor(() -> toasted("Foram encontrados 3 boletos."));
		assertTrue(html(again).contains("JAN&nbsp;2027"));
	}

	private static String save(telaboletos b) throws Exception {
		Answer a = new Answer("OK");
		click(b, "btnsalvar");
		// Null only when the Answer thread already gave up without seeing a box; otherwise get()
		// pumps the main looper until the thread ends.
		String m = a.message == null && !a.isAlive() ? null : a.get();
		return m;
	}

	@Test
	public void saveChecksTheFormInOrder() throws Exception {
		telaboletos b = openForm();
		assertEquals("Selecione um cliente para emissão do boleto", save(b));
		pickFirstClient(b);
		assertEquals("Informe um valor para emissão do boleto", save(b));
		b._txtvalor.setText("12,5");
		// Saving rewrites a decimal comma as a dot, so 12,5 becomes 12.5 before the later checks.
		click(b, "btnsalvar");
		assertEquals("12.5", b._txtvalor.getText());
		b._txtvalor.setText("doze");
		assertEquals("Informe um valor numérico para emissão do boleto", save(b));
		b._txtvalor.setText("12.5");
		assertEquals("Informe uma data de vencimento para emissão do boleto", save(b));
		b._txtdatavencto.setText("31-02-2027");
		// A day that does not exist in the month is refused with the same message as a bad
		// pattern.
		assertEquals("Data formato inválido. Utilize dd-mm-aaaa", save(b));
		b._txtdatavencto.setText("28-02-2027");
		assertEquals("Informe uma referência para emissão do boleto", save(b));
		b._txtreferencia.setText("Fev");
		assertEquals("Informe uma descrição para emissão do boleto", save(b));
		b._txtdescricao.setText("Serviços");
		// Checking this box makes an email required.
		b._chknaosoucliente.setChecked(true);
		assertEquals("Informe um email para emissão envio do boleto", save(b));
		// Every refusal above left the table without a row for that due date.
		assertTrue(sql("SELECT * FROM Boleto WHERE BolVencimento='20270228'").equals("[]"));
	}
}
