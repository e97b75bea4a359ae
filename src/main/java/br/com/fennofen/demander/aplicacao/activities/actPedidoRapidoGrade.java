/*
 * Lists the variant products of one main product for a quick order, filtered by grade-variation
 * checkboxes in a side drawer, and lets the user set one quantity or one percentage discount
 * across the listed products. onCreate snapshots the Realm item totals, builds the drawer, gathers
 * the checked variation codes and starts PesquisaTask, whose result feeds a fresh list adapter;
 * idle scrolling near the end appends further pages. Edits live as ItemPedidoRealmModel records:
 * saving validates them, then Salvar recalculates them, hands them to PedidoEmEdicao and clears
 * Realm. Leaving compares the snapshot with current totals to decide between discarding silently
 * and asking first.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyActionBarDrawerTogle;
import br.com.fennofen.demander.aplicacao.adapter.ProdutoListAdapter;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.grade.TipoGradeVariacoesListas;
import br.com.fennofen.demander.negocio.itempedido.ContextoTelaItemPedido;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.pedidorapido.ChaveItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalController;
import br.com.fennofen.demander.negocio.produto.CamposPesquisaProduto;
import br.com.fennofen.demander.negocio.ui.MyDrawerCheckBox;
import br.com.fennofen.demander.negocio.ui.MyDrawerTextView;
import br.com.fennofen.framework.classes.CampoFiltro;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity state is split between fields read by the background tasks (listaProdutos, contador,
 * the variation code lists, codProdutoPrincipal) and Realm, where each quantity and discount edit
 * is kept until it is saved or discarded.
 */
public class actPedidoRapidoGrade extends AppCompatActivity  {

    /**
     * Request code checked in onActivityResult for a product-group pick; a result carrying a group
     * re-runs the search with that group as filter.
     */
    public final int PES_GRUPO_PRODUTO = 20;
    /**
     * Menu item id for Save; onPrepareOptionsMenu removes and re-adds it, and
     * onOptionsItemSelected dispatches on it.
     */
    public final int SAVE = 3;
    /**
     * Request code used when this screen is opened through abrirListagemPedidoRapidoGrade, so the
     * caller can recognise its result.
     */
    private static final int ACTIVITY_GRADE = 200;
    /**
     * Screen type stored in tipo_tela and handed to the adapter; with this value
     * ajustarViewLegenda hides the stock and order legends.
     */
    public static final int PEDIDO = 2;
    /**
     * Request code for the add-item screen; on RESULT_OK the current scroll position is kept and
     * the list is redrawn instead of jumping back to posicaoInicial.
     */
    public static final int ABRIR_TELA_ADD_ITEM = 40;

    private ProgressBar progress;
    private TextView tvCount;
    private TextView tvMessage;
    private TextView tvTotalItens;
    private View vShadow;
    private Cliente cliente;
    private TextView tvEstoqueInfo2;
    private TextView tvEstoqueInfo;
    private TextView tvPedidoInfo2;
    private TextView tvPedidoInfo;
    private View vLineInfo2;
    private View vLineInfo;
    private ViewGroup rlBottom;
    private String segmentos = null;
    /**
     * The search in flight, if any; pesquisar cancels it before starting a new one.
     */
    private PesquisaTask threadPesquisa = null;
    /**
     * Created during construction on the UI thread, so the paging task can post exceptions back to
     * that thread through it.
     */
    private Handler handler = new Handler();
    private ProdutoListAdapter listAdapter;
    /**
     * Unit count and total with taxes captured in onCreate; onBackPressed compares them with
     * current Realm values to detect unsaved changes.
     */
    private double startItensCount = 0;
    private double startValorTotal = 0;
    private int tipo_tela = 0;
    private Date dataContagem;
    private GrupoProduto grupoProduto;
    /**
     * Products currently loaded: the first page from PesquisaTask plus later pages appended by
     * carregarMaisProdutos. Bulk quantity and discount apply only to these.
     */
    private List<Produto> listaProdutos;
    private ListView _listView;
    /**
     * Total number of matching products reported by the query; while listaProdutos is shorter, the
     * load-more footer stays and idle scrolling fetches more.
     */
    private int contador;
    private Button btnLoadMore;
    private AsyncTask<Void, Void, List<Produto>> taskCarregarMaisProdutos;
    public static boolean estaSalvando;
    private static int itensNaFilaParaSalvar;
    /**
     * Scroll state: posicaoInicial is the default target after a redraw, while the first-visible
     * index and its pixel offset below are restored instead when naoVoltarPosicaoInicial was set
     * by the add-item result.
     */
    private int posicaoInicial = 0;
    private boolean naoVoltarPosicaoInicial = false;
    private int posicaoPrimeiroRegistroVisivel = 0;
    private int distanciaDoInicioAteRegistroVisivel = 0;
    /**
     * Main product code from the intent; it selects the title product and the drawer's source
     * products, and restricts both product queries.
     */
    private String codProdutoPrincipal = null;
    /**
     * Drives the drawer's toggle button; it starts false, so the first tap unchecks every
     * variation (they all start checked), and each later tap flips it.
     */
    private boolean marcarTodos = false;

    //Referente as variaveis de grade
    private TipoGradeVariacoesListas tipoGradeVariacoesListas = new TipoGradeVariacoesListas();
    private Button btnFiltrosGrade;
    private DrawerLayout drawer;
    private LinearLayout llItensDrawer;
    /**
     * Realm opened in onCreate and closed in onDestroy; the list adapter receives it, and the
     * discount pass reads items through it.
     */
    private Realm realm;

    /**
     * Synchronized on the class, so the static queue counter is read under the class lock; true
     * while at least one item is counted as waiting to be saved.
     */
    public static synchronized boolean isSalvando() {
        return itensNaFilaParaSalvar > 0;
    }

    /**
     * Callback given to the adapter and to every EdtQtdeIncrementalController built here; after a
     * quantity change it refreshes the footer and total, and shows a failure in an alert instead
     * of propagating it.
     */
    private final OnAlterarPedidoRapido onAlterarPedidoRapido = () -> {
        try {
            atualizarQuantidadeDeItens();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(actPedidoRapidoGrade.this, e);
        }
    };

    /**
     * Rebuilds the drawer for the product's grade segment: for each grade type, a red header
     * followed by one checkbox per variation that at least one sibling product actually uses.
     */
    private void inicializarGaveta(Produto produto) {
        inicializarDrawer();

        // A separate Realm is opened for these lookups and closed by try-with-resources,
        // independent of the activity's realm field.
        try (Realm _realm = RealmUtils.getRealm()){
            final List<SegmentoGradeTipoGrade> segmentoGradeTipoGrades = SegmentoGradeTipoGrade
                    .listarPorCodSegmentoGrade(_realm, produto.getCodSegmentoGrade());

            final List<Produto> produtosDoPrincipal = ProdutoDAO
                    .getInstance().obterProdutosDoProdutoPrincipal(codProdutoPrincipal);

            // ordem is the grade position 1 to 4 and matches codTipoGrade1..4 on Produto; it
            // advances only for grade types that exist, so a missing type leaves no gap in
            // positions.
            int ordem = 1;
            for (SegmentoGradeTipoGrade segmentoGradeTipoGrade : segmentoGradeTipoGrades) {
                final TipoGrade tipoGrade = TipoGrade.obterPorCodTipoGrade(
                        _realm, segmentoGradeTipoGrade.getCodTipoGrade());
                if (tipoGrade == null) {
                    continue;
                }

                adicionarTipoGradeNoDrawer(ordem, tipoGrade);

                final List<TipoGradeVariacao> tipoGradeVariacoes = TipoGradeVariacao
                        .listarPorTipoGrade(_realm, tipoGrade.getCodTipoGrade());

                for (TipoGradeVariacao tipoGradeVariacao : tipoGradeVariacoes) {
                    adicionarVariacaoTipoGradeNoDrawer(ordem, produtosDoPrincipal, tipoGradeVariacao);
                }

                // No máximo quatro tipos de grade
                ordem++;
                // Example: after the fourth type ordem becomes 5 and the loop stops, so a fifth or
                // later type in the segment is never shown.
                if (ordem == 5){
                    break;
                }
            }
        }
    }

    /**
     * Wires the drawer toggle and the two drawer buttons and empties the item container, so the
     * grade headers and checkboxes must be added after this call.
     */
    private void inicializarDrawer(){
        drawer = findViewById(R.id.navigation_drawer);
        MyActionBarDrawerTogle drawerTogle = new MyActionBarDrawerTogle(this, drawer, R.string.ABRIR, R.string.Fechar);
        drawer.setDrawerListener(drawerTogle);
        drawerTogle.setDrawerIndicatorEnabled(false);
        drawerTogle.syncState();

        final Button button = findViewById(R.id.btnMarcarDesmarcarTodos);
        final Button btnAplicarFiltros = findViewById(R.id.btnAplicarFiltros);

        llItensDrawer = findViewById(R.id.llItensDrawer);
        // Clearing first keeps repeated initialisation from stacking duplicate headers and
        // checkboxes.
        llItensDrawer.removeAllViews();

        // Toggle trace: with marcarTodos false the flag becomes true, the label becomes the
        // check-all text and all boxes uncheck; on the next tap all boxes check, the label becomes
        // the uncheck-all text and the flag goes back to false.
        button.setOnClickListener(view -> {
            if (marcarTodos){
                marcarTodosCheckBox();
                button.setText(RString.obter(R.string.DesmarcarTodos));
                marcarTodos = false;
            }
            else {
                marcarTodos = true;
                button.setText(RString.obter(R.string.marcar_todos));
                desmarcarTodosCheckBox();
            }
        });

        // The code lists must be rebuilt before searching, because the queries read
        // tipoGradeVariacoesListas rather than the checkboxes themselves.
        btnAplicarFiltros.setOnClickListener(view -> {
            preencherListasVariacoes();
            pesquisar();
            drawer.closeDrawer(3);
        });
    }

    /**
     * Skips variations that no sibling product uses, so the drawer never offers a filter that
     * could only match nothing.
     */
    private void adicionarVariacaoTipoGradeNoDrawer(int ordem, List<Produto> produtosDoPrincipal
            , TipoGradeVariacao tipoGradeVariacao) {

        if (!temProdutosDessaVariacao(ordem, produtosDoPrincipal, tipoGradeVariacao)){
            return;
        }

        adicionarVariacaoGradeNoDrawer(ordem, tipoGradeVariacao);
    }

    /**
     * Linear scan that returns true at the first product whose grade code at position ordem equals
     * the variation code; an empty product list, or an ordem outside 1 to 4, gives false.
     */
    private boolean temProdutosDessaVariacao(int ordem,
                                             List<Produto> produtosDoPrincipal,
                                             TipoGradeVariacao tipoGradeVariacao) {

        for (Produto produto : produtosDoPrincipal) {
            final String codTipoGradeVariacao = tipoGradeVariacao.getCodTipoGradeVariacao();
            switch (ordem){
                case 1:
                    if (produto.getCodTipoGrade1().equals(codTipoGradeVariacao)){
                        return true;
                    }
                    break;
                case 2:
                    if (produto.getCodTipoGrade2().equals(codTipoGradeVariacao)){
                        return true;
                    }
                    break;
                case 3:
                    if (produto.getCodTipoGrade3().equals(codTipoGradeVariacao)){
                        return true;
                    }
                    break;
                case 4:
                    if (produto.getCodTipoGrade4().equals(codTipoGradeVariacao)){
                        return true;
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * The header carries ordem as well, matching the checkboxes added after it.
     */
    private void adicionarTipoGradeNoDrawer(int ordem, TipoGrade tipoGrade) {
        final MyDrawerTextView textView = new MyDrawerTextView(this, ordem);
        textView.setText(tipoGrade.getDescTipoGrade());
        textView.setTextColor(getResources().getColor(R.color.vermelho));
        llItensDrawer.addView(textView);
    }

    /**
     * Each checkbox stores the variation code and its grade position; it starts checked, so the
     * first search includes every offered variation.
     */
    private void adicionarVariacaoGradeNoDrawer(int ordem, TipoGradeVariacao tipoGradeVariacao) {
        final MyDrawerCheckBox checkBox = new MyDrawerCheckBox(this, tipoGradeVariacao.getCodTipoGradeVariacao(), ordem);
        checkBox.setText(tipoGradeVariacao.getDescTipoGradeVariacao());
        checkBox.setChecked(true);
        llItensDrawer.addView(checkBox);
    }

    /**
     * Only checkboxes are touched; the header text views in the same container fail the type check
     * and are skipped.
     */
    private void marcarTodosCheckBox(){
        for (int i=0; i<llItensDrawer.getChildCount(); i++){
            View view = llItensDrawer.getChildAt(i);
            if (view instanceof MyDrawerCheckBox){
                ((MyDrawerCheckBox) view).setChecked(true);
            }
        }
    }

    /**
     * Mirror of marcarTodosCheckBox; headers are skipped the same way.
     */
    private void desmarcarTodosCheckBox(){
        for (int i=0; i<llItensDrawer.getChildCount(); i++){
            View view = llItensDrawer.getChildAt(i);
            if (view instanceof MyDrawerCheckBox){
                ((MyDrawerCheckBox) view).setChecked(false);
            }
        }
    }

    /**
     * Rebuilds the four code lists from the drawer: all are cleared first, then each checked box
     * adds its code to the list for its ordem. Example: a checked box with ordem 2 adds its code
     * to list 2; with nothing checked, all four lists end empty.
     */
    private void preencherListasVariacoes() {
        tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade1().clear();
        tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade2().clear();
        tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade3().clear();
        tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade4().clear();

        for (int i=0; i<llItensDrawer.getChildCount(); i++){
            final View view = llItensDrawer.getChildAt(i);
            if (view instanceof MyDrawerCheckBox){
                MyDrawerCheckBox myDrawerCheckBox = (MyDrawerCheckBox) view;
                if (myDrawerCheckBox.isChecked()){
                    final int ordem = myDrawerCheckBox.getOrdem();
                    switch (ordem){
                        case 1:
                            tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade1()
                                    .add(myDrawerCheckBox.getCodigo());
                            break;
                        case 2:
                            tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade2()
                                    .add(myDrawerCheckBox.getCodigo());
                            break;
                        case 3:
                            tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade3()
                                    .add(myDrawerCheckBox.getCodigo());
                            break;
                        case 4:
                            tipoGradeVariacoesListas.getCodigosVariacoesTipoGrade4()
                                    .add(myDrawerCheckBox.getCodigo());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Setup order matters: mapearCampos runs before anything writes to the footer views, the
     * totals snapshot is taken before the user can edit, and the drawer and code lists are filled
     * before the first search. Any exception, including one from a missing main product, ends
     * setup and is shown as an alert.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_pedido_rapido_grade);

            realm = RealmUtils.getRealm();
            tipo_tela = PEDIDO;
            mapearCampos();
            Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
            startItensCount = ItemPedidoRealmModel.quantidadeUnidades();
            startValorTotal = ItemPedidoRealmModel.valorTotalComImpostos();
            if (getIntent().getExtras() != null) {
                cliente = (Cliente)getIntent().getExtras().getSerializable("cliente");
                dataContagem = (Date) getIntent().getExtras().getSerializable("data");
                boolean show = getIntent().getExtras().getBoolean("showMessage", false);
                // With showMessage the unit snapshot becomes -1, so the unit comparison in
                // onBackPressed fails unless the current unit count is exactly -1, and leaving
                // then goes through the confirmation dialog.
                if (show)
                    startItensCount = -1;

                codProdutoPrincipal = getIntent().getStringExtra("codProdutoPrincipal");
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The title and the drawer both come from this product; if no product has this main
            // code, the getter call on the result throws and the catch below shows it.
            final Produto produto = ProdutoDAO
                    .getInstance().FindOneByCodigoProdutoPrincipal(codProdutoPrincipal);

            getSupportActionBar().setTitle(String.format("%s %s", RString.obter(R.string.grade), produto.getDescProdutoPrincipal()));

            ExibirTodosProdutos();

            // Drawer first, then code lists, then search: the query reads the lists, so reversing
            // the order would search with stale or empty filters.
            inicializarGaveta(produto);
            preencherListasVariacoes();
            pesquisar();

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The banner flag is cleared before the banner is shown, so later screens that check
            // it do not show it again.
            if(PedidoEmEdicao.getInstance().isExibirBannerPromocial()){
                PedidoEmEdicao.getInstance().setExibirBannerPromocial(false);
                Util.ExibirBannerPromocional(this);
            }

        } catch (Exception e) {
           Messages.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Entry point for callers: passes the client and the main product code and starts for a result
     * with ACTIVITY_GRADE; no date extra is sent, so dataContagem stays null on this path.
     */
    public static void abrirListagemPedidoRapidoGrade(Activity activity, Produto produto, Cliente cliente){
        Intent intent = new Intent(activity, actPedidoRapidoGrade.class);
        intent.putExtra("cliente", cliente);
        intent.putExtra("codProdutoPrincipal", produto.getCodProdutoPrincipal());
        activity.startActivityForResult(intent, ACTIVITY_GRADE);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Binds views and button handlers; tvValorTotalPedidoRapido is assigned before
     * atualizarQuantidadeDeItens runs at the end, which writes to it.
     */
    private void mapearCampos() {
        final MyButton btnOperacao = (MyButton) findViewById(R.id.btnMenuContexto);
        btnOperacao.setVisibility(View.GONE);

        progress = (ProgressBar) findViewById(R.id.progress);
        vShadow = findViewById(R.id.vShadow);
        tvCount = (TextView) findViewById(R.id.tvCount);
        tvCount.setText(String.format("0 %s", RString.obter(R.string.produtos)));
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvTotalItens = (TextView) findViewById(R.id.tvTotalItens);
        tvValorTotalPedidoRapido = (TextView) findViewById(R.id.tvValorTotalPedidoRapido);
        tvEstoqueInfo = ((TextView) findViewById(R.id.tvEstoqueInfo));
        tvEstoqueInfo2 = ((TextView) findViewById(R.id.tvEstoqueInfo2));
        tvPedidoInfo = ((TextView) findViewById(R.id.tvPedidoInfo));
        tvPedidoInfo2 = ((TextView) findViewById(R.id.tvPedidoInfo2));
        vLineInfo2 = findViewById(R.id.vLineInfo2);
        vLineInfo = findViewById(R.id.vLineInfo);
        rlBottom = (ViewGroup) findViewById(R.id.rlBottom);

        btnFiltrosGrade = findViewById(R.id.btnFiltrosGrade);
        // drawer is assigned by inicializarDrawer during onCreate, so this button relies on that
        // setup having run.
        btnFiltrosGrade.setOnClickListener(v -> {
            drawer.openDrawer(Gravity.START);
        });

        btnAplicarQuantidade = findViewById(R.id.btnAplicarQuantidade);
        btnAplicarQuantidade.setOnClickListener(v -> {
            abrirDialogQuantidade();
        });

        btnAplicarDesconto = findViewById(R.id.btnAplicarDesconto);
        btnAplicarDesconto.setOnClickListener(v -> {
            abrirDialogDescontos();
        });

        MyButton btnFechar = findViewById(R.id.btnFechar);
        btnFechar.setVisibility(View.VISIBLE);
        btnFechar.setImageLeft(R.drawable.fechar);
        // Closing goes through onBackPressed so the unsaved-changes check also applies to this
        // button.
        btnFechar.setOnClickListener(view -> {
           onBackPressed();
        });

        Button btnNovo = findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.GONE);

        atualizarQuantidadeDeItens();
        ajustarViewLegenda();
    }

    private Button btnAplicarQuantidade;
    private Button btnAplicarDesconto;
    private TextView tvValorTotalPedidoRapido;

    /**
     * Asks for one integer quantity; OK applies it to every loaded product and re-runs the search
     * so the list shows the new quantities, Cancel only closes. The dialog can be left only
     * through its buttons.
     */
    private void abrirDialogQuantidade() {

        View popUpView = LayoutInflater.from(this).inflate(R.layout.popup_setar_quantidade, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(actPedidoRapidoGrade.this);
        alert.setView(popUpView);
        final MyEditText etdQuantidade = (MyEditText) popUpView.findViewById(R.id.edtQuantidade);

        alert.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    try {
                        aplicarQuantidades(etdQuantidade.getValueAsInt());
                        pesquisar();
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeExceptionAlert(this, e);
                    }
                });

        alert.setNegativeButton(getResources().getString(R.string.Cancelar),
                (dialog, id) -> dialog.cancel());
        alert.create().show();
    }

    /**
     * Applies a percentage discount in two passes. First, inside one Realm transaction, each Realm
     * item whose product is loaded in the list gets its list price reduced by the percentage. Then
     * each such item is replayed through EdtQtdeIncrementalController, which restores it, sets the
     * discount and saves its quantity, wired to the refresh callback.
     */
    private void aplicarDescontos(double desconto) throws Exception {
        final List<ItemPedidoRealmModel> itensRealm = ItemPedidoRealmModel.obterTodos(realm);

        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(r -> {
                //calculando o valor com desconto
                for (ItemPedidoRealmModel item : itensRealm) {
                    final Produto _produto = ProdutoDAO.getInstance().FindOneByCodigo(item.getCodProduto());
                    // The order's price list code is set on the product before its price entry is
                    // read below, so the base price follows the order's current list.
                    _produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());

                    if (produtoTaNaLista(_produto)) {

                        final ListaPrecoProduto listaPrecoTemporariaProduto = _produto.getListaPrecoProduto();
                        // Items whose product has no price entry are left unchanged.
                        if (listaPrecoTemporariaProduto != null){

                            // Example: price 50.00 and desconto 10 give factor 0.1, unit discount
                            // 5.00, unit price 45.00, and with quantity 3 a discounted total of
                            // 135.00. A desconto of 0 leaves the price at the list value.
                            final double valorDesconto = (desconto / 100);
                            final double valorDescontoUnitario = listaPrecoTemporariaProduto.getValor() * valorDesconto;
                            item.setValorUnitarioDeVenda(listaPrecoTemporariaProduto.getValor() - valorDescontoUnitario);
                            item.setValorDescontoUnitario(valorDescontoUnitario);
                            item.setPercentualDesconto(desconto);
                            item.setValorTotalProdutosComDesconto(item.getValorUnitarioDeVenda() * item.getQuantidade());
                        }
                    }
                }
            });
        }

        // Read after the transaction has committed, so the discount values written above are what
        // each controller receives.
        final List<ItemPedidoRealmModel> itensPedidoRealmModels
                = ItemPedidoRealmModel.copiarTodos();

        for (ItemPedidoRealmModel itemPedidoRealmModel : itensPedidoRealmModels) {
            final Produto _produto = ProdutoDAO.getInstance().FindOneByCodigo(itemPedidoRealmModel.getCodProduto());
            _produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());

            if (produtoTaNaLista(_produto)){
                final EdtQtdeIncrementalController controller = new EdtQtdeIncrementalController();
                controller.comChave(new ChaveItemPedido(_produto, PedidoEmEdicao.getInstance().getUniqueIdPedido()))
                        .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                        .comProduto(_produto)
                        .comContexto(this)
                        .restaurarItemPedido()
                        .setDescontoItemPedido(itemPedidoRealmModel.getValorDescontoUnitario(), itemPedidoRealmModel.getPercentualDesconto())
                        .salvarQtdeNoRealm(itemPedidoRealmModel.getQuantidade());
            }
        }

        atualizarQuantidadeDeItens();
    }

    /**
     * Matches by product code against loaded products only, so products on pages not yet fetched
     * count as not listed.
     */
    private boolean produtoTaNaLista(Produto produto) {
        for (Produto _produto : listaProdutos){
            if (_produto.getCodigo().equals(produto.getCodigo())){
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as the quantity dialog, but it reads a decimal percentage and hands it to
     * aplicarDescontos before re-running the search.
     */
    private void abrirDialogDescontos() {
        View popUpView = LayoutInflater.from(this).inflate(R.layout.popup_desconto_pedido, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(actPedidoRapidoGrade.this);
        alert.setView(popUpView);
        final MyDoubleEditText edtDesconto = (MyDoubleEditText) popUpView.findViewById(R.id.edtValor);

        alert.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    try {
                        aplicarDescontos(edtDesconto.getValueAsDouble());
                        pesquisar();
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeExceptionAlert(this, e);
                    }
                });

        alert.setNegativeButton(getResources().getString(R.string.Cancelar),
                (dialog, id) -> dialog.cancel());
        alert.create().show();
    }

    /**
     * Sets the same quantity on every loaded product, each through its own controller keyed by the
     * product and the order's unique id. Example: quantity 2 over 30 loaded products saves 2 units
     * for each of the 30.
     */
    private void aplicarQuantidades(int quantidade) {
        for (Produto produto : listaProdutos) {
            final EdtQtdeIncrementalController controller = new EdtQtdeIncrementalController();
            controller.comChave(new ChaveItemPedido(produto, PedidoEmEdicao.getInstance().getUniqueIdPedido()))
                        .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                        .comProduto(produto)
                        .comContexto(this)
                        .salvarQtdeNoRealm(quantidade);
        }

        // One refresh after the loop so the footer and total reflect all saved quantities.
        atualizarQuantidadeDeItens();
    }

    /**
     * Only for the order screen type: hides the stock and order legend views and shrinks the
     * bottom bar to 24 dp.
     */
    private void ajustarViewLegenda() {
        if (tipo_tela == PEDIDO) {
            ViewUtils.ocultarView(tvEstoqueInfo);
            ViewUtils.ocultarView(tvEstoqueInfo2);
            ViewUtils.ocultarView(tvPedidoInfo);
            ViewUtils.ocultarView(tvPedidoInfo2);
            ViewUtils.ocultarView(vLineInfo2);
            ViewUtils.ocultarView(vLineInfo);
            rlBottom.getLayoutParams().height = dipToPixels(this, 24);
        }
    }

    /**
     * Converts dp to pixels with the display density. Example: 24 dp at density 2.0 gives 48 px; a
     * fractional result is truncated by the int cast.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Refreshes the footer text and the total with taxes from Realm, then, when the order has a
     * credit-limit validation, lets it warn about the new total.
     */
    public void atualizarQuantidadeDeItens() {
        tvTotalItens.setText(obterMensagemRodape());

        final double valorTotalComImpostos = ItemPedidoRealmModel.valorTotalComImpostos();
        tvValorTotalPedidoRapido.setText(
                String.format("%s: %s",
                        RString.obter(R.string.ValorTotal),
                        Formatacao.FormatarMoeda(valorTotalComImpostos)));

        if (PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito() != null){
            PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito().alertarLimiteComToast(valorTotalComImpostos);
        }
    }

    /**
     * Builds the footer from Realm: the number of item records, a singular label only when that
     * number is exactly 1, the conjunction string, then the summed units in the pattern ###,##0.##
     * (at most two decimals) followed by UN.
     */
    public String obterMensagemRodape() {
        final int itens = CustomRealmQuerys.contarTodos(ItemPedidoRealmModel.class);
        final double qtde = ItemPedidoRealmModel.quantidadeUnidades();


        String mensagem = "";

        mensagem += Formatacao.FormatarCasaMilhar(itens, 0);

        if (itens == 1)
            mensagem += String.format(" %s", RString.obter(R.string.item));
        else
            mensagem += String.format(" %s", RString.obter(R.string.Itens));

        mensagem += String.format(" %s ", RString.obter(R.string.e)) + Formatacao.FormatDouble("###,##0.##", qtde) + " UN";

        return mensagem;
    }

    /**
     * Refills Realm from the items held by PedidoEmEdicao; callers empty Realm first, so the edits
     * made on this screen are dropped.
     */
    private void recarregarItensTemporariosParaRealm() {
        ItemPedidoRealmModel.atualizarListaDePedido(PedidoEmEdicao.getInstance().getItensDoPedido());
    }

    /**
     * A cancelled AsyncTask skips onPostExecute, so only the newest search rebuilds the list.
     */
    private void pesquisar() {
        try {
            if (threadPesquisa != null)
                threadPesquisa.cancel(true);
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Removing before adding keeps a single Save item however often the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.removeItem(SAVE);
        menu.add(Menu.FIRST, SAVE, 3, RString.obter(R.string.Salvar)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Maps the stored preference index to a filter column: index 0 gives 1, index 1 gives 2, and
     * any other index, negative or past the two entries, falls back to 1.
     */
    protected Integer obterColunaFiltro() throws ETryedException {
        List<CampoFiltro> lista = obterListaDeCamposFiltro();

        int indiceDaPreferencia = ObterIndexDaPreferenciaDeFiltro();

        if (lista.size() > indiceDaPreferencia && indiceDaPreferencia >= 0)
            return lista.get(indiceDaPreferencia).indexFiltro;
        else
            return 1;

    }

    /**
     * The key includes the class name, so this screen keeps its own filter choice; a missing value
     * reads as 0, and a non-numeric value is caught and also yields 0.
     */
    protected int ObterIndexDaPreferenciaDeFiltro() {
        try {
            return Integer.parseInt(Preferences.getPreference("FiltroAcompanhamentoMeta-" + getClass().getName(), "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Two options in a fixed order, column 1 for code, description or reference and column 2 for
     * reference; that order defines what a stored preference index means.
     */
    protected List<CampoFiltro> obterListaDeCamposFiltro() {
        List<CampoFiltro> lista = new ArrayList<>();
        lista.add(new CampoFiltro(getString(R.string.filtro_padrao_texto), 1, getString(R.string.filtrar_por) + " " + getString(R.string.Codigo_descricao_ou_referencia)));
        lista.add(new CampoFiltro(getString(R.string.filtrar_por) + " " + getString(R.string.filtro_referencia), 2, getString(R.string.filtrar_por) + " " + getString(R.string.filtro_referencia)));
        return lista;
    }

    /**
     * Save is disabled before starting so a second tap cannot launch another save; it is
     * re-enabled here only when salvarItens throws, for example when validarRegras rejects an
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case SAVE:
                    item.setEnabled(false);
                    salvarItens();
                    break;

                case android.R.id.home:
                    onBackPressed();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            item.setEnabled(true);
            Messages.ExibeExceptionAlert(this, e);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation runs first on the UI thread; if any rule throws, the background save is never
     * started.
     */
    private void salvarItens() throws Exception {
        validarRegras();
        new Salvar().execute();
    }

    /**
     * Converts each Realm item to an SQLite ItemPedido, sets the order's price list code on its
     * product and runs the item rule flow; the first failing item ends the loop with its
     * exception.
     */
    private void validarRegras() throws Exception {
        final ContextoTelaItemPedido contextoTelaItemPedido = new ContextoTelaItemPedido();
        contextoTelaItemPedido.activity = this;
        contextoTelaItemPedido.isEdicao = true;
        contextoTelaItemPedido.pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();

        final List<ItemPedidoRealmModel> itemPedidoRealmModels = ItemPedidoRealmModel.copiarTodos();
        for (ItemPedidoRealmModel itemPedidoRealmModel : itemPedidoRealmModels){
            final ItemPedido itemPedido = itemPedidoRealmModel.criarItemPedidoSqlite();
            contextoTelaItemPedido.itemPedidoEdicao = itemPedido;
            contextoTelaItemPedido.produto = itemPedido.getProduto();
            contextoTelaItemPedido.produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
            new FluxoValidacaoRegrasItemPedido()
                    .setItemPedido(itemPedido)
                    .executar();
        }
    }

    /**
     * Leaves without asking only when the unit count, the modified flag and the total with taxes
     * all match the onCreate snapshot; then Realm is emptied and refilled from PedidoEmEdicao
     * before going back. Otherwise a dialog offers saving through the first listener or discarding
     * through the last, which performs the same reset and finishes.
     */
    @Override
    public void onBackPressed() {
        try {

            if (startItensCount == ItemPedidoRealmModel.quantidadeUnidades() &&
                    !ItemPedidoRealmModel.temItensModificados() &&
                    startValorTotal == ItemPedidoRealmModel.valorTotalComImpostos()) {

                CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);

                recarregarItensTemporariosParaRealm();

                super.onBackPressed();
            }
            else {
                actPedidoRapido.exibirDialogDescartarProdutosDoCache(
                        this,
                        getString(R.string.atencao),
                        getString(R.string.voce_quer_sair_sem_salvar_as_alteracoes),
                        (dialog, which) -> {
                            try {
                                salvarItens();
                            } catch (Exception e) {
                                MetodosBaseActivity.ExibeExceptionAlert(this, e);
                            }
                        }, null,
                        (dialog, which) -> {
                            try {
                                CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);

                                recarregarItensTemporariosParaRealm();

                                finish();
                            } catch (Exception e) {
                                MetodosBaseActivity.ExibeExceptionAlert(this, e);
                            }
                        });
            }

        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Clears the four show-only preferences and the group filter so the listing is not restricted
     * by them; atualizarFiltro reads the same preferences.
     */
    private void ExibirTodosProdutos() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
        grupoProduto = null;
    }

    /**
     * Group pick: a non-null group is stored and triggers a new search, where a non-empty group
     * code forces a fresh query. Add-item return: the first visible index and its top offset are
     * saved and naoVoltarPosicaoInicial is set, so the next atualizarListagemNormal restores that
     * scroll instead of jumping to posicaoInicial.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        try {
            if (requestCode == PES_GRUPO_PRODUTO && resultCode == RESULT_OK) {
                grupoProduto = (GrupoProduto) data.getExtras().get("objGrupoProduto");

                if (grupoProduto != null) {
                    pesquisar();
                }
            }

            if (requestCode == ABRIR_TELA_ADD_ITEM && resultCode == RESULT_OK){

                if(listAdapter != null){
                    posicaoPrimeiroRegistroVisivel = getListView().getFirstVisiblePosition();
                    View primeiroRegistro = getListView().getChildAt(0);
                    // getChildAt(0) is null when no row is laid out, so the offset then defaults
                    // to 0.
                    distanciaDoInicioAteRegistroVisivel = (primeiroRegistro == null) ?
                            0 : primeiroRegistro.getTop();

                    listAdapter.notifyDataSetChanged();
                    naoVoltarPosicaoInicial = true;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    public void atualizarListagem() {
        atualizarListagemNormal();
        ajustarViewLegenda();
    }

    /**
     * Creates a fresh adapter over listaProdutos, shows or removes the load-more footer before
     * setAdapter, and restores scroll. Example: contador 120 with 50 loaded adds the footer; with
     * 120 loaded it is removed.
     */
    protected void atualizarListagemNormal(){
        listAdapter = new ProdutoListAdapter(this, listaProdutos, onAlterarPedidoRapido, cliente, tipo_tela, dataContagem, realm, true);

        ViewUtils.exibirView(getListView());

        if (listaProdutos.size() < contador) {
            criarBotaoCarregarMais();
        }
        else {
            getListView().removeFooterView(btnLoadMore);
        }

        getListView().setOnScrollListener(onScrollListener());
        getListView().setAdapter(listAdapter);

        // The saved position is used once and the flag cleared, so later redraws go to
        // posicaoInicial, which is itself reset to 0 after use.
        if (naoVoltarPosicaoInicial) {
            getListView().setSelectionFromTop(posicaoPrimeiroRegistroVisivel, distanciaDoInicioAteRegistroVisivel);
            naoVoltarPosicaoInicial = false;
        }
        else {
            getListView().setSelection(posicaoInicial);
            posicaoInicial = 0;
        }
    }

    /**
     * Looks the list up once and caches it for every later call.
     */
    protected ListView getListView() {
        if (_listView == null)
            _listView = (ListView)findViewById(android.R.id.list);
        return _listView;
    }

    /**
     * The button is created once; removing before adding keeps a single footer even when this runs
     * on every redraw.
     */
    public void criarBotaoCarregarMais() {
        if (this.btnLoadMore == null) {
            this.btnLoadMore = new Button(this);
            this.btnLoadMore.setText(RString.obter(R.string.aguarde_carregando_mais_produtos));
        }
        getListView().removeFooterView(this.btnLoadMore);
        getListView().addFooterView(this.btnLoadMore);
    }

    /**
     * An empty string means no group filter; PesquisaTask treats a non-empty value as a reason to
     * re-query.
     */
    public String getFiltroGrupoProduto() {
        if (this.grupoProduto != null)
            return this.grupoProduto.getCodigo();
        else
            return "";
    }

    /**
     * Refreshes the totals whenever the screen comes back, such as after the add-item screen
     * changed quantities.
     */
    @Override
    protected void onResume() {
        try {
            atualizarQuantidadeDeItens();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }

        super.onResume();
    }

    /**
     * Closes the realm opened in onCreate; the check keeps it from being closed twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // ------------------------- Classes Internas ----------------------------- //

    class PesquisaTask extends AsyncTask<Void, Void, String> {

        /**
         * Order captured on the UI thread in onPreExecute and read by the background query.
         */
        Pedido pedido;

        /**
         * Shows the progress overlay and hides the empty-list message before querying.
         */
        @Override
        protected void onPreExecute() {
            ViewUtils.exibirView(progress);
            ViewUtils.exibirView(vShadow);
            ViewUtils.ocultarView(tvMessage);
            pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
        }

        /**
         * Without a selected seller the list is emptied. Otherwise it re-queries unless the list
         * is already loaded, no group filter is set and actPedidoRapido.voltouTelaItemPedido is
         * true; that flag is then reset, so it suppresses at most one query. The query starts at
         * row 0 and sets both the list and the total count.
         */
        @Override
        protected String doInBackground(Void... params) {

            try {
                if (Util.getVendedorSelecionado() == null) {
                    listaProdutos = new ArrayList<>();
                } else {
                    if (listaProdutos == null || listaProdutos.size() == 0 || !getFiltroGrupoProduto().isEmpty() || !actPedidoRapido.voltouTelaItemPedido) {

                        CamposPesquisaProduto campos = new CamposPesquisaProduto();
                        campos.setDescricao("");
                        campos.setCliente(cliente);
                        campos.setPedido(pedido);
                        campos.setCodGrupoProduto(getFiltroGrupoProduto());
                        campos.setQtdeSkip(0);
                        campos.setConfiguracaoDeFiltro(obterColunaFiltro());
                        campos.setSegmento(segmentos);
                        campos.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                        campos.setCampoOrdenacao(" P.descricao ");
                        campos.setModoEdicaoPedido(PedidoEmEdicao.getInstance().isEdicaoBloqueada());
                        campos.setEstoqueCliente(false);
                        campos.setTipoGradeVariacoesListas(tipoGradeVariacoesListas);
                        campos.setCodProdutoPrincipal(codProdutoPrincipal);

                        RetornoListagem<Produto> listagem = ProdutoDAO.getInstance().listarTodosParaEmissaoPedido(campos, true);
                        listaProdutos = listagem.getLista();
                        contador = listagem.getCount();
                    }
                }
                actPedidoRapido.voltouTelaItemPedido = false;

                // This marker is what onPostExecute checks for success; any exception is returned
                // as its message instead.
                return "Ok";
            } catch (Exception ex) {
                return ex.getMessage();
            }
        }

        /**
         * On any result other than the marker, the list is replaced by an empty one and the
         * message is shown; the list is rebuilt in either case. The count label uses the singular
         * form only when contador is exactly 1.
         */
        @Override
        protected void onPostExecute(String erro) {
            ViewUtils.ocultarView(progress);
            ViewUtils.ocultarView(vShadow);

            if (erro == null || !erro.equals("Ok")) {
                listaProdutos = new ArrayList<>();
                String mensagem = String.format("%s.\n%s: %s",
                        RString.obter(R.string.Ocorreu_um_erro),
                        RString.obter(R.string.detalhes),
                        erro);
                Messages.ExibeAlertDialog(actPedidoRapidoGrade.this, getString(R.string.atencao), mensagem);
            }

            atualizarListagem();

            if (contador == 1) {
                tvCount.setText(String.format("%s %s", contador, RString.obterToLower(R.string.Produto2)));
            } else {
                tvCount.setText(String.format("%s %s", contador, RString.obterToLower(R.string.produtos)));
            }

            // An empty result shows the no-products message over the list.
            if (listaProdutos.size() == 0) {
                ViewUtils.exibirView(tvMessage);
                ViewUtils.preencherTextView(tvMessage, RString.obter(R.string.nenhum_produto_encontrado));
            }

            atualizarFiltro();

            ajustarViewLegenda();
        }

        private void atualizarFiltro() {
            StringBuilder sb = new StringBuilder();

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados, false)) {
                sb.append(RString.obter(R.string.ja_comprados));
            }

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao, false)) {
                sb.append(RString.obter(R.string.com_promocao));
            }

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false)) {
                sb.append(RString.obter(R.string.com_lote_vencendo));
            }

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento, false)) {
                sb.append(RString.obter(R.string.lancamentos));
            }

            if (grupoProduto != null) {
                if (sb.toString().length() > 0) {
                    sb.append(", ");
                }

                sb.append(String.format("%s %s", RString.obter(R.string.grupo), grupoProduto.getDescricao()));
            }
        }
    }

    /**
     * Background save: shows a progress dialog, then on a worker thread waits for pending saves,
     * converts Realm items to SQLite items, validates, recalculates, hands the list to
     * PedidoEmEdicao and clears Realm; on success onPostExecute refills Realm from that list and
     * finishes.
     */
    class Salvar extends AsyncTask<Void, String, String> {
        private ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            // The dialog is made non-cancelable right after it is shown, so back cannot dismiss it
            // during the save.
            progress = new ProgressDialog(actPedidoRapidoGrade.this);
            progress.setMessage(getString(R.string.salvando));
            progress.show();
            progress.setCancelable(false);
            super.onPreExecute();
        }

        /**
         * Steps run in order inside one Realm opened on this worker thread and closed by
         * try-with-resources; a failure in any step skips the rest and returns the exception
         * message instead of the ok string.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                try (Realm realm = RealmUtils.getRealm()){
                    aguardarSeAindaEstiverSalvandoOsItens();
                    final List<ItemPedido> itensDoPedido = obterItensDoPedidoSqlite(realm);
                    validarItensDoPedido(itensDoPedido);
                    recalcularItensDoPedido(itensDoPedido);
                    salvarItensDoPedidoNoSqlite(realm, itensDoPedido);

                    return getString(R.string.ok);
                }
            } catch (Exception ex) {
                return ex.getMessage();
            }
        }

        /**
         * Receives the step labels sent through publishProgress and shows each one in the dialog.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            progress.setMessage(values[0]);
        }

        /**
         * Polls actPedidoRapido.isSalvando up to 150 times with 100 ms waits, so it waits at most
         * about 15 seconds and then continues even if saving is still reported.
         */
        private void aguardarSeAindaEstiverSalvandoOsItens() throws InterruptedException {
           for (int i = 0 ; i < 150; i++){
               if (!actPedidoRapido.isSalvando()){
                   return;
               }
               synchronized (this){
                   this.wait(100);
               }
           }
        }

        /**
         * Converts every Realm item read through this worker's realm into an SQLite ItemPedido,
         * keeping their order.
         */
        private List<ItemPedido> obterItensDoPedidoSqlite(Realm realm) throws Exception {
            final List<ItemPedidoRealmModel> itensRealmModel = ItemPedidoRealmModel.copiarTodos(realm);
            final List<ItemPedido> itensPedido = new ArrayList<>();

            for (ItemPedidoRealmModel itemRealm : itensRealmModel){
                itensPedido.add(itemRealm.criarItemPedidoSqlite());
            }

            return itensPedido;
        }

        /**
         * Runs the item rule flow again on the worker thread; the first item that fails aborts the
         * save with its exception.
         */
        private void validarItensDoPedido(List<ItemPedido> itensPedido)
                throws Exception {

            publishProgress("Validando itens..");

            for (ItemPedido itemPedido : itensPedido) {
                new FluxoValidacaoRegrasItemPedido()
                        .setItemPedido(itemPedido)
                        .executar();
            }
        }

        /**
         * Recalculation runs over the whole list but is asked to act only where it is needed.
         */
        private void recalcularItensDoPedido(List<ItemPedido> itensDoPedido) throws Exception{
            publishProgress("Recalculando itens..");

            new RecalculoItensDoPedido()
                    .setItensDoPedido(itensDoPedido)
                    .somenteRecalcularSeNecessario()
                    .executar();
        }

        /**
         * Clears the temporary item table and all Realm items, then stores the new list in
         * PedidoEmEdicao; after this the edits live only in that list until onPostExecute refills
         * Realm.
         */
        private void salvarItensDoPedidoNoSqlite(Realm realm, List<ItemPedido> itensDoPedido){
            publishProgress("Salvando itens..");

            ItemPedidoTempDAO.getInstance().excluirTodos();
            realm.executeTransaction(r -> {
                r.delete(ItemPedidoRealmModel.class);
            });

            PedidoEmEdicao.getInstance().setItensDoPedido(itensDoPedido);
        }

        /**
         * Success is detected by comparing with the same ok string returned from doInBackground;
         * on success Realm is refilled from PedidoEmEdicao before finishing, otherwise the message
         * is shown wrapped in an exception.
         */
        @Override
        protected void onPostExecute(String erro) {
            try {
                fecharDialog();
                if (erro.equals(getString(R.string.ok))) {
                    ItemPedidoRealmModel.atualizarListaDePedido(PedidoEmEdicao.getInstance().getItensDoPedido());
                    finish();
                } else {
                    Messages.ExibeExceptionAlert(actPedidoRapidoGrade.this, new Exception(erro));
                }
            } catch (Exception e) {
                Messages.ExibeExceptionAlert(actPedidoRapidoGrade.this, e);
            }
            super.onPostExecute(erro);
        }

        /**
         * Dismiss failures are only printed, so onPostExecute can still go on to finish or report.
         */
        private void fecharDialog() {
            try {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Triggers paging when scrolling stops (state 0 is the idle state), the last visible position
     * is within the final two rows and more products remain. Example: 50 products plus the footer
     * give getCount 51, so a last visible position of 49 or more loads more.
     */
    private AbsListView.OnScrollListener onScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == 0) {

                    int totalItemCount = getListView().getCount();
                    int lastVisibleItem = getListView().getLastVisiblePosition();

                    if (listaProdutos.size() < contador) {
                        if (lastVisibleItem >= totalItemCount - 2) {
                            carregarMaisProdutos();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    /**
     * Fetches the next page: any earlier paging task is cancelled, and the query skips
     * listaProdutos.size() rows with the same filters as PesquisaTask. Results are appended to the
     * shared list, the adapter is notified, and the footer goes once the loaded count reaches
     * contador. Example: contador 120, 100 loaded and 20 fetched gives 120 and removes the footer.
     */
    public void carregarMaisProdutos() {
        if (taskCarregarMaisProdutos != null) {
            taskCarregarMaisProdutos.cancel(true);
        }

        taskCarregarMaisProdutos = new AsyncTask<Void, Void, List<Produto>>() {

            // Order captured on the UI thread before the background query.
            Pedido pedido;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            }

            @Override
            protected List<Produto> doInBackground(Void... voids) {

                List<Produto> turProdutoList = null;

                try {
                    CamposPesquisaProduto campos = new CamposPesquisaProduto();
                    campos.setDescricao("");
                    campos.setCliente(cliente);
                    campos.setPedido(pedido);
                    campos.setCodGrupoProduto(getFiltroGrupoProduto());
                    campos.setQtdeSkip(listaProdutos.size());
                    campos.setConfiguracaoDeFiltro(obterColunaFiltro());
                    campos.setSegmento(segmentos);
                    campos.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                    campos.setCampoOrdenacao(" P.descricao ");
                    campos.setModoEdicaoPedido(PedidoEmEdicao.getInstance().isEdicaoBloqueada());
                    campos.setEstoqueCliente(false);
                    campos.setTipoGradeVariacoesListas(tipoGradeVariacoesListas);
                    campos.setCodProdutoPrincipal(codProdutoPrincipal);

                    RetornoListagem<Produto> listagem = ProdutoDAO.getInstance().listarTodosParaEmissaoPedido(campos, false);
                    turProdutoList = listagem.getLista();
                } catch (Exception ex) {
                    // The error is posted to the UI thread through handler, and the null result
                    // then makes onPostExecute return without changes.
                    MetodosBaseActivity.ExibirRunableException(actPedidoRapidoGrade.this, ex, handler);
                }

                return turProdutoList;
            }

            @Override
            protected void onPostExecute(List<Produto> turProdutoList) {

                // A null result means the query failed; the list and the footer stay as they were.
                if (turProdutoList == null)
                    return;

                try {

                    listaProdutos.addAll(turProdutoList);
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }

                    if (listaProdutos.size() >= contador) {
                        getListView().removeFooterView(btnLoadMore);
                    }

                } catch (Exception e) {
                    MetodosBaseActivity.ExibeExceptionAlert(actPedidoRapidoGrade.this, e);
                }

            }
        };
        taskCarregarMaisProdutos.execute();
    }
}
