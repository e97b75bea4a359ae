/*
 * Lists products for browsing or for adding items to the order being edited, choosing between
 * those two modes from a boolean intent extra that is stored in a static field. Filters for
 * client, price list, branch, product group, segment and description are set from remembered
 * preferences or from picker activities, whose results come back through onActivityResult and end
 * in Pesquisar. Each search runs on a PesquisaTask that queries ProdutoDAO off the main thread,
 * rebuilds the ProdutoAdapter and adds a footer when more rows exist. Rows are appended when the
 * list stops near its end. A long press opens per-product actions such as lots, photo capture,
 * purchase history and stock views. The PedidoEmEdicao singleton and the static fields are shared
 * with the rest of the app.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actClienteListagem;
import br.com.fennofen.demander.aplicacao.activities.actFilialUnidadePes;
import br.com.fennofen.demander.aplicacao.activities.actHistoricoComprasCliente;
import br.com.fennofen.demander.aplicacao.activities.actListaPrecoPes;
import br.com.fennofen.demander.aplicacao.activities.actPesquisaGrupoProduto;
import br.com.fennofen.demander.aplicacao.activities.actPesquisaSegmento;
import br.com.fennofen.demander.aplicacao.activities.actProdutoLoteVis;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyHolderAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.frgPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.aplicacao.holder.ProdutoHolder;
import br.com.fennofen.demander.aplicacao.tasks.AlertaVencimentoLoteTask;
import br.com.fennofen.demander.aplicacao.tasks.ProdutoClienteLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.SaldoEmEstoqueTask;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.AbrirPageGenerica;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoDaGaleriaController;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoPorCameraController;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.produto.ExibirEstoquePorFilial;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.PopupEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.produto.CamposPesquisaProduto;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;
import br.com.fennofen.demander.negocio.produto.OpcoesFiltroProduto;
import br.com.fennofen.demander.negocio.produto.VisualizacaoObservacaoProduto;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.framework.classes.CampoFiltro;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * The host activity must implement Callbacks, because onAttach throws otherwise. The nested
 * adapter and tasks read and write this fragment's fields directly, so most state lives here and
 * not in them.
 */
public class frgProdutoLista extends frgPesquisaPadrao<Produto> {
    /**
     * Reports the code of the product tapped on the list. onListItemClick only calls it in
     * add-item mode, because the simple screen returns early.
     */
    public interface Callbacks {
        void onSelecionarProduto(String codProduto);
    }
    /**
     * Holds the product chosen in the context menu until the camera or gallery callback delivers
     * the picture. It is static and set before any dialog opens, so manipularFotoObtida reads
     * whichever product was chosen last.
     */
    public static Produto produtoParaManipularFoto;
    /**
     * True when the screen was opened to add items to an order. onCreateView sets it from the
     * "modoPesquisaAddItem" extra. Being static, it is shared by every instance and by the
     * adapter's field initializer, so its value is the one from the most recent onCreateView.
     */
    public static Boolean MODO_PESQUISA_ADD_ITEM = false;

    /**
     * An empty code counts as "no group filter", just like null. LimparFiltroGrupoProduto blanks
     * the code instead of nulling the field, and both the search and the adapter test for both
     * cases.
     */
    private GrupoProduto grupoProduto;
    /**
     * The client chosen with the client picker on the simple screen. The adapter has a separate
     * field with the same name that hides this one inside ProdutoAdapter.
     */
    private Cliente cliente;
    /**
     * The branch passed to ListarTodosAtivos and CountTodosAtivos on the simple screen.
     * CarregaFiltrosDefault and the branch picker set it.
     */
    private FilialUnidade filialUnidade;
    /**
     * The container (llGradeMatriz) that InflarFiltros fills with the filter layouts and that
     * AjustaFiltros shows. It is looked up once and reused afterwards.
     */
    private LinearLayout layoutInflar;
    private ImageButton btnFiltros;
    private MyButton btnDescGrupoProduto, btnCodListaPreco, btnDescListaPreco;
    private MyButton btnDescCliente, btnCodCliente;
    private MyButton btnDescFilialUnidade;
    private MyButton btnDescSegmento;
    /**
     * The segment filter passed to every search. Its default comes from the order's client; the
     * "idSegmento" extra, the segment picker or LimparFiltroSegmento can replace it.
     */
    private String segmentos;
    /**
     * Rebuilt by each search in doInBackground and serialized into the product group picker's
     * intent. It stays null until the first search reaches its background step.
     */
    private CamposPesquisaProduto camposPesquisaProduto;
    /**
     * Only set in add-item mode. carregarMaisProdutos reuses its SQL to fetch the next page with
     * the same filters.
     */
    private RetornoListagem<Produto> retornoListagem;
    /**
     * The last search started. Pesquisar, FecharTela and onDestroy cancel it, so at most one
     * search should be delivering results.
     */
    private PesquisaTask threadPesquisa = null;
    public static final String STATE_ACTIVATED_POSITION = "activated_position";
    /**
     * Code of the product last tapped in add-item mode. The adapter compares each bound row
     * against it, so the highlight follows the product and not a recycled view.
     */
    private String codigoItemSelecionado = null;
    /**
     * Created when the fragment object is constructed and passed to background code, which uses it
     * to report errors and to update row icons from ProdutoClienteLoadTask.
     */
    private final Handler handler = new Handler();


    /**
     * Starts as, and is reset on detach to, a no-op implementation. A tap that arrives while no
     * activity is attached then calls nothing.
     */
    private Callbacks mCallbacks = sCallbacks;
    private static Callbacks sCallbacks = new Callbacks() {
        @Override
        public void onSelecionarProduto(String codigoProduto) {
        }
    };
    /**
     * The list position restored after rotation through STATE_ACTIVATED_POSITION.
     * setActivatedPosition needs the previous value to uncheck it.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;
    /**
     * Each of these values serves as both the group id and the item id of a context menu entry,
     * and onContextItemSelected switches on them, so they must stay distinct.
     */
    protected final int CADASTRO_FOTO_PRODUTO = 10;
    protected final int VER_LOTE = 9;
    protected final int VER_OBSERVACAO = 11;
    protected final int MN_HISTORICO_COMPRAS = 12;
    protected final int MN_ESTOQUE_POR_FILIAL = 13;
    protected final int MN_ESTOQUE_TIPO_PEDIDO_VENDEDOR = 14;
    /**
     * Replaced at the start and at the end of each search. manipularFotoObtida and
     * carregarMaisProdutos notify whichever instance is current.
     */
    private ProdutoAdapter adapter;
    /**
     * Footer view that signals more rows exist. Scrolling near the end loads them; the button has
     * no click handler.
     */
    private Button btnLoadMore;
    private ImageButton btnRemoverSegmento;
    /**
     * The last "load more" task. carregarMaisProdutos cancels it before starting another, so two
     * pages are not appended at once.
     */
    private AsyncTask<Void, Void, List<Produto>> taskCarregarMaisProdutos;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created. A null content means the scan was cancelled, and the search
     * text is left unchanged.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if(result.getContents() != null) {
                    edtDescricao.setText(result.getContents());
                }
            });

    /**
     * Must run before MapearCampos, which looks up buttons inside the layouts inflated here. On
     * the simple screen it adds the client section only when prices vary per client, shows the
     * branch row when stock is kept per branch, and always adds the price list section. The group
     * and segment sections are added in both modes. Nothing happens while the fragment has no
     * view.
     */
    protected void InflarFiltros() {
        if( getView() == null){
            return;
        }
        if (layoutInflar == null) {
            layoutInflar = getView().findViewById(R.id.llGradeMatriz);
        }
        if (IsTelaPesquisaProdutoSimples()) {
            if (ProdutoDAO.getInstance().temPrecoDeProdutoPorCliente()) {
                getActivity().getLayoutInflater().inflate(R.layout.inflar_pesquisa_cliente, layoutInflar, true);
            }
            if(ConfiguracaoControleEstoque.obter().isEstoqueFilial()){
                RelativeLayout rlPesquisaFilial = getView().findViewById(R.id.rlPesquisaFilial);
                rlPesquisaFilial.setVisibility(View.VISIBLE);
            }
            getActivity().getLayoutInflater().inflate(R.layout.inflar_pesquisa_lista_preco, layoutInflar, true);
        }
        getActivity().getLayoutInflater().inflate(R.layout.inflar_pesquisa_grupo_produto, layoutInflar, true);

        getActivity().getLayoutInflater().inflate(R.layout.inflar_pesquisa_segmento, layoutInflar, true);
    }


    /**
     * True only on the simple screen, with stock kept per branch and the setting to hide products
     * without stock turned on. This single condition decides whether the branch buttons get
     * listeners and whether CarregaFiltrosDefault picks a default branch.
     */
    private boolean ocultarProdutosSemEstoquePorFilial() {
        return IsTelaPesquisaProdutoSimples() &&
                ConfiguracaoControleEstoque.obter().isEstoqueFilial() &&
                ConfiguracoesAdicionais.getInstance().isOcultarProdutosSemEstoque();
    }

    /**
     * Cancels any running search first. On the simple screen it also clears the client that
     * onSelecionarCliente placed on PedidoEmEdicao, so that choice does not outlive this screen.
     */
    @Override
    protected void FecharTela() {
        cancelarThreadPesquisa();
        if (IsTelaPesquisaProdutoSimples()) {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
        }

        super.FecharTela();
    }

    /**
     * Finds and wires the buttons after InflarFiltros has added their layouts. The price list,
     * client and branch buttons are only looked up under the same conditions that inflated them,
     * so in add-item mode those fields stay null.
     */
    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        if( getView() == null){
            return;
        }
        MyButton btnMenuContexto = getView().findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setOnClickListener(this);
        btnMenuContexto.setImageRight(R.drawable.mais_opcoes);

        btnFiltros = getView().findViewById(R.id.btnFiltros);
        btnFiltros.setOnClickListener(this);
        // Made visible here, but AjustaFiltros runs right after in onViewCreated and hides it
        // again.
        btnFiltros.setVisibility(View.VISIBLE);
        btnFiltros.setFocusable(false);
        btnFiltros.setFocusableInTouchMode(false);

        btnDescGrupoProduto = getView().findViewById(R.id.btnDescGrupoProduto);
        btnDescGrupoProduto.setOnClickListener(this);

        btnDescSegmento = getView().findViewById(R.id.btnDescSegmento);
        btnDescSegmento.setOnClickListener(this);
        SegmentoUtil segmentoUtil = new SegmentoUtil();
        // Shows the segment name from SegmentoUtil until onViewCreated or the segment picker puts
        // a specific segment in place.
        btnDescSegmento.setText(segmentoUtil.getNomeSegmento());

        btnRemoverSegmento = getView().findViewById(R.id.btnRemoverSegmento);
        btnRemoverSegmento.setOnClickListener(this);

        ImageButton btnRemoverGrupoProduto = getView().findViewById(R.id.btnRemoverGrupoProduto);
        btnRemoverGrupoProduto.setOnClickListener(this);

        // This list offers no "new" action, so the base class button is hidden.
        btnNovo.setVisibility(View.GONE);

        ImageView btnTipoLista = getView().findViewById(R.id.btnTipoLista);
        btnTipoLista.setVisibility(View.VISIBLE);

        ImageButton btnLerCodigoBarras = getView().findViewById(R.id.btnLerCodigoBarras);
        ViewUtils.exibirView(btnLerCodigoBarras);
        btnLerCodigoBarras.setOnClickListener(this);

        if (IsTelaPesquisaProdutoSimples()) {
            btnCodListaPreco = getView().findViewById(R.id.btnCodListaPreco);
            btnDescListaPreco = getView().findViewById(R.id.btnDescListaPreco);
            btnDescListaPreco.setOnClickListener(this);
        }
        // This condition is the same one under which InflarFiltros added the client section.
        // Without that layout these ids would not be found.
        if (IsTelaPesquisaProdutoSimples() && ProdutoDAO.getInstance().temPrecoDeProdutoPorCliente()) {
            btnCodCliente = getView().findViewById(R.id.btnCodCliente);
            btnDescCliente = getView().findViewById(R.id.btnDescCliente);
            btnDescCliente.setOnClickListener(this);

            ImageButton btnRemoverCliente = getView().findViewById(R.id.btnRemoverCliente);
            btnRemoverCliente.setOnClickListener(this);
        }


        // Wired only when products without stock per branch are hidden. The branch row itself is
        // revealed by the broader isEstoqueFilial check in InflarFiltros.
        if(ocultarProdutosSemEstoquePorFilial()){
            btnDescFilialUnidade = getView().findViewById(R.id.btnDescFilialUnidade);
            btnDescFilialUnidade.setOnClickListener(this);

            ImageButton btnRemoverFilialUnidade = getView().findViewById(R.id.btnRemoverFilialUnidade);
            btnRemoverFilialUnidade.setOnClickListener(this);
        }
        setHintFiltro();
    }

    /**
     * Footers are removed before being added again, so repeated searches never stack duplicate
     * footers. The button is created once and then reused.
     */
    public void criarBotaoCarregarMais() {
        if (btnLoadMore == null) {
            btnLoadMore = new Button(getActivity());
            btnLoadMore.setText(R.string.aguarde_carregando_mais_produtos);
        }
        getListView().removeFooterView(btnLoadMore);
        getListView().addFooterView(btnLoadMore);
    }

    /**
     * Fills the filters with remembered or implied values before the first search. On the simple
     * screen, having no selected seller returns at once, which also skips the group and branch
     * defaults. With exactly one price list, that list is fixed and its picker hidden; otherwise
     * the remembered list is used, or the picker opens when none is available. For the branch, a
     * seller with a single released branch gets it and the row is hidden. Otherwise the remembered
     * branch is only accepted if it is in the seller's list: with ["01","02"] a remembered "02" is
     * chosen, while "03" leaves filialUnidade null.
     */
    private void CarregaFiltrosDefault() throws ETryedException {
        if (IsTelaPesquisaProdutoSimples()) {
            if( Util.getVendedorSelecionado() == null){
                return;
            }
            List<ListaPreco> listaPreco = ListaPrecoDAO.getInstance().listar("", "", "").getLista();
            if (listaPreco.size() == 1) {
                ListaPreco lista = listaPreco.get(0);
                btnDescListaPreco.setText(lista.getDescricao());
                btnCodListaPreco.setText(lista.getCodigo());
                btnDescListaPreco.setVisibility(View.GONE);
                // This return also skips the group and branch defaults below.
                return;
            } else {
                ListaPreco lista = ListaPrecoDAO.getInstance().FindListaPrecoDisponivel(Preferences.getPreference(Preferences.Config.CodListaPrecoDefault));
                if (lista == null) {
                    // Opens the price list picker through the click handler; the choice arrives
                    // later in onActivityResult as ACT_LISTA_PRECO_PES.
                    onClick(btnDescListaPreco);
                } else {
                    btnCodListaPreco.setText(lista.getCodigo());
                    btnDescListaPreco.setText(lista.getDescricao());
                }
            }
        }

        // The group default is applied in both modes, from the code saved by
        // onSelecionarGrupoDeProduto.
        grupoProduto = GrupoProdutoDAO.getInstance().BuscarGrupoProdutoDisponivel(Preferences.getPreference(Preferences.Config.CodGrupoProdutoDefault));
        if (grupoProduto != null) {
            btnDescGrupoProduto.setText(grupoProduto.getDescricao());

        }
        if(ocultarProdutosSemEstoquePorFilial()) {
            // The seller cannot be null here: ocultarProdutosSemEstoquePorFilial requires the
            // simple screen, where a null seller already returned above.
            List<String> filiaisDoVendedor = Util.getVendedorSelecionado().getListaDeFiliaisLiberadas();
            if(filiaisDoVendedor.size() == 1){
                filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(filiaisDoVendedor.get(0));
                if( filialUnidade != null) {
                    RelativeLayout rlPesquisaFilial = getView().findViewById(R.id.rlPesquisaFilial);
                    rlPesquisaFilial.setVisibility(View.GONE);
                }
            } else{
                String codFilial = Preferences.getPreference(Preferences.Config.filialUnidadeLembrada, "");
                if(Util.isNotEmpty(codFilial)) {
                    for (String cod : Util.getVendedorSelecionado().getListaDeFiliaisLiberadas()) {
                        if (cod.equals(codFilial)) {
                            filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(codFilial);
                        }
                    }
                }
                RelativeLayout rlPesquisaFilial = getView().findViewById(R.id.rlPesquisaFilial);
                rlPesquisaFilial.setVisibility(View.VISIBLE);
            }
            if( filialUnidade != null) {
                btnDescFilialUnidade.setText(filialUnidade.getDescricao());
            }
        }
    }


    /**
     * Sets the static mode flag from the host activity's intent before onViewCreated and
     * MapearCampos read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pesquisa, container, false);
        MODO_PESQUISA_ADD_ITEM = getActivity().getIntent().getBooleanExtra("modoPesquisaAddItem", false);
        return view;
    }

    private boolean IsTelaPesquisaProdutoSimples() {
        return !MODO_PESQUISA_ADD_ITEM;
    }


    /**
     * Order matters: the layouts are inflated, then buttons are mapped, then filter visibility is
     * fixed, then defaults are loaded, and only then is the first search started. Any exception is
     * shown in an alert, and every step after the failing one is skipped.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // On a large landscape screen in fast-order mode, the save bar is hidden and the
            // header is removed from its parent, leaving more room for the list.
            if (Util.isTelaGrandeNaHorizontal(getActivity()) && MODO_PESQUISA_ADD_ITEM &&
                    Util.getClienteFennofen().isHabilitarModoPedidoRapido()
                    && getView() != null ) {
                final View linearSalvar = getView().findViewById(R.id.linearSalvar);
                linearSalvar.setVisibility(View.GONE);
                final View cabecalho = getView().findViewById(R.id.cabecalho);
                ViewManager viewGroup = (ViewManager) cabecalho.getParent();
                viewGroup.removeView(cabecalho);
            }

            InflarFiltros();
            MapearCampos();
            AjustaFiltros();
            CarregaFiltrosDefault();


            // The text saved by onSaveInstanceState, so the last typed search is shown again when
            // the screen reopens.
            final String descFiltro = Preferences.getPreference(Preferences.Config.DescFiltroProdutos);

            exibirFiltroSegmentosConformeConfiguracao();

            segmentos = SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente());

            // When the order was started from a segment, the filter is locked to that segment, and
            // both segment buttons are disabled so the user cannot change or clear it.
            boolean gravarSegmento = getActivity().getIntent().getBooleanExtra("GRAVAR_SEGMENTO", false);
            // se o começo do pedido foi iniciado a partir do segmento
            if (gravarSegmento) {
                if (getActivity().getIntent().getStringExtra("idSegmento") != null) {
                    segmentos = getActivity().getIntent().getStringExtra("idSegmento");
                    Segmento segmento = Segmento.obterPeloCodigo(segmentos);
                    if (segmento != null) {
                        btnDescSegmento.setText(String.format("%1$s - %2$s", segmento.getCodSegmento(), segmento.getDescricao()));
                        btnDescSegmento.setEnabled(false);
                        btnRemoverSegmento.setEnabled(false);
                    }
                } else {
                    // Without an "idSegmento" extra the filter is set to the literal code "XX",
                    // the button shows the not-found message with the segment name, and both
                    // buttons are locked.
                    segmentos = "XX";
                    SegmentoUtil segmentoUtil = new SegmentoUtil();
                    btnDescSegmento.setText(RString.obter(R.string.x_nao_encontrado, segmentoUtil.getNomeSegmento()));
                    btnDescSegmento.setEnabled(false);
                    btnRemoverSegmento.setEnabled(false);
                }
            }
            // Pesquisar is only called directly when no remembered text exists; otherwise the text
            // is placed in the search field.
            if (!Util.isEmpty(descFiltro)) {
                edtDescricao.setText(descFiltro);
            } else {
                Pesquisar();
            }

            VincularEventoRolagem();

            // On each opening, add-item mode resets the "already bought" and "already added"
            // filters, so the order screen always starts without them.
            if (MODO_PESQUISA_ADD_ITEM) {
                Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
                Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
                CalculaValorTotalPedido();
            }
            // Restaura a seleção Activated ao rotacionar
            if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
                setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
            }
            // Lays the list out between the save bar and the order total label, which only exist
            // in the add-item layout.
            if (MODO_PESQUISA_ADD_ITEM) {
                ListView listView = getListView();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ABOVE, R.id.linearSalvar);
                params.addRule(RelativeLayout.BELOW, R.id.tvTotalVendasPedidos);
                listView.setLayoutParams(params);
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }


    /**
     * In add-item mode the totals are recalculated each time the fragment resumes, before the base
     * onResume runs.
     */
    @Override
    public void onResume() {
        if (MODO_PESQUISA_ADD_ITEM)
            CalculaValorTotalPedido();

        super.onResume();
    }

    /**
     * Fails fast with IllegalStateException if the host activity does not implement Callbacks,
     * instead of failing later on the first tap.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity n\u00e3o \u00e9 uma inst\u00e2ncia com Callback");
        }
        mCallbacks = (Callbacks) activity;
    }


    /**
     * Builds the overflow menu from the current filter preferences. In add-item mode, "already
     * added" alone on offers only "already bought", "already bought" alone on offers only "already
     * added", and any other combination offers both. Promotion, expiring lots, launches and "all
     * products" each appear only when their checks allow. Filters and Ordering are always last.
     */
    private void exibirDialogActionsMenu() {
        List<ItemActionMenu> listaItensActionMenu = new ArrayList<>();

        if(MODO_PESQUISA_ADD_ITEM){
            if(!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados) &&
                (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaAdicionados)))
            {
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.exibir_ja_comprados),
                        this::ExibirSomenteProdutosJaComprados));
            } else if( Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados)&&
                    !Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaAdicionados)){
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.exibir_ja_adicionados),
                        this::ExibirSomenteProdutosJaAdicionados));
            } else{
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.exibir_ja_comprados),
                        this::ExibirSomenteProdutosJaComprados));
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.exibir_ja_adicionados),
                        this::ExibirSomenteProdutosJaAdicionados));
            }
        }

        if(exibirActionMenuPromocoes()) {
            listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Exibir_promocoes),
                    this::ExibirSomenteProdutosComPromocao));
        }
        if(exibirActionMenuLoteVencendo()) {
            listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Exibir_lotes_vencendo),
                    this::ExibirSomenteProdutosComLoteVencendo));
        }
        if(exibirActionMenuLancamentos()) {
            listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Exibir_lancamentos),
                    this::ExibirSomenteProdutosEmLancamento));
        }

        if(exibirActionMenuTodosProdutos()) {
            listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Exibir_todos_os_produtos),
                    this::ExibirTodosProdutos));
        }
        // The stock toggle is absent under ready-delivery stock. Its label shows the action the
        // tap would perform, and both labels call the same toggle.
        if(!ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()){
            if(Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComEstoque)) {
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.remover_filtro_por_estoque),
                        this::ExibirSomenteProdutosComEstoque));
            } else{
                listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.somente_com_estoque),
                        this::ExibirSomenteProdutosComEstoque));
            }
        }
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Filtros),
                    () -> exibeDialogFiltros()));
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.Ordenar),
                () -> exibeDialogTipoOrdenacao()));
        new DialogActionMenu()
                .setContext(getActivity()).setListaItensActionMenu(listaItensActionMenu)
                .executar();
    }

    /**
     * The promotion entry is hidden when the client configuration hides it, or when the promotion
     * filter is already on for the current mode. Each mode keeps its own preference key for that
     * filter.
     */
    private boolean exibirActionMenuPromocoes(){
        if( Util.getClienteFennofen().isOcultarFiltroPromocoes()){
            return false;
        }

        if (IsTelaPesquisaProdutoSimples() && Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocaoTelaProdutos)){
            return false;
        }
        if (!IsTelaPesquisaProdutoSimples() && Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao)){
            return false;
        }
        return true;
    }

    /**
     * Flips only the stock preference and searches again. The other filters are left as they are,
     * unlike the mutually exclusive filters below.
     */
    private void ExibirSomenteProdutosComEstoque() {
        boolean exibirSomenteProdutoComEstoque = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComEstoque, false);

        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComEstoque, !exibirSomenteProdutoComEstoque );

        Pesquisar();
    }

    /**
     * Hidden when the client configuration hides it, or when the expiring-lots filter is already
     * active.
     */
    private boolean exibirActionMenuLoteVencendo(){
        if( Util.getClienteFennofen().isOcultarFiltroLotesVencendo()){
            return false;
        }
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo)){
            return false;
        }
        return true;
    }
    /**
     * Hidden when the client configuration hides it, or when the launches filter is already
     * active.
     */
    private boolean exibirActionMenuLancamentos(){
        if( Util.getClienteFennofen().isOcultarFiltroLancamentos()){
            return false;
        }
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento)){
            return false;
        }
        return true;
    }
    /**
     * "All products" is offered only while at least one exclusive filter is on. The promotion key
     * checked depends on the mode, matching SetPreferenceExibirSomenteProdutosComPromocao.
     */
    private boolean exibirActionMenuTodosProdutos(){
        return Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados) ||
                (IsTelaPesquisaProdutoSimples() ? Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocaoTelaProdutos) :
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao)) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaAdicionados) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento);
    }

    /**
     * The five "show only" filters are mutually exclusive: each setter turns its own on and the
     * other four off before searching. The stock filter is independent and is not touched.
     */
    private void ExibirSomenteProdutosComPromocao() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        SetPreferenceExibirSomenteProdutosComPromocao(true);
        Pesquisar();
    }

    /**
     * Same exclusive pattern, with only the expiring-lots filter left on.
     */
    private void ExibirSomenteProdutosComLoteVencendo() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        SetPreferenceExibirSomenteProdutosComPromocao(false);
        Pesquisar();
    }
    /**
     * Same exclusive pattern, with only the launches filter left on.
     */
    private void ExibirSomenteProdutosEmLancamento() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, true);
        SetPreferenceExibirSomenteProdutosComPromocao(false);
        Pesquisar();
    }

    /**
     * Same exclusive pattern, with only the "already bought" filter left on.
     */
    private void ExibirSomenteProdutosJaComprados() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        SetPreferenceExibirSomenteProdutosComPromocao(false);
        Pesquisar();
    }

    /**
     * Same exclusive pattern, with only the "already added" filter left on.
     */
    private void ExibirSomenteProdutosJaAdicionados() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        SetPreferenceExibirSomenteProdutosComPromocao(false);
        Pesquisar();
    }

    /**
     * Turns all five exclusive filters off, leaving only the stock toggle and the field filters in
     * effect.
     */
    private void ExibirTodosProdutos() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        SetPreferenceExibirSomenteProdutosComPromocao(false);
        Pesquisar();
    }

    /**
     * The simple screen and the order screen store the promotion filter under separate keys, so
     * turning it on in one does not affect the other.
     */
    private void SetPreferenceExibirSomenteProdutosComPromocao(boolean valor) {
        if(IsTelaPesquisaProdutoSimples()) {
            Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocaoTelaProdutos, valor);
        }
        else{
            Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, valor);
        }
    }

    /**
     * The base handler runs first for the buttons it owns; the switch then handles the buttons of
     * this screen. Picker buttons start activities whose results are routed by request code in
     * onActivityResult. Exceptions are shown in an alert instead of crashing.
     */
    @Override
    public void onClick(View v) {
        try {
            super.onClick(v);
            Intent it;
            switch (v.getId()) {
                case R.id.btnDescGrupoProduto:
                    it = new Intent(getActivity(), actPesquisaGrupoProduto.class);
                    Bundle parametros = new Bundle();
                    // Passes the fields of the latest search; this is null when no search has
                    // reached its background step yet.
                    parametros.putSerializable("camposPesquisa", camposPesquisaProduto);
                    it.putExtras(parametros);
                    startActivityForResult(it, RequestCode.ACT_GRUPO_PRODUTO_LISTA);
                    break;
                case R.id.btnDescListaPreco:
                    startActivityForResult(new Intent(getActivity(), actListaPrecoPes.class), RequestCode.ACT_LISTA_PRECO_PES);
                    break;
                case R.id.btnDescCliente:
                    it = new Intent(getActivity(), actClienteListagem.class);
                    it.putExtra("modoPesquisa", true);
                    startActivityForResult(it, RequestCode.ACT_CLIENTE_LISTA);
                    break;
                case R.id.btnLerCodigoBarras:
                    iniciarLeituraCodigoBarras();
                    break;
                case R.id.btnRemoverCliente:
                    LimparFiltroCliente();
                    break;
                case R.id.btnDescFilialUnidade:
                    it = new Intent(getActivity(), actFilialUnidadePes.class);
                    it.putExtra("modoPesquisa", true);
                    startActivityForResult(it, RequestCode.ACT_FILIAL_UNIDADE_PES);
                    break;
                case R.id.btnRemoverFilialUnidade:
                    LimparFiltroFilialUnidade();
                    break;
                case R.id.btnRemoverGrupoProduto:
                    LimparFiltroGrupoProduto();
                    break;
                case R.id.btnRemoverSegmento:
                    LimparFiltroSegmento();
                    break;
                case R.id.btnDescSegmento:
                    it = new Intent(getActivity(), actPesquisaSegmento.class);
                    // The segment picker receives the default segments of the order's client, not
                    // the segment currently filtered.
                    it.putExtra("segmento", SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente()));
                    startActivityForResult(it, RequestCode.ACT_PESQUISA_SEGMENTO);
                    break;
                case R.id.btnFiltros:
                    // Flips the stored visibility preference, but AjustaFiltros does not read it:
                    // it always shows the filter area and hides this button.
                    Preferences.SavePreference(Preferences.Config.FiltroVisivelListagemProdutos, !Preferences.getPreferenceAsBoolean(Preferences.Config.FiltroVisivelListagemProdutos));
                    AjustaFiltros();
                    break;
                case R.id.btnMenuContexto:
                    exibirDialogActionsMenu();
                    break;
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Reads the long-pressed product through the list's adapter at the menu position. Entries are
     * added conditionally, and the order numbers 1 to 6 keep them in a fixed order: lots only for
     * lot-controlled products, photo only when enabled and the logged-in seller may register
     * photos, and observation only when it is not empty.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        Produto produto = (Produto) getListView().getAdapter().getItem(info.position);

        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getActivity().getResources().getString(R.string.SelecioneAcao));
        if(produto.getControlePorLote())
            menu.add(VER_LOTE, VER_LOTE, 1, getActivity().getResources().getString(R.string.VerLotes));
        if( isExibirOpcaoCadastrarFotoProduto()){
            menu.add(CADASTRO_FOTO_PRODUTO, CADASTRO_FOTO_PRODUTO, 2,  RString.obter(R.string.cadastrar_foto_produto));
        }
        if (!Util.isEmpty(produto.getObservacao())){
            menu.add(VER_OBSERVACAO, VER_OBSERVACAO, 3, getActivity().getResources().getString(R.string.VerObservacao));
        }
        menu.add(MN_HISTORICO_COMPRAS, MN_HISTORICO_COMPRAS, 4, getString(R.string.historico_de_compra));
        if(ConfiguracaoControleEstoque.obter().isEstoqueFilial()) {
            menu.add(MN_ESTOQUE_POR_FILIAL, MN_ESTOQUE_POR_FILIAL, 5, getString(R.string.estoque_por_filial));
        }
        if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
            menu.add(MN_ESTOQUE_TIPO_PEDIDO_VENDEDOR, MN_ESTOQUE_TIPO_PEDIDO_VENDEDOR, 6, getString(R.string.estoque_por_tipo_pedido_vendedor));
        }
    }

    private boolean isExibirOpcaoCadastrarFotoProduto() {
        return ConfiguracoesAdicionais.isAtivadoCadastroFotosProduto() && Util.getVendedorLogado().isPermiteCadastroDeFotoDeProduto();
    }

    /**
     * Returns true for the ids handled here. Any other id falls through to false, which by Android
     * convention lets other handlers process the item. Exceptions raised by an action are shown in
     * an alert and also end in false.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
            Produto produto = (Produto) getListView().getAdapter().getItem(info.position);
            switch (item.getItemId()) {
                case (VER_LOTE):
                    VerLotes(produto);
                    return true;
                case (CADASTRO_FOTO_PRODUTO):
                    cadastrarFotoDoProduto(produto);
                    return true;
                case (VER_OBSERVACAO):
                    VerObservacaoProduto(produto);
                    return true;
                case (MN_HISTORICO_COMPRAS):
                    ExibirHistoricoCompras(produto);
                    return true;
                case (MN_ESTOQUE_POR_FILIAL):
                    exibirEstoquePorFilialUnidade(produto);
                    return true;
                case (MN_ESTOQUE_TIPO_PEDIDO_VENDEDOR):
                    exibirEstoquePorTipoPedidoVendedor(produto);
                    return true;
                default:
                    break;
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }

        return false;
    }

    /**
     * Stores the product in the static field before any dialog, because the picture arrives
     * through an asynchronous callback that needs to know which product it belongs to.
     */
    private void cadastrarFotoDoProduto(Produto produto) {
        produtoParaManipularFoto = produto;
        if (produto.isTemFoto()) {
            exibirDialogSubstituirFotoDoProdutoOuNao();
        } else {
            exibirDialogTirarFotoOuEscolherDaGaleria();
        }
    }

    /**
     * Asks before replacing an existing photo. "Yes" continues to the source choice; "No" has no
     * listener and just closes the dialog.
     */
    private void exibirDialogSubstituirFotoDoProdutoOuNao() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(RString.obter(R.string.foto_produto));
        alertDialog.setMessage(RString.obter(R.string.produto_ja_tem_foto_cadastrada));
        alertDialog.setPositiveButton(RString.obter(R.string.Sim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exibirDialogTirarFotoOuEscolherDaGaleria();
            }
        });
        alertDialog.setNegativeButton("N\u00e3o", null);
        alertDialog.show();

    }

    /**
     * The positive button picks from the gallery and the negative button opens the camera.
     */
    private void exibirDialogTirarFotoOuEscolherDaGaleria() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(RString.obter(R.string.foto_produto));
        alertDialog.setMessage(RString.obter(R.string.tirar_foto_com_camera_ou_escolher_da_galeria));
        alertDialog.setPositiveButton(RString.obter(R.string.geleria),(dialog, which) -> escolherFotoDaGaleria());
        alertDialog.setNegativeButton(RString.obter(R.string.camera), (dialog, which) -> tiraFotoDoProduto());
        alertDialog.show();
    }


    /**
     * Accepts every barcode format, scans silently and keeps the barcode image. The result arrives
     * in the callback registered in barcodeLauncher.
     */
    public void iniciarLeituraCodigoBarras() {
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);

        barcodeLauncher.launch(options);
    }

    /**
     * The camera writes to a fixed temporary file path. onTirarFotoProduto later reads that same
     * path, so the two strings must stay identical.
     */
    private void tiraFotoDoProduto() {
        new CapturaFotoPorCameraController()
                .setActivity(getActivity())
                .setMyRequestPermissionResult(myRequestPermissionResult)
                .setMyStartActivityResult(myStartActivityResult)
                .setPathFotoTemp(DirectoryUtils.DiretorioRaizDemander() + "//tempFotoProduto.jpeg")
                .setCallbackFotoCapturada(callbackFotoCapturada)
                .executar();
    }

    /**
     * The gallery controller receives the same temporary path, but its result reaches
     * onObterFotoProdutoGaleria as an Intent holding the image Uri.
     */
    private void escolherFotoDaGaleria() {
        new CapturaFotoDaGaleriaController()
                .setActivity(getActivity())
                .setMyRequestPermissionResult(myRequestPermissionResult)
                .setMyStartActivityResult(myStartActivityResult)
                .setPathFotoTemp(DirectoryUtils.DiretorioRaizDemander() + "//tempFotoProduto.jpeg")
                .setCallbackFotoCapturada(callbackFotoSelecionada)
                .executar();
    }

    /**
     * Shows the product's stock per branch, passing the order's branch code to the dialog.
     */
    private void exibirEstoquePorFilialUnidade(Produto produto) throws Exception {
        new ExibirEstoquePorFilial()
                .comContexto(getContext())
                .comProduto(produto)
                .setCodFilial(PedidoEmEdicao.getInstance().getCodFilialUnidade())
                .executar();
    }

    /**
     * When the order has no order type configuration, type code 0 is sent in the scenario.
     */
    private void exibirEstoquePorTipoPedidoVendedor(Produto produto) throws Exception {
        int codTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido() != null ?
                PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido() : 0;

        CenarioEstoqueProntaEntrega cenario = new CenarioEstoqueProntaEntrega()
                .comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                .comProduto(produto.getCodigo())
                .comTipoPedido(codTipoPedido);

        new PopupEstoqueProntaEntrega()
                .comContexto(getContext())
                .comCenarioEstoqueTipoPedidoVendedor(cenario)
                .comTelaPedido(MODO_PESQUISA_ADD_ITEM)
                .executar();
    }

    /**
     * On the simple screen a null client is sent; in add-item mode the order's client is sent. The
     * history screen is told to lock its client button and is given the product description.
     */
    private void ExibirHistoricoCompras(Produto produto) {
        Cliente cliente = null;
        if (!IsTelaPesquisaProdutoSimples()) {
            cliente = PedidoEmEdicao.getInstance().getCliente();
        }

        Intent it = new Intent(getActivity(), actHistoricoComprasCliente.class);
        it.putExtra("objCliente", cliente);
        it.putExtra("bloqueiaBotaoCliente", true);
        it.putExtra("descricaoProduto", produto.getDescricao());
        startActivity(it);
    }

    private void VerLotes(Produto produto) {
        Intent it = new Intent(getActivity(), actProdutoLoteVis.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUTO", produto);
        it.putExtras(bundle);
        startActivity(it);
    }

    private void VerObservacaoProduto(Produto produto) {
        new VisualizacaoObservacaoProduto()
                .setContext(getContext())
                .setProduto(produto)
                .executar();
    }


    /**
     * Ignores results without extras. A chosen group is saved as the default, so
     * CarregaFiltrosDefault restores it on the next opening.
     */
    private void onSelecionarGrupoDeProduto(Intent data) {
        if (data != null && data.getExtras() != null) {
            grupoProduto = (GrupoProduto) data.getExtras().get("objGrupoProduto");
            if (grupoProduto != null) {
                btnDescGrupoProduto.setText(grupoProduto.getDescricao());
                Preferences.SavePreference(Preferences.Config.CodGrupoProdutoDefault, grupoProduto.getCodigo());
                Pesquisar();
            }
        }
    }

    /**
     * Looks the client up by the returned code, and does nothing if it is not found. A found
     * client becomes the order's client, is remembered, and may change or lock the price list
     * before the search runs.
     */
    private void onSelecionarCliente(Intent data) {
        cliente = ClienteDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if (cliente != null) {
            btnCodCliente.setText(cliente.getCodigo());
            btnDescCliente.setText(cliente.getDescricaoParaExibirNosBotoes());
            PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);
            Preferences.SavePreference(Preferences.Config.codClienteDefault, btnCodCliente.getText().toString());
            ajustarListaPrecoConformeCliente();
            Pesquisar();
        }
    }


    /**
     * Does nothing when the returned code matches no branch. Otherwise the branch is remembered,
     * and CarregaFiltrosDefault only reuses it if it is still in the seller's released list.
     */
    private void onSelecionarFilialUnidade(Intent data) {
        filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if (filialUnidade != null) {
            btnDescFilialUnidade.setText(filialUnidade.getDescricao());
            Preferences.SavePreference(Preferences.Config.filialUnidadeLembrada, filialUnidade.getCodigo());
            Pesquisar();
        }
    }


    /**
     * Re-enables the price list buttons first, so a client that locked them does not leave them
     * locked for the next client. The client's own list is then shown when it exists, and the
     * buttons are locked again when the client blocks changes. For example, a client with list "5"
     * and blocking on shows list 5 with the buttons disabled; a following client without a list
     * re-enables the buttons but leaves list 5 displayed.
     */
    private void ajustarListaPrecoConformeCliente() {
        isLiberarBotoesListaPreco(true);
        if (cliente == null) {
            return;
        }
        if (Util.isEmpty(cliente.getCodListaPreco())) {
            return;
        }

        ListaPreco lista = ListaPrecoDAO.getInstance().FindOneByCodigo(cliente.getCodListaPreco());
        if (lista == null) {
            return;
        }
        btnCodListaPreco.setText(lista.getCodigo());
        btnDescListaPreco.setText(lista.getDescricao());
        if (cliente.getBloqueiaListaPreco()) {
            isLiberarBotoesListaPreco(false);
        }
    }

    private void isLiberarBotoesListaPreco(boolean isLiberar) {
        btnCodListaPreco.setEnabled(isLiberar);
        btnDescListaPreco.setEnabled(isLiberar);
    }


    /**
     * Does nothing when the code matches no list. Otherwise the list is saved as the default that
     * CarregaFiltrosDefault looks for.
     */
    private void onSelecionarListaPreco(Intent data) {
        ListaPreco lista = ListaPrecoDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if (lista != null) {
            btnCodListaPreco.setText(lista.getCodigo());
            btnDescListaPreco.setText(lista.getDescricao());
            Preferences.SavePreference(Preferences.Config.CodListaPrecoDefault, btnCodListaPreco.getText().toString());
            Pesquisar();
        }
    }

    /**
     * segmentos is assigned before the empty check, so an empty result replaces the filter value
     * without starting a search. A chosen code is also written into the host activity's intent
     * under "SEGMENTOS_DA_FRAGMENT".
     */
    private void onSelecionarSegmento(Intent data) {
        segmentos = data.getStringExtra("codigo");
        if (Util.isEmpty(segmentos)) {
            return;
        }

        if (Util.isNotEmpty(data.getStringExtra("descricao"))) {
            btnDescSegmento.setText(data.getStringExtra("descricao"));
        }
        getActivity().getIntent().putExtra("SEGMENTOS_DA_FRAGMENT", segmentos);
        Pesquisar();
    }

    /**
     * Reads the temporary camera file through the app's FileProvider authority and decodes it. The
     * file is passed on so the picture can be rotated from it. If the file does not exist, nothing
     * happens.
     */
    private void onTirarFotoProduto() {
        try {
            File caminhoFoto = new File(DirectoryUtils.DiretorioRaizDemander() + "//tempFotoProduto.jpeg");
            if (caminhoFoto.exists()) {
                Uri uri = FileProvider.getUriForFile(getContext(), "br.com.fennofen.demander.provider", caminhoFoto);
                Bitmap photo = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                manipularFotoObtida(photo, caminhoFoto, null);
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }


    /**
     * The Uri comes from the gallery result. A null bitmap skips saving, and decoding errors are
     * shown in an alert.
     */
    private void onObterFotoProdutoGaleria(Intent data) {
        try {
            Uri uri = data.getData();
            Bitmap galleryPic = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            if (galleryPic != null) {
                manipularFotoObtida(galleryPic, null, uri);
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }


    /**
     * Only RESULT_OK results for the five picker request codes are handled here. Every other
     * combination, including a cancelled picker, goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == RequestCode.ACT_LISTA_PRECO_PES && resultCode == Activity.RESULT_OK) {
                onSelecionarListaPreco(data);
            } else if (requestCode == RequestCode.ACT_CLIENTE_LISTA && resultCode == Activity.RESULT_OK) {
                onSelecionarCliente(data);
            } else if (requestCode == RequestCode.ACT_FILIAL_UNIDADE_PES && resultCode == Activity.RESULT_OK) {
                onSelecionarFilialUnidade(data);
            } else if (requestCode == RequestCode.ACT_GRUPO_PRODUTO_LISTA && resultCode == Activity.RESULT_OK) {
                onSelecionarGrupoDeProduto(data);
            } else if (requestCode == RequestCode.ACT_PESQUISA_SEGMENTO && resultCode == Activity.RESULT_OK) {
                onSelecionarSegmento(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Saves the picture as the product's code plus ".png" in the product images folder, which is
     * created if missing; for example product "123" becomes "<folder>/123.png". The bitmap is
     * compressed as JPEG at quality 75. Camera pictures are rotated using the temporary file, and
     * gallery pictures only when the Uri path maps to an existing file. The product is then
     * flagged as having a photo to send, saved, and its row redrawn.
     */
    private void manipularFotoObtida(Bitmap foto, File caminhoFoto, Uri uri) throws Exception {
        File diretorioFotoProduto = new File(DirectoryUtils.getCaminhoPastaImagensProduto(true));
        if (!diretorioFotoProduto.exists()) {
            diretorioFotoProduto.mkdirs();
        }

        String caminhoNovaFoto = diretorioFotoProduto.getAbsolutePath() + "/" + produtoParaManipularFoto.getCodigo() + ".png";

        if (uri == null) {
            if (caminhoFoto != null) {
                foto = ImageUtil.rotacionarImagem(caminhoFoto, foto);
            }
        } else {
            File file = new File(uri.getPath());
            if (file.exists()) {
                foto = ImageUtil.rotateImageIfRequired(foto, uri);
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        foto.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] byteFoto = stream.toByteArray();

        // The stream is closed in the finally block even when the write throws, and the exception
        // still reaches the caller.
        FileOutputStream fileOutputStream = new FileOutputStream(caminhoNovaFoto);
        try {
            fileOutputStream.write(byteFoto);
        } finally {
            fileOutputStream.close();
        }

        produtoParaManipularFoto.setTemFoto(true);
        produtoParaManipularFoto.setTemFotoParaEnviar(true);
        ProdutoDAO.getInstance().salvar(produtoParaManipularFoto);
        adapter.notifyDataSetChanged();
    }

    /**
     * Blanks the group code instead of nulling the field. The search then sends "" and the adapter
     * treats an empty code as "no group", showing the group on each row again.
     */
    private void LimparFiltroGrupoProduto() {
        if (grupoProduto != null)
            grupoProduto.setCodigo("");
        Preferences.SavePreference(Preferences.Config.CodGrupoProdutoDefault, "");
        btnDescGrupoProduto.setText(getActivity().getResources().getString(R.string.btnSelecionarGrupoProduto));
        Pesquisar();
    }

    /**
     * Clears the order's client and the remembered client code. ajustarListaPrecoConformeCliente
     * is not called, so the price list buttons keep their current state.
     */
    private void LimparFiltroCliente() {
        if (cliente != null)
            cliente.setCodigo("");
        PedidoEmEdicao.getInstance().setClienteDoPedido(null);
        Preferences.SavePreference(Preferences.Config.codClienteDefault, "");
        btnDescCliente.setText(getActivity().getResources().getString(R.string.selecionar_cliente));
        Pesquisar();
    }

    /**
     * Clears the remembered branch and the button text, so CarregaFiltrosDefault will not restore
     * it next time.
     */
    private void LimparFiltroFilialUnidade() {
        Preferences.SavePreference(Preferences.Config.filialUnidadeLembrada, "");
        btnDescFilialUnidade.setText(RString.obter(R.string.btnSelecionarFilialUnidade));
        btnDescFilialUnidade.setTag(null);
        Pesquisar();
    }

    /**
     * Returns the segment filter to the default for the order's client, as on opening.
     */
    private void LimparFiltroSegmento() {
        segmentos = SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente());
        SegmentoUtil segmentoUtil = new SegmentoUtil();
        btnDescSegmento.setText(segmentoUtil.getNomeSegmento());
        Pesquisar();
    }

    /**
     * The product total with discounts is shown whenever its label exists. The order total is only
     * shown when the client configuration calculates taxes, and its label also exists.
     */
    private void CalculaValorTotalPedido() {
        Double valorTotal = ItemPedidoTempDAO.getInstance().calcularValorTotalProdutosComDesconto();
        if (tvTotalVendas != null) {
            tvTotalVendas.setVisibility(View.VISIBLE);
            tvTotalVendas.setText(String.format(" %s: %s", RString.obter(R.string.valor_produto), Formatacao.FormatarMoeda(valorTotal)));
        }
        valorTotal = ItemPedidoTempDAO.getInstance().calcularValorTotalPedido();
        if (Util.getClienteFennofen().isCalcularImpostos() && tvTotalVendasPedidos != null) {
            tvTotalVendasPedidos.setVisibility(View.VISIBLE);
            tvTotalVendasPedidos.setText(String.format(" %s: %s", RString.obter(R.string.valor_pedido), Formatacao.FormatarMoeda(valorTotal)));
        }
    }

    /**
     * Always shows the filter area and hides the toggle button, whatever the stored visibility
     * preference says.
     */
    private void AjustaFiltros() {
        layoutInflar.setVisibility(View.VISIBLE);
        btnFiltros.setVisibility(View.GONE);
    }

    /**
     * Restores the no-op callbacks, so the detached activity is no longer called.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = sCallbacks;
    }

    /**
     * The simple screen does nothing beyond the base handler. In add-item mode every visible row
     * is repainted with alternating colours, the tapped row gets the highlight colour, and the
     * product code is stored and sent to the host. Parity follows the child index, not the adapter
     * position: when position 7 is the first visible row, it is child 0 and gets linha_par.
     * Indexes beyond the visible children return null and are skipped.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        if(IsTelaPesquisaProdutoSimples()){
            return;
        }
        // Percorre a lista de objetos para pintar as linhas...
        for (int i = 0; i < listView.getCount(); i++) {
            View v = listView.getChildAt(i);
            if (v != null) {
                if (i % 2 == 0) {
                    v.setBackgroundColor(Util.getColorWrapper(v.getContext(), R.color.linha_par));
                } else {
                    v.setBackgroundColor(Util.getColorWrapper(v.getContext(), R.color.linha_impar));
                }
            }
        }
        view.setSelected(true);
        String cor = "#6B74DA";
        view.setBackgroundColor(Color.parseColor(cor));


        Produto objeto = (Produto) getListView().getAdapter().getItem(position);
        codigoItemSelecionado = objeto.getCodigo();
        mCallbacks.onSelecionarProduto(codigoItemSelecionado);
    }

    /**
     * The position goes into the bundle for rotation. The search text goes into preferences, which
     * onViewCreated reads back even on a fresh start.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            bundle.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
        if (edtDescricao != null) {
            Preferences.SavePreference(Preferences.Config.DescFiltroProdutos, edtDescricao.getText().toString());
        }
    }

    /**
     * Single-choice mode is only enabled on the order screen.
     */
    public void setActivateOnItemClick() {
        if (MODO_PESQUISA_ADD_ITEM)
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * An invalid position unchecks the previously stored one; any other position is checked. The
     * stored position is updated in both cases.
     */
    private void setActivatedPosition(int position) {
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(mActivatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }
        mActivatedPosition = position;
    }

    /**
     * Binds products to rows in the layout chosen by the list type setting. Being an inner class,
     * it reads fragment state such as grupoProduto, codigoItemSelecionado and handler at bind
     * time.
     */
    class ProdutoAdapter extends MyHolderAdapter<Produto, ProdutoHolder> {
        /**
         * Inside the adapter, cliente is the ClienteFennofen read in the constructor, not the
         * fragment's Cliente filter of the same name.
         */
        int configTipoLista;
        private Boolean ExibirQtdeEstoque;
        ClienteFennofen cliente;
        /**
         * Captures the mode flag when the adapter is created, since the static can change later.
         */
        private boolean telaPedido = MODO_PESQUISA_ADD_ITEM;

        /**
         * Stock quantities are shown only when the client controls stock balance and the list type
         * is 4, the value that setViewResource maps to the medium photo row. For example, balance
         * control on with type 2 gives false.
         */
        private ProdutoAdapter(Context activity, List<Produto> lista) {
            super(activity, lista);

            this.configTipoLista = ValorConfiguracaoDAO.getconfiguracao(context,
                    GetIDConfigTipoLista()).getValorAsInt();

            Boolean controlaSaldo = Util.getClienteFennofen().ControlaSaldoEstoque();
            Boolean tipoListaFotoMedia = (configTipoLista == 4);
            ExibirQtdeEstoque = controlaSaldo && tipoListaFotoMedia;

            cliente = ClienteFennofenDAO.getInstance().getClienteFennofen();
        }

        /**
         * Values 0, 1, 2 and 4 select specific row layouts; 3 and any other value fall back to the
         * small photo layout.
         */
        @Override
        protected int setViewResource() {
            switch (ValorConfiguracaoDAO.getconfiguracao(context, GetIDConfigTipoLista()).getValorAsInt()) {
                case 0:
                    return R.layout.row_produto1;
                case 1:
                    return R.layout.row_produto2;
                case 2:
                    return R.layout.row_produto3;
                case 4:
                    return R.layout.row_produto5_foto_media;
                default:
                    return R.layout.row_produto4_foto_pequena;
            }
        }




        /**
         * Standard holder pattern: a new view is inflated with a null parent and gets its holder
         * as a tag, while a recycled view reuses its tag. The attachments listener is rebound on
         * every call so it opens the product at the current position. A rejected background task
         * is only recorded, while other errors go to exibirRunableException.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // holder, view and obj are adapter fields shared with montarViewRegistro and its
            // helpers. They describe only the row being bound in this call, so those helpers are
            // only valid while getView runs.
            holder = null;
            view = convertView;
            try {
                obj = lista.get(position);
                if (view == null) {
                    LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (inflator != null) {
                        view = inflator.inflate(viewResource, null);
                    }
                    //Create a new view holder to hold any views for future resuse
                    holder = criarHolder();
                    //After creating the holder, set the holder as the tag for the view
                    view.setTag(holder);
                } else {
                    holder = (ProdutoHolder) view.getTag();
                }
                if (holder == null)
                    throw new ETryedExceptionSemSentry(getString(R.string.holder_esta_nulo));

                if (holder.btnAnexosProduto != null) {
                    holder.btnAnexosProduto.setOnClickListener(v -> vincularEventoBotaoAnexosProduto(position));
                }

                mudarCorLinha(position, view);
                montarViewRegistro();
            }catch (RejectedExecutionException e){
                MyException.capturarMessagem(e.getMessage());
            }catch (Exception e) {
                exibirRunableException(e);
            }
            return view;
        }

        /**
         * When the holder last showed a different product, its images are cleared first, so a
         * recycled row does not show the previous product's pictures while new ones load. Price
         * display follows a fixed precedence: locked price, then valid prefixed values, then unit
         * price with the promotion icon. The finally block records the bound code even after an
         * error, so the next isMesmoProduto comparison stays correct.
         */
        @Override
        protected void montarViewRegistro() {
            try {
                if(!holder.isMesmoProduto(obj.getCodigo())){
                    if (holder.fotoProduto != null) {
                        holder.fotoProduto.setImageBitmap(null);
                    }
                    if(holder.imgStatus != null) {
                        holder.imgStatus.setImageBitmap(null);
                    }
                    if(holder.imgPromocao != null) {
                        holder.imgPromocao.setImageBitmap(null);
                    }
                    if(holder.imgLancamento != null) {
                        holder.imgLancamento.setImageBitmap(null);
                    }
                    if(holder.imgVencimento != null) {
                        holder.imgVencimento.setImageBitmap(null);
                    }
                }

                // The order's payment interest or discount percentages are set on the product
                // before any price is formatted.
                obj.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());

                // Uses the same highlight colour as onListItemClick, so the tapped product stays
                // marked when its row is rebuilt.
                if (codigoItemSelecionado != null && codigoItemSelecionado.equals(obj.getCodigo())) {
                    holder.fundo.setBackgroundColor(Color.parseColor("#6B74DA"));
                }

                preencherTextView(holder.tvDescricao, obj.getDescricao());
                // List type 2 shows the bare code without the "Code: " prefix.
                preencherTextView(holder.tvCodigo, configTipoLista != 2 ? String.format("%s: ", RString.obter(R.string.Codigo)) : "", obj.getCodigo());
                // The group name is only shown on each row when no group filter is set, since a
                // filtered list would repeat the same group.
                if (grupoProduto == null || Util.isEmpty(grupoProduto.getCodigo())) {
                    preencherTextView(holder.tvDescGrupoProduto, obj.getDescGrupoProduto());
                }
                if (!cliente.isOcultarMarca()){
                    preencherTextView(holder.tvMarca, String.format("%s: ",RString.obter(R.string.Marca)), obj.getDescMarca());
                }
                preencherTextView(holder.tvReferencia, String.format("%s: ",RString.obter(R.string.referencia)), obj.getReferencia());
                if (obj.getListaPrecoProduto().temValoresPreFixadosValidos()) {
                    ocultarView(holder.tvValorUnidadeEmbalagem);
                } else {
                    ajustarLabelValorPorEmbalagem();
                }
                preencherTextView(holder.tvCampoLivre1, obj.getCampoLivre1());
                preencherTextView(holder.tvCampoLivre2, obj.getCampoLivre2());
                preencherTextView(holder.tvCampoLivre3, obj.getCampoLivre3());

                ajustarBotaoAnexosProduto(holder, obj);

                if (obj.getListaPrecoProduto().temPrecoTravado()) {
                    if (holder.tvPrecoUnitario != null) {
                        obj.getListaPrecoProduto().setFatoresDeJurosDesc(obj.getFatoresDeJurosDesc());
                        holder.tvPrecoUnitario.setText(String.format("%s %s",
                                Formatacao.FormatarMoeda(obj.getListaPrecoProduto().getPrecoTravado()),
                                RString.obter(R.string.travado)));
                    }
                } else if (obj.getListaPrecoProduto().temValoresPreFixadosValidos()) {
                    ExibirValoresPrefixados();
                } else {
                    ExibirValorUnitario();
                    ExibirIconePromocao();
                }

                ExibirSaldoEstoque();
                ExibirIconeLancamento();
                exibirFotoProduto();

                IniciaThreads();
            } catch (RejectedExecutionException e) {
                MyException.capturarMessagem(e.getMessage());
            } catch (Exception e) {
                exibirRunableException(e);
            } finally {
                holder.codigo = obj.getCodigo();
            }
        }


        /**
         * Layouts without the attachments frame or counter skip this. A product with 3 attachments
         * shows "(3)"; with none, the frame is hidden.
         */
        private void ajustarBotaoAnexosProduto(ProdutoHolder holder, Produto produto) {
            if(holder.frameAnexos == null){
                return;
            }
            if(holder.tvQtdeAnexos == null){
                return;
            }
            if(produto == null){
                return;
            }

            if( produto.getQtdeAnexos() > 0){
                holder.frameAnexos.setVisibility(View.VISIBLE);
                holder.tvQtdeAnexos.setText(String.format("(%d)", produto.getQtdeAnexos()));
            } else{
                holder.frameAnexos.setVisibility(View.GONE);
            }
        }

        /**
         * Hidden first, so a recycled row does not keep the previous product's value, then filled
         * only when the product has a different value per package.
         */
        private void ajustarLabelValorPorEmbalagem() {
            ocultarView(holder.tvValorUnidadeEmbalagem);
            if (obj.hasValorPorEmbalagemDiferente()) {
                preencherTextView(holder.tvValorUnidadeEmbalagem, obj.getValorPorEmbalagemFormatado());
            }
        }


        /**
         * The product's interest and discount factors are copied to its price list data before the
         * prefixed values are formatted.
         */
        private void ExibirValoresPrefixados() {

            if (holder.tvPrecoUnitario == null) {
                return;
            }

            if (obj.getListaPrecoProduto().temValoresPreFixadosValidos()) {
                obj.getListaPrecoProduto().setFatoresDeJurosDesc(obj.getFatoresDeJurosDesc());
                holder.tvPrecoUnitario.setText(obj.getListaPrecoProduto().getTodosValoresPreFixadosFormatados());
            }
            else {

                if (obj.getPrecoVendaExibicao() != null)
                    holder.tvPrecoUnitario.setText(Formatacao.FormatarMoedaPorCasasDecimais(obj.getPrecoVendaExibicao(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()));
            }
        }

        /**
         * The "already bought" task needs the order's client, so it only starts in add-item mode.
         * The lot expiry and stock tasks start in both modes.
         */
        private void IniciaThreads() {
            if (!IsTelaPesquisaProdutoSimples()) {
                iniciarThreadProdutoJaComprado();
            }

            iniciarThreadVencimentoLote();
            IniciarThreadSaldoEmEstoque();

        }

        /**
         * Cancels the task bound to this holder before starting a new one. With AsyncTask, a
         * cancelled task does not run onPostExecute, so a recycled row's old task will not
         * overwrite the label.
         */
        private void IniciarThreadSaldoEmEstoque() {
            if (holder.tvEstoque == null)
                return;

            if (ExibirQtdeEstoque && ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
                if (holder.saldoEmEstoqueTask != null)
                    holder.saldoEmEstoqueTask.cancel(true);
                holder.saldoEmEstoqueTask = new SaldoEmEstoqueTask(obj, holder.tvEstoque);
                holder.saldoEmEstoqueTask.execute();
            }
        }

        /**
         * Started for every row, even when the layout has no expiry icon; any earlier task on the
         * same holder is cancelled first.
         */
        private void iniciarThreadVencimentoLote() {
            if(holder.alertaVencimentoTask != null){
                holder.alertaVencimentoTask.cancel(true);
            }

            holder.alertaVencimentoTask = new AlertaVencimentoLoteTask(holder.imgVencimento);
            holder.alertaVencimentoTask.execute(obj);
        }

        private void iniciarThreadProdutoJaComprado() {
            if(holder.produtoClienteLoadTask != null)
                holder.produtoClienteLoadTask.cancel(true);

            holder.produtoClienteLoadTask = new ProdutoClienteLoadTask(obj, holder.imgStatus,  getActivity(), handler);
            holder.produtoClienteLoadTask.execute();
        }

        /**
         * Uses the adapter's view field, so it must run after the row has been inflated. Ids
         * missing from the chosen layout give null, which is why the helpers check each view
         * before using it.
         */
        @Override
        protected ProdutoHolder criarHolder() {
            ProdutoHolder holder = new ProdutoHolder();
            holder.tvDescricao = view.findViewById(R.id.tvDescricao);
            holder.tvCodigo = view.findViewById(R.id.tvCodigo);
            holder.tvDescGrupoProduto = view.findViewById(R.id.tvDescGrupoProduto);
            holder.tvEstoque = view.findViewById(R.id.tvEstoque);
            holder.tvEstoqueTipoPedidoVendedor = view.findViewById(R.id.tvEstoqueTipoPedidoVendedor);
            holder.tvMarca = view.findViewById(R.id.tvMarca);
            holder.tvPrecoUnitario = view.findViewById(R.id.tvPrecoUnitario);
            holder.tvValorUnidadeEmbalagem = view.findViewById(R.id.tvValorUnidadeEmbalagem);
            holder.tvReferencia = view.findViewById(R.id.tvReferencia);
            holder.tvCampoLivre1 = view.findViewById(R.id.tvCampoLivre1);
            holder.tvCampoLivre2 = view.findViewById(R.id.tvCampoLivre2);
            holder.tvCampoLivre3 = view.findViewById(R.id.tvCampoLivre3);
            holder.imgPromocao = view.findViewById(R.id.imgPromocao);
            holder.imgLancamento = view.findViewById(R.id.imgLancamento);
            holder.imgStatus = view.findViewById(R.id.imgStatus);
            holder.imgVencimento = view.findViewById(R.id.imgVencimento);
            holder.fotoProduto = view.findViewById(R.id.fotoProduto);
            holder.fundo = view.findViewById(R.id.bgFundo);
            holder.frameAnexos = view.findViewById(R.id.frameAnexos);
            holder.tvQtdeAnexos = view.findViewById(R.id.tvQtdeAnexos);
            holder.btnAnexosProduto = view.findViewById(R.id.btnAnexosProduto);

            return holder;
        }

        private void vincularEventoBotaoAnexosProduto(int position) {
            abrirFichaDoProduto(position);
        }

        /**
         * Looks the product up by the position captured when the listener was bound.
         */
        private void abrirFichaDoProduto(int position) {
            Produto p  = lista.get(position);
            AbrirPageGenerica.abrirFichaDeProduto(getActivity(), p.getCodigo());
        }

        private void ExibirIconePromocao() {
            if (holder.imgPromocao == null)
                return;

            if (obj.getListaPrecoProduto().temPromocao()) {
                    holder.imgPromocao.setVisibility(View.VISIBLE);
                    holder.imgPromocao.setImageResource(R.drawable.promocao);
            } else {
                holder.imgPromocao.setVisibility(View.GONE);
            }
        }

        private void ExibirIconeLancamento() {
            if (holder.imgLancamento == null)
                return;

            if (obj.getListaPrecoProduto().IsLancamento()) {
                holder.imgLancamento.setVisibility(View.VISIBLE);
                holder.imgLancamento.setImageResource(R.drawable.lancamento_produto);
            } else {
                holder.imgLancamento.setVisibility(View.GONE);
            }
        }


        /**
         * The placeholder is loaded and the click listener cleared first, so a recycled row never
         * keeps the previous photo or its viewer. The product's own file is only loaded when its
         * path is set and the file exists; tapping it then opens the image viewer.
         */
        private void exibirFotoProduto() {
            if(holder.fotoProduto == null){
                return;
            }
            final int semFoto = R.drawable.imagem_indisponivel;
            holder.fotoProduto.setOnClickListener(null);
            MPicasso
                .getInstance()
                .picasso()
                .load(semFoto)
                .error(semFoto)
                .into(holder.fotoProduto);

            String urlFoto = obj.getImgPath();
            if (Util.isEmpty(urlFoto)) {
                return;
            }

            File file = new File(urlFoto);
            if (!file.exists()) {
                return;
            }
            holder.fotoProduto.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            MPicasso
                    .getInstance()
                    .picasso()
                    .load(file)
                    .error(semFoto)
                    .into(holder.fotoProduto);
            holder.fotoProduto.setOnClickListener(view -> {
                new VisualizadorDeImagem()
                        .setActivity(getActivity())
                        .setFoto(file)
                        .executar();
            });
            holder.fotoProduto.invalidate();
        }


        /**
         * A promotional price replaces the plain price, rendered from HTML after the product's
         * interest and discount factors are applied. Without a promotion, the display price is
         * formatted with the client's decimal places, and a null price leaves the label unchanged.
         */
        private void ExibirValorUnitario() {
            if (holder.tvPrecoUnitario == null) {
                return;
            }
            if (obj.getListaPrecoProduto().temPromocao()) {
                obj.getListaPrecoProduto().setFatoresDeJurosDesc(obj.getFatoresDeJurosDesc());
                holder.tvPrecoUnitario.setText(Html.fromHtml(obj.getListaPrecoProduto().getMensagemValorPromocional()));
            } else if(obj.getPrecoVendaExibicao() != null) {
                holder.tvPrecoUnitario.setText(Formatacao.FormatarMoedaPorCasasDecimais(
                        obj.getPrecoVendaExibicao(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()));
            }
        }


        /**
         * Only runs on the order screen when the layout has this label. A message containing
         * "nenhum" hides the label; any other message is shown as "label message unit".
         */
        private void exibirEstoqueTipoPedidoVendedor() throws Exception {
            if(telaPedido && holder.tvEstoqueTipoPedidoVendedor != null) {

                CenarioEstoqueProntaEntrega cenario = new CenarioEstoqueProntaEntrega();
                cenario.comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                        .comProduto(obj.getCodigo())
                        .comTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido());

                String msgEstoquePorTipos = new PopupEstoqueProntaEntrega()
                        .comCenarioEstoqueTipoPedidoVendedor(cenario)
                        .comTelaPedido(telaPedido)
                        .comTipoPedido(PopupEstoqueProntaEntrega.UNICO_TIPO_DE_PEDIDO)
                        .obterMensagemEstoquePorTipoPedido();

                if(msgEstoquePorTipos.contains("nenhum")){
                    holder.tvEstoqueTipoPedidoVendedor.setVisibility(View.GONE);
                } else{
                    holder.tvEstoqueTipoPedidoVendedor.setVisibility(View.VISIBLE);
                    holder.tvEstoqueTipoPedidoVendedor.setText(String.format("%s %s %s", RString.obter(R.string.estoque_para),
                            msgEstoquePorTipos, obj.getUnidadeVenda()));
                }
            }
        }

        /**
         * Returns when neither calculated stock nor ExibirQtdeEstoque is on. With stock per
         * branch: no selected seller shows the available balance, a seller with a branch count
         * other than one gets a bold clickable "see stock" label, and exactly one branch shows
         * that branch's balance. Otherwise calculated stock, then ready-delivery stock by order
         * type, then the plain stock balance is used, in that order of precedence.
         */
        private void ExibirSaldoEstoque() throws Exception {
            if(!ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto() && !ExibirQtdeEstoque){
                return;
            }

            if (holder.tvEstoque == null) {
                return;
            }

            if(ConfiguracaoControleEstoque.obter().isEstoqueFilial()){
                Vendedor vendedor = Util.getVendedorSelecionado();
                if( vendedor == null){
                    SaldoEmEstoqueTask.AtualizarLabelSaldoEmEstoque(holder.tvEstoque, obj, obj.getSaldoDisponivel());
                    return;
                }
                if( vendedor.getListaDeFiliaisLiberadas().size() != 1) {
                    holder.tvEstoque.setText(R.string.ver_estoque);
                    holder.tvEstoque.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.tvEstoque.setVisibility(View.VISIBLE);
                    // The product is stored in the label's tag, and the listener reads it from
                    // there, so a recycled label opens the product of its latest binding.
                    holder.tvEstoque.setTag(obj);
                    holder.tvEstoque.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Produto produto = (Produto) view.getTag();
                                exibirEstoquePorFilialUnidade(produto);
                            } catch (Exception e) {
                                MetodosBaseActivity.ExibeExceptionAlert(getActivity(), e);
                            }
                        }
                    });

                }
                else {
                    SaldoEmEstoqueTask.AtualizarLabelSaldoEstoquePorFilial(holder.tvEstoque, obj, vendedor.getFiliais());
                }
            } else{
                if( ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
                    SaldoEmEstoqueTask.AtualizarLabelSaldoEmEstoque(holder.tvEstoque, obj, obj.getEstoqueCalculado());
                } else if ( ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()){
                    exibirEstoqueTipoPedidoVendedor();
                }
                else{
                    SaldoEmEstoqueTask.AtualizarLabelSaldoEmEstoque(holder.tvEstoque, obj, obj.getSaldoEstoque());
                }
            }

        }

    }

    /**
     * A camera capture continues to onTirarFotoProduto, which reads the temporary file; capture
     * errors are shown in an alert.
     */
    private final CapturaFotoPorCameraController.CallbackFotoCapturada callbackFotoCapturada = new CapturaFotoPorCameraController.CallbackFotoCapturada() {
        @Override
        public void sucesso() {
            onTirarFotoProduto();
        }

        @Override
        public void erro(Exception exception) {
            ExibeExceptionAlert(exception);
        }
    };

    /**
     * A gallery pick continues to onObterFotoProdutoGaleria with the returned Intent; errors are
     * shown in an alert.
     */
    private final CapturaFotoDaGaleriaController.CallbackFotoCapturada callbackFotoSelecionada = new CapturaFotoDaGaleriaController.CallbackFotoCapturada() {
        @Override
        public void sucesso(Intent data) {
            onObterFotoProdutoGaleria(data);
        }

        @Override
        public void erro(Exception exception) {
            ExibeExceptionAlert(exception);
        }
    };




    /**
     * onPreExecute runs on the main thread and reads the search text and price list button there,
     * so doInBackground does not need to touch views. The background step queries by mode, and
     * onPostExecute rebuilds the adapter and decides on the footer.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<Produto>> {
        Pedido pedido;
        String descricao;
        String codListaPreco;

        @Override
        protected void onPreExecute() {
            // The list and adapter are replaced with empty ones immediately, so old results
            // disappear while the search runs.
            lista = new ArrayList<>();
            adapter = new ProdutoAdapter(getActivity(), lista);
            setListAdapter(adapter);
            pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            codListaPreco = ViewUtils.obterTextoDoBotao(btnCodListaPreco);
            getListView().removeFooterView(btnLoadMore);
            OnPesquisaPreExecute();
        }

        @Override
        protected List<Produto> doInBackground(String... texto) {
            try {

                // Without a selected seller the result is an empty list and contador is not
                // recalculated here.
                Vendedor vendedor = Util.getVendedorSelecionado();
                if( vendedor == null){
                    lista = new ArrayList<>();
                    return lista;
                }

                String codGrupoProduto = grupoProduto != null ? grupoProduto.getCodigo() : "";

                if (IsTelaPesquisaProdutoSimples()) {
                    // The price list filter is whatever code the button showed when the search
                    // started, set by the defaults, the picker or the chosen client.
                    // camposPesquisaProduto is rebuilt on every search and also handed to the
                    // product group picker, so the picker sees the filters of the latest search.
                    camposPesquisaProduto = new CamposPesquisaProduto();
                    camposPesquisaProduto.setDescricao(descricao);
                    camposPesquisaProduto.setCodListaPreco(codListaPreco);
                    camposPesquisaProduto.setCodGrupoProduto(codGrupoProduto);
                    camposPesquisaProduto.setConfiguracaoDeFiltro(obterColunaFiltro());
                    camposPesquisaProduto.setSegmento(segmentos);
                    camposPesquisaProduto.setCampoOrdenacao(obterColunaOrdenacao());
                    // Offset 0 fetches the first page. CountTodosAtivos uses the same filters and
                    // gives the total that decides whether more rows can be loaded.
                    lista = ProdutoDAO.getInstance().ListarTodosAtivos(descricao,
                                codListaPreco, codGrupoProduto,
                                obterColunaOrdenacao(),  0, obterColunaFiltro(),
                                segmentos, filialUnidade);
                    contador = ProdutoDAO.getInstance().CountTodosAtivos(descricao, codListaPreco,
                            codGrupoProduto, obterColunaFiltro(), segmentos, filialUnidade);
                } else {

                    // In add-item mode the filters come from the order being edited: its client,
                    // the original order, its price list and its lock state, instead of the
                    // screen's buttons.
                    camposPesquisaProduto = new CamposPesquisaProduto();
                    camposPesquisaProduto.setDescricao(descricao);
                    camposPesquisaProduto.setCliente(PedidoEmEdicao.getInstance().getCliente());
                    camposPesquisaProduto.setPedido(pedido);
                    camposPesquisaProduto.setCodGrupoProduto(codGrupoProduto);
                    camposPesquisaProduto.setConfiguracaoDeFiltro(obterColunaFiltro());
                    camposPesquisaProduto.setSegmento(segmentos);
                    camposPesquisaProduto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                    camposPesquisaProduto.setCampoOrdenacao(obterColunaOrdenacao());
                    camposPesquisaProduto.setModoEdicaoPedido(PedidoEmEdicao.getInstance().isEdicaoBloqueada());
                    camposPesquisaProduto.setEstoqueCliente(false);
                    camposPesquisaProduto.setConfiguracaoDeFiltro(obterColunaFiltro());
                    // The returned SQL is kept in retornoListagem so carregarMaisProdutos can page
                    // through the same query.
                    retornoListagem = ProdutoDAO.getInstance().listarTodosParaEmissaoPedido(camposPesquisaProduto, true);
                    lista = retornoListagem.getLista();
                    contador = retornoListagem.getCount();
                    CtrlPoliticaRestricaoProduto.carregarProdutosBloqueados(lista);
                }
            } catch (Exception e) {
                // Background exceptions are reported through the main-thread handler, and whatever
                // lista holds at that point is still returned.
                MetodosBaseActivity.ExibirRunableException(getActivity(), e, handler);
            }
            return lista;
        }

        /**
         * A null contador falls back to the list size, which means no footer. With 50 rows loaded
         * and contador 120, the footer is added and scrolling loads the rest.
         */
        @Override
        protected void onPostExecute(List<Produto> result) {
            try {
                OnPesquisaPostExecute();
                if (lista == null) {
                    return;
                }
                if(contador == null){
                    contador = lista.size();
                }
                // The new adapter wraps the same lista that carregarMaisProdutos appends to, so
                // later pages only need a notify.
                adapter = new frgProdutoLista.ProdutoAdapter(getActivity(), lista);

                getListView().setOnScrollListener(onScrollListener());

                setListAdapter(adapter);

                if( lista.size() < contador){
                    criarBotaoCarregarMais();
                } else{
                    getListView().removeFooterView(btnLoadMore);
                }


            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
    }

    /**
     * The previous search is cancelled before a new one starts. With AsyncTask, a cancelled task
     * skips onPostExecute, so stale results cannot replace newer ones.
     */
    @Override
    protected void Pesquisar() {
        try {
            cancelarThreadPesquisa();
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void cancelarThreadPesquisa() {
        if (threadPesquisa != null) {
            threadPesquisa.cancel(true);
        }
    }

    /**
     * Each entry pairs a label with an ORDER BY fragment that refers to the aliases P, LP and GP
     * and to columns such as ordem and lancamentoAte. "Last purchase date" is only offered on the
     * order screen when the client has a CPF/CNPJ. On an exception, the error is recorded and null
     * is returned.
     */
    @Override
    protected List<CampoOrdenacao> obterListaDeCampos() {
        try {
            List<CampoOrdenacao> lista = new ArrayList<>();
            lista.add(new CampoOrdenacao(getActivity().getString(R.string.Descricao_do_produto), "P.descricao"));
            lista.add(new CampoOrdenacao(getActivity().getString(R.string.Codigo_do_produto), "CAST(P.codigo as integer)"));
            lista.add(new CampoOrdenacao(getString(R.string.Valor_crescente), "LP.valor ASC"));
            lista.add(new CampoOrdenacao(getString(R.string.Valor_decrescente), "LP.valor DESC"));
            lista.add(new CampoOrdenacao(getString(R.string.Codigo_do_grupo_de_produto), "GP.codigo"));
            lista.add(new CampoOrdenacao(getString(R.string.Descricao_do_grupo_de_produto), "GP.descricao"));
            lista.add(new CampoOrdenacao(getString(R.string.Lancamento_de_produtos), "lancamentoAte DESC"));
            lista.add(new CampoOrdenacao(getString(R.string.Descricao_do_produto_por_tamanho), "ordem, P.descricao"));

            if (MODO_PESQUISA_ADD_ITEM && clienteTemCpfCnpj()) {
                lista.add(new CampoOrdenacao(getString(R.string.Data_ultima_compra), orderByDataUltimaCompra()));
            }
            return lista;
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return null;
    }

    /**
     * Sorts by the most recent issue date of an order for this client's CPF/CNPJ that contains the
     * product and has one of the considered order types, then by description. A product never
     * bought gets a NULL maximum; SQLite sorts NULL below every value, so with DESC those products
     * come after the bought ones, in description order.
     */
    private String orderByDataUltimaCompra() throws Exception {
        // aspas duplas do CPF/CNPJ são duplicadas para não encerrar o literal SQL
        String cpfCnpj = String.valueOf(PedidoEmEdicao.getInstance().getCliente().getCpfCnpj()).replace("\"", "\"\"");
        return " (SELECT MAX(subp.dataEmissao)" +
                "          	FROM Pedido subp " +
                "				inner join ItemPedido subip on subp.uniqueID = subip.uniqueIDPedido " +
                "			WHERE " +
                "           subip.codProduto = ViewProdutosLista.codigo AND " +
                "			subp.cpfCNPJCliente = \"" + cpfCnpj + "\" AND " +
                "           subp.codTipoPedido in (" + PedidoEmEdicao.getInstance().obterCodTiposPedidoConsideradosPedidoDisponiveis() +  ")) DESC," +
                "          	descricao  ASC ";
    }

    /**
     * Guards the extra sort option, since orderByDataUltimaCompra reads the CPF/CNPJ of the
     * order's client.
     */
    private boolean clienteTemCpfCnpj() {
        return PedidoEmEdicao.getInstance().getCliente() != null && Util.isNotEmpty(PedidoEmEdicao.getInstance().getCliente().getCpfCnpj());
    }

    @Override
    protected List<CampoFiltro> obterListaDeCamposFiltro() {
        return OpcoesFiltroProduto.obter();
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.ProdutoLista);
    }

    /**
     * Acts only when scrolling stops. getCount includes the footer, so 50 products plus the footer
     * give 51. With contador 120, a last visible position of 49 or more (51 - 2) triggers
     * carregarMaisProdutos.
     */
    private AbsListView.OnScrollListener onScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    AbsListView view,
                    int scrollState
            ) {

                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    try {
                        final int lastItem = getListView().getCount();
                        int topItem = getListView().getLastVisiblePosition();
                        if (lastItem < contador) {
                            if (topItem >= lastItem - 2) {
                                carregarMaisProdutos();
                            }
                        }
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeExceptionAlert(getActivity(), e);
                    }
                }
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount
            ) {
            }
        };
    }


    /**
     * Reads the search text and price list code on the main thread, then fetches the next page
     * from offset lista.size(). The simple screen repeats ListarTodosAtivos with the current
     * filters, while the order screen reruns the stored SQL and marks blocked products.
     */
    public void carregarMaisProdutos() {

        if( taskCarregarMaisProdutos != null){
            taskCarregarMaisProdutos.cancel(true);
        }
        String descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        String codListaPreco = ViewUtils.obterTextoDoBotao(btnCodListaPreco);

        taskCarregarMaisProdutos = new AsyncTask<Void, Void, List<Produto>>() {
            @Override
            protected List<Produto> doInBackground(Void... voids) {
                List<Produto> listaDeProdutos = null;
                try {

                    if( IsTelaPesquisaProdutoSimples()) {
                        String codGrupoProduto = grupoProduto != null ? grupoProduto.getCodigo() : "";
                        listaDeProdutos = ProdutoDAO.getInstance()
                                .ListarTodosAtivos(descricao, codListaPreco, codGrupoProduto,
                                obterColunaOrdenacao(), lista.size(),
                                obterColunaFiltro(), segmentos, filialUnidade);

                    } else {
                        listaDeProdutos = ProdutoDAO.getInstance()
                                .listarMaisProduto(retornoListagem.getSql(), lista.size());
                        CtrlPoliticaRestricaoProduto.carregarProdutosBloqueados(listaDeProdutos);
                    }


                } catch (Exception e) {
                    MetodosBaseActivity.ExibirRunableException(getActivity(), e, handler);
                }
                return listaDeProdutos;
            }

            @Override
            protected void onPostExecute(List<Produto> listaDeProdutos) {
                // A null result, from an error in the background step, leaves the list as it was.
                if( listaDeProdutos == null ) {
                    return;
                }
                try {
                    // New rows are appended here to the same lista the adapter holds, so the
                    // adapter only has to be notified instead of building a new one.
                    lista.addAll(listaDeProdutos);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                    // The footer is removed once the loaded rows reach the total, which also stops
                    // the scroll listener from requesting more.
                    if( lista.size() >= contador){
                        getListView().removeFooterView(btnLoadMore);
                    }
                } catch (ClassCastException e) {
                    MyException.capturarMessagem(e.getMessage());
                } catch (Exception e) {
                    MetodosBaseActivity.ExibeExceptionAlert(getActivity(), e);
                }
            }
        };
        taskCarregarMaisProdutos.execute();
    }

    /**
     * The configuration id that selects the row layout and the list type for the base class.
     */
    @Override
    protected int GetIDConfigTipoLista(){
        return ValorConfiguracaoDAO.CONFIG_LISTA_PRODUTO;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_produto;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_produto;
    }

    /**
     * Both segment buttons are hidden unless the configuration applies the segment filter and
     * shows its field.
     */
    private void exibirFiltroSegmentosConformeConfiguracao() {
        btnDescSegmento.setVisibility(View.GONE);
        btnRemoverSegmento.setVisibility(View.GONE);
        if (ConfiguracoesAdicionais.isAplicarFiltroEMostrarCampoOuGravarSegmento()) {
            btnDescSegmento.setVisibility(View.VISIBLE);
            btnRemoverSegmento.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the running search so it does not deliver results into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        cancelarThreadPesquisa();
        super.onDestroy();
    }

    /**
     * Recomputes the order totals and redraws the visible rows without running a new search.
     */
    public void AtualizaTela() {
        CalculaValorTotalPedido();
        getListView().invalidateViews();
    }
}
