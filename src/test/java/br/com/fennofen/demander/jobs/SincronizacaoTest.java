/*
 * Drives the app end to end under Robolectric to check synchronization. The tests cover a new
 * client sent to the server and given its code, a server login error, and prompts that suggest or
 * force a sync by the time since the last one or before each order. They also cover syncing from a
 * data file on external storage, cleaning the base and syncing again, a manager choosing a working
 * seller, and newly imported records shown in pickers. Each test gets its own Cenario, taps views
 * by text or id through its host and waits for texts with a timeout.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.aplicacao.base.LogSincronizacao;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.zip.ZipFile;

/** Synchronize, mandatory/periodic sync prompts, sync from a data file, clean base and resync, select working seller. */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoTest {
    /**
     * Each test gets a new scenario, and fechar releases it after every test, pass or fail.
     */
    private final Cenario cenario = new Cenario();

    @After
    public void fechar() {
        cenario.fechar();
    }

    /**
     * Goes from the main screen to the sync screen, starts the sync, waits up to 60 s for the
     * success text, then dismisses the success dialog so the next taps reach the activity behind
     * it.
     */
    private void sincronizar() {
        cenario.host.clicar("Sincronizar");
        cenario.host.clicar("btnSincronizar");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void clienteNovoVaiAoServidorNaSincronizacao() throws Exception {
        cenario.logado();
        // The new client is a copy of client 1 so that all required fields are already filled.
        Cliente novo = ClienteDAO.getInstance().FindOneByCodigo("1");
        // Without the SQLite id, saving inserts a new row instead of overwriting client 1; code
        // "0" and a fresh unique id mark it as not yet known to the server, and the export flag
        // queues it for sending.
        novo.setSQLLiteId(null);
        novo.setCodigo("0");
        novo.setUniqueId(Util.gerarUId());
        novo.setNomeRazao("Armazém Novo Ltda");
        novo.setPrecisaExportar(true);
        ClienteDAO.getInstance().salvar(novo);

        sincronizar();
        // Looked up by unique id, because the server replaces the code "0" with a code of its own.
        Cliente enviado = ClienteDAO.getInstance().FindOneByUniqueId(novo.getUniqueId());
        // the server stored it and answered its new code
        assertFalse(enviado.isClienteNovo());
        // The server's client table file must hold a row with this name whose second
        // pipe-separated field is the code the app received back.
        assertTrue(Files.readAllLines(new File(cenario.dados, "tabelas/18.cliente.txt").toPath())
                .stream().anyMatch(l -> l.contains("Armazém Novo Ltda") && l.split("\\|")[1].equals(enviado.getCodigo())));
        assertFalse(enviado.getPrecisaExportar());
        // The sync log must have a line counting exported clients that ends in 1, the single
        // client sent.
        assertTrue(log().stream().anyMatch(l -> l.startsWith("Clientes exportados") && l.trim().endsWith(" 1")));
        assertTrue(cenario.host.textos().stream().anyMatch(t -> t.startsWith("Última sincronização: ")));
        cenario.host.clicar("btnFechar");
        assertTrue(cenario.host.atual() instanceof actMain);
    }

    @Test
    public void erroDoServidorApareceNoLogEFecharVoltaAFuncionar() throws Exception {
        cenario.logado();
        java.nio.file.Path vendedores = new File(cenario.dados, "tabelas/02.vendedor.txt").toPath();
        // Replaces a value in the server's seller table so that this seller's login no longer
        // matches and the server answers with the invalid login error.
        Files.writeString(vendedores, Files.readString(vendedores).replace("e2c69fc7f197f4e4910c468e5ac6fad51ccdb57835fad7cd7ab8c624bc946a09", "outra"));
        cenario.host.clicar("Sincronizar");
        cenario.host.clicar("btnSincronizar");
        cenario.host.esperarTexto("Usuário ou senha inválidos", 30000);
        // After the error, the close button must still be enabled and lead back to the main
        // screen.
        assertTrue(cenario.host.achar("btnFechar").isEnabled());
        cenario.host.clicar("btnFechar");
        assertTrue(cenario.host.atual() instanceof actMain);
    }

    /**
     * Reads the descriptions of the sync screen's log rows; the current activity must be
     * actSincronizacao or the cast throws.
     */
    private java.util.List<String> log() {
        android.widget.ListAdapter linhas = ((actSincronizacao) cenario.host.atual()).getListAdapter();
        java.util.List<String> textos = new java.util.ArrayList<>();
        for (int i = 0; i < linhas.getCount(); i++) textos.add(((LogSincronizacao) linhas.getItem(i)).getDescricao());
        return textos;
    }

    /**
     * Stores a last-sync time that lies dias days back, then restarts the app and logs in so that
     * the startup check sees that age. In the test, 8 days only asks whether to sync, while 20
     * days demands a sync.
     */
    private void entrarComUltimaSincronizacaoHa(int dias) {
        Calendar data = Calendar.getInstance();
        data.add(Calendar.DAY_OF_MONTH, -dias);
        Preferences.SavePreference(Preferences.Config.DataHoraUltimaSincronizacao, Data.DateTimeToStr(data.getTime()));
        cenario.host.iniciar();
        cenario.host.clicar("btnLogin");
    }

    @Test
    public void avisaOuObrigaASincronizarPeloTempoSemSincronizar() {
        cenario.logado();
        entrarComUltimaSincronizacaoHa(8);
        cenario.host.esperarTexto("Deseja sincronizar agora?", 2000);
        cenario.host.clicar("Não");
        assertTrue(cenario.host.atual() instanceof actMain);

        entrarComUltimaSincronizacaoHa(20);
        cenario.host.esperarTexto("é necessário que você faça uma sincronização", 2000);
        // Accepting the mandatory prompt opens the sync screen, which syncs without another tap.
        cenario.host.clicar("Sincronizar");
        assertTrue(cenario.host.atual() instanceof actSincronizacao);
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        cenario.host.clicar("btnFechar");

        // the company asks for a sync before each new order
        ClienteFennofen empresa = Util.getClienteFennofen();
        // Setting 2 on the company record makes a sync mandatory before each new order. The cached
        // company is reset after the save so that the next "Novo pedido" tap sees the new value.
        empresa.setObrigatoriedadeDeSincronizacao(2);
        ClienteFennofenDAO.getInstance().salvar(empresa);
        MyApplication.resetarClienteFennofen();
        cenario.host.clicar("Novo pedido");
        assertTrue(cenario.host.atual() instanceof actSincronizacao);
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
    }

    /**
     * Changes a local client's name; pendente decides whether the change is queued for export,
     * which decides whether a later import may overwrite it.
     */
    private void renomearLocalmente(String codigo, String nome, boolean pendente) {
        Cliente cliente = ClienteDAO.getInstance().FindOneByCodigo(codigo);
        cliente.setNomeRazao(nome);
        cliente.setPrecisaExportar(pendente);
        ClienteDAO.getInstance().salvar(cliente);
    }

    @Test
    public void sincronizaDeUmArquivoDeDados() throws Exception {
        cenario.logado();
        File pasta = Environment.getExternalStorageDirectory();
        // Takes dados.txt out of the zip kept with the server data and puts it on external
        // storage, where the file picker lists files.
        try (ZipFile zip = new ZipFile(new File(cenario.dados, "arquivos/sincronizacao/1.zip"))) {
            Files.copy(zip.getInputStream(zip.getEntry("dados.txt")), new File(pasta, "dados.txt").toPath());
        }
        // The same content under the name outro.TXT, with an upper-case extension, is expected to
        // be refused with a toast.
        Files.copy(new File(pasta, "dados.txt").toPath(), new File(pasta, "outro.TXT").toPath());
        // The rename is not pending, so the file's client data may replace it; the final assert
        // checks that the server name came back.
        renomearLocalmente("1", "Nome local", false);

        cenario.host.iniciar();
        cenario.host.clicar("btnSuporte");
        cenario.host.esperarTexto("Backup Pedidos", 5000);
        cenario.host.clicar("Sincronizar arquivo");
        cenario.host.clicar("outro.TXT");
        assertTrue(cenario.host.textos().contains("[toast] Nenhum arquivo compatível para sincronização."));
        cenario.host.clicar("Sincronizar arquivo");
        cenario.host.clicar("dados.txt");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        assertEquals("Mercado Bom Preço Ltda", ClienteDAO.getInstance().FindOneByCodigo("1").getNomeRazao());
    }

    /** The data file's own lines: a deletion after its count, a message to the seller; a file cut short is refused. */
    @Test
    public void arquivoDeDadosExcluiAvisaERecusaArquivoCortado() throws Exception {
        cenario.logado();
        File arquivo = new File(Environment.getExternalStorageDirectory(), "dados.txt");
        // Header, deletion count, deletion of client 2 and a message line, but no end marker, so
        // the first run must refuse the file as corrupt.
        String linhas = "DADOS_SINCRONIZACAO|1|2000-01-01 00:00:00|2000-01-01 00:00:00\nDT18|1\nD18|2\nM|Visite o cliente novo\n";
        Files.writeString(arquivo.toPath(), linhas);
        // Opens the sync screen directly with the file path, as the support hub does, so the test
        // can run the same file twice.
        android.content.Intent sincronizarArquivo = new android.content.Intent(cenario.host.atual(), actSincronizacao.class)
                .putExtra("sincronizar", true).putExtra("path_arquivo_sincronizacao", arquivo.getPath());
        cenario.host.abrir(sincronizarArquivo, 20);
        cenario.host.esperarTexto("O arquivo está corrompido. Tente novamente.", 30000);
        cenario.host.clicar("btnFechar");
        // A refused file changes nothing: client 2 is still there with its name.
        assertEquals("Padaria Pão Quente Ltda", ClienteDAO.getInstance().FindOneByCodigo("2").getNomeRazao());

        // The same lines followed by the end marker are accepted. The message reaches the log,
        // client 2 is deleted and client 1 keeps its name.
        Files.writeString(arquivo.toPath(), linhas + "|FIM|");
        cenario.host.abrir(sincronizarArquivo, 20);
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 30000);
        assertTrue(log().contains("Visite o cliente novo"));
        assertNull(ClienteDAO.getInstance().FindOneByCodigo("2"));
        assertEquals("Mercado Bom Preço Ltda", ClienteDAO.getInstance().FindOneByCodigo("1").getNomeRazao());
    }

    @Test
    public void limpaABaseESincronizaDeNovo() {
        cenario.logado();
        // This rename is queued for export; cleaning the base must drop it, and the resync must
        // restore the server name with the flag cleared.
        renomearLocalmente("1", "Nome local", true);

        cenario.host.iniciar();
        cenario.host.clicar("btnSuporte");
        cenario.host.esperarTexto("Backup Pedidos", 5000);
        cenario.host.clicar("Limpar base e sincronizar");
        // Confirms the clean, types the seller's password to authorize it, starts, then confirms
        // the clean prompt that follows.
        cenario.host.clicar("Sim");
        cenario.host.digitar("edtValor", Cenario.SENHA);
        cenario.host.clicar("Iniciar");
        cenario.host.esperarTexto("Limpeza da base", 30000);
        cenario.host.clicar("Sim");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        Cliente cliente = ClienteDAO.getInstance().FindOneByCodigo("1");
        assertEquals("Mercado Bom Preço Ltda", cliente.getNomeRazao());
        assertFalse(cliente.getPrecisaExportar());
    }

    @Test
    public void gerenteEscolheOVendedorDeTrabalho() {
        // A manager's first login triggers a full sync; the success dialog is dismissed and the
        // sync screen closed before using the main menu.
        cenario.host.iniciar();
        cenario.host.digitar("edtLogin", "marcos@distribuidora.exemplo");
        cenario.host.digitar("edtSenha", "gerente789");
        cenario.host.clicar("btnLogin");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        cenario.host.clicar("btnFechar");

        cenario.host.clicar("Eventos");
        // Until a seller is chosen, Eventos is refused with a toast.
        assertTrue(cenario.host.textos().contains("[toast] É necessário selecionar um vendedor."));
        cenario.host.clicar("Selecionar vendedor");
        cenario.host.esperarTexto("2 - Ana Ribeiro", 10000);
        cenario.host.clicar("2 - Ana Ribeiro");
        assertTrue(cenario.host.atual() instanceof actMain);
        assertTrue(cenario.host.textos().contains("Vendedor selecionado: 2 - Ana Ribeiro"));
        // The choice is both shown on the main screen and kept as the selected seller.
        assertEquals("2", Util.getVendedorSelecionado().getCodigo());
    }

    /** A city, a branch and a product group new on the server come with the first sync and are offered in their pickers. */
    @Test
    public void cidadeFilialEGrupoImportadosAparecemNosSeletores() {
        // The rows are written before logging in so that the first sync imports them.
        cenario.gravar("03", null, "codigo=4314902", "Descricao=Porto Alegre", "Uf=RS", "Ativo=1");
        cenario.gravar("05", null, "codigo=2", "Descricao=Filial Campinas", "Ativo=1");
        cenario.gravar("07", null, "codigo=3", "Descricao=Laticínios", "Ativo=1");
        cenario.logado();

        cenario.host.clicar("Clientes");
        cenario.host.esperarTexto("Total de registros", 10000);
        // A long press on the client row opens its context menu, which leads to the purchase
        // history screen with the product group picker.
        cenario.host.segurar("1 - Mercado Bom Preço");
        cenario.host.clicar("Visualizar histórico de compras");
        escolher("btnDescGrupoProduto", "3 - Laticínios");
        assertEquals("Laticínios", texto("btnDescGrupoProduto"));
        cenario.host.voltar();

        // The new-client form holds the city and branch pickers.
        cenario.host.clicar("btnNovo");
        escolher("btnDescCidade", "Porto Alegre - RS");
        assertEquals("Porto Alegre - RS", texto("btnDescCidade"));
        escolher("btnDescFilialUnidade", "Filial Campinas");
        assertEquals("Filial Campinas", texto("btnDescFilialUnidade"));
    }

    /** Opens a picker with its button and taps the row once the list has loaded. */
    private void escolher(String botao, String linha) {
        cenario.host.clicar(botao);
        cenario.host.esperarTexto(linha, 10000);
        cenario.host.clicar(linha);
    }

    /**
     * Returns the text shown by the view with this id; the view must be a TextView.
     */
    private String texto(String id) {
        return ((android.widget.TextView) cenario.host.achar(id)).getText().toString();
    }
}
