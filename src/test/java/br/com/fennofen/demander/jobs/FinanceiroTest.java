/*
 * Robolectric tests for open financial titles, payments received against them, the receipt's view,
 * edit, print and delete rules, and the flex-balance statement, all run through a Cenario.
 * `gravar` seeds server tables, `logado` logs in, `c.host` taps, types and reads the visible
 * texts, and `sincronizar` pushes local data to the server side, whose table files the tests then
 * read. Helpers open the titles list, register a cash payment, dismiss the latest dialog, read the
 * stored receipt from Realm and find the WebView inside a dialog. A fresh scenario is built per
 * test and closed in `fechar`.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.webkit.WebView;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import io.realm.Realm;

/** Open financial titles, register a payment received, manage receipts and print the receipt, flex-balance statement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FinanceiroTest {
    /**
     * JUnit 4 creates an instance per test, so each test has its own Cenario.
     */
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    private void abrirTitulos() {
        c.host.clicar("Títulos financeiros");
        // Waits for the seeded title's row so that later long-presses can find it.
        c.host.esperarTexto("T-5001 - 1", 10000);
    }

    /** From the titles list: registers a payment of {@code valor} (typed as cents) in cash against the sample title. */
    private void registrarRecebimento(String valor) {
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Registrar recebimento");
        c.host.clicar("btnDescFormaPagamento");
        c.host.esperarTexto("Dinheiro", 10000);
        c.host.clicar("Dinheiro");
        // The field takes cents: "5000" becomes R$ 50,00.
        c.host.digitar("edtValorPago", valor);
        c.host.clicar("btnSalvar");
    }

    private void fecharDialogo() {
        ShadowDialog.getLatestDialog().dismiss();
        c.host.seguir();
    }

    private RecebimentoFinanceiro recebimento() {
        try (Realm realm = RealmUtils.getRealm()) {
            // Returns the first stored receipt, detached so it is usable after the Realm closes;
            // callers run it only after a receipt exists.
            return realm.copyFromRealm(realm.where(RecebimentoFinanceiro.class).findFirst());
        }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null.
     */
    private static WebView pagina(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            WebView achou = pagina(((android.view.ViewGroup) v).getChildAt(i));
            if (achou != null) return achou;
        }
        return null;
    }

    @Test
    public void titulosEmAbertoDoVendedorEDoCliente() {
        c.logado();
        abrirTitulos();
        // The seller's list shows the title's client, document, due date and value.
        for (String t : java.util.List.of("1 - Mercado Bom Preço Ltda", "NF 1234", "10/02/2027", "R$ 350.00")) c.host.esperarTexto(t, 10000);

        c.host.clicar("btnFechar");
        c.host.clicar("Clientes");
        c.host.esperarTexto("2 - Padaria Pão Quente", 10000);
        c.host.segurar("2 - Padaria Pão Quente");
        // This client's long-press menu lacks the option, while the first client's menu below has
        // it.
        assertFalse(c.host.textos().contains("Visualizar títulos em aberto"));
        fecharDialogo();
        c.host.segurar("1 - Mercado Bom Preço");
        c.host.clicar("Visualizar títulos em aberto");
        c.host.esperarTexto("T-5001 - 1", 10000);
    }

    /** A manager working for a seller with no clients gets no titles, not those of every client. */
    @Test
    public void vendedorSemClientesNaoVeTitulosDeOutros() {
        // Logs in as a manager through PedidoCadastroTest's helper, then picks seller 4, who has
        // no clients.
        PedidoCadastroTest.logado(c, "marcos@distribuidora.exemplo", "gerente789");
        c.host.clicar("Selecionar vendedor");
        c.host.esperarTexto("4 - Vendedor Demonstração", 10000);
        c.host.clicar("4 - Vendedor Demonstração");
        assertEquals("4", Util.getVendedorSelecionado().getCodigo());
        // With blank filters, the titles query for the selected seller returns an empty list.
        assertEquals(List.of(), TituloFinanceiro.listarTitulos(null, "", null, null, null, "T.dataVencimento"));
    }

    /** Ordenar: the descending choices put the latest due date, then the highest value, on top. */
    @Test
    public void ordenarDecrescentePorVencimentoEPorValor() {
        // A second title that is due later but has a smaller value (120 against 350), so the two
        // descending orders come out opposite.
        c.gravar("19", null, "idRetaguarda=2", "Codigo=T-5002", "NumParcela=1", "CpfCnpjCliente=45.987.321/0001-09", "DataTitulo=2025-11-10",
                "DataVencimento=2027-03-10", "TipoTitulo=Boleto", "Valor=120.00", "Quitado=0", "Ativo=1", "CodCliente=1", "NumeroDocumento=NF 1235");
        c.logado();
        abrirTitulos();
        esperarOrdem("Data de vencimento (decrescente)", "T-5002 - 1", "T-5001 - 1");
        esperarOrdem("Valor (decrescente)", "T-5001 - 1", "T-5002 - 1");
    }

    /** Picks {@code campo} under Ordenar and waits (the list is searched again in the background) for the titles' rows in that order. */
    private void esperarOrdem(String campo, String... ordem) {
        c.host.clicar("Opções");
        c.host.clicar("Ordenar");
        c.host.clicar(campo);
        // Keeps only rows starting with T-50, which are the title rows, and compares their order;
        // it polls 200 times with 50 ms sleeps, about 10 s, then fails listing the texts.
        for (int i = 0; !c.host.textos().stream().filter(t -> t.startsWith("T-50")).collect(Collectors.toList()).equals(List.of(ordem)); i++) {
            if (i == 200) throw new AssertionError(campo + ": " + c.host.textos());
            c.host.seguir();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    @Test
    public void recebimentoParcialDeixaOPendenteEVaiAoServidor() throws Exception {
        c.logado();
        abrirTitulos();
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Registrar recebimento");
        // Before any value is typed, the remaining balance is the full R$ 350,00.
        assertTrue(c.host.textos().contains("R$ 350,00"));
        c.host.clicar("btnSalvar");
        assertTrue(c.host.textos().contains("É necessário definir a Forma de Pagamento da cobrança."));
        fecharDialogo();
        c.host.clicar("btnDescFormaPagamento");
        c.host.esperarTexto("Dinheiro", 10000);
        c.host.clicar("Dinheiro");
        c.host.digitar("edtValorPago", "0");
        c.host.clicar("btnSalvar");
        assertTrue(c.host.textos().contains("É necessário definir o valor da cobrança."));
        fecharDialogo();
        // 99999 is R$ 999,99, above the open value; the remaining shown stays at R$ 350,00.
        c.host.digitar("edtValorPago", "99999");
        assertTrue(c.host.textos().contains("R$ 350,00"));
        c.host.digitar("edtValorPago", "5000");
        // 5000 is R$ 50,00, so 350 - 50 leaves R$ 300,00.
        assertTrue(c.host.textos().contains("R$ 300,00"));
        c.host.clicar("btnSalvar");

        c.host.segurar("T-5001 - 1");
        c.host.clicar("Registrar recebimento");
        // Reopened, the title's open value is now 300.00, shown with a dot here but with a comma
        // in the field.
        assertTrue(c.host.textos().contains("Valor em aberto: R$ 300.00"));
        assertTrue(c.host.textos().contains("R$ 300,00"));
        c.host.clicar("btnCancelar");

        c.host.clicar("btnFechar");
        c.sincronizar();
        String enviados = new String(Files.readAllBytes(new File(c.dados, "tabelas/119.recebimento-financeiro.txt").toPath()), StandardCharsets.UTF_8);
        // The server table holds a row for title T-5001, instalment 1, and the local receipt is no
        // longer flagged for export.
        assertTrue(enviados, enviados.contains("|T-5001|1|1|1|"));
        assertFalse(recebimento().getPrecisaExportar());

        // once on the server, the receipt is no longer the device's to change
        abrirTitulos();
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Visualizar recebimentos");
        c.host.esperarTexto("Valor recebido: R$ 50.00", 10000);
        c.host.segurar("Valor recebido: R$ 50.00");
        c.host.clicar("Excluir");
        assertTrue(c.host.textos().contains("Este registro não pode ser alterado pois já foi sincronizado."));
    }

    @Test
    public void reciboVisualizadoEditadoImpressoEDepoisBloqueado() throws Exception {
        c.logado();
        abrirTitulos();
        registrarRecebimento("5000");
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Visualizar recebimentos");
        c.host.esperarTexto("Valor recebido: R$ 50.00", 10000);

        c.host.segurar("Valor recebido: R$ 50.00");
        c.host.clicar("Editar");
        // The edited value is 6000 cents, so the list shows R$ 60.00.
        c.host.digitar("edtValorPago", "6000");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Valor recebido: R$ 60.00", 10000);

        c.host.segurar("Valor recebido: R$ 60.00");
        c.host.clicar("Visualizar recibo");
        // The receipt dialog's WebView was loaded with base64 data; the MIME decoder turns it back
        // into HTML.
        String html = new String(Base64.getMimeDecoder().decode(shadowOf(pagina(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadData().data), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("RECIBO") && html.contains("a importancia de R$ 60.00 (sessenta reais) pela forma de pagamento Dinheiro"));
        fecharDialogo();

        // A paired printer on the shadow adapter; the socket's output sink exposes, as an
        // InputStream, the bytes the app writes.
        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(impressora).setName("DPP-350");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(impressora));
        InputStream papel = shadowOf(impressora.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        ByteArrayOutputStream impresso = new ByteArrayOutputStream();
        // The reader copies bytes under a lock because the test thread reads the buffer at the
        // same time; as a daemon thread it cannot keep the JVM alive.
        Thread leitor = new Thread(() -> {
            try {
                for (int b; (b = papel.read()) != -1; ) synchronized (impresso) { impresso.write(b); }
            } catch (java.io.IOException fim) { /* the connection is over */ }
        });
        leitor.setDaemon(true);
        leitor.start();
        c.host.segurar("Valor recebido: R$ 60.00");
        c.host.clicar("Imprimir recibo");
        c.host.esperarTexto("Impressão do recibo concluída com sucesso!", 20000);
        String texto = "";
        // Polls for up to 5 s until that number appears in the printed text, which is read under
        // the same lock.
        for (long fim = System.currentTimeMillis() + 5000; !texto.contains("11.222.333/0001-81") && System.currentTimeMillis() < fim; Thread.sleep(20)) {
            // ISO-8859-1 maps each byte to one character, so the text can be built from the raw
            // printer bytes.
            synchronized (impresso) { texto = impresso.toString(StandardCharsets.ISO_8859_1); }
        }
        assertTrue(texto, texto.contains("*** RECIBO ***") && texto.contains("Mercado Bom Preco Ltda") && texto.contains("60.00 (sessenta reais)"));
        assertTrue(recebimento().getReciboImpresso());
        fecharDialogo();

        c.host.segurar("Valor recebido: R$ 60.00");
        c.host.clicar("Excluir");
        // After printing, deletion is refused and the stored value stays 60.
        assertTrue(c.host.textos().contains("Este registro não pode alterado pois o recibo já foi impresso."));
        assertEquals(60.0, recebimento().getValor(), 0.001);
    }

    /** A receipt printed as an image opens the print screen, also with the company's block on orders waiting to be sent. */
    @Test
    public void reciboPorImagemComBloqueioDeImpressaoSemSincronizar() {
        // Print behaviour type 1, and a key that blocks thermal printing of orders that are not
        // yet synced.
        c.gravar("02", "1", "ComportamentoTipoImpressao=1");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=52", "Chave=bloquearImpressaoTermicaPedidoNaoSincronizado", "Valor=Sim");
        c.logado();
        abrirTitulos();
        registrarRecebimento("5000");
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Visualizar recebimentos");
        c.host.esperarTexto("Valor recebido: R$ 50.00", 10000);
        c.host.segurar("Valor recebido: R$ 50.00");
        c.host.clicar("Imprimir recibo");
        // The texts are put in the failure message to show which screen opened instead.
        assertTrue(c.host.textos().toString(), c.host.atual() instanceof actImpressaoPortatilFlutter);
    }

    @Test
    public void reciboNaoImpressoPodeSerExcluido() {
        c.logado();
        abrirTitulos();
        registrarRecebimento("5000");
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Visualizar recebimentos");
        c.host.esperarTexto("Valor recebido: R$ 50.00", 10000);
        c.host.segurar("Valor recebido: R$ 50.00");
        c.host.clicar("Excluir");
        c.host.clicar("Sim");
        // The host lists toast messages with a [toast] prefix.
        assertTrue(c.host.textos().contains("[toast] Registro de cobrança excluído com sucesso."));
        try (Realm realm = RealmUtils.getRealm()) {
            // The deletion is also checked in Realm: no receipts remain.
            assertEquals(0, realm.where(RecebimentoFinanceiro.class).count());
        }
    }

    @Test
    public void semOModuloDeCobrancaNaoRegistraRecebimento() {
        // Record 7 of table 111 is set to 0; with it, registering a payment shows the module
        // activation message.
        c.gravar("111", "7", "Valor=0");
        c.logado();
        abrirTitulos();
        c.host.segurar("T-5001 - 1");
        c.host.clicar("Registrar recebimento");
        assertTrue(c.host.textos().contains("Para utilizar esta funcionalidade é necessário solicitar a ativação do módulo de Registro de Cobranças!"));
    }

    @Test
    public void extratoDoSaldoFlex() {
        // The saldoFlexMobile key turns on the flex-balance menu entry.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=90", "Chave=saldoFlexMobile", "Valor=1");
        c.gravar("02", "1", "SaldoFlex=100.00");
        c.gravar("16", null, "uniqueID=flex-1", "Codigo=901", "CodStatus=1", "codFilial=1", "CodCliente=1", "CodListaPreco=1", "CodVendedor=1",
                "NumPedido=901", "DataEmissao=2026-01-05 10:00:00", "CodTipoPedido=1", "Cancelado=0", "UniqueIdCliente=6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01");
        c.gravar("17", null, "codigo=9011", "codProduto=1001", "uniqueIDPedido=flex-1", "qtde=10", "QtdeCancelado=0", "QtdeFaturado=0", "ValorFlexMovimentado=5.00", "uniqueId=flex-1-1");
        // The second item is half invoiced (2 of 4), so only half of its -4.00 is still pending.
        c.gravar("17", null, "codigo=9012", "codProduto=1002", "uniqueIDPedido=flex-1", "qtde=4", "QtdeCancelado=0", "QtdeFaturado=2", "ValorFlexMovimentado=-4.00", "uniqueId=flex-1-2");
        c.logado();
        c.host.clicar("Saldo flex");
        c.host.esperarTexto("1 - Mercado Bom Preço Ltda", 10000);
        // ERP balance 100; pending debit -4 x (4 - 2) / 4 = -2 leaves 98 available; pending credit 5 is blocked; total 103
        for (String t : java.util.List.of("R$ 100.00", "R$ 98.00", "R$ 5.00", "R$ 103.00")) c.host.esperarTexto(t, 10000);
    }
}
