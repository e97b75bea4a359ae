/*
 * Shows a searchable list of sales opportunities, one row per client, filtered by a code-or-name
 * text, an optional city and an optional neighborhood, and sorted by a chosen column. Each call to
 * Pesquisar cancels any running PesquisaTask and starts a new one. Its onPreExecute copies the
 * filters from the widgets, doInBackground queries OportunidadeDAO, and onPostExecute rebuilds the
 * list adapter. A long press on a row opens client actions, some launched for a result whose
 * request code matches the menu id, so a successful return shows a toast and searches again. The
 * action menu toggles saved preferences and then refreshes the list.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.OportunidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Oportunidade;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.demander.negocio.whatsapp.EnviarMensagemWhatsapp;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * Search screen built on actPesquisaPadrao. Members used but not declared here, such as
 * edtDescricao, btnNovo, lista, handler, MN_NOVO and MN_EDICAO, come from that base class.
 */
public class actOportunidades extends actPesquisaPadrao<Oportunidade> {

	/**
	 * These ids name the context menu items, and MN_NOVO_PEDIDO and MN_VISITA_SEM_VENDA are also
	 * request codes. onActivityResult tells results apart only by number, so these values must not
	 * match each other, PES_CIDADE, PES_BAIRRO or the inherited MN_NOVO and MN_EDICAO.
	 */
	final int MN_MENSAGEM_WHATSAPP = 1;
	final int MN_VISITA_SEM_VENDA = 7;
	final int MN_NOVO_PEDIDO = 8;
	final int MN_TITULO_FINANCEIRO = 9;
	final int MN_VISUALIZAR_NO_MAPA = 10;
	final int MN_COMO_CHEGAR = 11;
	final int MN_ACOES_DE_VENDA = 12;
	final int MN_HISTORICO_COMPRAS = 13;

	/**
	 * Request codes for the city and neighborhood pickers, handled in onActivityResult.
	 */
	final int PES_CIDADE = 5;
	final int PES_BAIRRO = 6;

	/**
	 * The most recently started search. It is kept so that the next Pesquisar can cancel it.
	 */
	PesquisaTask threadPesquisa;

	/**
	 * btnCodCidade holds the selected city code as text and is the source of the city filter.
	 * btnDescCidade shows its name and state, and btnBairro holds the neighborhood filter.
	 * Removing a filter sets the text to an empty string.
	 */
	MyButton btnCodCidade;
	MyButton btnBairro;
	MyButton btnDescCidade;
	ImageButton btnRemoverCidade;
	ImageButton btnRemoverBairro;

    // -----------------------------------------------------------------------------------------
    // Eventos Activity
    // -----------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The city filter row is inflated before MapearCampos looks up its
        // buttons, and Pesquisar runs last because PesquisaTask.onPreExecute reads btnCodCidade
        // and edtDescricao, which MapearCampos assigns. Any exception during setup is shown as an
        // alert instead of closing the screen.
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(R.layout.pesquisa);
            inflarCabecalho();
            InflarPesquisaCidade();
            AjustaVisibilidadeCampoBairro();
            MapearCampos();
            Pesquisar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Insere campos extras na tela de filtro.
     */
    protected void InflarPesquisaCidade() {
        LinearLayout llMatriz = findViewById(R.id.llGradeMatriz);
        // With attachToRoot set to true, the inflated city and neighborhood controls are added
        // directly inside llGradeMatriz.
        getLayoutInflater().inflate(R.layout.inflar_pesquisa_cidade, llMatriz, true);
    }

    private void AjustaVisibilidadeCampoBairro() {
        // The neighborhood row is hidden unless the preference is stored as true. It defaults to
        // false when nothing has been saved.
        boolean exibirFiltroBairro = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirFiltroBairroOportunidades, false);
        findViewById(R.id.linhaBairro).setVisibility(exibirFiltroBairro ? View.VISIBLE : View.GONE);
    }

    /**
     * Only clears the text. Callers decide whether to search again afterwards.
     */
    private void RemoverFiltroBairro() {
        btnBairro.setText("");
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // This screen has no create action, so the inherited new button is hidden.
        btnNovo.setVisibility(View.GONE);

        edtDescricao.setHint(getString(R.string.CodigoRazaoSocialNomeFantasia));
        edtDescricao.VinculaAcaoSelecionarTudo(true);

        // The code button gets no click listener. It only displays the code, and the description
        // button opens the picker.
        btnCodCidade = findViewById(R.id.btnCodCidade);

        btnDescCidade = findViewById(R.id.btnDescCidade);
        btnDescCidade.setOnClickListener(this);

        btnRemoverCidade = findViewById(R.id.btnRemoverCidade);
        btnRemoverCidade.setOnClickListener(this);

        btnBairro = findViewById(R.id.btnBairro);
        btnBairro.setOnClickListener(this);

        btnRemoverBairro = findViewById(R.id.btnRemoverBairro);
        btnRemoverBairro.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            super.onClick(v);

            // Opens the city list, passing the current code so it can be preselected and asking
            // only for cities that have opportunities. The choice comes back under PES_CIDADE.
            if (v.getId() == R.id.btnDescCidade) {
                Intent intent = new Intent(getApplicationContext(), actListagemCidades.class);
                intent.putExtra("cadastroCidade", obterCodCidadeSelecionada());
                intent.putExtra("listarCidadesComOportunidades", true);
                startActivityForResult(intent, PES_CIDADE);
            } else if (v.getId() == R.id.btnRemoverCidade) {
                // Removing the city also clears the neighborhood, because a neighborhood only
                // makes sense inside the city it was picked for. The list is then searched again
                // without either filter.
                btnCodCidade.setText("");
                btnDescCidade.setText("");
                RemoverFiltroBairro();
                AjustaVisibilidadeCampoBairro();
                Pesquisar();
            } else if (v.getId() == R.id.btnBairro) {
                Intent intent = new Intent(getApplicationContext(), actListagemBairros.class);
                // Sends the city code from obterCodCidadeSelecionada, which is an empty string
                // when no valid city is selected.
                intent.putExtra("CIDADE", obterCodCidadeSelecionada());
                startActivityForResult(intent, PES_BAIRRO);
            } else if (v.getId() == R.id.btnRemoverBairro) {
                RemoverFiltroBairro();
                Pesquisar();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Obtem o codigo da cidade selecionado para o filtro.
     */
    private String obterCodCidadeSelecionada() {
        // The code shown is checked against the city table. Null text or a code with no matching
        // Cidade row, for example "123" not being stored, gives "" rather than the raw text.
        String cidade = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : "";
        Cidade obj = CidadeDAO.getInstance().FindOneByCodigo(cidade);
        return obj != null ? obj.getCodigo() : "";
    }

    /**
     * Obtem o bairro selecionado para o filtro.
     */
    private String obterBairroSelecionado() {
        // Returns the displayed neighborhood text as it is, or "" when the text is null.
        return btnBairro.getText() != null ? btnBairro.getText().toString() : "";
    }

    // -----------------------------------------------------------------------------------------
    // Menu de contexto na lista
    // -----------------------------------------------------------------------------------------

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // The menu is built for the long-pressed row, whose position indexes the current adapter.
        // The WhatsApp check needs the client before any item is added.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        Oportunidade oportunidade = (Oportunidade) getListView().getAdapter().getItem(info.position);
        Cliente obj = oportunidade.getCliente();

        boolean isPhoneWhatsapp1 = ValidarTelefoneIsWhatsapp.executar(obj.getTelefone1());
        boolean isPhoneWhatsapp2 = ValidarTelefoneIsWhatsapp.executar(obj.getTelefone2());

        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.Selecione_uma_acao);

        // When the screen is opened with modoPesquisa set to true, only the client record, map,
        // route and purchase history items are offered.
        if (!getIntent().getBooleanExtra("modoPesquisa", false)) {
            if (isPhoneWhatsapp1 || isPhoneWhatsapp2) {
                menu.add(0, MN_MENSAGEM_WHATSAPP, 1, R.string.mensagem_no_whatsapp);
            }
            menu.add(0, MN_NOVO_PEDIDO, 2, R.string.Fazer_novo_pedido);
            // The visit item is left out when the extra configuration hides it. Its label depends
            // on cadastrarVisitaOuVisitaSemVenda.
            if (!ConfiguracoesAdicionais.isOcultarBotaoVisitaSemVenda()) {
                menu.add(0, MN_VISITA_SEM_VENDA, 3, cadastrarVisitaOuVisitaSemVenda());
            }
            // Shown only when the client has open financial titles. VisualizarTitulosEmAberto
            // checks again before opening them.
            if (new TituloFinanceiro().possuiTitulosEmAberto(obj))
                menu.add(0, MN_TITULO_FINANCEIRO, 5, R.string.Visualizar_titulos_em_aberto);
            if (!ConfiguracoesAdicionais.isOcultarAcaoVenda()) {
                menu.add(0, MN_ACOES_DE_VENDA, 9, R.string.Visualizar_acoes_de_venda);
            }
        }

        if (!ConfiguracoesAdicionais.isOcultarBotaoClientes()) {
            // MN_EDICAO is used as the menu id here, the case in onContextItemSelected, the request code
            // in EditarRegistro and the check in onActivityResult.
            menu.add(0, MN_EDICAO, 6, R.string.Abrir_cadastro_cliente);
        }

        // The third argument is the display order, not the order of the add calls. History is
        // added last with order 4, so it appears between the visit item (3) and the titles item
        // (5).
        menu.add(0, MN_VISUALIZAR_NO_MAPA, 7, R.string.Visualizar_no_mapa);
        menu.add(0, MN_COMO_CHEGAR, 8, R.string.Como_chegar);

        menu.add(0, MN_HISTORICO_COMPRAS, 4, R.string.Visualizar_historico_de_compras);
    }

    private String cadastrarVisitaOuVisitaSemVenda() {
        // When the visit module is enabled for the customer account, the item is labelled as a
        // plain visit. Otherwise it is labelled as a visit without a sale.
        if (Util.getClienteFennofen().isHabilitarModuloVisita())
            return getString(R.string.Cadastrar_visita);
        return getString(R.string.Cadastrar_visita_sem_venda);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // The row is looked up again from the item's menu info, because menus for different
            // rows share the same ids. The method returns true for a handled id and false for an
            // unknown id or after an exception has been shown.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            Oportunidade oportunidade = (Oportunidade) getListView().getAdapter().getItem(info.position);
            Cliente cliente = oportunidade.getCliente();

            ClienteUtils clienteUtils = new ClienteUtils();
            switch (item.getItemId()) {
                case MN_MENSAGEM_WHATSAPP:
                    enviarMensagemPorWhats(cliente);
                    return true;
                case MN_NOVO_PEDIDO:
                    IniciaNovoPedido(cliente);
                    return true;
                case MN_VISITA_SEM_VENDA:
                    VisitaSemVenda(cliente);
                    return true;
                case MN_EDICAO:
                    EditarRegistro(cliente);
                    return true;
                case MN_VISUALIZAR_NO_MAPA:
                    clienteUtils.IniciaNavegacao(this, cliente, false);
                    return true;
                case MN_COMO_CHEGAR:
                    clienteUtils.IniciaNavegacao(this, cliente, true);
                    return true;
                case MN_TITULO_FINANCEIRO:
                    VisualizarTitulosEmAberto(cliente);
                    return true;
                case MN_ACOES_DE_VENDA:
                    AcaoVendaDAO.ExibirAcoesVenda(this, cliente);
                    return true;
                case MN_HISTORICO_COMPRAS:
                    ExibirHistoricoCompras(cliente);
                    return true;
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
        return false;
    }

    // -----------------------------------------------------------------------------------------
    // Menu de contexto na lista - Opcoes
    // -----------------------------------------------------------------------------------------

    public void enviarMensagemPorWhats(Cliente cliente) {
        // Both client phones are passed, and EnviarMensagemWhatsapp chooses which one to use.
        new EnviarMensagemWhatsapp()
                .setActivity(this)
                .setTelefone1(cliente.getTelefone1())
                .setTelefone2(cliente.getTelefone2())
                .executar();
    }

    /**
     * Iniciar um novo pedido com o cliente informado.
     */
    protected void IniciaNovoPedido(Cliente cliente) {
        // Uses MN_NOVO_PEDIDO as the request code, so a RESULT_OK return shows the order-saved
        // toast and refreshes the list.
        new UcAbrirPedidoCad()
                .setActivity(this)
                .setCliente(cliente)
                .setRequestCode(MN_NOVO_PEDIDO)
                .executar();
    }

    /**
     * Iniciar uma nova visita sem venda com o cliente informado.
     */
    protected void VisitaSemVenda(Cliente cliente) {
        if (cliente != null) {

            // A client that is not a prospect and for which podeCadastrarVisitaSemVendaSeInativo
            // returns false is refused. A long toast is shown at the bottom and the form does not
            // open.
            if (!cliente.isProspecto() && !cliente.podeCadastrarVisitaSemVendaSeInativo()) {
                String msg = RString.obter(R.string.nao_permitido_visita_cliente_inativo);
                MyToast.longoComFundoPreto(msg, Gravity.BOTTOM);
                return;
            }

            // The visit form gets the client code, unique id and trade name, and is started in
            // insert mode. Its return under MN_VISITA_SEM_VENDA triggers a refresh.
            Intent intent = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
            intent.putExtra("modoCadastro", true);
            intent.putExtra("codigo", cliente.getCodigo());
            intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
            intent.putExtra("descricao", cliente.getNomeFantasia());
            startActivityForResult(intent, MN_VISITA_SEM_VENDA);
        }
    }

    /**
     * Edita o registro do cliente referente a oportunidade selecionada.
     */
    public void EditarRegistro(Cliente cliente) {
        if (cliente != null) {
            // Edit-mode flags for ClienteUtils. The MN_EDICAO request code makes a saved edit
            // refresh this list.
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("modoEdicao", true);
            parametros.put("uniqueIdCliente", cliente.getUniqueId());
            new ClienteUtils().abrirCadastroEdicao(this, cliente, MN_EDICAO, parametros);
        }
    }

    /**
     * Visualiza os titulos em aberto do cliente informado.
     */
    public void VisualizarTitulosEmAberto(Cliente cliente) {
        if (cliente != null) {
            // Checked again here because the menu may have been built before the titles changed.
            // With no open titles the user gets a toast and no listing opens.
            if (!new TituloFinanceiro().possuiTitulosEmAberto(cliente))
                ExibeMensagemToast(getString(R.string.Este_cliente_nao_possui_titulos_em_aberto));
            else
                new UcAbrirListagemTitulos().setActivity(this).setCliente(cliente).executar();
        }
    }

    /**
     * Abrir a Activity com o Historico das últimas compras realizadas do cliente selecionado.
     */
    private void ExibirHistoricoCompras(Cliente cliente) {
        // Started without a result, so coming back from the history does not refresh the list. The
        // client is passed as a whole object extra.
        Intent intent = new Intent(getApplicationContext(), actHistoricoComprasCliente.class);
        intent.putExtra("objCliente", cliente);
        startActivity(intent);
    }

    // -----------------------------------------------------------------------------------------
    // Action Menu
    // -----------------------------------------------------------------------------------------

    /**
     * Define os itens que serao visualizados como ActionMenu no menu superior.<br>
     */
    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // The labels are recomputed each time the menu is built, so each toggle shows the action
        // it will perform given the current stored value.
        List<ItemActionMenu> list = new ArrayList<>();

        list.add(new ItemActionMenu(RString.obter(R.string.Ordenar), this::ExibeDialogTipoOrdenacao));

        String strShowOutClient;
        // When removerClienteComPedido is true, the label offers to keep showing the client.
        // Otherwise it offers to hide the client.
        boolean exibirClienteLista = Preferences.getPreferenceAsBoolean(Preferences.Config.removerClienteComPedido);
        if (exibirClienteLista)
            strShowOutClient = RString.obter(R.string.continuar_exibindo_cliente_ao_fazer_pedido);
        else strShowOutClient = RString.obter(R.string.ocultar_cliente_ao_fazer_pedido);

        list.add(new ItemActionMenu(strShowOutClient, this::removerClienteComPedido));

        String strShowFilterNeighborhood;
        boolean exibirFiltroBairro = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirFiltroBairroOportunidades, false);
        if (exibirFiltroBairro)
            strShowFilterNeighborhood = getString(R.string.Ocultar_filtro_por_bairro);
        else
            strShowFilterNeighborhood = getString(R.string.Exibir_filtro_por_bairro);

        list.add(new ItemActionMenu(strShowFilterNeighborhood, this::exibirFiltroBairro));

        String strshowCity;
        boolean exibirEndereco = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirEnderecoNasOportunidades, false);
        if (exibirEndereco)
            strshowCity = getString(R.string.ocultar_endereco_do_cliente);
        else
            strshowCity = getString(R.string.exibir_endereco_do_cliente);

        list.add(new ItemActionMenu(strshowCity, this::exibirCidadeDoCLiente));

        return list;
    }

    // -----------------------------------------------------------------------------------------
    // Opcoes de Menu
    // -----------------------------------------------------------------------------------------

    @Override
    protected List<CampoOrdenacao> ObterListaDeCampos() {
        // Each sort option pairs a label with the sort expression text. All four sort in
        // descending order.
        List<CampoOrdenacao> lista = new ArrayList<>();
        lista.add(new CampoOrdenacao(getString(R.string.dias_sem_compra_decrescente), "intervaloUltimaCompra DESC"));
        lista.add(new CampoOrdenacao(getString(R.string.valor_ultimo_pedido_decrescente), "valorUltimoPedido DESC"));
        lista.add(new CampoOrdenacao(getString(R.string.valor_medio_decrescente), "valorMedio DESC"));
        lista.add(new CampoOrdenacao(getString(R.string.intervalo_medio_decrescente), "intervaloMedio DESC"));
        return lista;
    }

    /**
     * Marca ou desmarca a opção de exibir ou ocultar o cliente na lista, quando após fizer um
     * pedido.
     */
    protected void removerClienteComPedido() {
        // Flips the stored flag, treating a missing value as false, and then searches again.
        boolean exibirClienteLista = Preferences.getPreferenceAsBoolean(Preferences.Config.removerClienteComPedido, false);
        Preferences.SavePreference(Preferences.Config.removerClienteComPedido, !exibirClienteLista);
        Pesquisar();
    }

    /**
     * Marca ou desmarca a opção de exibir ou ocultar o filtro de bairro.
     */
    private void exibirFiltroBairro() {
        boolean exibirFiltroBairro = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirFiltroBairroOportunidades, false);
        exibirFiltroBairro = !exibirFiltroBairro;
        Preferences.SavePreference(Preferences.Config.exibirFiltroBairroOportunidades, exibirFiltroBairro);

        // When the filter is being hidden, its value is cleared as well, so a neighborhood the
        // user can no longer see does not keep narrowing the results.
        if (!exibirFiltroBairro)
            RemoverFiltroBairro();

        AjustaVisibilidadeCampoBairro();
        Pesquisar();
    }

    /**
     * Marca ou desmarca a opção de exibir ou ocultar a cidade do cliente.
     */
    protected void exibirCidadeDoCLiente() {
        // Flips the address flag and searches again. Rows read the flag when they are drawn, so
        // the rebuilt adapter applies it.
        boolean exibirEndereco = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirEnderecoNasOportunidades, false);
        Preferences.SavePreference(Preferences.Config.exibirEnderecoNasOportunidades, !exibirEndereco);
        Pesquisar();
    }

    // -----------------------------------------------------------------------------------------
    // Chamada de outras Activities
    // -----------------------------------------------------------------------------------------

    /**
     * Chamado ao retornar de uma Activity.<br>
     * Este método realiza a chamada do super da classe herdada.<br>
     * Caso o requestCode seja igual a um needsRequest da tela corrente, então o fluxo é direcionado
     * para esse vínculo.<br>
     * Se não existir um requestCode correspondente o controle retorna para o super para análise.<br>
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            // These are separate ifs, and only the last one has an else. As a result,
            // super.onActivityResult runs for every request except a successful PES_BAIRRO. For
            // example, MN_NOVO_PEDIDO with RESULT_OK shows its toast, searches, and then also
            // reaches super.
            if (requestCode == MN_NOVO
                    && resultCode == Activity.RESULT_OK) {
                ExibeMensagemToast(getString(R.string.ClienteCadastrado));
                Pesquisar();
            }

            if (requestCode == MN_EDICAO
                    && resultCode == Activity.RESULT_OK) {
                ExibeMensagemToast(getString(R.string.ClienteSalvo));
                Pesquisar();
            }

            if (requestCode == MN_NOVO_PEDIDO
                    && resultCode == Activity.RESULT_OK) {
                ExibeMensagemToast(getString(R.string.PedidoCadastrado));
                Pesquisar();
            }

            if (requestCode == MN_VISITA_SEM_VENDA
                    && resultCode == Activity.RESULT_OK) {
                ExibeMensagemToast(getString(R.string.VisitaSemVendaSalva));
                Pesquisar();
            }

            if (requestCode == PES_CIDADE
                    && resultCode == Activity.RESULT_OK) {
                // The city must be filled in before Pesquisar, because the new task reads
                // btnCodCidade when it starts.
                PreencheDadosCidade(data);
                Pesquisar();
            }

            if (requestCode == PES_BAIRRO
                    && resultCode == Activity.RESULT_OK) {
                PreencheDadosBairro(data);
                Pesquisar();
            } else
                super.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Recebe e Exibe os dados ao retornar da tela com a lista de cidades.
     */
    private void PreencheDadosCidade(Intent data) {
        // The picker returns the city code and name as string extras.
        String codigo = data.getStringExtra("codigo");
        String descricao = data.getStringExtra("descricao");

        btnCodCidade.setText(codigo);

        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codigo);
        if (cidade != null) {
            // Adds the state when the city row has one. For example, "Cidade A" with state "AB" is
            // shown as "Cidade A - AB".
            if (!Util.isEmpty(cidade.getUf())) {
                descricao += " " + "-" + " " + cidade.getUf();
            }
        }

        btnDescCidade.setText(descricao);

        // The code is saved as an int default. A code that is empty or not numeric makes parseInt
        // throw, and the catch in onActivityResult shows that as an alert.
        Preferences.SavePreference(Preferences.Config.CodCidadeDefault, Integer.parseInt(btnCodCidade.getText().toString()));

        // A new city makes the previous neighborhood meaningless, so it is cleared before the
        // search.
        RemoverFiltroBairro();
        AjustaVisibilidadeCampoBairro();
    }

    private void PreencheDadosBairro(Intent data) {
        String descricao = data.getStringExtra("descricao");
        btnBairro.setText(descricao);
        // The chosen neighborhood is also saved as the default neighborhood preference.
        Preferences.SavePreference(Preferences.Config.BairroDefault, btnBairro.getText().toString());
        AjustaVisibilidadeCampoBairro();
    }

    // -----------------------------------------------------------------------------------------
    // Metodos para Pesquisa
    // -----------------------------------------------------------------------------------------

    @Override
    protected void Pesquisar() {
        try {
            // cancel(true) asks the running task to stop. An AsyncTask that is cancelled does not
            // call onPostExecute, so an older, slower query cannot overwrite the newer result.
            if (threadPesquisa != null)
                threadPesquisa.cancel(true);
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * The task takes no parameters (execute is called without arguments). Its filter fields are
     * captured once per run.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<Oportunidade>> {

        private String codCidade;
        private String filtroDescricao;
        private String bairro;

        @Override
        protected void onPreExecute() {
            // Calls the base screen's pre-search hook before the filters are read.
            OnPesquisaPreExecute();
            // The filters are read here on the UI thread, before doInBackground runs off it. The
            // search uses the values shown at the moment it was started.
            codCidade = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : "";
            filtroDescricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            bairro = obterBairroSelecionado();
        }

        @Override
        protected void onPostExecute(List<Oportunidade> listaResultado) {
            // A successful result replaces the lista field here on the UI thread. If the query
            // threw, lista keeps its earlier value, and the adapter is rebuilt from that whenever
            // it is not null.
            if (listaResultado != null) {
                lista = listaResultado;
            }
            OnPesquisaPostExecute();
            if (lista != null) {
                setListAdapter(new OportunidadeAdapter(actOportunidades.this, lista));
            }
        }

        @Override
        protected List<Oportunidade> doInBackground(String... params) {
            // Stays null when the query throws, after the error is reported. onPostExecute then
            // leaves the old list in place.
            List<Oportunidade> resultado = null;
            try {
                // The sort column is read here, on the background thread, when the query runs.
                String orderByAtual = ObterColunaOrdenacao();
                resultado = OportunidadeDAO.getInstance()
                        .obterOportunidades(filtroDescricao, orderByAtual, codCidade, bairro);

            } catch (Exception e) {
                ExibirRunableException(e);
            }
            return resultado;
        }
    }

	@Override
    protected int GetResArrayTipoListagem() {
        // Returns 0: this screen provides no listing-type array resource.
        return 0;
    }

	@Override
    protected int GetResIdArrayTipoListagem() {
        // Returns 0: this screen provides no listing-type id array either.
        return 0;
    }

	@Override
    protected int GetIDConfigTipoLista() {
        // Returns 0: no saved listing-type setting is used for this screen.
        return 0;
    }

	@Override
    protected String getTituloTela() {
        return getString(R.string.Oportunidades);
    }

    // -----------------------------------------------------------------------------------------
    // Metodos para Compor a Lista
    // -----------------------------------------------------------------------------------------

    class OportunidadeAdapter extends MyBaseAdapter<Oportunidade> {
        public OportunidadeAdapter(Context context, List<Oportunidade> lista) {
            // Passes the activity's handler to the base adapter along with the list.
            super(context, handler, lista);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // posicao, view and obj are adapter fields shared with montarViewRegistro, so they
            // must be set before it runs. convertView is never reused, so each row is inflated
            // fresh and does not carry visibility left over from another client.
            posicao = position;
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(viewResource, null);
            obj = lista.get(position);
            mudarCorLinha(position, view);
            montarViewRegistro();
            return view;
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_oportunidade;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                preencherTextView(view, R.id.tvCodigo, obj.getCliente().getCodigo());
                preencherTextView(view, R.id.tvDescricao, obj.getCliente().getCodigoENomeFantasia());
                preencherTextView(view, R.id.tvNomeRazao, obj.getCliente().getCodigoERazaoSocial());

                // When the trade name equals the legal name, the separate trade-name line is left
                // blank so the same name is not shown twice.
                if (obj.getCliente().IsNomeFantasiaIgualRazaoSocial())
                    preencherTextView(view, R.id.tvNomeFantasia, "");
                else
                    preencherTextView(view, R.id.tvNomeFantasia, obj.getCliente().getNomeFantasia());

                preencherTextView(view, R.id.tvDescDataUltimaCompra, Data.DateToStrCurto(obj.getDataUltimaCompra()));
                // Averages are formatted by AjustarCasaDecimal and followed by a unit word. The
                // days since the last purchase are shown as the raw number followed by "dias".
                preencherTextView(view, R.id.tvDescIntervaloMedio, Formatacao.AjustarCasaDecimal(obj.getIntervaloMedio()) + " " + "dias");
                preencherTextView(view, R.id.tvDescValorMedio, Formatacao.FormatarMoeda(obj.getValorMedio()));
                preencherTextView(view, R.id.tvDescIntervaloUltimaCompra, obj.getIntervaloUltimaCompra() + " " + "dias");
                preencherTextView(view, R.id.tvDescQtdeMediaItens, Formatacao.AjustarCasaDecimal(obj.getQtdeMediaItens()) + " " + "itens");
                preencherTextView(view, R.id.tvDescValorUltimoPedido, Formatacao.FormatarMoeda(obj.getValorUltimoPedido()));
                // Builds the header from the number of orders evaluated. For example, 5 gives
                // "Últimos 5 pedidos:".
                preencherTextView(view, R.id.tvDescQtdPedidosAvaliados, String.format("\u00DAltimos %s pedidos:", obj.getQtdePedidosAvaliados()));

                TextView endereco = view.findViewById(R.id.tvEndereco);
                preencherTextView(view, R.id.tvEndereco, obj.getCliente().getEnderecoCompletoComCidade());

                ImageView imgStatus = view.findViewById(R.id.imgStatus);

                // The preference is read for every row, so the address line follows the setting as
                // of the latest adapter rebuild.
                boolean exibirEndereco = Preferences.getPreferenceAsBoolean(Preferences.Config.exibirEnderecoNasOportunidades, false);
                if (exibirEndereco)
                    endereco.setVisibility(View.VISIBLE);
                else
                    endereco.setVisibility(View.GONE);

                PedidoDAO pedidoDAO = PedidoDAO.getInstance();
                // The status icon is shown only when PedidoDAO reports an order for this client
                // with a day count of 0. Otherwise it keeps the visibility it has in the row
                // layout.
                if (pedidoDAO.clienteFezPedidoNosUltimosDias(obj.getCliente(), 0)) {
                    imgStatus.setVisibility(View.VISIBLE);
                }

            } catch (RejectedExecutionException e) {
                // A RejectedExecutionException is only logged through its message. Any other
                // failure goes to exibirRunableException.
                MyException.capturarMessagem(e.getMessage());
            } catch (Exception e) {
                exibirRunableException(e);
            }
        }
    }
}
