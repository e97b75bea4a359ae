/*
 * Lists financial titles (receivables) with filters for status, due-date range and an optional
 * client, and opens client, receipt entry and receipt listing screens from each row. onCreate
 * builds the layout, binds views, picks the client filter and starts the first search. Every later
 * search goes through Pesquisar, which cancels any running PesquisaTask and starts a new one. The
 * task reads the filters on the UI thread, queries titles in the background, drops titles whose
 * client is not found, totals their value, loads received amounts from Realm, then binds the list
 * to TituloFinanceiroAdapter.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class actTituloFinanceiroPes extends actPesquisaPadrao<TituloFinanceiro> implements
        AdapterView.OnItemSelectedListener {

    /**
     * Request code for the client picker; the 201–203 constants below serve as context menu item
     * ids, and the first two also as request codes for the screens those items open.
     */
    private static final int CLIENTE = 11;
    private static final int VISUALIZAR_RECEBIMENTOS_FINANCEIROS = 201;
    private static final int CADASTRAR_RECEBIMENTO_FINACEIRO = 202;
    private static final int VER_CLIENTE = 203;

    /**
     * Boolean intent extra; when true, any client filter is cleared and the context menu gains the
     * "open client" item.
     */
    public static final String INICIADO_PELO_MAIN = "INICIADO_PELO_MAIN";

    /**
     * The search in flight; kept so a new search or leaving the screen can cancel it.
     */
    private AsyncTask<String, Void, List<TituloFinanceiro>> taskPesquisa;
    public Spinner spStatus;
    public Spinner spDataVencimento;
    /**
     * Client used to filter the search; null means the search runs without a client argument.
     */
    private Cliente clienteListagem;

    private LinearLayout lnlCodNomeCliente;
    private MyButton btnDescCliente;
    private ImageButton btnRemoverCliente;
    TextView tvCodigo;
    TextView tvNomeFantasia;
    private MyDateBox edtInicio;
    private MyDateBox edtFim;
    TextView tvSumValorTitulos;

    /**
     * Created in MapearCampos and shared by the task and the adapter to post exceptions back to
     * the UI thread.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the client layout must be inflated before MapearCampos looks up its
        // views, and BuscarObjetoCliente must run after the buttons exist and before the first
        // Pesquisar so that search already uses the client.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            ExibeLinearLayout();
            MapearCampos();

            AjustaVisibilidadeFiltros();
            BuscarObjetoCliente();

            Pesquisar();

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Shows the custom start/end date block only when the due-date spinner sits at position 9;
     * with the default position 8 set in SetarFiltroPadrao it starts hidden.
     */
    private void AjustaVisibilidadeFiltros() {
        if (spDataVencimento != null) {
            int vis =
                    (spDataVencimento.getSelectedItemPosition() == 9) ? View.VISIBLE
                            : View.GONE;
            findViewById(R.id.bgInicial).setVisibility(vis);
        }

    }

    /**
     * Picks the client filter by precedence: the "objCliente" extra, else the static client from
     * actClienteCad, and finally none at all if the screen was started with INICIADO_PELO_MAIN.
     */
    private void BuscarObjetoCliente() {
        if (getIntent().getExtras() != null) {
            clienteListagem = (Cliente) getIntent().getExtras().get("objCliente");
        }
        if (clienteListagem == null) {
            clienteListagem = actClienteCad.clienteEdicao;
        }

        if (getIntent().getBooleanExtra(INICIADO_PELO_MAIN, false)) {
            clienteListagem = null;
        }

        if (clienteListagem != null) {
            // The "bloqueiaBotaoCliente" extra disables both choosing and removing the client,
            // locking the list to that client.
            boolean botaoDesabilitado = getIntent().getBooleanExtra("bloqueiaBotaoCliente", false);
            boolean enableBotao = !botaoDesabilitado;

            btnDescCliente.setText(clienteListagem.getDescricaoParaExibirNosBotoes());
            btnDescCliente.setEnabled(enableBotao);
            btnRemoverCliente.setEnabled(enableBotao);

            tvCodigo.setText(clienteListagem.getCodigo());
            tvNomeFantasia.setText(clienteListagem.getNomeFantasia());
        }
    }

    protected void ExibeLinearLayout() {
        // Inflates the client header into llGradeMatriz and attaches it, so its views become
        // reachable through findViewById.
        LinearLayout pai = (LinearLayout) findViewById(R.id.llGradeMatriz);
        View.inflate(this, R.layout.inflar_cliente_titulo, pai);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // The description field is hidden, but the search task still reads it as the text
        // condition.
        edtDescricao.setVisibility(View.GONE);
        btnLimparFiltro.setVisibility(View.GONE);

        this.tvSumValorTitulos = (TextView) findViewById(R.id.tvTotalVendasPedidos);

        tvCodigo = (TextView) findViewById(R.id.tvCodigo);
        tvNomeFantasia = (TextView) findViewById(R.id.tvNomeFantasia);
        lnlCodNomeCliente = (LinearLayout) findViewById(R.id.lnlCodNomeCliente);
        // Kept GONE; montarViewRegistro checks this visibility to decide whether each row shows
        // its own client code and name.
        lnlCodNomeCliente.setVisibility(View.GONE);

        btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
        btnDescCliente.setOnClickListener(this);

        btnRemoverCliente = (ImageButton) findViewById(R.id.btnRemoverCliente);
        btnRemoverCliente.setOnClickListener(this);

        spStatus = (Spinner) findViewById(R.id.spTipoStatus);
        spDataVencimento = (Spinner) findViewById(R.id.spDataVencimento);
        // Listeners are attached before the default selections; isPrimeiraExecucaoComponente
        // swallows the first callback from each spinner, so these defaults do not fire extra
        // searches.
        spStatus.setOnItemSelectedListener(this);
        spDataVencimento.setOnItemSelectedListener(this);

        edtInicio = (MyDateBox) findViewById(R.id.edtInicio);
        if (edtInicio != null) {
            edtInicio.setRequired(true);
            edtInicio.addTextChangedListener(twDataInicio);
        }

        edtFim = (MyDateBox) findViewById(R.id.edtFim);
        if (edtFim != null) {
            edtFim.setRequired(true);
            edtFim.addTextChangedListener(twDataFinal);
        }

        // Sets status position 3 and due-date position 8.
        SetarFiltroPadrao();

        // Created last, but before any task or adapter can use it, since onCreate calls Pesquisar
        // only after MapearCampos.
        handler = new Handler();
    }

    protected void SetarFiltroPadrao() {
        // These positions index the spinners' item arrays; changing those arrays shifts which
        // filters are the defaults.
        spStatus.setSelection(3);
        spDataVencimento.setSelection(8);
    }

    /**
     * Currently applies the same defaults as SetarFiltroPadrao.
     */
    protected void SetarFiltroPadraoClienteAbaFinanceiro() {
        SetarFiltroPadrao();
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        List<ItemActionMenu> l = new ArrayList<ItemActionMenu>();
        l.add(new ItemActionMenu(RString.obter(R.string.Ordenar), () -> ExibeDialogTipoOrdenacao()));
        return l;
    }

    @Override
    protected List<CampoOrdenacao> ObterListaDeCampos() {
        // Each entry pairs a label with an ORDER BY fragment on alias T; ObterColunaOrdenacao
        // passes the chosen one to the title query.
        List<CampoOrdenacao> l = new ArrayList<CampoOrdenacao>();
        l.add(new CampoOrdenacao(getString(R.string.Data_vencimento_crescente),
                "T.dataVencimento ASC"));
        l.add(new CampoOrdenacao(getString(R.string.Data_vencimento_decrescente),
                "T.dataVencimento DESC"));
        l.add(new CampoOrdenacao(getString(R.string.Valor_crescente), "T.valor ASC"));
        l.add(new CampoOrdenacao(getString(R.string.Valor_decrescente), "T.valor DESC"));
        return l;

    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnFechar:
                    onBackPressed();
                    break;
                case R.id.btnDescCliente:
                    // Exibir pesquisa de clientes
                    ExibirPesquisaDeCliente();
                    break;
                case R.id.btnRemoverCliente:
                    LimparCliente();
                    break;
            }
            // The base class also gets every click, after the cases handled here.
            super.onClick(v);
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void LimparCliente() {
        // Clearing the client and searching again removes the client filter from the list.
        btnDescCliente.setText("");
        clienteListagem = null;
        Pesquisar();
    }

    private void ExibirPesquisaDeCliente() {
        // Opens the client listing in search mode; the chosen client's uniqueId comes back in
        // onActivityResult under "uniqueIdCliente".
        Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
        it.putExtra("modoPesquisa", true);
        it.putExtra("origemCadasdtroPesquisa", false);
        startActivityForResult(it, CLIENTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent it) {
        try {
            // The client picker counts only on RESULT_OK; the two receipt screens trigger a new
            // search whatever their result code, so receipts entered there show up in the list.
            if (requestCode == CLIENTE && resultCode == RESULT_OK) {
                // The search then runs with whatever client the lookup returned.
                Cliente cliente = ClienteDAO.getInstance()
                        .FindOneByUniqueId(it.getStringExtra("uniqueIdCliente"));
                clienteListagem = cliente;
                if (clienteListagem != null) {
                    btnDescCliente.setText(clienteListagem.getDescricaoParaExibirNosBotoes());
                }
                Pesquisar();
            } else if (requestCode == CADASTRAR_RECEBIMENTO_FINACEIRO) {
                Pesquisar();
            } else if (requestCode == VISUALIZAR_RECEBIMENTOS_FINANCEIROS) {
                Pesquisar();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
        // Runs after the cases above, so request codes not handled here, such as MN_EDICAO from
        // the client edit screen, still reach the base class.
        super.onActivityResult(requestCode, resultCode, it);
    }

    @Override
    protected void Pesquisar() {
        try {
            TextView tvSelecioneUmCLiente = (TextView) findViewById(R.id.tvSelecioneUmCLiente);
            if (tvSelecioneUmCLiente != null) {
                tvSelecioneUmCLiente.setVisibility(View.GONE);
            }
            // Cancelling with interruption means the older task's onPostExecute is not called, so
            // its results do not replace the list.
            if (taskPesquisa != null && !taskPesquisa.isCancelled()) {
                taskPesquisa.cancel(true);
                taskPesquisa = null;
            }
            taskPesquisa = new PesquisaTask()
                    .execute("");
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // When the configuration asks for it, leaving is refused while a search is still pending
        // or running; otherwise the task is cancelled before the activity closes.
        if (ConfiguracoesAdicionais.esperarListagemCarregarParaSair() && taskPesquisa != null
                && taskPesquisa.getStatus() != AsyncTask.Status.FINISHED) {
            MetodosBaseActivity.ExibeMensagemAlert(this, getString(R.string.aguarde_a_pesquisa_finalizar));
        } else {
            if (taskPesquisa != null) {
                if (!taskPesquisa.isCancelled()) {
                    taskPesquisa.cancel(true);
                }
                taskPesquisa = null;
            }
            super.onBackPressed();
        }

    }

    /**
     * Runs one search: filters are read in onPreExecute on the UI thread, the query and Realm work
     * run in doInBackground, and the adapter and total are set in onPostExecute.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<TituloFinanceiro>> {
        /**
         * The status item as selected in the spinner, passed unchanged to listarTitulos.
         */
        private Object objectStatus;
        /**
         * Sum of getValor over the titles kept after the client check; fines and interest are not
         * included.
         */
        private double sumValorTitulos = 0;
        private Date dtInicio;
        private Date dtFinal;
        private String cond;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();

            objectStatus = spStatus.getSelectedItem();
            cond = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            // IntervaloDatas turns the due-date spinner item and the two date boxes into the start
            // and end dates used by the query.
            IntervaloDatas intervaloDatas = new IntervaloDatas(spDataVencimento.getSelectedItem(),
                    edtInicio, edtFim);
            dtInicio = intervaloDatas.getDataInicio();
            dtFinal = intervaloDatas.getDataFim();

            // Clearing focus from both date boxes after reading them.
            edtInicio.clearFocus();
            edtFim.clearFocus();
        }

        @Override
        protected List<TituloFinanceiro> doInBackground(String... arg0) {
            try {
                // Results go into the shared lista field, which the adapter and contador also
                // read.
                lista =
                        TituloFinanceiro.listarTitulos(clienteListagem, cond, objectStatus,
                                dtInicio, dtFinal, ObterColunaOrdenacao());
                // The client check runs before receipts are loaded, so Realm is only touched for
                // titles that stay in the list.
                obterTitulosComClintesEValorTotal();

                carregarValoresRecebidos();

                contador = lista.size();
            } catch (Exception e) {
                // Errors are posted back to the UI thread through handler; lista is still returned
                // as it stands.
                MetodosBaseActivity.ExibirRunableException(actTituloFinanceiroPes.this, e, handler);
            }
            return lista;
        }

        /**
         * Keeps only titles that pass clienteDoTituloExiste and sums their values; e.g. kept
         * titles of 100.00 and 50.50 give 150.50. An empty or null list returns early, so the sum
         * stays 0.
         */
        private void obterTitulosComClintesEValorTotal() {
            if (lista == null || lista.isEmpty()) {
                return;
            }

            List<TituloFinanceiro> titulosComClientes = new ArrayList<TituloFinanceiro>();
            sumValorTitulos = 0;
            for (TituloFinanceiro t : lista) {
                if (clienteDoTituloExiste(t)) {
                    titulosComClientes.add(t);
                    sumValorTitulos += t.getValor();
                }
            }
            lista = titulosComClientes;
        }

        private void carregarValoresRecebidos() {
            if (lista == null || lista.isEmpty()) {
                return;
            }

            // Received amounts are only loaded when the billing registration module is enabled;
            // otherwise each title keeps the valorRecebido it already had.
            if (!ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca()) {
                return;
            }
            // One transaction covers all titles; each gets the total of its valid payments and is
            // written back with copyToRealmOrUpdate. Try-with-resources closes the Realm instance
            // afterwards.
            try (Realm realm = RealmUtils.getRealm()) {
                realm.executeTransaction(realmTransacao -> {
                    for (TituloFinanceiro t : lista) {
                        t.setValorRecebido(RecebimentoFinanceiro
                                .obterValoresValidosPagosDoTituloFinanceiro(realmTransacao, t));
                        realmTransacao.copyToRealmOrUpdate(t);
                    }
                });

            }
        }

        @Override
        protected void onPostExecute(List<TituloFinanceiro> result) {
            OnPesquisaPostExecute();

            if (lista != null) {
                setListAdapter(new TituloFinanceiroAdapter(actTituloFinanceiroPes.this, lista));
            }

            // A zero sum, whether from no titles or only zero-valued ones, hides the total line
            // instead of showing a zero amount.
            if (sumValorTitulos == 0) {
                tvSumValorTitulos.setVisibility(View.GONE);
            } else {
                tvSumValorTitulos.setVisibility(View.VISIBLE);
                tvSumValorTitulos.setText(String.format(getString(R.string.soma_X),
                        Formatacao.FormatarMoeda(sumValorTitulos)));
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));

        // Opening the client record is offered only when the screen was started with
        // INICIADO_PELO_MAIN, since otherwise the list already belongs to one client.
        if (getIntent().getBooleanExtra(INICIADO_PELO_MAIN, false)) {
            menu.add(Menu.NONE, VER_CLIENTE, 1, R.string.Abrir_cadastro_cliente);
        }
        menu.add(Menu.NONE, CADASTRAR_RECEBIMENTO_FINACEIRO, 2, R.string.registrar_recebimento);
        menu.add(Menu.NONE, VISUALIZAR_RECEBIMENTOS_FINANCEIROS, 3, R.string.visualizar_recebimentos);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            TituloFinanceiro financeiroSelecionado =
                    (TituloFinanceiro) getListView().getAdapter().getItem(info.position);
            switch (item.getItemId()) {
                case VER_CLIENTE:
                    abrirCadastroCliente(financeiroSelecionado);
                    break;
                case CADASTRAR_RECEBIMENTO_FINACEIRO:
                    abrirCadastroRecebimentoFinanceiro(financeiroSelecionado);
                    break;
                case VISUALIZAR_RECEBIMENTOS_FINANCEIROS:
                    abrirListagemRecebimentosFinanceiros(financeiroSelecionado);
                    break;
            }
            // Exceptions thrown by the open methods, including the checks in
            // validarModuloRegistroCobrancaAtivado, are shown as alerts and the method returns
            // false.
            return true;
        } catch (Exception e) {
            ExibeExceptionAlert(e);
            return false;
        }
    }

    /**
     * Reads the title's client for both the uniqueId and the record to open. If no client is
     * found, a message is shown.
     */
    private void abrirCadastroCliente(TituloFinanceiro financeiroSelecionado) {
        Cliente cliente = financeiroSelecionado.getCliente();
        if (cliente == null) {
            MetodosBaseActivity.ExibeMensagemAlert(this, "Cliente do título não encontrado!");
            return;
        }
        HashMap<String, Object> parametros = new HashMap<>();
        parametros.put("modoEdicao", true);
        parametros.put("uniqueIdCliente", cliente.getUniqueId());
        // The edit screen is started with MN_EDICAO, and its result is handed to the base class by
        // onActivityResult.
        new ClienteUtils().abrirCadastroEdicao(this, cliente,
                MN_EDICAO, parametros);
    }

    private void abrirListagemRecebimentosFinanceiros(TituloFinanceiro financeiroSelecionado)
            throws Exception {
        validarModuloRegistroCobrancaAtivado();
        Intent it = new Intent(this, actRecebimentoFinanceiroListagem.class);
        // The receipt screens identify the title by idRetaguarda.
        it.putExtra("idRetaguarda", financeiroSelecionado.getIdRetaguarda());

        startActivityForResult(it, VISUALIZAR_RECEBIMENTOS_FINANCEIROS);
    }

    private void abrirCadastroRecebimentoFinanceiro(TituloFinanceiro financeiroSelecionado)
            throws Exception {
        validarModuloRegistroCobrancaAtivado();
        Intent it = new Intent(this, actRecebimentoFinanceiroCad.class);
        it.putExtra("idRetaguarda", financeiroSelecionado.getIdRetaguarda());
        startActivityForResult(it, CADASTRAR_RECEBIMENTO_FINACEIRO);
    }

    /**
     * Checked in order: a single seller must be selected first, then the billing registration
     * module must be enabled; each failure throws with a message for the user.
     */
    private void validarModuloRegistroCobrancaAtivado() throws Exception {
        if (Util.getVendedorLogado().isVendedorTodosSelecionados()) {
            throw new ETryedExceptionSemSentry(
                    "Para utilizar esta funcionalidade é necessário selecionar um vendedor!");
        } else if (!ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca()) {
            throw new ETryedExceptionSemSentry(
                    "Para utilizar esta funcionalidade é necessário solicitar a ativação do " +
                            "módulo de Registro de Cobranças!");
        }
    }

    @Override
    protected int GetIDConfigTipoLista() {
        // This screen returns 0 from all three list-type hooks.
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.TituloFinanceiroPesquisa);
    }

    /**
     * Holds the spinners that have already fired onItemSelected once; used by
     * isPrimeiraExecucaoComponente.
     */
    private Collection<AdapterView<?>> AdapterViewCollection =
            new ArrayList<AdapterView<?>>();

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each spinner's first selection callback is ignored because onCreate already runs the
        // initial search; later user changes update the date block and search again.
        if (isPrimeiraExecucaoComponente(parent)) {
            return;
        }
        AjustaVisibilidadeFiltros();
        Pesquisar();
    }

    /**
     * Returns true and records the spinner on its first call, and false on every later call; e.g.
     * spStatus's initial callback is skipped, its next one triggers a search.
     */
    protected boolean isPrimeiraExecucaoComponente(AdapterView<?> parent) {
        boolean retorno = !AdapterViewCollection.contains(parent);
        if (retorno) {
            AdapterViewCollection.add(parent);
        }
        return retorno;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * A search runs only once both dates are filled: setting the start date while the end date is
     * empty does nothing, and filling the end date afterwards triggers the search through
     * twDataFinal.
     */
    public TextWatcher twDataInicio = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // edtFim.getData() is null until the end date is filled.
            if (edtFim.getData() == null) {
                return;
            }

            Pesquisar();
        }
    };

    public TextWatcher twDataFinal = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors twDataInicio: waits until the start date is also filled.
            if (edtInicio.getData() == null) {
                return;
            }

            Pesquisar();
        }
    };

    private boolean clienteDoTituloExiste(TituloFinanceiro titulo) {
        return !Util.getVendedorSelecionado().isVendedorTODOS() || ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj(String.valueOf(titulo.getCodCliente()),
                titulo.getCpfCnpjCliente()) != null;
    }

    /**
     * Binds each title to row_titulo_financeiro using a view holder stored as the row's tag; the
     * base adapter's view, posicao and obj fields carry the current row into montarViewRegistro.
     */
    private class TituloFinanceiroAdapter extends MyBaseAdapter<TituloFinanceiro> {
        ViewHolderRowTituloFinanceiro holder;

        public TituloFinanceiroAdapter(Context pContext, List<TituloFinanceiro> pLista) {
            // Passes the activity's handler so the base adapter can post row errors to the UI
            // thread.
            super(pContext, handler, pLista);
        }

        @Override
        public View getView(int pPosicao, View pView, ViewGroup pParent) {
            view = pView;

            try {
                posicao = pPosicao;
                holder = null;
                // obj must be set before montarViewRegistro, which reads the title from it.
                obj = lista.get(pPosicao);

                if (view == null) {
                    LayoutInflater vi =
                            (LayoutInflater) context
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // New rows look up all their views once and store them in the holder; recycled
                    // rows reuse the holder from the tag.
                    view = vi.inflate(viewResource, null);
                    holder = new ViewHolderRowTituloFinanceiro();

                    holder.tvCodigoRazao = (TextView) view.findViewById(R.id.tvCodigoRazao);
                    holder.tvNomeFantasia = (TextView) view.findViewById(R.id.tvNomeFantasia);
                    holder.tvDescCodTitulo = (TextView) view.findViewById(R.id.tvDescCodTitulo);
                    holder.tvDescTipoTitulo = (TextView) view.findViewById(R.id.tvDescTipoTitulo);
                    holder.tvNumeroDocumento = (TextView) view.findViewById(R.id.tvNumeroDocumento);
                    holder.tvDescValor = (TextView) view.findViewById(R.id.tvDescValor);
                    holder.tvDescDataTitulo = (TextView) view.findViewById(R.id.tvDescDataTitulo);
                    holder.tvDescDataVencimento =
                            (TextView) view.findViewById(R.id.tvDescDataVencimento);
                    holder.tvValorMulta = (TextView) view.findViewById(R.id.tvValorMulta);
                    holder.tvValorTotal = (TextView) view.findViewById(R.id.tvValorTotal);
                    holder.tvDescValorTotal = (TextView) view.findViewById(R.id.tvDescValorTotal);
                    holder.tvDescValorMulta = (TextView) view.findViewById(R.id.tvDescValorMulta);
                    holder.tvDescValorRecebido =
                            (TextView) view.findViewById(R.id.tvDescValorRecebido);
                    holder.tvValorRecebido = (TextView) view.findViewById(R.id.tvValorRecebido);
                    holder.imgValorRecebido = (ImageView) view.findViewById(R.id.imgValorRecebido);

                    view.setTag(holder);

                } else {
                    holder = (ViewHolderRowTituloFinanceiro) view.getTag();
                }

                // Row coloring is applied before montarViewRegistro, so the overdue color set
                // there wins over it.
                mudarCorLinha(pPosicao, view);
                montarViewRegistro();

            } catch (Exception e) {
                exibirRunableException(e);
            }
            return view;
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_titulo_financeiro;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // When the client header is visible the list is for one client, so rows hide their
                // own client fields; otherwise each row shows code and company name, and the trade
                // name only when it differs.
                if (lnlCodNomeCliente.getVisibility() != View.GONE) {
                    ocultarView(holder.tvNomeFantasia);
                    ocultarView(holder.tvCodigoRazao);
                } else {
                    if (obj.getCliente() != null) {
                        preencherTextView(holder.tvCodigoRazao,
                                obj.getCliente().getCodigoERazaoSocial());

                        if (obj.getCliente().IsNomeFantasiaIgualRazaoSocial()) {
                            ocultarView(holder.tvNomeFantasia);
                        } else {
                            preencherTextView(holder.tvNomeFantasia,
                                    obj.getCliente().getNomeFantasia());
                        }
                    } else {
                        // Título sem cliente: exibe o CPF/CNPJ do título
                        preencherTextView(holder.tvCodigoRazao, obj.getCpfCnpjCliente());
                        ocultarView(holder.tvNomeFantasia);
                    }

                }
                preencherTextView(holder.tvDescCodTitulo, obj.getCodTitulo());
                preencherTextView(holder.tvDescTipoTitulo, obj.getTipoTitulo());
                preencherTextView(holder.tvNumeroDocumento, obj.getNumeroDocumento());
                preencherTextView(holder.tvDescValor, Formatacao.FormatarMoeda(obj.getValor()));
                preencherTextView(holder.tvDescDataTitulo, Data.DateToStr(obj.getDataTitulo()));
                preencherTextView(holder.tvDescDataVencimento,
                        Data.DateToStr(obj.getDataVencimento()));

                // With fines or interest the total is value plus fines; e.g. value 200.00 and
                // fines 15.00 show a total of 215.00. Without them, all four fine and total views
                // are hidden.
                if (obj.getValorMultaJuros() > 0) {
                    preencherTextView(holder.tvValorMulta,
                            Formatacao.FormatarMoeda(obj.getValorMultaJuros()));
                    preencherTextView(holder.tvValorTotal,
                            Formatacao.FormatarMoeda(obj.getValorMultaJuros() + obj.getValor()));
                    exibirView(holder.tvDescValorTotal);
                    exibirView(holder.tvDescValorMulta);
                } else {
                    ocultarView(holder.tvValorMulta);
                    ocultarView(holder.tvValorTotal);
                    ocultarView(holder.tvDescValorTotal);
                    ocultarView(holder.tvDescValorMulta);
                }

                // The received amount and its icon appear only for a positive value loaded by
                // carregarValoresRecebidos.
                if (obj.getValorRecebido() > 0) {
                    exibirView(holder.tvDescValorRecebido);
                    preencherTextView(holder.tvValorRecebido,
                            Formatacao.FormatarMoeda(obj.getValorRecebido()));
                    exibirView(holder.imgValorRecebido);
                } else {
                    ocultarView(holder.tvDescValorRecebido);
                    ocultarView(holder.tvValorRecebido);
                    ocultarView(holder.imgValorRecebido);
                }

                // A title that is not settled and whose due date is before Data.Hoje() gets a
                // fixed background color.
                if (!obj.isQuitado() && obj.getDataVencimento().before(Data.Hoje())) {
                    view.setBackgroundColor(Color.parseColor("#EB7777"));
                }

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
    }

    /**
     * Caches a row's views so getView can skip findViewById on recycled rows.
     */
    class ViewHolderRowTituloFinanceiro {
        TextView tvNomeFantasia;
        TextView tvCodigoRazao;
        TextView tvDescCodTitulo;
        TextView tvDescTipoTitulo;
        TextView tvNumeroDocumento;
        TextView tvDescValor;
        TextView tvDescDataTitulo;
        TextView tvDescDataVencimento;
        TextView tvValorMulta;
        TextView tvValorTotal;
        TextView tvDescValorTotal;
        TextView tvDescValorMulta;
        TextView tvDescValorRecebido;
        TextView tvValorRecebido;

        ImageView imgValorRecebido;
    }
}
