package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.flutter.base.MyFlutterEngineCache;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Portable printing through the Flutter module, legacy order printing and preview, summary of the listed
 * orders, NF-e emission and its printing. The printer is a paired device; each connection the app opens gets a
 * socket of its own (as on a device), whose output stream is the paper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = ImpressaoTest.Impressora.class)
public class ImpressaoTest {
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** A paired Bluetooth printer: every socket the app creates is a new connection, whose bytes are kept in papel. */
    @Implements(BluetoothDevice.class)
    public static class Impressora extends ShadowBluetoothDevice {
        static final List<ByteArrayOutputStream> papel = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            InputStream saida = shadowOf(socket).getOutputStreamSink();
            ByteArrayOutputStream impresso = new ByteArrayOutputStream();
            papel.add(impresso);
            Thread leitor = new Thread(() -> {
                try {
                    for (int b; (b = saida.read()) != -1; ) synchronized (impresso) { impresso.write(b); }
                } catch (IOException fim) {
                    // the connection is over
                }
            });
            leitor.setDaemon(true);
            leitor.start();
            return socket;
        }

        /** Everything printed so far, over all connections. */
        static String impresso() {
            StringBuilder b = new StringBuilder();
            synchronized (papel) {
                for (ByteArrayOutputStream p : papel) synchronized (p) { b.append(p.toString(StandardCharsets.ISO_8859_1)); }
            }
            return b.toString();
        }
    }

    static void parear(String nome) {
        Impressora.papel.clear();
        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(impressora).setName(nome);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(impressora));
    }

    /** The order list, all dates, filtered by the order number. */
    private void abrirPedido(String numero) {
        c.host.clicar("Pedidos");
        RelatoriosTest.escolher(c, "spTipoFiltroData", "Sem filtro por data");
        c.host.digitar("edtDescricao", numero);
        c.host.esperarTexto("Total de registros: 1", 10000);
    }

    private void menuImprimir(String pedido, String opcao) {
        c.host.segurar("Venda com NF-e nº " + pedido);
        c.host.clicar("Imprimir");
        c.host.clicar(opcao);
    }

    /** Waits until the paper holds the text (printing goes on in the app's threads and on its main looper). */
    private String esperarImpresso(String texto) throws InterruptedException {
        for (long fim = System.currentTimeMillis() + 30000; System.currentTimeMillis() < fim; Thread.sleep(20)) {
            c.host.seguir();
            if (Impressora.impresso().contains(texto)) return Impressora.impresso();
        }
        throw new AssertionError("'" + texto + "' not printed: " + Impressora.impresso());
    }

    /** The Dart side calls the portable-printer plugin; its answer comes on the main looper. */
    private BinaryMessenger.Reply chamarPlugin(BinaryMessenger dart, String metodo, Object argumentos) throws InterruptedException {
        BinaryMessenger.Reply resposta = dart.deliver("plugin_impressor_portatil/methods", metodo, argumentos);
        for (long fim = System.currentTimeMillis() + 30000; !resposta.answered() && System.currentTimeMillis() < fim; Thread.sleep(20)) c.host.seguir();
        assertTrue(metodo + ": " + resposta.getErrorMessage(), resposta.answered() && resposta.getErrorCode() == null);
        return resposta;
    }

    private static android.webkit.WebView pagina(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView achou = pagina(((android.view.ViewGroup) v).getChildAt(i));
            if (achou != null) return achou;
        }
        return null;
    }

    @Test
    public void pedidoNaImpressoraDe32ColunasEPrevia() throws Exception {
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        abrirPedido("5101");
        menuImprimir("5101", "Imprimir pedido");
        c.host.esperarTexto("Nenhuma impressora encontrada.", 10000);
        c.host.clicar("Ok");

        parear("Leopardo A8");
        menuImprimir("5101", "Imprimir pedido");
        c.host.esperarTexto("Impressão concluída com sucesso.", 30000);
        String papel = esperarImpresso("Total: RS 209.50");
        assertTrue(papel, papel.contains("No do pedido: 5101") && papel.contains("Razao social: Supermercado Estre")
                && papel.contains("10 X RS 8.50 = RS 85.00") && papel.contains("5 X RS 24.90 = RS 124.50"));
        assertTrue(PedidoDAO.getInstance().FindOneByUniqueID("a51b0000-0000-4000-8000-000000005101").isPedidoImpresso());
        c.host.clicar("Ok");

        menuImprimir("5101", "Ver prévia da impressão");
        String previa = new String(Base64.getMimeDecoder().decode(shadowOf(pagina(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                .getLastLoadData().data), StandardCharsets.UTF_8);
        assertTrue(previa, previa.contains("Lista para impressoras 47 caracteres") && previa.contains("No do pedido: 5101<br>"));
    }

    /** Set to print the company name only, the order shows it once and no trade name. */
    @Test
    public void pedidoComSomenteRazaoSocial() throws Exception {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=52", "Chave=nomeClienteImprimirPedido", "Valor=2");
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        abrirPedido("5101");
        parear("Leopardo A8");
        menuImprimir("5101", "Imprimir pedido");
        c.host.esperarTexto("Impressão concluída com sucesso.", 30000);
        String papel = esperarImpresso("Total: RS 209.50");
        assertEquals(papel, 1, papel.split("Razao social: ", -1).length - 1);
        assertTrue(papel, !papel.contains("Fantasia"));
    }

    /** Set to print the company logo, each 24-dot band of the logo ends with a line feed, so the paper advances. */
    @Test
    public void pedidoComLogotipoNaLeopardoA8() throws Exception {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=52", "Chave=imprimirLogotipoNoPedido", "Valor=Sim");
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        File logo = DirectoryUtils.getArquivoLogoTelaInicial();
        logo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(250, 48, BufferedImage.TYPE_INT_RGB), "png", logo);
        abrirPedido("5101");
        parear("Leopardo A8");
        menuImprimir("5101", "Imprimir pedido");
        String papel = esperarImpresso("Total: RS 209.50");
        // ESC * 33, 250 dots wide, 750 data bytes, then LF: twice for the 48 rows
        assertEquals(papel, 2, Pattern.compile("\u001B\\*!\u00FA\u0000(?s:.{750})\n").matcher(papel).results().count());
    }

    @Test
    public void resumoDosPedidosListadosNaDpp350() throws Exception {
        pedidosSemFiltroComDpp350();
        c.host.clicar("btnMenuContexto");
        c.host.clicar("Imprimir resumo (Datecs)");
        String papel = esperarImpresso("TOTAL                                 RS 339.30");
        assertTrue(papel, papel.contains("RELATORIO: Resumo de pedidos") && papel.contains("PERIODO: Sem filtro por data")
                && papel.contains("REPRESENTANTE: Bruno Costa") && papel.matches("(?s).*Venda com NF-e +RS 339.30.*TOTAL +RS 339.30.*"));
    }

    /** A paired device whose name the phone doesn't know yet is passed over; the printer is still found. */
    @Test
    public void resumoNaDpp350ComAparelhoSemNomePareado() throws Exception {
        pedidosSemFiltroComDpp350();
        Set<BluetoothDevice> pareados = new LinkedHashSet<>();
        pareados.add(ShadowBluetoothDevice.newInstance("00:11:22:33:44:66"));
        pareados.addAll(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(pareados);
        c.host.clicar("btnMenuContexto");
        c.host.clicar("Imprimir resumo (Datecs)");
        esperarImpresso("RELATORIO: Resumo de pedidos");
    }

    /** Bruno's three orders listed with no date filter, and the DPP-350 paired. */
    private void pedidosSemFiltroComDpp350() throws Exception {
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        c.host.clicar("Pedidos");
        RelatoriosTest.escolher(c, "spTipoFiltroData", "Sem filtro por data");
        c.host.esperarTexto("Total de registros: 3", 10000);
        parear("DPP-350");
    }

    @Test
    public void nfeEmitidaEImpressaNaDpp350() throws Exception {
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        abrirPedido("5102");
        parear("DPP-350");
        menuImprimir("5102", "Imprimir NF-e");
        c.host.esperarTexto("Mensagem retornada pelo ERP: A NF-e do pedido ainda não foi emitida pelo ERP.", 20000);
        c.host.clicar("OK");

        c.host.digitar("edtDescricao", "5101");
        c.host.esperarTexto("Venda com NF-e nº 5101", 10000);
        Impressora.papel.clear();
        menuImprimir("5101", "Imprimir NF-e");
        String papel = esperarImpresso("Recebi as mercadorias");
        // stub, DANFE, boleto (client copy and page) and auxiliary document, from the files the ERP gave for the order
        assertTrue(papel, papel.contains("NF-e :5101") && papel.contains("Documento auxiliar da NF-e: 5101")
                && papel.contains("Natureza da operacao: VENDA DE MERCADORIA") && papel.contains("Arroz tipo 1 5 kg")
                && papel.contains("Vencimento 03/05/2025 Valor: 209,50") && papel.contains("Pagador: Supermercado Estrela Ltda")
                && papel.contains("COMPROVANTE DE ENTREGA"));
    }

    /** With the company's block on, an order waiting to be sent is not printed. */
    @Test
    public void pedidoAEnviarNaoImprimeComBloqueio() throws Exception {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=52", "Chave=bloquearImpressaoTermicaPedidoNaoSincronizado", "Valor=Sim");
        RelatoriosTest.logar(c, RelatoriosTest.BRUNO, RelatoriosTest.SENHA_BRUNO);
        abrirPedido("5103");
        parear("Leopardo A8");
        c.host.segurar("Venda com NF-e nº 5103");
        c.host.clicar("Reenviar pedido");
        menuImprimir("5103", "Imprimir pedido");
        c.host.esperarTexto("Erro: sincronize para imprimir.", 10000);
        assertEquals("", Impressora.impresso());
    }

    @Test
    public void pedidoPeloModuloFlutter() throws Exception {
        RelatoriosTest.logar(c, RelatoriosTest.DIANA, RelatoriosTest.SENHA_DIANA);
        abrirPedido("5201");
        parear("DPP-350");
        menuImprimir("5201", "Imprimir Pedido");
        assertTrue(c.host.atual() instanceof actImpressaoPortatilFlutter);
        BinaryMessenger dart = RelatoriosTest.mensageiro(MyFlutterEngineCache.ENGINE_IMPRESSAO);
        JSONObject pedido = RelatoriosTest.ultimoEnviado(dart, "iniciarModuloImpressaoPedido").getJSONObject("json_dados");
        assertEquals(5201, pedido.getInt("numero_pedido"));
        assertEquals("1001 - Refrigerante de cola 2 L", pedido.getJSONArray("itens").getJSONObject(0).getString("descricao"));
        assertEquals("R$ 25.50", pedido.getString("total"));

        // the Dart side: lists the paired printers, draws the order as an image, prints it and logs the print
        List<?> impressoras = (List<?>) chamarPlugin(dart, "obterListaImpressorasPareadas", null).getValue();
        assertEquals("DPP-350", ((Map<?, ?>) impressoras.get(0)).get("name"));
        File imagem = new File(c.host.atual().getCacheDir(), "pedido_5201.png");
        BufferedImage desenho = new BufferedImage(384, 48, BufferedImage.TYPE_INT_RGB);
        desenho.getGraphics().fillRect(0, 0, 384, 48);
        ImageIO.write(desenho, "png", imagem);
        assertEquals(true, chamarPlugin(dart, "imprimirComLibDatecs",
                Map.of("pathsArquivo", imagem.getPath(), "endereco", "00:11:22:33:44:55", "intervaloEntrePacotes", 0)).getValue());
        // bit image: ESC * 33, 384 dots wide
        assertTrue(Impressora.impresso().contains("\u001B*!\u0080\u0001"));
        dart.deliver("demander", "salvarLogImpressaoSucesso", Map.of("nomeImpressora", "DPP-350"));

        c.host.voltar();
        c.host.voltar();
        c.sincronizar();
        String logs = new String(Files.readAllBytes(new File(c.dados, "recebidos/logs-impressao-portatil.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(logs, logs.contains("|Impressao do pedido [a52b0000-0000-4000-8000-000000005201]|DPP-350|1"));
    }
}
