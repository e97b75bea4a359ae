/*
 * Exercises the order list's actions: duplicate, delete, resend, status history, PDF view and
 * share, order release, and resending order backups. New orders are built through the real order
 * form by pedidoSalvo and then looked up in PedidoDAO. esperar keeps the app's background work
 * moving while the test waits. Flutter screens are checked through the messages on their binary
 * messenger, and external hand-offs through host.externas. Settings needed by a test are recorded
 * with c.gravar before c.logado().
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.Spinner;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actBackupPedidos;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.aplicacao.activities.actPedidoLista;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderLiberacaoPedidos;
import br.com.fennofen.demander.flutter.negocio.app_demander.historico_status_pedido.actAppDemanderHistoricoStatusPedido;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Duplicate an order, delete an order, resend an order, order status history, order as PDF,
 * order release, order backup files review & resend. Orders are made through the app's order form (as the new-order
 * tests do); order 501 is the sample data's ERP order, synced, from 20/11/2025.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PedidoAcoesTest {
    /**
     * List label of the sample data's synced order 501.
     */
    private static final String ERP = "Venda nº 501";
    /**
     * Channel name used both to deliver calls from the Dart side and to match the Flutter screens'
     * calls.
     */
    private static final String CANAL = "appDemanderPageGenerica";
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** From the main menu, through the order form: a new order of Mercado Bom Preço with 2 colas, saved; ends on the order list. */
    private Pedido pedidoSalvo() {
        c.host.clicar("Novo pedido");
        c.host.clicar("btnDescCliente");
        c.host.esperarTexto("1 - Mercado Bom Preço", 5000);
        c.host.clicar("1 - Mercado Bom Preço");
        esperar(PedidoAcoesTest::semProgresso);
        // The order form's tab labelled "Itens do pedido" is clicked here.
        c.host.clicar("Itens do pedido"); // an order without items opens the product search
        c.host.esperarTexto("Refrigerante de cola 2 L", 5000);
        c.host.clicar("Refrigerante de cola 2 L");
        // Waits until the item screen with edtQuantidade is up, because the product click opens it
        // asynchronously.
        esperar(() -> c.host.atual().findViewById(br.com.fennofen.demander.R.id.edtQuantidade) != null);
        c.host.digitar("edtQuantidade", "2");
        // The first btnSalvar saves the item, btnFechar leaves the item screen, and the second
        // btnSalvar saves the order.
        c.host.clicar("btnSalvar");
        c.host.clicar("btnFechar");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
        List<Pedido> pedidos = PedidoDAO.getInstance().ListarPrecisaExportar();
        return pedidos.get(pedidos.size() - 1);
    }

    /** Waits (the app's background work running) until {@code pronto}. */
    private void esperar(BooleanSupplier pronto) {
        // esperar fails after 200 rounds. Each round calls host.seguir, sleeps 50 ms of real time
        // and idles the main looper 50 ms, so a wait gives up after about 200 × 50 ms = 10 s of
        // real sleeping.
        for (int i = 0; !pronto.getAsBoolean(); i++) {
            if (i == 200) throw new AssertionError("still waiting; screen: " + c.host.textos());
            c.host.seguir();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A progress dialog the app shows while it works, closed by the app itself. */
    private static boolean semProgresso() {
        // Returns true when there is no dialog at all, when the latest dialog is not a
        // ProgressDialog, or when it is one but is no longer showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return !(d instanceof ProgressDialog && d.isShowing());
    }

    /** What the app last handed to another app (once it did). */
    private Intent externa() {
        // externas collects the intents the app sent to other apps, and the newest is the last
        // element. Callers unwrap EXTRA_INTENT from it, as is done with a chooser intent.
        esperar(() -> !c.host.externas.isEmpty());
        return c.host.externas.get(c.host.externas.size() - 1);
    }

    /** The order list, all dates (the ERP order is an old one). */
    private void listaDePedidos() {
        // The list is opened only when the current screen is not already the order list.
        if (!(c.host.atual() instanceof actPedidoLista)) c.host.clicar("Pedidos");
        ((Spinner) c.host.achar("spTipoFiltroData")).setSelection(5);
        c.host.esperarTexto(ERP, 10000);
    }

    private void acao(String pedido, String item) {
        c.host.segurar(pedido);
        c.host.clicar(item);
    }

    private BinaryMessenger dart() {
        return ((FlutterActivity) c.host.atual()).getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private JSONObject parametrosEnviados() throws Exception {
        // parametrosEnviados parses the arguments of the first message sent to Dart as a JSON
        // string. Each call parses that same first message again.
        return new JSONObject((String) dart().getSent().get(0).call.arguments);
    }

    @Test
    public void duplicarAbreCopiaComItensESalva() {
        c.logado();
        Pedido original = pedidoSalvo();
        listaDePedidos();
        acao("Venda nº " + original.getNumPedido(), "Duplicar pedido");
        c.host.esperarTexto("Cadastrar pedido", 5000);
        assertTrue(c.host.atual() instanceof actPedidoCad);
        // The copy opens on the order form already carrying the original's client and its item.
        c.host.esperarTexto("1 - Mercado Bom Preço Ltda", 5000);
        c.host.clicar("Itens do pedido");
        c.host.esperarTexto("1001 - Refrigerante de cola 2 L", 5000);
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido salvo com sucesso.", 10000);

        // Index 1 is taken to be the copy, which relies on the original being at index 0 and on
        // the synced order 501 not needing export.
        Pedido copia = PedidoDAO.getInstance().ListarPrecisaExportar().get(1);
        c.host.esperarTexto("Venda nº " + copia.getNumPedido(), 5000);
        // numPedidoOrigem holds the original's number as a string, and the copy takes the next
        // number, for example 5 → 6.
        assertEquals(String.valueOf(original.getNumPedido()), copia.getNumPedidoOrigem());
        assertEquals(original.getNumPedido() + 1, copia.getNumPedido());
        List<ItemPedido> itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(copia.getUniqueID());
        assertEquals(1, itens.size());
        assertEquals(2.0, itens.get(0).getQuantidade(), 0.001);
    }

    @Test
    public void excluirSoPedidoNaoSincronizado() {
        c.logado();
        Pedido novo = pedidoSalvo();
        listaDePedidos();
        acao(ERP, "Excluir");
        // Deleting a synced order is refused, and the dialog is dismissed before the local order
        // is tried.
        c.host.esperarTexto("Não é possível excluir pedidos já sincronizados.", 2000);
        ShadowDialog.getLatestDialog().dismiss();

        acao("Venda nº " + novo.getNumPedido(), "Excluir");
        c.host.clicar("Sim");
        c.host.esperarTexto("Registro removido", 5000);
        assertNull(PedidoDAO.getInstance().FindOneByUniqueID(novo.getUniqueID()));
        // The order's items are removed together with the order.
        assertTrue(ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(novo.getUniqueID()).isEmpty());
    }

    @Test
    public void reenviarSoPedidoFeitoNoAparelho() {
        c.logado();
        Pedido novo = pedidoSalvo();
        c.host.clicar("btnFechar");
        // Syncing exports the new order and clears precisaExportar, which is the state the resend
        // rule checks.
        c.sincronizar();
        assertFalse(PedidoDAO.getInstance().FindOneByUniqueID(novo.getUniqueID()).getPrecisaExportar());

        listaDePedidos();
        acao(ERP, "Reenviar pedido");
        c.host.esperarTexto("Este pedido não pode ser reenviado, pois foi criado ou já retornou do ERP.", 2000);
        ShadowDialog.getLatestDialog().dismiss();
        acao("Venda nº " + novo.getNumPedido(), "Reenviar pedido");
        c.host.esperarTexto("O pedido será enviado na próxima sincronização", 5000);
        // Resending only sets precisaReenviar, and the next sync clears it again.
        assertTrue(PedidoDAO.getInstance().FindOneByUniqueID(novo.getUniqueID()).getPrecisaReenviar());

        c.host.clicar("btnFechar");
        c.sincronizar();
        assertFalse(PedidoDAO.getInstance().FindOneByUniqueID(novo.getUniqueID()).getPrecisaReenviar());
    }

    @Test
    public void historicoDoStatusNaTelaFlutter() throws Exception {
        c.logado();
        listaDePedidos();
        acao(ERP, "Histórico do status do pedido");
        assertTrue(c.host.atual() instanceof actAppDemanderHistoricoStatusPedido);
        JSONObject parametros = parametrosEnviados();
        assertEquals("historico-status-pedido", parametros.getString("redirect"));
        // The unique id of order 501 in the sample data.
        assertEquals("5a0e1b2c-0d1e-4f20-8a31-000000000501", parametros.getString("uniqueIdPedido"));
        // The loading dialog stays up until Dart sends onFecharLoading.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dart().deliver(CANAL, "onFecharLoading", null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // onClickVoltar must be answered, and after seguir the app is back on the order list.
        assertTrue(dart().deliver(CANAL, "onClickVoltar", null).answered());
        c.host.seguir();
        assertTrue(c.host.atual() instanceof actPedidoLista);
    }

    @Test
    public void pdfDoPedidoFeitoNoAparelho() throws Exception {
        c.logado();
        listaDePedidos();
        acao(ERP, "Ver pedido em PDF");
        // The PDF arrives as an ACTION_VIEW intent wrapped in EXTRA_INTENT, and its text is read
        // back from the file.
        Intent ver = externa().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/pdf", ver.getType());
        String texto = textoDoPdf(ver.getData());
        assertTrue(texto, texto.contains("Arroz tipo 1 5 kg") && texto.contains("Mercado Bom Preço"));
    }

    @Test
    public void pdfDoServidorCompartilhadoEmAnexo() throws Exception {
        // The setting is recorded before login so the share menu offers the PDF attachment.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3201", "Chave=ATIVAR_PDF_PEDIDO_NOVO", "Valor=Sim");
        c.logado();
        listaDePedidos();
        c.host.segurar(ERP);
        c.host.clicar("Compartilhar");
        c.host.clicar("Arquivo PDF em anexo.");
        Intent envio = externa().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // For ACTION_SEND the PDF's Uri is carried in EXTRA_STREAM rather than in the data.
        String texto = textoDoPdf(envio.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(texto, texto.contains("Pedido 501") && texto.contains("Arroz tipo 1 5 kg"));
    }

    private String textoDoPdf(Uri uri) throws Exception {
        // textoDoPdf locates the file by the Uri's last path segment inside the app's order-PDF
        // directory. iText numbers pages from 1, so the loop runs from 1 to getNumberOfPages
        // inclusive.
        File pdf = new File(br.com.fennofen.demander.infraestrutura.util.DirectoryUtils.getCaminhoPdfPedido(), uri.getLastPathSegment());
        PdfReader leitor = new PdfReader(Files.readAllBytes(pdf.toPath()));
        StringBuilder texto = new StringBuilder();
        for (int p = 1; p <= leitor.getNumberOfPages(); p++) texto.append(PdfTextExtractor.getTextFromPage(leitor, p));
        return texto.toString();
    }

    @Test
    public void liberacaoDePedidosNaTelaFlutter() throws Exception {
        // The seller setting and the company setting are both recorded, and the test expects the
        // "Liberação de pedidos" menu entry to appear and open the Flutter release screen.
        c.gravar("02", "1", "#ExibirLiberacaoPedidos=1");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3301", "Chave=habilitarFlutterNativoAndroidLiberacaoPedidos", "Valor=1");
        c.logado();
        c.host.clicar("Liberação de pedidos");
        assertTrue(c.host.atual() instanceof actAppDemanderLiberacaoPedidos);
        assertEquals("liberacao-pedidos", parametrosEnviados().getString("redirect"));
        // The release screen receives the company id "100".
        assertEquals("100", parametrosEnviados().getString("idEmpresa"));
        dart().deliver(CANAL, "onClickConfirmar", null);
        // After Dart confirms, seguir lets the app settle, and the release label must still be on
        // screen.
        c.host.seguir();
        assertTrue(c.host.textos().contains("Liberação de pedidos"));
    }

    @Test
    public void backupDoPedidoReenviadoPeloSuporte() throws Exception {
        // The setting is recorded before login so that saving an order also writes a backup of it.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3401", "Chave=ativarLogSalvarPedidos", "Valor=Sim");
        c.logado();
        Pedido novo = pedidoSalvo();
        c.host.iniciar();
        c.host.clicar("btnSuporte");
        c.host.clicar("Backup Pedidos");
        c.host.esperarTexto("Pedido nº " + novo.getCodigo(), 5000);
        assertTrue(c.host.atual() instanceof actBackupPedidos);
        ((CheckBox) c.host.achar("cbEnviar")).setChecked(true);
        c.host.clicar("btnNovo");
        c.host.esperarTexto("Enviado com sucesso", 10000);
        // The sent backup must reach tabelas/16.pedido.txt under c.dados, where it is found by the
        // order's unique id.
        assertTrue(Files.readString(new File(c.dados, "tabelas/16.pedido.txt").toPath()).contains(novo.getUniqueID()));
    }
}
