/*
 * Exercises the support hub and related screens end to end under Robolectric. It covers copying
 * the installation id and opening the app store page for remote support, compacting the Realm
 * database and optimizing, and a master-password login that browses and filters database tables.
 * It also covers a regular seller viewing the SQL behind the client list, and an NPS survey shown
 * at login whose answer is sent on the next sync. The helpers abrirSuporte and tocarLinha are
 * static so other tests can reach the hub the same way.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.base.TestMyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MonitoramentoRealmDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MonitoramentoRealm;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Support hub, optimise database / free Realm memory, data diagnostics, startup prompts (NPS survey). */
@RunWith(RobolectricTestRunner.class)
public class SuporteTest {
    /**
     * A new scenario per test, released by fechar after each one.
     */
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** The sample seller logged in once; the app started again, its login screen's Suporte button opens the hub. */
    static void abrirSuporte(Cenario c) {
        c.logado();
        c.host.iniciar();
        c.host.clicar("btnSuporte");
        c.host.esperarTexto("Backup Pedidos", 5000);
    }

    /** Taps the hub's row titled {@code titulo}, also when it lies below the screen's fold. */
    static void tocarLinha(Cenario c, String titulo) {
        // Rows are built from the adapter with getView instead of being searched among drawn
        // views, so a row below the fold is found too.
        ListView lista = c.host.atual().findViewById(android.R.id.list);
        for (int p = 0; p < lista.getAdapter().getCount(); p++) {
            View linha = lista.getAdapter().getView(p, null, lista);
            if (titulo.equals(((TextView) linha.findViewById(br.com.fennofen.demander.R.id.tvTitulo)).getText().toString())) {
                // Clicks the row as the list would, then lets the host run the work the click
                // queued before the caller checks the result.
                lista.performItemClick(linha, p, lista.getItemIdAtPosition(p));
                c.host.seguir();
                return;
            }
        }
        // An unknown title fails the test instead of silently doing nothing.
        throw new AssertionError("no support row " + titulo);
    }

    @Test
    public void suporteCopiaIdentificadorEAbreLojaSemTeamViewer() {
        abrirSuporte(c);
        tocarLinha(c, "Identificador da instalação (Android ID)");
        assertTrue(c.host.textos().contains("[toast] Identificador copiado!"));
        ClipboardManager clipboard = (ClipboardManager) c.host.atual().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the installation id that the test application reports.
        assertEquals(TestMyApplication.ANDROID_ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tocarLinha(c, "Abrir suporte remoto com Team Viewer");
        // The last intent sent outside the app must be a view intent for the remote-support app's
        // store page.
        Intent loja = c.host.externas.get(c.host.externas.size() - 1);
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertTrue(loja.getDataString().endsWith("id=com.teamviewer.quicksupport.market"));
    }

    @Test
    public void limparMemoriaCompactaRealmEOtimizarRecriaIndices() {
        abrirSuporte(c);
        tocarLinha(c, "Limpar memória temporária");
        c.host.esperarTexto("Compactação do banco de dados Realm executada com sucesso.", 10000);
        List<MonitoramentoRealm> registros = MonitoramentoRealmDAO.getInstance().ListarTodos();
        // The newest monitoring record must mark the compaction.
        assertTrue(registros.get(registros.size() - 1).isCompactou());
        // Integer division rounds down, so a file of 5,500 bytes must be shown as "DB Realm: 5KB".
        long kb = new File(RealmUtils.configuracao.getPath()).length() / 1024;
        c.host.esperarTexto("DB Realm: " + kb + "KB", 10000);

        tocarLinha(c, "Otimizar desempenho");
        c.host.esperarTexto("Otimização concluída com sucesso.", 10000);
        // Optimizing rebuilds indexes without losing data, so both sample clients are still
        // counted.
        assertEquals(2, ClienteDAO.getInstance().CountTodos());
    }

    /** Logs the sample seller in, on the login screen, with the company's master password (server stand-in). */
    private void logarComSenhaMestre() {
        c.host.iniciar();
        c.host.digitar("edtLogin", Cenario.EMAIL);
        c.host.digitar("edtSenha", "suporte321");
        c.host.clicar("btnLogin");
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        // This login may show several notices, so every shown dialog is dismissed, not only the
        // latest.
        for (android.app.Dialog aviso : ShadowDialog.getShownDialogs()) aviso.dismiss();
        c.host.clicar("btnFechar");
    }

    /**
     * Selects the spinner item whose text equals nome. With no break the last match wins, and with
     * no match the selection stays as it was.
     */
    private void escolherTabela(String nome) {
        Spinner tabelas = (Spinner) c.host.achar("spnTabelas");
        for (int i = 0; i < tabelas.getCount(); i++) {
            if (tabelas.getItemAtPosition(i).toString().equals(nome)) tabelas.setSelection(i);
        }
        c.host.seguir();
    }

    @Test
    public void mestreConsultaTabelasDoBancoEFiltra() {
        logarComSenhaMestre();
        c.host.clicar("Banco de dados");
        c.host.esperarTexto("Listando", 10000);

        escolherTabela("Cliente (SQLite)");
        c.host.esperarTexto("Listando 2 de 2", 10000);
        TableLayout grade = (TableLayout) c.host.achar("tableLayout");
        TableRow cabecalho = (TableRow) grade.getChildAt(0);
        int coluna = 0;
        while (!((TextView) cabecalho.getChildAt(coluna)).getText().toString().equals("nomeRazao")) coluna++;
        ((EditText) ((TableRow) grade.getChildAt(1)).getChildAt(coluna)).setText("Padaria");
        c.host.esperarTexto("Listando 1 de 2", 10000);
        c.host.esperarTexto("Padaria Pão Quente Ltda", 10000);
        assertFalse(c.host.textos().contains("Mercado Bom Preço Ltda"));

        // Realm tables are listed in the same spinner as SQLite ones and must show their rows too.
        escolherTabela("ConfigChaveValorCliente (REALM)");
        c.host.esperarTexto("habilitarModuloOportunidades", 10000);
    }

    @Test
    public void listaDeClientesMostraSeuSql() {
        c.logado();
        // A regular seller's main screen has no database option; the SQL view is reached from the
        // client list menu.
        assertFalse(c.host.textos().contains("Banco de dados"));
        c.host.clicar("Clientes");
        c.host.esperarTexto("Total de registros: 2", 10000);
        c.host.clicar("btnMenuContexto");
        c.host.clicar("Visualizar SQL");
        // All visible texts are joined so the failure message shows what the screen held.
        String sql = String.join("\n", c.host.textos());
        assertTrue(sql, sql.contains("Visualizar SQL") && sql.contains("SELECT") && sql.contains("Cliente"));
    }

    /** The server's NPS evaluation for the sample seller (sync tag ANPS, kept to his code). */
    private void avaliacaoNpsPendente() throws Exception {
        // One header line and one row: id 77 for the sample seller's e-mail, status 1, shown 0
        // times, no score or comment yet, place 2 and seller code 1.
        Files.write(new File(c.dados, "tabelas/ANPS.avaliacao-nps.txt").toPath(), List.of(
                "Id|Email|IdStatusAvaliacaoNPS|QtdeExibicoes|NotaNPS|ComentarioNPS|IdLocalAvaliacaoNPS|#CodVendedor",
                "77|" + Cenario.EMAIL + "|1|0|||2|1"), StandardCharsets.UTF_8);
    }

    @Test
    public void avaliacaoNpsRespondidaVaiNaProximaSincronizacao() throws Exception {
        avaliacaoNpsPendente();
        c.logado();
        c.host.iniciar();
        c.host.clicar("btnLogin");
        // The survey dialog appears at login; its send button text shows it is open.
        c.host.esperarTexto("Enviar", 10000);
        View barra = c.host.achar("avaliacaoNPSSeekBar");

        c.host.clicar("btnEnviar");
        // Sending without a score is refused; score 5 still needs a message, while score 9 is
        // accepted without one.
        assertTrue(c.host.textos().contains("[toast] Defina uma nota entre 1 e 10 para conseguir salvar a sua avaliação."));
        tocarNota(barra, 5);
        c.host.clicar("btnEnviar");
        assertTrue(c.host.textos().contains("[toast] É nescessário informar uma mensagem"));
        tocarNota(barra, 9);
        c.host.clicar("btnEnviar");
        assertTrue(c.host.textos().contains("[toast] Obrigado! Nós realmente apreciamos o seu feedback."));

        c.host.clicar("Sincronizar");
        c.host.clicar("btnSincronizar");
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        // The server writes what it received with a header line, and fields are found by column
        // name so their order does not matter; split with -1 keeps empty trailing fields so
        // indexes stay aligned.
        List<String> enviadas = Files.readAllLines(new File(c.dados, "recebidos/avaliacoes-nps.txt").toPath(), StandardCharsets.UTF_8);
        List<String> colunas = List.of(enviadas.get(0).split("\\|", -1));
        String[] avaliacao = enviadas.get(1).split("\\|", -1);
        assertEquals("77", avaliacao[colunas.indexOf("id")]);
        assertEquals("9", avaliacao[colunas.indexOf("nota")]);
    }

    /** Touches the score bar on the cell of {@code nota} (1 to 10), as a finger does. */
    private void tocarNota(View barra, int nota) {
        // Hits the middle of the score's tenth of the bar's inner width. With no padding and a
        // width of 1000, score 9 gives 8.5 × 100 = 850.
        float x = barra.getPaddingLeft() + (nota - 0.5f) * (barra.getWidth() - barra.getPaddingLeft() - barra.getPaddingRight()) / 10f;
        // A down and an up event at the same point act as a tap; the host then runs the work they
        // queued.
        barra.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        barra.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        c.host.seguir();
    }
}
