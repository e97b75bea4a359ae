/*
 * Tests the product catalogue through the Cenario host: @Before writes server records for product
 * 3001 so the first sync after login brings them, each test opens the product list and exercises
 * search, filters, ordering, the long-press menu or the photo upload, and @After closes the
 * scenario. The esperar helper polls a condition while background work and the main looper run,
 * for the cases that finish asynchronously. Photo tests check both the files written and the
 * product's TemFoto and TemFotoParaEnviar flags, then the upload worker's notification. Ordering
 * tests read the list's adapter through ordem rather than the visible rows.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPesquisaAdicionaProduto;
import br.com.fennofen.demander.aplicacao.activities.actProdutoLoteVis;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.actAppDemanderPageGenerica;
import br.com.fennofen.demander.infraestrutura.services.MyBackgroundWorkers;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import com.journeyapps.barcodescanner.CaptureActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Product catalogue & search, product sheet, register a product photo, product details (lots, notes,
 * stock by branch). Product 3001 (barcode, promotion, lot, note, two attachments) is added on the server before the
 * first sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProdutosTest {
    /**
     * Description of product 3001, the product these tests search for, long-press and filter on.
     */
    private static final String IOGURTE = "Iogurte natural 170 g";
    private final Cenario c = new Cenario();

    @Before
    public void iogurte() {
        // Three records for 3001: the product with barcode, lot control, a note and two
        // attachments; its price entry of 3.20 with a promotion of 2.90; and a lot of 30 units.
        // Written before login, so the login's sync already brings them.
        c.gravar("15", null, "codProduto=3001", "CodGrupoProduto=1", "CodMarca=1", "Descricao=" + IOGURTE, "estoque=42", "UnidadeVenda=UN",
                "PrecoVenda=3.20", "PermiteDesconto=1", "Ativo=1", "QtdeMinima=1", "ControlePorLote=1",
                "Observacao=Manter refrigerado entre 1 e 10 graus.", "CodigoBarras=7891000100103", "QtdeAnexos=2");
        c.gravar("13", null, "codigo=3001", "CodProduto=3001", "CodListaPreco=1", "Unidade=UN", "QtdeEmbalagem=1", "Valor=3.20",
                "PercentualDescontoMaximo=10", "PromocaoValor=2.90", "PromocaoDataInicio=2025-01-01", "PromocaoDataFim=2099-12-31");
        c.gravar("23", null, "idRetaguarda=1", "Codigo=L2501", "CodProduto=3001", "Descricao=Lote 2501", "SaldoEstoque=30",
                "Validade=2099-06-30", "Ativo=1");
    }

    @After
    public void fechar() {
        c.fechar();
    }

    /** Waits (the app's background work running) until {@code pronto}. */
    private void esperar(BooleanSupplier pronto) {
        // Up to 200 passes; each runs the host's pending work, sleeps 50 ms and advances the main
        // looper by 50 ms. Only when a pass starts with the condition still false at the 200th
        // check does it throw, listing the screen.
        for (int i = 0; !pronto.getAsBoolean(); i++) {
            if (i == 200) throw new AssertionError("still waiting; screen: " + c.host.textos());
            c.host.seguir();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Logs in with the default account and opens the catalogue, waiting until the yogurt row is
     * listed.
     */
    private void produtos() {
        c.logado();
        c.host.clicar("Produtos");
        c.host.esperarTexto(IOGURTE, 5000);
    }

    @Test
    public void catalogoLeCodigoDeBarrasEFiltraPromocoes() {
        produtos();
        c.host.esperarTexto("Arroz tipo 1 5 kg", 5000);
        // The yogurt's row shows its list price against the promotion price and the promotion's
        // end.
        c.host.esperarTexto("De R$ 3.20 por R$ 2.90 até 31/12/99", 5000);

        c.host.clicar("btnLerCodigoBarras");
        Activity leitor = c.host.atual();
        assertTrue(leitor instanceof CaptureActivity);
        // The scanner opens a dialog when it lacks a camera; the test dismisses it and finishes
        // the scanner with the result the app reads from SCAN_RESULT.
        ShadowDialog.getLatestDialog().dismiss(); // no camera here: the test plays the scanner reading the code
        leitor.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "7891000100103"));
        leitor.finish();
        c.host.seguir();
        c.host.esperarTexto("Total de registros: 1", 5000);
        c.host.esperarTexto("7891000100103", 5000);
        c.host.esperarTexto(IOGURTE, 5000);

        // Clearing the search field brings back the whole catalogue before the promotions filter
        // is tried.
        c.host.digitar("edtDescricao", "");
        c.host.esperarTexto("Arroz tipo 1 5 kg", 5000);
        c.host.clicar("Opções");
        c.host.clicar("Exibir promoções");
        c.host.esperarTexto("Total de registros: 1", 5000);
        c.host.esperarTexto(IOGURTE, 5000);
        // Only the yogurt has a running promotion, so the filter leaves a single row and no rice.
        assertFalse(c.host.textos().contains("Arroz tipo 1 5 kg"));
    }

    @Test
    public void fichaDoProdutoNaTelaFlutter() throws Exception {
        produtos();
        // the attachments icon beside the product's count of attachments
        ((View) c.host.achar("(2)").getParent()).findViewById(R.id.btnAnexosProduto).performClick();
        c.host.seguir();
        assertTrue(c.host.atual() instanceof actAppDemanderPageGenerica);
        BinaryMessenger dart = ((FlutterActivity) c.host.atual()).getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // The first message sent to the Dart side carries a JSON string naming the page to open
        // and the product code.
        JSONObject parametros = new JSONObject((String) dart.getSent().get(0).call.arguments);
        assertEquals("ficha-produto", parametros.getString("redirect"));
        assertEquals("3001", parametros.getString("codProduto"));
        // Playing the Dart side's back button on the appDemanderPageGenerica channel must close
        // the Flutter screen and return to the product search.
        dart.deliver("appDemanderPageGenerica", "onClickVoltar", null);
        c.host.seguir();
        assertTrue(c.host.atual() instanceof actPesquisaAdicionaProduto);
    }

    @Test
    public void fotoDoProdutoPelaCamera() throws Exception {
        // The photo option needs both the company's permission and the ativarCadastroFotosProduto
        // key set to Sim; the next test shows it missing when only the key is set.
        c.gravar("02", "1", "PermiteCadastroDeFotoDeProduto=1");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3701", "Chave=ativarCadastroFotosProduto", "Valor=Sim");
        produtos();
        c.host.segurar(IOGURTE);
        c.host.clicar("Cadastrar foto do produto");
        c.host.clicar("Câmera");
        // externas records the intents sent to other apps; the last one is the camera request.
        Intent camera = c.host.externas.get(c.host.externas.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera app writes the photo into the file behind the URI it was given, and answers OK.
        assertEquals("tempFotoProduto.jpeg", ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // A 40 × 30 JPEG is written to the file behind the URI before the OK result, as the camera
        // app would have done.
        try (OutputStream foto = new FileOutputStream(new File(DirectoryUtils.DiretorioRaizDemander(), "tempFotoProduto.jpeg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, foto);
        }
        org.robolectric.Shadows.shadowOf(c.host.atual()).receiveResult(camera, Activity.RESULT_OK, null);
        c.host.seguir();

        Produto produto = ProdutoDAO.getInstance().FindOneByCodigo("3001");
        assertTrue(produto.isTemFoto());
        assertTrue(produto.getTemFotoParaEnviar());
        // On that result the app stores the photo as 3001.png in the product images folder and
        // sets both flags: has a photo, and one still to upload.
        assertTrue(new File(DirectoryUtils.getCaminhoPastaImagensProduto(true), "3001.png").length() > 0);

        // The next sync leaves the flags to the upload job, which sends the photo to the server.
        c.host.voltar();
        c.sincronizar();
        // The upload job reports through its notification; one photo exported means the server has
        // received the file checked next.
        esperar(() -> ServicosTest.notificacao(MyBackgroundWorkers.notificationIdUploadFotoProduto).contains("Fotos exportadas: 1"));
        assertTrue(new File(c.dados, "arquivos/fotos-produto/100/3001.png").length() > 0);
        produto = ProdutoDAO.getInstance().FindOneByCodigo("3001");
        assertTrue(produto.isTemFoto());
        // After the upload the photo is kept but no longer marked for sending.
        assertFalse(produto.getTemFotoParaEnviar());
    }

    @Test
    public void fotoDoProdutoRecusadaPeloServidorFicaParaReenviar() throws Exception {
        c.logado();
        File pasta = new File(DirectoryUtils.getCaminhoPastaImagensProduto(true));
        pasta.mkdirs();
        // A PNG is placed in the product images folder directly, without the camera flow.
        try (OutputStream foto = new FileOutputStream(new File(pasta, "3001.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, foto);
        }
        // the server refuses the upload: the company's token it gets is not its own
        ClienteFennofen empresa = Util.getClienteFennofen();
        // resetarClienteFennofen is called after saving so the upload reads the changed token, not
        // the company record the app already holds.
        empresa.setTokenEmpresa("outro");
        ClienteFennofenDAO.getInstance().salvar(empresa);
        MyApplication.resetarClienteFennofen();
        // flagged last, as the upload job started by the login's sync may still be running
        Produto produto = ProdutoDAO.getInstance().FindOneByCodigo("3001");
        produto.setTemFotoParaEnviar(true);
        // Setting the flag here, after the token change, keeps any earlier upload from clearing
        // it.
        ProdutoDAO.getInstance().salvar(produto);

        new MyBackgroundWorkers().iniciarUploadFotosProdutos();
        esperar(() -> ServicosTest.notificacao(MyBackgroundWorkers.notificationIdUploadFotoProduto).contains("Fotos exportadas: 0"));
        // With the server refusing, zero photos are exported and the product stays marked to be
        // sent again.
        assertTrue(ProdutoDAO.getInstance().FindOneByCodigo("3001").getTemFotoParaEnviar());
    }

    @Test
    public void lotesObservacaoEEstoquePorFilial() {
        c.gravar("05", null, "codigo=2", "Descricao=Filial Campinas", "Ativo=1");
        // Two branch balances for 3001, 30 in branch 1 and 12 in branch 2, which the record above
        // names Filial Campinas.
        c.gravar("56", null, "idEstoqueFilial=1", "SaldoEstoque=30", "DataEstoque=2025-12-01", "CodProduto=3001", "CodFilialUnidade=1");
        c.gravar("56", null, "idEstoqueFilial=2", "SaldoEstoque=12", "DataEstoque=2025-12-01", "CodProduto=3001", "CodFilialUnidade=2");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3801", "Chave=tipoControleEstoque", "Valor=1");
        produtos();

        c.host.segurar(IOGURTE);
        c.host.clicar("Ver lotes");
        // Waits for the lot screen to show the lot's description, its balance of 30 with its unit,
        // and its expiry.
        esperar(() -> c.host.atual() instanceof actProdutoLoteVis && c.host.textos().containsAll(List.of("Lote 2501", "30 UN", "30/06/2099")));
        c.host.voltar();

        c.host.segurar(IOGURTE);
        c.host.clicar("Ver observação");
        assertTrue(c.host.textos().contains("Manter refrigerado entre 1 e 10 graus."));
        // The note appears in a dialog, dismissed so the next long press reaches the list.
        ShadowDialog.getLatestDialog().dismiss();

        c.host.segurar(IOGURTE);
        c.host.clicar("Estoque por filial");
        String estoque = String.join("\n", c.host.textos());
        // Branch 1 has no branch record written here and is shown as "Matriz" with its 30 units.
        assertTrue(estoque, estoque.contains("Matriz: 30") && estoque.contains("Filial Campinas: 12"));
    }

    /** What a product or seller lacks, the app doesn't offer: an ended promotion, lots, a photo without permission, stock detail. */
    @Test
    public void semPromocaoLotesFotoOuEstoqueDetalhado() {
        // Queijo minas has no lot control, a promotion that has already ended, and no branch
        // balances.
        c.gravar("15", null, "codProduto=3002", "CodGrupoProduto=1", "CodMarca=1", "Descricao=Queijo minas 500 g", "estoque=8", "UnidadeVenda=UN",
                "PrecoVenda=21.00", "PermiteDesconto=1", "Ativo=1", "QtdeMinima=1");
        c.gravar("13", null, "codigo=3002", "CodProduto=3002", "CodListaPreco=1", "Unidade=UN", "QtdeEmbalagem=1", "Valor=21.00",
                "PercentualDescontoMaximo=10", "PromocaoValor=18.00", "PromocaoDataInicio=2025-01-01", "PromocaoDataFim=2025-01-31");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3802", "Chave=ativarCadastroFotosProduto", "Valor=Sim");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=3803", "Chave=tipoControleEstoque", "Valor=1");
        produtos();
        c.host.segurar("Queijo minas 500 g");
        List<String> menu = c.host.textos();
        // The menu shows the list price, not the ended promotion; it offers stock by branch
        // because tipoControleEstoque is set, but no lots and no photo option, as the company's
        // photo permission isn't granted.
        assertTrue(menu.toString(), menu.contains("R$ 21.00") && menu.contains("Estoque por filial") && !menu.contains("Ver lotes") && !menu.contains("Cadastrar foto do produto"));
        c.host.clicar("Estoque por filial");
        // With no branch records for this product the option answers with a message rather than a
        // list.
        c.host.esperarTexto("Este produto não possui detalhamento de estoque por filial", 2000);
        ShadowDialog.getLatestDialog().dismiss();

        c.host.clicar("Opções");
        c.host.clicar("Exibir promoções");
        c.host.esperarTexto("Total de registros: 1", 5000);
        c.host.esperarTexto(IOGURTE, 5000);
        // The promotions filter keeps only the yogurt, whose promotion is still running.
        assertFalse(c.host.textos().contains("Queijo minas 500 g"));
    }

    /** The catalogue's rows in the order "Ordenar" (a CampoOrdenacao of the list) gives them: by price, then by code. */
    @Test
    public void catalogoOrdenaPeloCampoEscolhido() {
        produtos();
        ordenar("Valor (decrescente)");
        // By price descending: rice, cola at 8.50, yogurt at 3.20, then water; esperar allows for
        // the list being refilled after the choice.
        esperar(() -> ordem().equals(List.of("Arroz tipo 1 5 kg", "Refrigerante de cola 2 L", IOGURTE, "Água mineral 500 ml")));
        ordenar("Código do produto");
        // By code: cola 1001 first and the yogurt 3001 last.
        esperar(() -> ordem().equals(List.of("Refrigerante de cola 2 L", "Água mineral 500 ml", "Arroz tipo 1 5 kg", IOGURTE)));
    }

    private void ordenar(String campo) {
        c.host.clicar("Opções");
        c.host.clicar("Ordenar");
        c.host.clicar(campo);
    }

    /** The products of the list's rows, top to bottom (also those below the visible part). */
    private List<String> ordem() {
        // The adapter holds every row, also those not laid out on screen; items that aren't a
        // Produto are skipped.
        android.widget.ListAdapter linhas = ((android.widget.ListView) c.host.atual().findViewById(android.R.id.list)).getAdapter();
        List<String> nomes = new java.util.ArrayList<>();
        for (int i = 0; i < linhas.getCount(); i++)
            if (linhas.getItem(i) instanceof Produto) nomes.add(((Produto) linhas.getItem(i)).getDescricao());
        return nomes;
    }
}
