/*
 * Robolectric tests of the report screens, run on a fixed screen size, for two sample sellers
 * logged in through logar. They cover the sales and billing rankings, the PDF sent to the Flutter
 * printing module, the goal charts, goal tracking with per-client detail, the web dashboard URL,
 * and the home-screen indicators module. escolher picks spinner items by text. linhas reads the
 * screen texts that follow a heading, so a ranking can be compared as a flat list. Calls to
 * Flutter are checked through the engine's BinaryMessenger with mensageiro and ultimoEnviado.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actFeedGraficos;
import br.com.fennofen.demander.aplicacao.activities.actMetasAcompanhamento;
import br.com.fennofen.demander.aplicacao.activities.actWebView;
import br.com.fennofen.demander.flutter.base.MyFlutterEngineCache;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.graficos.TipoChartCustom;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Sales reports / ranking (curva ABC) with its PDF/print, charts feed with the goal picker, goals
 * tracking, web dashboard, home-screen indicators. Sample seller Bruno (orders of April 2025, billing of
 * March 2025, goals of both months); Diana has the indicators on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RelatoriosTest {
    /**
     * Login pairs of the two sample sellers; logar types them into the login screen.
     */
    static final String BRUNO = "bruno@distribuidora.exemplo", SENHA_BRUNO = "vendas789";
    static final String DIANA = "diana@distribuidora.exemplo", SENHA_DIANA = "vendas321";

    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** Logs a sample seller in and runs the first sync, as Cenario.logado() does for its seller. */
    static void logar(Cenario c, String email, String senha) {
        c.host.iniciar();
        c.host.digitar("edtLogin", email);
        c.host.digitar("edtSenha", senha);
        c.host.clicar("btnLogin");
        // Waits up to 60 s because entering includes a full sync. The success dialog is then
        // dismissed and btnFechar closes the screen shown after it.
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        c.host.clicar("btnFechar");
    }

    /**
     * Selects the first item whose toString equals the given text. If no item matches, it throws
     * an AssertionError naming the spinner, so a missing option fails loudly instead of leaving
     * the old selection.
     */
    static void escolher(Cenario c, String idSpinner, String texto) {
        Spinner s = (Spinner) c.host.achar(idSpinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(texto)) {
                s.setSelection(i);
                c.host.seguir();
                return;
            }
        }
        throw new AssertionError("'" + texto + "' not in " + idSpinner);
    }

    /**
     * Takes the cached Flutter engine by id. Its messenger records the calls sent to Dart
     * (getSent) and can deliver a call back (deliver), which the tests below use.
     */
    static BinaryMessenger mensageiro(String engine) {
        return FlutterEngineCache.getInstance().get(engine).getDartExecutor().getBinaryMessenger();
    }

    /**
     * Scans the sent calls from newest to oldest, so the latest call of that method wins. Its
     * arguments must be a JSON string.
     */
    static JSONObject ultimoEnviado(BinaryMessenger m, String metodo) throws Exception {
        List<BinaryMessenger.Sent> enviados = m.getSent();
        for (int i = enviados.size() - 1; i >= 0; i--) {
            if (enviados.get(i).call.method.equals(metodo)) return new JSONObject((String) enviados.get(i).call.arguments);
        }
        throw new AssertionError(metodo + " not sent");
    }

    /**
     * Returns the screen texts after the first occurrence of the marker. If the marker is absent,
     * indexOf gives -1 and the whole list is returned.
     */
    private List<String> linhas(String antes) {
        List<String> t = c.host.textos();
        return t.subList(t.indexOf(antes) + 1, t.size());
    }

    @Test
    public void rankingPorClienteEProdutoComPdf() throws Exception {
        logar(c, BRUNO, SENHA_BRUNO);
        c.host.clicar("Relatórios");
        // With no date filter all orders count. 259.30 + 80.00 = 339.30 over 2 clients, so the
        // shares are 259.30 / 339.30 = 76.42% and 80.00 / 339.30 = 23.58%.
        escolher(c, "spPeriodo", "Sem filtro por data");
        c.host.clicar("btnProcessar");
        c.host.esperarTexto("Valor total: R$ 339.30 (2 registros)", 10000);
        // Waits for the last row's percentage so the list is complete before its texts are read.
        c.host.esperarTexto("23.58%", 10000);
        List<String> ranking = linhas("Valor total: R$ 339.30 (2 registros)");
        // Each ranking row yields four texts: position, client, value and share.
        assertEquals(List.of("1", "51 - Supermercado Estrela Ltda", "R$ 259.30", "76.42%", "2", "52 - Quitanda Boa Vista Ltda", "R$ 80.00", "23.58%"),
                ranking.subList(0, 8));

        c.host.clicar("btnExpandirFiltros");
        escolher(c, "spTipoConsulta", "Produto");
        escolher(c, "spInfoListar", "Qtde.");
        c.host.clicar("btnProcessar");
        // By product and quantity: 57 units over 3 products, and the top product's 40 units give
        // 40 / 57 = 70.18%.
        c.host.esperarTexto("Qtde. total: 57 (3 registros)", 10000);
        c.host.esperarTexto("70.18%", 10000);
        ranking = linhas("Qtde. total: 57 (3 registros)");
        assertEquals(List.of("1", "1002 - Água mineral 500 ml", "40", "70.18%"), ranking.subList(0, 4));

        // The PDF button opens the Flutter printing activity, and the report travels as json_dados
        // in the iniciarModuloPDFRelatorios call.
        c.host.clicar("btnVisualizarPDF");
        assertTrue(c.host.atual() instanceof actImpressaoPortatilFlutter);
        JSONObject pdf = ultimoEnviado(mensageiro(MyFlutterEngineCache.ENGINE_IMPRESSAO), "iniciarModuloPDFRelatorios")
                .getJSONObject("json_dados");
        assertEquals("Produto", pdf.getJSONObject("cabecalho").getString("titulo"));
        assertEquals("Sem filtro por data", pdf.getJSONObject("cabecalho").getString("subTitulo1"));
        // The footer's first entry carries the total quantity shown on screen.
        assertEquals("57", pdf.getJSONArray("rodape").getJSONObject(0).getString("descDireita"));
        JSONObject primeiro = pdf.getJSONArray("itens").getJSONObject(0);
        assertEquals("1002 - Água mineral 500 ml", primeiro.getString("descricao"));
        assertEquals("40", primeiro.getString("resultado"));
        assertEquals(3, pdf.getJSONArray("itens").length());
    }

    /** A seller who is no manager finds the billing ranking where the seller ranking was (position 9). */
    @Test
    public void rankingDoFaturadoPorCliente() {
        logar(c, BRUNO, SENHA_BRUNO);
        c.host.clicar("Relatórios");
        escolher(c, "spTipoConsulta", "Valor faturado x cliente");
        escolher(c, "spPeriodo", "Sem filtro por data");
        c.host.clicar("btnProcessar");
        // Billing by client: 1,500.00 for the first client, leaving 700.00 for the second in the
        // 2,200.00 total.
        c.host.esperarTexto("Valor total: R$ 2,200.00 (2 registros)", 10000);
        c.host.esperarTexto("R$ 1,500.00", 10000);
        // These rows have three texts (position, client, value) with no share.
        assertEquals(List.of("1", "Supermercado Estrela Ltda", "R$ 1,500.00"), linhas("Valor total: R$ 2,200.00 (2 registros)").subList(0, 3));
    }

    @Test
    public void graficosDaMetaEscolhida() {
        logar(c, BRUNO, SENHA_BRUNO);
        c.host.clicar("Gráficos");
        // three goals: none is taken on its own
        c.host.esperarTexto("Total de registros: 0", 10000);
        // Since no goal is taken on its own, one must be picked by hand and then applied.
        c.host.clicar("btnSelecionarMeta");
        c.host.clicar("Faturamento mensal");
        assertTrue(c.host.atual() instanceof actFeedGraficos);
        c.host.clicar("btnAplicar");
        c.host.esperarTexto("Total de registros: 2", 10000);
        // Header of the March 2025 goal, with its range and its goal of 4,200.00.
        c.host.esperarTexto("Faturamento mensal\nDe 01/03/2025 até 31/03/2025\nValor da Meta: R$ 4,200.00", 10000);

        ListView graficos = (ListView) c.host.achar("listaGraficos");
        // Reads the chart object behind the first list item. Dataset 0 is the goal line and
        // dataset 1 the billed line, and each last point holds the month's total.
        LineData linhas = ((LineChart) ((TipoChartCustom<?>) graficos.getItemAtPosition(0)).obterChart()).getData();
        List<? extends Entry> meta = linhas.getDataSets().get(0).getEntries();
        List<? extends Entry> faturado = linhas.getDataSets().get(1).getEntries();
        // 21 business days of March 2025, 200.00 a day; billed 1500.00 on the 5th and 700.00 on the 20th
        assertEquals(4200f, meta.get(meta.size() - 1).getY(), 0.01f);
        assertEquals(2200f, faturado.get(faturado.size() - 1).getY(), 0.01f);
    }

    @Test
    public void acompanhamentoDeMetasComDetalhamento() {
        logar(c, BRUNO, SENHA_BRUNO);
        c.host.clicar("Expectativa de vendas");
        // The screen is cast to reach its perspective spinner directly. The loop selects "Vendas
        // por cliente" by description and has no break, so a later match would win.
        actMetasAcompanhamento metas = (actMetasAcompanhamento) c.host.atual();
        for (int i = 0; i < metas.spinnerPerspectiva.getCount(); i++) {
            if (metas.spinnerPerspectiva.getLista().get(i).getDescricao().equals("Vendas por cliente")) metas.spinnerPerspectiva.setSelection(i);
        }
        c.host.esperarTexto("R$ 1,500.00", 10000);
        // Achieved 339.30 of a 1,500.00 goal leaves 1,160.70, and 339.30 / 1,500.00 = 22.62%.
        c.host.esperarTexto("22.62%", 10000);
        List<String> linha = linhas("51 - Bruno Costa");
        assertEquals(List.of("Valor:", "Meta", "R$ 1,500.00", "Atingido", "R$ 339.30", "Restante", "R$ 1,160.70", "22.62%"), linha.subList(0, 8));

        c.host.clicar("51 - Bruno Costa");
        // Tapping the seller's row must open a different activity with the per-client detail.
        assertTrue(c.host.atual() != metas);
        c.host.esperarTexto("Detalhamento por Cliente", 10000);
        c.host.esperarTexto("R$ 259.30", 10000);
        c.host.esperarTexto("R$ 80.00", 10000);
        // The client goals of 1,000.00 and 500.00 add up to the seller's 1,500.00, and the amounts
        // achieved match the order ranking above.
        assertEquals(List.of("Valor:", "Meta", "R$ 1,000.00", "Atingido", "R$ 259.30"), linhas("51 - Supermercado Estrela Ltda").subList(0, 5));
        assertEquals(List.of("Valor:", "Meta", "R$ 500.00", "Atingido", "R$ 80.00"), linhas("52 - Quitanda Boa Vista Ltda").subList(0, 5));
    }

    @Test
    public void dashboardComLoginDoVendedor() {
        logar(c, BRUNO, SENHA_BRUNO);
        c.host.clicar("Dashboard");
        assertTrue(c.host.atual() instanceof actWebView);
        android.webkit.WebView web = (android.webkit.WebView) c.host.achar("webView");
        // The dashboard loads an auto-login URL with the seller's email, a senha value fixed in
        // the test rather than the typed password, and the redirect path. Robolectric's WebView
        // shadow reports the last URL loaded.
        assertEquals("https://app.example/public/autologin-mobile?email=" + BRUNO + "&senha=6f416edeca05cc0ba7cb1ab8e7487bed0d41a85427944186510abb8e9df37c4d"
                + "&redirect=/dashboard-mobile", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void indicadoresNaTelaInicial() throws Exception {
        // This seller has the home-screen indicators on, so the Flutter view replaces the logo and
        // the Dashboard entry is not offered.
        logar(c, DIANA, SENHA_DIANA);
        assertEquals(View.GONE, c.host.achar("imgLogo").getVisibility());
        assertEquals(View.VISIBLE, c.host.achar("mFlutterView").getVisibility());
        assertTrue(!c.host.textos().contains("Dashboard"));
        BinaryMessenger dart = mensageiro(MyFlutterEngineCache.ENGINE_INDICADORES);
        // The start call carries the seller's code 52 and starts at index 0.
        JSONObject inicio = ultimoEnviado(dart, "iniciarModuloIndicadores");
        assertEquals("52", inicio.getString("codVendedor"));
        assertEquals(0, inicio.getInt("indexInicial"));

        // Simulates Dart reporting a move to indicator 2; the call must be answered. After a sync
        // the module starts again at index 2, so the chosen index survives the sync.
        assertTrue(dart.deliver("demander", "indexIndicador", 2).answered());
        c.sincronizar();
        assertEquals(2, ultimoEnviado(dart, "iniciarModuloIndicadores").getInt("indexInicial"));
    }
}
