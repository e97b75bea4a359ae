/*
 * Lists a client's purchase history per product, filtered by client, product group, description
 * text, order type and period, and shows the summed value of the matching rows. onCreate builds
 * the screen, applies a client and a description passed in the intent, then runs a first search.
 * Each filter change calls Pesquisar, which starts a new PesquisaTask; a change can come from a
 * pick screen result, a clear button, a text watcher or a spinner. The task reads view values on
 * the UI thread, queries ItemRelatorioHistoricoVendasDAO in the background with them and the
 * shared filter fields, then binds rows and the total.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemRelatorioHistoricoVendasDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioHistoricoVendas;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class actHistoricoComprasCliente extends actPesquisaPadrao<ItemRelatorioHistoricoVendas> implements AdapterView.OnItemSelectedListener {

    /**
     * Request codes given to startActivityForResult; onActivityResult uses them to tell a client
     * pick from a product group pick.
     */
    private static final int CLIENTE = 11;
    private static final int GRUPO_PRODUTO = 12;

    private ImageButton btnRemoverCliente;
    private ImageButton btnRemoverDescProduto;
    private ImageButton btnRemoverGrupoProduto;
    private MyButton btnDescCliente;
    private MyButton btnDescGrupoProduto;
    private LinearLayout lnlCodNomeCliente;
    public Spinner spPeriodo;
    public MySpinner spTipoPedido;
    /**
     * Current client filter, null when none is chosen; it is passed as it stands to both DAO
     * queries on the worker thread.
     */
    private Cliente clienteListagem;
    private GrupoProduto grupoProdutoListagem;
    private MyEditText edtDescProduto;

    TextView tvNomeFantasia;
    TextView tvCodigo;

    private MyDateBox edtInicio;
    private MyDateBox edtFim;

    /**
     * Order types from ConfigTipoPedidoDAO with an extra code-0 entry at index 0. The spinner
     * items are built from this list in the same order, so a spinner position is also an index
     * into it.
     */
    private ArrayList<ConfigTipoPedido> tiposPedido = null;
    /**
     * Summed value of the current search. It is reset to 0 before each search and shown formatted
     * in tvTotalVendas after it.
     */
    public double somaTotalPedidos = 0;
    /**
     * Spinners whose first selection callback isPrimeiraExecucaoComponente has already swallowed.
     */
    private Collection<AdapterView<?>> AdapterViewCollection = new ArrayList<AdapterView<?>>();
    TextView tvTotalVendas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            // Order matters here: the filter layout must be inflated into llGradeMatriz before
            // MapearCampos looks up its views. The intent filters are applied before the final
            // Pesquisar so that search already uses them.
            ExibeLinearLayout();
            MapearCampos();
            AjustaVisibilidadeFiltros();
            BuscarObjetoCliente();
            BuscarDescricaoProduto();
            Pesquisar();
        } catch (Exception e) {
            // If any step fails, the later steps are skipped and the error is shown through
            // ExibeExceptionAlert.
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Runs once on create and again after each spinner change. With the default period position 6
     * from SetarFiltroPadrao, the date row starts hidden.
     */
    private void AjustaVisibilidadeFiltros() {

        if (spPeriodo != null) {

            // The date range row is shown only when period position 7
            // is selected.
            int visibilidade = View.GONE;

            if (spPeriodo.getSelectedItemPosition() == 7) {

                visibilidade = View.VISIBLE;
            }

            findViewById(R.id.lnlFiltroDatas).setVisibility(visibilidade);
        }
    }

    /**
     * Reads the optional "objCliente" extra. When it is present, it sets the filter and the
     * labels. The extra bloqueiaBotaoCliente, which reads as false when absent, disables both the
     * pick and clear buttons, so the caller's client stays fixed.
     */
    private void BuscarObjetoCliente() {
        clienteListagem = null;

        if (getIntent().getExtras() != null) {
            clienteListagem = (Cliente) getIntent().getExtras().get("objCliente");
        }

        if (clienteListagem != null) {

            boolean bloqueiaBotaoCliente = getIntent().getBooleanExtra("bloqueiaBotaoCliente", false);

            btnDescCliente.setText(clienteListagem.getDescricaoParaExibirNosBotoes());
            btnDescCliente.setEnabled(!bloqueiaBotaoCliente);
            btnRemoverCliente.setEnabled(!bloqueiaBotaoCliente);

            tvCodigo.setText(clienteListagem.getCodigo());
            tvNomeFantasia.setText(clienteListagem.getNomeFantasia());
        }
    }

    /**
     * A "descricaoProduto" extra fixes the product text filter: the box and its clear button are
     * disabled.
     */
    private void BuscarDescricaoProduto() {
        if (getIntent().getExtras() != null) {
            Object objDescProduto = getIntent().getExtras().get("descricaoProduto");

            if (objDescProduto != null) {
                // setText fires the watcher attached in MapearCampos, so this already starts a
                // search before the one at the end of onCreate.
                edtDescProduto.setText(objDescProduto.toString());
                edtDescProduto.setEnabled(false);
                btnRemoverDescProduto.setEnabled(false);
            }
        }
    }

    protected void ExibeLinearLayout() {
        // Adds the history filter controls into the llGradeMatriz container of the shared pesquisa
        // layout. Lookups of those controls only succeed after this call.
        View.inflate(this, R.layout.inflar_filtro_historico_compras, (LinearLayout) findViewById(R.id.llGradeMatriz));
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        btnMenuContexto.setVisibility(View.GONE);
        tvTotalVendas = (TextView) findViewById(R.id.tvTotalVendas);

        //Ocultar os campos de descricao e o botao de limpar filtro.
        edtDescricao.setVisibility(View.GONE);
        btnLimparFiltro.setVisibility(View.GONE);
        tvTotalVendas.setVisibility(View.GONE);
        tvTotalVendasPedidos.setVisibility(View.GONE);

        // Used only by the description box. Each finished edit starts a new search, so typing a
        // word runs one search per keystroke.
        TextWatcher ontextChanged = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Pesquisar();
            }
        };

        tvCodigo = (TextView) findViewById(R.id.tvCodigo);
        tvNomeFantasia = (TextView) findViewById(R.id.tvNomeFantasia);

        lnlCodNomeCliente = (LinearLayout) findViewById(R.id.lnlCodNomeCliente);
        lnlCodNomeCliente.setVisibility(View.GONE);

        btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
        btnRemoverCliente = (ImageButton) findViewById(R.id.btnRemoverCliente);
        btnRemoverDescProduto = (ImageButton) findViewById(R.id.btnRemoverDescProduto);
        btnDescGrupoProduto = (MyButton) findViewById(R.id.btnDescGrupoProduto);
        btnRemoverGrupoProduto = (ImageButton) findViewById(R.id.btnRemoverGrupoProduto);

        btnDescCliente.setOnClickListener(this);
        btnRemoverCliente.setOnClickListener(this);
        btnRemoverDescProduto.setOnClickListener(this);
        btnDescGrupoProduto.setOnClickListener(this);
        btnRemoverGrupoProduto.setOnClickListener(this);

        // Tipos de pedido, com a opcao "todos" (codigo 0) no inicio
        spTipoPedido = (MySpinner) findViewById(R.id.spTipoPedido);

        // ListarTodos is copied into a new list, so the extra entry can be inserted at the front
        // without touching the DAO's collection.
        tiposPedido = new ArrayList<ConfigTipoPedido>(ConfigTipoPedidoDAO.getInstance().ListarTodos());

        ConfigTipoPedido tipoTodos = new ConfigTipoPedido();
        tipoTodos.setCodTipoPedido(0);
        tipoTodos.setDescTipoPedido(RString.obter(R.string.todos));

        tiposPedido.add(0, tipoTodos);

        List<String> itensDescTiposPedido = new ArrayList<String>();

        for (ConfigTipoPedido tipo :
                tiposPedido) {

            itensDescTiposPedido.add(tipo.getDescTipoPedido());
        }

        spTipoPedido.setListOptions(this, itensDescTiposPedido);

        spPeriodo = (Spinner) findViewById(R.id.spPeriodo);

        // Both spinners share onItemSelected.
        spTipoPedido.setOnItemSelectedListener(this);
        spPeriodo.setOnItemSelectedListener(this);

        edtDescProduto = (MyEditText) findViewById(R.id.edtDescProduto);
        if (edtDescProduto != null)
            edtDescProduto.addTextChangedListener(ontextChanged);

        edtInicio = (MyDateBox) findViewById(R.id.edtInicio);
        // Both date boxes are required, and through twData any change to either one reruns the
        // search. Each box is set up only if the layout provides it.
        if (edtInicio != null) {
            edtInicio.setRequired(true);
            edtInicio.addTextChangedListener(twData);
        }
        edtFim = (MyDateBox) findViewById(R.id.edtFim);
        if (edtFim != null) {
            edtFim.setRequired(true);
            edtFim.addTextChangedListener(twData);
        }

        // The defaults are selected after the listeners are attached. The first callback each
        // spinner then delivers is the one isPrimeiraExecucaoComponente ignores.
        SetarFiltroPadrao();
    }

    /**
     * Order type index 0 is the code-0 entry. Period position 6 is not 7, so the date row stays
     * hidden.
     */
    protected void SetarFiltroPadrao() {
        spTipoPedido.setSelection(0);
        spPeriodo.setSelection(6);
    }

    @Override
    protected List<CampoOrdenacao> ObterListaDeCampos()
            throws ETryedExceptionSemSentry {

        // Each entry pairs a label with an ORDER BY fragment on the report columns. The value and
        // quantity sorts come in DESC and ASC pairs.
        List<CampoOrdenacao> list = new ArrayList<CampoOrdenacao>();

        list.add(new CampoOrdenacao(getString(R.string.Codigo_do_produto), "codProduto ASC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.nome_produto), "descricaoProduto ASC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.codigo_grupo), "codGrupoProduto ASC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.nome_grupo), "descGrupoProduto ASC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.maior_valor_total), "valorTotal DESC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.menor_valor_total), "valorTotal ASC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.maior_qtde_vendida), "qtdeTotal DESC"));
        list.add(new CampoOrdenacao(RString.obter(R.string.menor_qtde_vendida), "qtdeTotal ASC"));

        return list;
    }

    @Override
    protected int ObterIndexDaPreferenciaDeOrdenacao() {
        int index = 0;

        try {
            // Reads the value stored under "Ordenacao-" plus this class's full name, with "6" as
            // the second argument. A value that does not parse as an int leaves index at 0.
            index = Integer.parseInt(Preferences.getPreference("Ordenacao-" + this.getClass().getName(), "6"));
        } catch (Exception e) {

        }

        return index;
    }

    @Override
    protected int GetIDConfigTipoLista() {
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
    public void onClick(View v) {
        try {

            // Routes clicks from the buttons registered in MapearCampos. A failure in any handler
            // is shown in an alert.
            switch (v.getId()) {
                case R.id.btnDescCliente:
                    ExibirPesquisaDeCliente();
                    break;

                case R.id.btnDescGrupoProduto:
                    ExibirPesquisaDeGrupoProduto();
                    break;

                case R.id.btnRemoverCliente:
                    LimparCliente();
                    break;

                case R.id.btnRemoverDescProduto:
                    LimparDescProduto();
                    break;

                case R.id.btnRemoverGrupoProduto:
                    LimparGrupoProduto();
                    break;

                case R.id.btnFechar:
                    onBackPressed();
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }

    }

    /**
     * Clearing a filter resets both its label and its field before searching, so the next task
     * runs with a null group.
     */
    private void LimparGrupoProduto() {
        btnDescGrupoProduto.setText("");
        grupoProdutoListagem = null;

        Pesquisar();
    }

    /**
     * Same pattern for the client. Only the button text is cleared here, not tvCodigo or
     * tvNomeFantasia.
     */
    private void LimparCliente() {
        btnDescCliente.setText("");
        clienteListagem = null;

        Pesquisar();
    }

    private void LimparDescProduto() {
        // Setting empty text already fires the description watcher, which searches; the explicit
        // Pesquisar below then starts a second task.
        edtDescProduto.setText("");

        Pesquisar();
    }

    private void ExibirPesquisaDeCliente() {

        // Opens the client list in pick mode. Its result comes back to onActivityResult under
        // CLIENTE, carrying the chosen client's "uniqueIdCliente".
        Intent i = new Intent(this.getApplicationContext(), actClienteListagem.class);
        i.putExtra("modoPesquisa", true);
        i.putExtra("origemCadasdtroPesquisa", false);
        startActivityForResult(i, CLIENTE);
    }

    private void ExibirPesquisaDeGrupoProduto() {
        // This pick returns the GrupoProduto itself as the serializable extra "objGrupoProduto".
        Intent i = new Intent(this.getApplicationContext(), actPesquisaGrupoProduto.class);
        startActivityForResult(i, GRUPO_PRODUTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {

            if (requestCode == CLIENTE
                    && resultCode == RESULT_OK) {
                // The client is reloaded by unique id. If no client matches, clienteListagem
                // becomes null and the search runs without a client filter.
                Cliente objCliente = ClienteDAO.getInstance().FindOneByUniqueId(intent.getStringExtra("uniqueIdCliente"));
                clienteListagem = objCliente;

                if (clienteListagem != null) {
                    btnDescCliente.setText(clienteListagem.getDescricaoParaExibirNosBotoes());
                }

                Pesquisar();
            }

            // A pick that does not end with RESULT_OK changes nothing and starts no search.
            if (requestCode == GRUPO_PRODUTO &&
                    resultCode == RESULT_OK) {

                GrupoProduto objGrupoProduto = (GrupoProduto) intent.getSerializableExtra("objGrupoProduto");
                grupoProdutoListagem = objGrupoProduto;

                if (grupoProdutoListagem != null) {
                    btnDescGrupoProduto.setText(grupoProdutoListagem.getDescricao());
                }

                Pesquisar();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }

        // The base handler still receives every result, after this class has handled its own
        // codes.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void Pesquisar() {
        try {

            // Each call starts a fresh task; doInBackground never reads the string argument.
            new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Runs one search in three steps. onPreExecute captures the filter values from the views on
     * the UI thread, doInBackground runs both DAO queries, and onPostExecute binds the results.
     * Quick filter changes can leave several tasks in flight, and each one writes somaTotalPedidos
     * and the inherited lista.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<ItemRelatorioHistoricoVendas>> {

        private String descricao;
        private Object periodo;
        private int tipoPedido = 0;
        private IntervaloDatas intervalo;
        /**
         * Holds a failure from building the date interval, so doInBackground can rethrow it and
         * report it.
         */
        private Exception erroFiltro;

        @Override
        protected void onPreExecute() {

            // Reset here, so a failed query shows a total of 0 rather than the previous search's
            // value.
            actHistoricoComprasCliente.this.somaTotalPedidos = 0;

            OnPesquisaPreExecute();

            // The description filter is the text box content as returned by
            // ValidadorDeCampoPesquisa.
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescProduto);

            if (spPeriodo != null) {
                periodo = spPeriodo.getSelectedItem();
            }

            // The date boxes are passed so the interval can use the typed dates when the period
            // calls for them. An error here is reported by doInBackground.
            try {
                // With no period selected, the interval stays null.
                intervalo = (periodo != null) ? new IntervaloDatas(periodo, edtInicio, edtFim) : null;
            } catch (Exception e) {
                erroFiltro = e;
            }

            if (spTipoPedido != null) {
                // The position doubles as an index into tiposPedido; position 0 is the code-0
                // entry.
                tipoPedido = spTipoPedido.getSelectedItemPosition();
            }
        }

        @Override
        protected List<ItemRelatorioHistoricoVendas> doInBackground(String... params) {
            try {

                if (erroFiltro != null) {
                    throw erroFiltro;
                }

                // Both queries get the same filters and ordering column. The order type code is
                // taken at the captured position, so position 0 passes code 0. The rows go into
                // the inherited lista field.
                lista = ItemRelatorioHistoricoVendasDAO.getInstance()
                        .Listar(clienteListagem, grupoProdutoListagem, intervalo.getDataInicio(), intervalo.getDataFim(),
                                tiposPedido.get(tipoPedido).getCodTipoPedido(), descricao, ObterColunaOrdenacao());

                somaTotalPedidos = ItemRelatorioHistoricoVendasDAO.getInstance()
                        .SomarValorTotal(clienteListagem, grupoProdutoListagem, intervalo.getDataInicio(), intervalo.getDataFim(),
                                tiposPedido.get(tipoPedido).getCodTipoPedido(), descricao, ObterColunaOrdenacao());

                // An empty list instead of null lets onPostExecute bind an empty adapter, which
                // replaces an earlier search's rows.
                if (lista == null) {
                    lista = new ArrayList<ItemRelatorioHistoricoVendas>();
                }

            } catch (Exception e) {
                // Errors go to ExibirRunableException and lista is still returned, so
                // onPostExecute runs and shows the total.
                ExibirRunableException(e);
            }

            return lista;
        }

        @Override
        protected void onPostExecute(List<ItemRelatorioHistoricoVendas> result) {
            // The adapter is built from the inherited lista field, not from result. The total
            // label, hidden in MapearCampos, becomes visible after each finished search.
            OnPesquisaPostExecute();

            tvTotalVendas.setVisibility(View.VISIBLE);
            tvTotalVendas.setText(Formatacao.FormatarMoeda(somaTotalPedidos));

            if (lista != null) {
                setListAdapter(new ItemRelatorioHistoricoVendasAdapter(actHistoricoComprasCliente.this, lista));
            }
        }

    }

    class ItemRelatorioHistoricoVendasAdapter extends
            MyBaseAdapter<ItemRelatorioHistoricoVendas> {

        public ItemRelatorioHistoricoVendasAdapter(Context context, List<ItemRelatorioHistoricoVendas> itens) {
            // handler is the activity's inherited handler, passed through to MyBaseAdapter.
            super(context, handler, itens);

        }

        @Override
        protected void montarViewRegistro() {
            try {

                // Fills one row_historico_compras row, reading the row view and the item through
                // the inherited view and obj fields.
                LinearLayout llPercentualDesconto = (LinearLayout) view
                        .findViewById(R.id.colunaPMT);
                ImageView imgSetaAcrescimo = (ImageView) view
                        .findViewById(R.id.imgAcrescimo);
                ImageView imgSetaDesconto = (ImageView) view
                        .findViewById(R.id.imgDesconto);
                TextView tvCodDescProduto = (TextView) view
                        .findViewById(R.id.tvCodDescProduto);
                TextView tvQtdeTotal = (TextView) view
                        .findViewById(R.id.tvQtdeTotal);
                TextView tvValorVendaMedia = (TextView) view
                        .findViewById(R.id.tvValorVendaMedia);
                TextView tvValorTotalvendas = (TextView) view
                        .findViewById(R.id.tvValorTotalvendas);
                TextView tvPMT = (TextView) view
                        .findViewById(R.id.tvPMT);
                TextView tvPMTPercent = (TextView) view
                        .findViewById(R.id.tvPMTPercent);

                // A nonzero percentage shows the average table price and the percentage itself. A
                // positive value shows imgAcrescimo and green text. A negative value shows
                // imgDesconto and red text with the sign removed: for example, -12.5 is passed to
                // AjustarCasaDecimal as 12.5.
                if (obj.getPercJurosDesconto() != 0) {

                    llPercentualDesconto.setVisibility(View.VISIBLE);

                    String descPOrcentagemPMD = Formatacao.FormatarMoeda(obj.getPrecoTabelaMedio());
                    tvPMT.setText(String.format("%s: %s", RString.obter(R.string.pmt2), descPOrcentagemPMD));

                    if (obj.getPercJurosDesconto() > 0.0) {

                        imgSetaAcrescimo.setVisibility(View.VISIBLE);
                        tvPMTPercent.setText(Formatacao.AjustarCasaDecimal(obj.getPercJurosDesconto()) + "%");

                        tvPMTPercent.setTextColor(view.getResources().getColor(
                                R.color.verde));
                    } else {

                        imgSetaDesconto.setVisibility(View.VISIBLE);
                        tvPMTPercent.setText(Formatacao.AjustarCasaDecimal(obj.getPercJurosDesconto() * -1) + "%");

                        tvPMTPercent.setTextColor(view.getResources().getColor(
                                R.color.vermelho));
                    }

                } else {
                    // INVISIBLE rather than GONE keeps the column's space, so rows with and
                    // without a percentage stay aligned.
                    llPercentualDesconto.setVisibility(View.INVISIBLE);
                }

                preencherTextView(tvCodDescProduto, obj.getCodProduto() + " - " + obj.getDescricaoProduto());
                preencherTextView(tvQtdeTotal, Formatacao.AjustarCasaDecimal(obj.getQtdeTotal()));
                // The average sale price uses the decimal places from
                // Util.getClienteFennofen().getQtdeCasasDecimaisProduto(); the other money values
                // use FormatarMoeda.
                preencherTextView(tvValorVendaMedia, Formatacao.FormatarMoedaPorCasasDecimais(obj.getPrecoVendaMedio(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()));
                preencherTextView(tvValorTotalvendas, Formatacao.FormatarMoeda(obj.getValorTotal()));

            } catch (Exception e) {
                // A failure while filling a row is shown through the activity's alert.
                actHistoricoComprasCliente.this.ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_historico_compras;
        }

    }

    /**
     * Shared by both date boxes. Every edit to either date starts a new search, including each
     * partial edit while typing.
     */
    public TextWatcher twData = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pesquisar();
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Skips the first callback of each spinner, which comes from the initial selection;
        // onCreate already searches explicitly.
        if (isPrimeiraExecucaoComponente(parent)) {
            return;
        }

        AjustaVisibilidadeFiltros();
        Pesquisar();
    }

    /**
     * Returns true exactly once per AdapterView and records it on that call; later calls return
     * false. With two spinners registered, the collection holds at most two entries.
     */
    protected boolean isPrimeiraExecucaoComponente(AdapterView<?> parent) {
        if (!AdapterViewCollection.contains(parent)) {
            AdapterViewCollection.add(parent);
            return true;
        }

        return false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.HistoricoComprasCliente);
    }
}
