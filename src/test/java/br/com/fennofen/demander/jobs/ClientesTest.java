/*
 * Client-screen tests that drive the app through AppHost from the logged-in main menu. Before the
 * first sync, server tables are seeded with Cenario.gravar to set each case up: an inactive
 * client, company settings, a required field, an extra city, seller permissions and the
 * cadastral-update module. Results are read from the screen's texts, from client rows through
 * ClienteDAO, and from the server's files in c.dados after a sync. The helpers cadastrar, cidade,
 * consultar and escolherData play the form steps a user takes. One test points app.servidor at an
 * unreachable port and then restores it.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Spinner;

import br.com.fennofen.demander.AppHost;
import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actClienteCad;
import br.com.fennofen.demander.aplicacao.activities.actClienteListagem;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderListagemClientes;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.framework.util.Data;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Browse/search clients, register a new client, online CPF/CNPJ lookup and linking a client to the seller,
 * view/edit a client record, reach a client (Maps, Waze, WhatsApp), client purchase history.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientesTest {
    /**
     * A new Cenario for each test instance: fresh server data, server port and exit trap.
     */
    private final Cenario c = new Cenario();
    private final AppHost h = c.host;

    @After
    public void fechar() {
        c.fechar();
    }

    /**
     * Any c.gravar for a test has to run before this, since logado's first sync is what brings the
     * server tables into the app.
     */
    private void abrirClientes() {
        c.logado();
        h.clicar("Clientes");
        h.esperarTexto("Total de registros", 10000);
    }

    /** From the client list: Novo, the form filled as a user does (company, trade name, CNPJ, city from the list), Salvar. */
    private void cadastrar(String razao, String fantasia, String cnpj) {
        // Leaves the screen wherever the save sends it; callers check for the listing themselves.
        h.clicar("btnNovo");
        h.digitar("edtRazaoSocial", razao);
        h.digitar("edtNomeFantasia", fantasia);
        h.digitar("edtCnpj", cnpj);
        cidade("Campinas - SP");
        h.clicar("btnSalvar");
    }

    /** Picks the city in the city list the city button opens. */
    private void cidade(String nome) {
        h.clicar("btnDescCidade");
        // Waits up to 10 s for the entry to be listed before tapping it.
        h.esperarTexto(nome, 10000);
        h.clicar(nome);
    }

    private String texto(String id) {
        // The cast also covers buttons, since Button extends TextView; j13 reads
        // btnCodCondicaoPagamento this way.
        return ((android.widget.TextView) h.achar(id)).getText().toString();
    }

    private String tabela(String arquivo) throws Exception {
        // The path is relative to the server's data folder, for example tabelas/18.cliente.txt or
        // recebidos/atualizacoes-cadastrais.txt.
        return new String(Files.readAllBytes(new File(c.dados, arquivo).toPath()), "UTF-8");
    }

    @Test
    public void j10PesquisaFiltraPorTextoCidadeEInativosEExcluiClienteNaoSincronizado() {
        // Adds an inactive client (ativo=0) to table 18. The default list shows the 2 active
        // sample clients, and showing inactives makes it 3.
        c.gravar("18", null, "idRetaguarda=82", "codigo=82", "codVendedor=1", "codFilial=1", "codListaPreco=1", "codCidade=3509502",
                "nomeRazao=Armazém Fechado Ltda", "nomeFantasia=Armazém Fechado", "tipoPessoa=J", "ativo=0",
                "uniqueId=8f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b82");
        abrirClientes();
        h.esperarTexto("Total de registros: 2", 10000);
        h.clicar("Opções");
        h.clicar("Exibir clientes inativos");
        h.esperarTexto("Total de registros: 3", 10000);
        h.clicar("Opções");
        h.clicar("Ocultar clientes inativos");
        h.esperarTexto("Total de registros: 2", 10000);
        // The new client is listed as code 0 and in upper case. The text search leaves only client
        // 2, and after the search is cleared the Campinas filter leaves only the new client.
        cadastrar("Loja Nova Ltda", "Loja Nova", "73.401.952/0001-90");
        h.digitar("edtDescricao", "pão quente");
        h.esperarTexto("Total de registros: 1", 10000);
        h.esperarTexto("2 - Padaria Pão Quente", 10000);
        assertFalse(h.textos().contains("1 - Mercado Bom Preço"));
        h.digitar("edtDescricao", "");
        cidade("Campinas - SP");
        h.esperarTexto("Total de registros: 1", 10000);
        h.esperarTexto("0 - LOJA NOVA", 10000);

        // Excluir is offered for the unsynced client; once it is deleted, the lookup by its CNPJ
        // finds nothing.
        h.segurar("0 - LOJA NOVA");
        assertTrue(h.textos().contains("Excluir"));
        h.clicar("Excluir");
        h.clicar("Sim");
        h.esperarTexto("Cliente excluído com sucesso", 5000);
        assertNull(ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", "73.401.952/0001-90"));

        // Removing the city filter brings back both synced clients, whose menu offers no Excluir.
        h.clicar("btnRemoverCidade");
        h.esperarTexto("Total de registros: 2", 10000);
        h.segurar("1 - Mercado Bom Preço");
        assertFalse("a synced client can't be deleted", h.textos().contains("Excluir"));
        assertTrue(h.textos().contains("Visualizar histórico de compras"));
    }

    @Test
    public void j10ComListagemFlutterHabilitadaClientesAbreATelaFlutterNaRotaDaListagem() throws Exception {
        // Table 111's key turns the Flutter client list on, so Clientes opens
        // actAppDemanderListagemClientes instead of the native list.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=110", "Chave=habilitarFlutterNativoAndroidListagemClientes", "Valor=1");
        c.logado();
        h.clicar("Clientes");
        actAppDemanderListagemClientes tela = (actAppDemanderListagemClientes) h.atual();
        BinaryMessenger dart = tela.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // The calls the Dart side would make are played through the engine's messenger: start-up
        // returns JSON whose redirect names the list route, and onClickVoltar leads back to
        // actMain once seguir lets it run.
        JSONObject parametros = new JSONObject((String) dart.deliver("appDemanderPageGenerica", "inicializarAppDemander", null).getValue());
        assertEquals("listagem-clientes", parametros.getString("redirect"));
        dart.deliver("appDemanderPageGenerica", "onClickVoltar", null);
        h.seguir();
        assertTrue(h.atual() instanceof actMain);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void j10FiltroClientesNovosMostraSoOsInseridosDentroDosDiasDaEmpresa() {
        // Company record 100 counts clients as new for 30 days. Client 1, inserted 10 days ago, is
        // inside that window, and client 2, with a fixed old insertion date, is outside it. The
        // freshly registered client counts as new too, so the filter shows 2 of 3.
        c.gravar("30", "100", "QtdeDiasClienteNovo=30");
        c.gravar("18", "1", "dataInsercao=" + Data.DateTimeToSqlLite(Data.somarDias(Data.Agora(), -10)));
        c.gravar("18", "2", "dataInsercao=2020-01-15 10:00:00");
        abrirClientes();
        cadastrar("Loja Nova Ltda", "Loja Nova", "73.401.952/0001-90");
        h.esperarTexto("Total de registros: 3", 10000);
        h.clicar("Opções");
        h.clicar("Exibir clientes novos");
        h.esperarTexto("Total de registros: 2", 10000);
        assertTrue(h.textos().containsAll(List.of("1 - Mercado Bom Preço", "0 - LOJA NOVA")));
        assertFalse(h.textos().contains("2 - Padaria Pão Quente"));
        h.clicar("Opções");
        h.clicar("Visualizar filtros");
        // The filter dialog lists each active filter's label followed by its SQL condition.
        assertTrue(String.join("\n", h.textos()).contains("Clientes novos\n AND C.dataInsercao > ?"));
        h.clicar("OK");
        h.clicar("Opções");
        h.clicar("Remover filtro de clientes novos");
        h.esperarTexto("Total de registros: 3", 10000);
    }

    @Test
    public void j11CadastroDeClienteNovoFicaPendenteESobeNaSincronizacao() throws Exception {
        abrirClientes();
        cadastrar("Loja Nova Ltda", "Loja Nova", "73.401.952/0001-90");
        // An unsynced client keeps code "0" and precisaExportar until a sync. The city picked from
        // the list supplies codCidade 3509502 and UF SP.
        assertTrue(h.atual() instanceof actClienteListagem);
        h.esperarTexto("0 - LOJA NOVA LTDA", 10000);
        Cliente novo = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", "73.401.952/0001-90");
        assertEquals("0", novo.getCodigo());
        assertTrue(novo.getPrecisaExportar());
        assertEquals("3509502", novo.getCodCidade());
        assertEquals("SP", novo.getUf());

        h.voltar();
        c.sincronizar();
        // After the sync, the server's client table has the record, and the local row has a code
        // other than 0 and precisaExportar cleared.
        assertTrue(tabela("tabelas/18.cliente.txt").contains("LOJA NOVA LTDA"));
        Cliente sincronizado = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", "73.401.952/0001-90");
        assertFalse(sincronizado.getCodigo().equals("0"));
        assertFalse(sincronizado.getPrecisaExportar());
    }

    @Test
    public void j11CadastroRecusaCampoObrigatorioVazioEDocumentoInvalidoOuRepetido() {
        abrirClientes();
        // The checks fire one at a time in this order: empty company name, a CNPJ with a bad check
        // digit (…-91), the CNPJ of existing client 2, then a missing city. After switching to the
        // CPF type, an invalid CPF is refused too, and nothing is ever saved.
        h.clicar("btnNovo");
        h.clicar("btnSalvar");
        h.esperarTexto("\"Razão social\"", 2000);
        h.clicar("OK");

        h.digitar("edtRazaoSocial", "Loja Nova Ltda");
        h.digitar("edtNomeFantasia", "Loja Nova");
        h.digitar("edtCnpj", "73.401.952/0001-91");
        h.clicar("btnSalvar");
        h.esperarTexto("CNPJ inválido.", 2000);
        h.clicar("OK");

        h.digitar("edtCnpj", "27.865.757/0001-02");
        h.clicar("btnSalvar");
        h.esperarTexto("Já existe um cliente cadastrado com esse CNPJ", 2000);
        h.clicar("OK");

        h.digitar("edtCnpj", "73.401.952/0001-90");
        h.clicar("btnSalvar");
        h.esperarTexto("\"Cidade\"", 2000);
        h.clicar("OK");

        ((Spinner) h.achar("spTipoPessoa")).setSelection(1);
        // Lets the spinner selection take effect on the form before edtCpf is typed into.
        h.seguir();
        h.digitar("edtCpf", "123.456.789-00");
        h.clicar("btnSalvar");
        h.esperarTexto("CPF inválido.", 2000);
        assertTrue(h.atual() instanceof actClienteCad);
        assertNull(ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", "73.401.952/0001-90"));
    }

    @Test
    public void j11InscricaoEstadualObrigatoriaValidadaPelaUfDaCidade() {
        c.gravar("22", null, "idObrigatoriedadeCampo=1", "descricaoCampo=actClienteCad.edtIe", "idClienteFennofen=100", "idTipoObrigatoriedade=1");
        c.gravar("03", null, "codigo=4314902", "Descricao=Porto Alegre", "Uf=RS", "Ativo=1");
        abrirClientes();
        h.clicar("btnNovo");
        h.digitar("edtRazaoSocial", "Loja Nova Ltda");
        h.digitar("edtNomeFantasia", "Loja Nova");
        h.digitar("edtCnpj", "73.401.952/0001-90");
        cidade("Campinas - SP");
        h.clicar("btnSalvar");
        // the save puts the focus on the empty field: the CNPJ field, left, looks the document up (its founding date comes back)
        h.esperarTexto("03/08/2015", 10000);
        h.esperarTexto("\"Inscrição estadual\"", 2000);
        h.clicar("OK");
        h.digitar("edtIe", "110.042.490.115");
        h.clicar("btnSalvar");
        h.esperarTexto("Falha ao validar a inscrição estadual.", 2000);
        h.clicar("OK");
        h.digitar("edtIe", "110.042.490.114");
        cidade("Porto Alegre - RS");
        h.clicar("btnSalvar");
        h.esperarTexto("Falha ao validar a inscrição estadual.", 2000);
        h.clicar("OK");
        h.digitar("edtIe", "224/3658792");
        h.clicar("btnSalvar");
        assertTrue(h.atual() instanceof actClienteListagem);
        assertEquals("RS", ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", "73.401.952/0001-90").getUf());

        // "isento" is accepted as the state registration. The total of 4 is the 2 sample clients
        // plus the 2 added here.
        h.clicar("btnNovo");
        h.digitar("edtRazaoSocial", "Loja Isenta Ltda");
        h.digitar("edtNomeFantasia", "Loja Isenta");
        h.digitar("edtCnpj", "60.478.215/0001-44");
        h.digitar("edtIe", "isento");
        cidade("Campinas - SP");
        h.clicar("btnSalvar");
        assertTrue(h.atual() instanceof actClienteListagem);
        h.esperarTexto("Total de registros: 4", 10000);
    }

    @Test
    public void j11j13VendedorSemPermissaoNaoCadastraNemEditaClientes() {
        // Seller record 1 in table 02 denies both creating and editing clients. Novo stays on the
        // listing with a toast, and the edited phone is refused, with the stored phone unchanged.
        c.gravar("02", "1", "PermiteCadastroCliente=0", "PermiteEdicaoCliente=0");
        abrirClientes();
        h.clicar("btnNovo");
        assertTrue(h.atual() instanceof actClienteListagem);
        assertTrue(h.textos().contains("[toast] Suas configurações não permitem o cadastro de clientes."));

        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar cadastro");
        h.digitar("edtTelefone1", "(11) 98888-7777");
        h.clicar("btnSalvar");
        h.esperarTexto("Suas configurações não permitem a edição de clientes.", 2000);
        assertEquals("(11) 2222-1111", ClienteDAO.getInstance().FindOneByCodigo(2).getTelefone1());
    }

    @Test
    public void j12ConsultaCnpjPreencheOFormularioEVinculaClienteDeOutraCarteira() throws Exception {
        abrirClientes();
        h.clicar("btnNovo");
        // An unknown CNPJ is reported as not found, and the field is cleared.
        consultar("51.515.151/0001-13");
        h.esperarTexto("não encontrado na consulta", 10000);
        h.clicar("OK");
        assertEquals("", texto("edtCnpj"));

        // the server out of reach: the failed query is shown
        String servidor = System.getProperty("app.servidor");
        // Port 1 on loopback is not the test server's port, so the lookup fails to connect. The
        // property is restored right after, so the later lookups reach the test server again.
        System.setProperty("app.servidor", "http://127.0.0.1:1");
        consultar("33.000.167/0001-01");
        h.esperarTexto("Falha na conexão com o webservice.", 10000);
        h.clicar("OK");
        System.setProperty("app.servidor", servidor);

        // A found CNPJ fills the trade name, address, number and ZIP code from the server's
        // answer.
        consultar("33.000.167/0001-01");
        h.esperarTexto("Atacadão Vale Verde Ltda", 10000);
        assertEquals("Vale Verde", texto("edtNomeFantasia"));
        assertEquals("Rua Vergueiro", texto("edtEndereco"));
        assertEquals("3185", texto("edtNumero"));
        assertEquals("04101-300", texto("edtCep"));

        // This CNPJ belongs to a client outside the seller's portfolio. Accepting the link adds a
        // row ending in |51|1 to the server's client–seller table, and the sync that follows
        // brings client 51 into the list, making 3.
        consultar("12.345.678/0001-95");
        h.esperarTexto("Incluir o cliente na sua carteira?", 10000);
        h.clicar("Sim");
        h.esperarTexto("Cliente vinculado com sucesso.", 10000);
        assertTrue(tabela("tabelas/18-2.cliente-vendedor.txt").contains("|51|1"));
        h.clicar("Sincronizar agora");
        h.esperarTexto("Sincronização concluída com sucesso!", 60000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        h.clicar("btnFechar");
        assertTrue(h.atual() instanceof actClienteListagem);
        h.esperarTexto("Total de registros: 3", 10000);
        assertEquals("Supermercado Estrela", ClienteDAO.getInstance().FindOneByCodigo(51).getNomeFantasia());
    }

    /** Taps a date box and picks the date in its calendar dialog. */
    private void escolherData(String id, int ano, int mes, int dia) {
        h.clicar(id);
        android.app.DatePickerDialog calendario = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // mes is 1-based while DatePickerDialog months start at 0, so a mes of 6 becomes 5.
        calendario.updateDate(ano, mes - 1, dia);
        // The positive button confirms the date, and seguir lets the app's date listener update
        // the filter.
        calendario.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        h.seguir();
    }

    /** Types a document in the CNPJ field and leaves it, as a user does (the lookup runs when the field loses focus). */
    private void consultar(String cnpj) {
        // Focusing the CNPJ field first and then edtIe makes the CNPJ field lose focus, which is
        // what starts the lookup.
        h.focar(h.achar("edtCnpj"));
        h.digitar("edtCnpj", cnpj);
        h.focar(h.achar("edtIe"));
    }

    /** The cadastral-update module on, with or without the manager's approval. */
    private void atualizacaoCadastral(boolean exigeAprovacao) {
        // Only exigeAprovacao varies between tests. mensagemPre is shown when a record opens, and
        // mensagemPos when a save is confirmed.
        c.gravar("220", null, "idConfigAtualizacaoCadastral=1", "codStatusModulo=30", "dataLimiteTestes=NULL", "_1=NULL",
                "intervaloAtualizacao=0", "exigeAprovacao=" + (exigeAprovacao ? 1 : 0), "codStatusAguardando=1", "codStatusAprovada=2",
                "codStatusRejeitada=3", "mensagemPre=Revise os dados do cliente", "mensagemPos=Confirme a atualização");
    }

    @Test
    public void j13EdicaoComAtualizacaoCadastralGravaEEnviaNaSincronizacao() throws Exception {
        atualizacaoCadastral(false);
        abrirClientes();
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar cadastro");
        // The module's opening message must be dismissed before the record's tabs can be used.
        h.esperarTexto("Revise os dados do cliente", 2000);
        h.clicar("OK");
        assertTrue(h.atual() instanceof actClienteCad);
        List<String> abas = h.textos();
        assertTrue(abas.contains("Pedidos") && abas.contains("Títulos") && abas.contains("Evento"));
        assertEquals("27.865.757/0001-02", texto("edtCnpj"));
        h.clicar("Pedidos");
        // The Pedidos tab lists client 2's order 701 from the sample data.
        h.esperarTexto("Venda - Nº 701", 10000);

        h.clicar("Contato");
        h.digitar("edtTelefone1", "(11) 98888-7777");
        h.clicar("btnSalvar");
        h.esperarTexto("Confirme a atualização", 2000);
        h.clicar("Salvar agora");
        assertTrue(h.atual() instanceof actClienteListagem);
        // With no approval required, "Salvar agora" writes the new phone to the client row at
        // once.
        assertEquals("(11) 98888-7777", ClienteDAO.getInstance().FindOneByCodigo(2).getTelefone1());

        h.voltar();
        c.sincronizar();
        String recebidas = tabela("recebidos/atualizacoes-cadastrais.txt");
        // The sync sends the update to the server's received-updates file, with the new phone and
        // client 2's uniqueId.
        assertTrue(recebidas, recebidas.contains("98888-7777") && recebidas.contains("6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b02"));
    }

    /** The user changes a client's payment condition in an update that awaits approval; the client reopens with the new condition. */
    @Test
    public void j13AtualizacaoCadastralAguardandoAprovacaoReabreComACondicaoDePagamentoNova() {
        atualizacaoCadastral(true);
        abrirClientes();
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar cadastro");
        h.clicar("OK");
        h.clicar("Financeiro");
        h.clicar("btnDescCondicaoPagamento");
        h.esperarTexto("30 dias", 10000);
        h.clicar("30 dias");
        h.clicar("btnSalvar");
        h.clicar("Salvar agora");
        assertTrue(h.atual() instanceof actClienteListagem);
        // With approval required, the client row keeps codCondPagamento 1. The reopened record
        // warns that approval is needed, and its Financeiro tab shows code 2, "30 dias", so the
        // form shows the pending update rather than the stored row.
        assertEquals("1", ClienteDAO.getInstance().FindOneByCodigo(2).getCodCondPagamento());

        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar cadastro");
        h.esperarTexto("A atualização cadastrada precisa de aprovação.", 2000);
        h.clicar("Financeiro");
        assertEquals("2", texto("btnCodCondicaoPagamento"));
        assertEquals("30 dias", texto("btnDescCondicaoPagamento"));
    }

    @Test
    public void j16MapaWazeEWhatsappRecebemOEnderecoEONumeroDoCliente() {
        // Only client 2 gets coordinates here. Its maps intent targets the maps package with a
        // geo: URI that starts with those coordinates.
        c.gravar("18", "2", "latitude=-23.5557", "longitude=-46.6623");
        abrirClientes();
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar no mapa");
        h.clicar("Google Maps");
        Intent mapa = h.externas.get(h.externas.size() - 1);
        assertEquals("com.google.android.apps.maps", mapa.getPackage());
        assertTrue(mapa.getDataString(), mapa.getDataString().startsWith("geo:-23.5557,-46.6623"));

        h.segurar("1 - Mercado Bom Preço");
        h.clicar("Como chegar");
        h.clicar("Waze");
        String waze = h.externas.get(h.externas.size() - 1).getDataString();
        // Client 1 is routed by address text: the Waze URI carries the encoded street as its query
        // and ends with navigate=yes.
        assertTrue(waze, waze.startsWith("waze://?q=Avenida%20Brasil") && waze.endsWith("&navigate=yes"));

        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Mensagem no WhatsApp");
        // Without the package installed, a toast is shown and no intent is handed out.
        assertTrue(h.textos().contains("[toast] Para poder enviar mensagens, você precisa ter o WhatsApp instalado."));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a PackageInfo through the shadow package manager makes the package visible,
        // so the next attempt hands out exactly one intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        int antes = h.externas.size();
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Mensagem no WhatsApp");
        assertEquals(antes + 1, h.externas.size());
        Intent conversa = h.externas.get(antes);
        assertEquals("com.whatsapp", conversa.getPackage());
        // The phone (11) 2222-1111 becomes 551122221111: digits only, prefixed with 55.
        assertTrue(conversa.getDataString(), conversa.getDataString().startsWith("https://api.whatsapp.com/send?phone=551122221111&text=Ol"));
    }

    @Test
    public void j17HistoricoDeComprasPorPeriodoEGrupo() {
        abrirClientes();
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar histórico de compras");
        ((Spinner) h.achar("spPeriodo")).setSelection(7);
        // Lets the period selection at position 7 take effect before the start and end dates are
        // picked.
        h.seguir();
        escolherData("edtInicio", 2025, 6, 1);
        escolherData("edtFim", 2025, 6, 30);
        // The whole month gives R$ 125.70 over 2 records, and group 2 narrows it to R$ 74.70 over
        // 1 record.
        h.esperarTexto("R$ 125.70", 10000);
        h.esperarTexto("Total de registros: 2", 10000);
        h.clicar("btnDescGrupoProduto");
        h.esperarTexto("2 - Mercearia", 10000);
        h.clicar("2 - Mercearia");
        h.esperarTexto("R$ 74.70", 10000);
        h.esperarTexto("Total de registros: 1", 10000);
        // Moving the end to day 9 brings the group's total to R$ 0.00, so its one purchase falls
        // after day 9.
        escolherData("edtFim", 2025, 6, 9);
        h.esperarTexto("R$ 0.00", 10000);
    }
}
