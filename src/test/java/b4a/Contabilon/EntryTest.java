/*
 * Runs the entry screen, teladebcredincluir, from login to save. The menu button chosen decides
 * between expense and revenue. The screen then loads its spinners in order: account first, then
 * client and category, then the service or fee list that belongs to the chosen category. Saving
 * writes a dbo.Lancamento row and moves the account balance, while a locked period or a bad field
 * stops it. open() and save() are package-visible for reuse.
 */
package b4a.Contabilon;

import static b4a.Contabilon.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.SpinnerWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

/** An expense or revenue entry, with a photo. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
	@Before
	public void setUp() throws Exception {
		Harness.setUp();
		// A balance of 1000 lets the tests check 1000 - 150 = 850 after an expense and 1150 after
		// revenue.
		sql("INSERT INTO Conta (UsuId, ContaDescricao, ContaNro2, ContaSaldo) VALUES (1001, 'Caixa', '0', 1000)");
		sql("INSERT INTO Cliente (UsuId, CliNomeCompleto) VALUES (1001, 'Padaria Sol')");
		// Category 1001 is type 1 with service Sala and 1002 is type 2 with fee Mensal; each
		// screen lists only the category of its own type and then that category's service or fee.
		sql("INSERT INTO Categoria (UsuId, CatDescricao, CatTipo) VALUES (1001, 'Aluguel', 1)");
		sql("INSERT INTO Categoria (UsuId, CatDescricao, CatTipo) VALUES (1001, 'Consultoria', 2)");
		sql("INSERT INTO Servico (SerDescricao, UsuId, CatId) VALUES ('Sala', 1001, 1001)");
		sql("INSERT INTO Honorario (HonDescricao, UsuId, CatId) VALUES ('Mensal', 1001, 1002)");
	}

	private static void choose(SpinnerWrapper s, int position) {
		Spinner sp = s.getObject();
		sp.setSelection(position);
		// Idling lets the item-selected handler run and start loading the lists that depend on
		// this choice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static int count(SpinnerWrapper s) {
		// Zero until the spinner and its adapter exist, so waitFor can poll from the first moment.
		return s.getObject() == null || s.getObject().getAdapter() == null ? 0 : s.getObject().getAdapter().getCount();
	}

	/** Opens the entry screen from the menu and fills it in as far as the account, client and category. */
	static teladebcredincluir open(String button) throws Exception {
		telamenu menu = login();
		click(menu, button);
		teladebcredincluir d = (teladebcredincluir) next(menu);
		// Two rows for one account: position 0 holds another row and the account sits at 1, shown
		// as [id]-UPPERCASE name.
		waitFor(() -> count(d._spnfonte) == 2);
		assertEquals("[1001]-CAIXA", d._spnfonte.getObject().getAdapter().getItem(1));
		choose(d._spnfonte, 1);
		waitFor(() -> count(d._spncliente) == 2 && count(d._spncategoria) == 2);
		choose(d._spncliente, 1);
		choose(d._spncategoria, 1);
		// The fourth list waits for the category, since which entries fill it depends on that
		// choice.
		waitFor(() -> count(d._spnservico) == 2);
		choose(d._spnservico, 1);
		d._txtvalor.setText("150,00");
		d._txtobservacao.setText("Conta d'água");
		return d;
	}

	static String save(teladebcredincluir d) throws Exception {
		Answer a = new Answer("OK");
		click(d, "btngravarlancamento");
		waitFor(() -> !a.isAlive() || d.isFinishing());
		return a.get();
	}

	@Test
	public void expenseIsSavedAndTheBalanceGoesDown() throws Exception {
		teladebcredincluir d = open("btndespesa");
		// The date field starts at today's date in the format httputils._formatadatabr gives.
		assertEquals(httputils._formatadatabr(null, httputils._getdata(null)), d._txtdata.getText());
		assertEquals("Fonte da Despesa:", d._lblfonte.getText());
		assertEquals(find(d, "bordaobservacao").getLeft(), find(d, "pnlobservacao").getLeft());
		assertEquals("[1001]-SALA", d._spnservico.getObject().getAdapter().getItem(1));
		assertEquals("Gravado com sucesso", save(d));
		assertTrue(d.isFinishing());
		// An expense has LanTipo 1 and a service but no fee; without a photo LanPendencia stays
		// null.
		assertEquals("[{\"LanTipo\":1,\"LanValor\":150.00,\"CatId\":1001,\"SerId\":1001,\"HonId\":null,\"CliId\":1001,\"LanDescricao\":\"Conta d'água\",\"LanPendencia\":null}]",
				sql("SELECT LanTipo, LanValor, CatId, SerId, HonId, CliId, LanDescricao, LanPendencia FROM dbo.Lancamento"));
		assertEquals("[{\"ContaSaldo\":850.00}]", sql("SELECT ContaSaldo FROM Conta"));
	}

	@Test
	public void revenueIsSavedAndTheBalanceGoesUp() throws Exception {
		teladebcredincluir d = open("btnreceita");
		assertEquals("[1002]-CONSULTORIA", d._spncategoria.getObject().getAdapter().getItem(1));
		assertEquals("[1001]-MENSAL", d._spnservico.getObject().getAdapter().getItem(1));
		assertEquals("Gravado com sucesso", save(d));
		// Revenue flips both: LanTipo 2, and a fee instead of a service.
		assertEquals("[{\"LanTipo\":2,\"HonId\":1001,\"SerId\":null}]", sql("SELECT LanTipo, HonId, SerId FROM dbo.Lancamento"));
		assertEquals("[{\"ContaSaldo\":1150.00}]", sql("SELECT ContaSaldo FROM Conta"));
	}

	@Test
	public void lockedMonthIsRefused() throws Exception {
		// A lock date later than today puts the default entry date inside the locked period.
		sql("INSERT INTO LancamentoBloqueio (UsuId, LabDataBloqueio) VALUES (1001, '20991231')");
		teladebcredincluir d = open("btndespesa");
		assertEquals("Data do lançamento não permitida pois o período esta travado!", save(d));
		assertFalse(d.isFinishing());
		assertEquals("[]", sql("SELECT * FROM dbo.Lancamento"));
	}

	private static void toastsOnSave(teladebcredincluir d, String toast) throws Exception {
		click(d, "btngravarlancamento");
		waitFor(() -> toasted(toast));
	}

	@Test
	public void entryChecksWarnBeforeSaving() throws Exception {
		teladebcredincluir d = open("btndespesa");
		// Each step clears the previous problem, so the checks show in this order: date, zero
		// value, non-numeric value (letter O), observation, category, source.
		d._txtdata.setText("31/02/2026");
		toastsOnSave(d, "AVISO: Data inválida!");
		d._txtdata.setText("01/01/2026");
		d._txtvalor.setText("0,00");
		toastsOnSave(d, "AVISO: Valor não informado!");
		d._txtvalor.setText("1O");
		toastsOnSave(d, "AVISO: Valor inválido!");
		d._txtvalor.setText("10");
		d._txtobservacao.setText("");
		toastsOnSave(d, "AVISO: Observação não informada!");
		// The ids are cleared in the shared globals, since the save reads them from there rather
		// than from the spinners.
		httputils._categoriaid = "";
		toastsOnSave(d, "AVISO: Categoria não selecionada!");
		httputils._fonte = "";
		toastsOnSave(d, "AVISO: Fonte não selecionada!");
		assertEquals("[]", sql("SELECT * FROM dbo.Lancamento"));
	}

	@Test
	public void photoIsUploadedAndTheNextEntryCarriesIt() throws Exception {
		// Registers a back-facing camera with Robolectric so the screen has one to open.
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, info);
		teladebcredincluir d = open("btndespesa");
		click(d, "btnfotoinicial");
		waitFor(() -> visible(d._btntirarfoto));
		Camera first = (Camera) d._nativecam;
		// Pausing must release the camera; resuming must open and preview a new one.
		new Instrumentation().callActivityOnPause(d);
		assertTrue(shadowOf(first).isReleased());
		new Instrumentation().callActivityOnResume(d);
		waitFor(() -> d._nativecam != first && shadowOf((Camera) d._nativecam).isPreviewing());
		click(d, "btntirarfoto");
		waitFor(() -> toasted("Foto enviada ao servidor com sucesso!"));
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", shadowOf(d.getApplication()).getBroadcastIntents().get(0).getAction());
		String stored = httputils._imagemregistro;
		// The server's file name is kept in httputils._imagemregistro, and the file must exist
		// under the uploads folder.
		assertTrue(stored, stored.endsWith("www.jpg"));
		assertTrue(java.nio.file.Files.exists(uploads.resolve(stored)));
		assertEquals("Gravado com sucesso", save(d));
		// The next entry carries that name and is marked pending with S.
		assertEquals("[{\"LanImgVirtural\":\"" + stored + "\",\"LanPendencia\":\"S\"}]", sql("SELECT LanImgVirtural, LanPendencia FROM dbo.Lancamento"));
	}
}
