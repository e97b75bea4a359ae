/*
 * Runs the quick order screen, which both adds items to an order and counts a customer's stock. It
 * shows a searchable list of products, either as a list or as swipe pages. Each search runs in
 * PesquisaTask, and more rows are fetched as the user nears the end of what is loaded. Quantities
 * are edited through the adapters in a Realm working copy of the order items, and the footer
 * totals are re-queried from that copy whenever an item changes. Saving runs the Salvar task,
 * which turns the Realm items into SQLite models, validates and recalculates them, empties the
 * working stores and hands the list to PedidoEmEdicao. Leaving compares the items with a snapshot
 * taken in onCreate and offers to save or discard the changes.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.ActivityUtils;
import br.com.fennofen.demander.aplicacao.adapter.OnAbrirGradeDoProduto;
import br.com.fennofen.demander.aplicacao.adapter.ProdutoFragmentAdapter;
import br.com.fennofen.demander.aplicacao.adapter.ProdutoListAdapter;
import br.com.fennofen.demander.aplicacao.base.FiltroAplicado;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.flutter.negocio.grade_produto.GradeProdutoController;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.ConfigTelaPedidoRapido;
import br.com.fennofen.demander.negocio.configuracao_tela.ConfiguracaoTelaController;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.RelatorioProntaEntrega;
import br.com.fennofen.demander.negocio.gambiarras.UcValidarGradeNoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;
import br.com.fennofen.demander.negocio.produto.CamposPesquisaProduto;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.demander.negocio.sql_listagem.VisualizacaoSqlListagem;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actPedidoRapido extends AppCompatActivity {

    /**
     * Realm instance for the main thread, obtained in carregarConfiguracoesDeTela, shared with
     * both adapters and the footer queries, and closed in onDestroy.
     */
    private Realm realm;
    public static boolean estaSalvando;
    /**
     * Cleared to false when the add-item screen returns RESULT_OK.
     */
    public static boolean retornoAddItemNoCatalogo;
    private ProdutoFragmentAdapter fragmentAdapter;
    private Button btnLoadMore;

    // Define constantes usadas para tipo de tela.
    public static final int TIPO_TELA_CONTAGEM = 1;
    /**
     * tipo_tela holds one of these three values; TIPO_TELA_CONTAGEM_PEDIDO becomes
     * TIPO_TELA_PEDIDO when stock counting is disabled in the screen settings.
     */
    public static final int TIPO_TELA_PEDIDO = 2;
    public static final int TIPO_TELA_CONTAGEM_PEDIDO = 3;

    // Constantes para Options Menu
    private final int OPT_MENU_SALVAR = 1;
    private final int OPT_MENU_ABRIR_CONFIGURACAO = 2;
    private final int OPT_MENU_COMPRADOS = 4;
    private final int OPT_MENU_GRUPO = 5;
    private final int OPT_MENU_TODOS = 6;
    private final int OPT_MENU_COM_PROMOCAO = 7;
    private final int OPT_MENU_COM_LOTES_VENCENDO = 8;
    private final int OPT_MENU_EM_LANCAMENTO = 9;
    private final int OPT_MENU_VER_SOMENTE_PRO_ESTOQUE = 10;
    private final int OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA = 19;
    private final int OPT_MENU_MN_VER_SQL = 20;
    private final int OPT_MENU_MN_VER_FILTROS = 21;

    /**
     * Stays 0 until carregarExtrasDaIntent assigns it; later set again only by that method.
     */
    private int tipo_tela = 0;

    /**
     * Holds the latest search so that pesquisar can cancel a search still running before it starts
     * a new one.
     */
    private PesquisaTask threadPesquisa = null;
    private EditText edtSearch;
    /**
     * Segment filter passed to every search; under APLICAR_MOSTRAR_GRAVAR a null or "XX" value
     * makes verificarSegmentoSelecionado refuse to save.
     */
    private String codSegmento;
    private MyButton btnDescSegmento;
    private ImageButton btnRemoverSegmento;
    private MyButton btnFechar;
    private MyButton btnNovo;

    private GrupoProduto grupoProduto;
    private Button btnClear;
    private TextView tvCount, tvMessage, tvTotalItens;
    private ProgressBar progress;
    private View vShadow;
    /**
     * Products loaded so far. Each search replaces the list, carregarMaisProdutos appends to it,
     * and it can hold fewer rows than contador.
     */
    private List<Produto> listaProdutos;
    private ProdutoListAdapter listAdapter;
    /**
     * The SQL of the last search is kept here so that carregarMaisProdutos can fetch the next rows
     * of the same query.
     */
    private RetornoListagem<Produto> retornoListagem;
    private Cliente cliente;
    private ListView mListView;
    private Date dataContagem;
    /**
     * Only one load-more task is kept; a new request cancels the previous one before it starts.
     */
    private AsyncTask<Void, Void, List<Produto>> taskCarregarMaisProdutos;
    /**
     * When true, a search with empty text and no group reuses the current list, as long as that
     * list is not empty; PesquisaTask resets it to false after each run.
     */
    public static boolean voltouTelaItemPedido = false;

    private final Handler handler = new Handler();
    private final Handler mTimerHandler = new Handler();

    /**
     * Total row count reported by the last search. For example, 120 here with 50 loaded keeps the
     * load-more footer and lets scrolling or paging fetch more, until listaProdutos.size() reaches
     * 120.
     */
    private int contador;
    private ViewPager mPager;
    /**
     * Debounce timer for the search field; it is cancelled on each keystroke and recreated once
     * the text settles.
     */
    private Timer timerForSearch;

    //Campos para mostrar informações do Pedido ou Estoque
    private TextView tvEstoqueInfo, tvEstoqueInfo2, tvPedidoInfo, tvPedidoInfo2, tvValorTotalPedidoRapido, tvPercMargemContribuicao;
    private View vLineInfo2, vLineInfo;
    private ViewGroup rlBottom;

    private List<ConfiguracaoTela> configuracoesDaTela;
    private String sqlListagem;
    private List<FiltroAplicado> filtrosAplicados;
    private CamposPesquisaProduto camposPesquisaProduto;
    /**
     * When true, the next atualizarListagemNormal restores the exact scroll offset captured in
     * posicaoPrimeiroRegistroVisivel and distanciaDoInicioAteRegistroVisivel, rather than jumping
     * to posicaoInicial.
     */
    private boolean naoVoltarPosicaoInicial = false;

    //Listener que é acionado quando tem uma alteração no Item (quantidades, Totais)
    //Para Atualizar a Lista
    private final OnAlterarPedidoRapido onAlterarPedidoRapido = () -> {
        try {
            // Errors are shown in an alert here so that a failed refresh does not escape into the
            // adapter that fired the change.
            atualizarQuantidadeDeItens();
        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(actPedidoRapido.this, ex);
        }
    };

    /**
     * Row or page index restored by the next list rebuild and then reset to 0, so a later rebuild
     * starts at the top unless salvarPosicaoAtual runs again.
     */
    private int posicaoInicial = 0;

    private final OnAbrirGradeDoProduto onAbrirGradeDoProduto = produto -> {
        // With the matrix grid enabled, the Flutter grid screen opens directly. Otherwise the
        // current items are saved first, and Salvar opens the grid listing for this product once
        // the save succeeds.
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
            ActivityUtils.abrirTelaGradeProdutoFlutter(
                    this,
                    produto,
                    GradeProdutoController.TipoTelaEntrada.PEDIDO_RAPIDO);
        } else {
            salvarItens(produto);
        }
    };

    // region ActivityResult
    private int posicaoPrimeiroRegistroVisivel = 0;
    /**
     * Together with the field above, this is the first visible row and its pixel offset from the
     * list top, which setSelectionFromTop uses to put the list back exactly where it was.
     */
    private int distanciaDoInicioAteRegistroVisivel = 0;

    /**
     * When the settings screen returns RESULT_OK, the current position is kept and the settings
     * are reloaded, which also re-runs the search so the layout reflects the new settings.
     */
    ActivityResultLauncher<Intent> launhConfig = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // The position must be read before the reload, because the search rebuilds
                        // the list and resets it to posicaoInicial.
                        salvarPosicaoAtual();
                        recarregarConfiguracoesDaTela();
                    } catch (Exception ex) {
                        MetodosBaseActivity.ExibeExceptionAlert(this, ex);
                    }
                }
            });

    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(
            new ScanContract(),
            result -> {
                // The scanner gives null contents when it is cancelled. A scanned code is written
                // into the search field, and the field's TextWatcher then starts the delayed
                // search.
                if(result.getContents() != null) {
                    edtSearch.setText(result.getContents());
                }
            });
    // endregion ActivityResult

    private final Runnable eventoClickFotoProduto = new Runnable() {
        @Override
        public void run() {
            // Captures the scroll position before the adapter refresh, so the rebuilt list keeps
            // its place instead of jumping back.
            posicaoPrimeiroRegistroVisivel = getListView().getFirstVisiblePosition();
            View view = getListView().getChildAt(0);
            distanciaDoInicioAteRegistroVisivel =
                    (view == null ? 0 : view.getTop());
            listAdapter.notifyDataSetChanged();
            naoVoltarPosicaoInicial = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pedido_rapido);

            // Order matters: the settings and the Realm must exist before mapearCampos, which
            // already refreshes the footer from Realm. The views must be mapped before the segment
            // setup writes to the segment buttons, and the intent extras must be read before the
            // first search, which runs inside configurarTelaParaContagemEstoque.
            carregarConfiguracoesDeTela();
            mapearCampos();
            configurarTelaParaSegmento();
            carregarExtrasDaIntent();
            configurarTelaParaContagemEstoque();
            exibirBannerPromocional();

            //Guarda os itens antes das alterações para verificar, ao fechar, se algo foi alterado
            PedidoEmEdicao.getInstance().setItensDoPedidoAntesAlteracao(PedidoEmEdicao.getInstance().getItensDoPedido());
            // aoDescartarItensAlterados restores these two snapshots, and
            // precisaPerguntarAntesDeVoltar compares the item snapshot with the current items.
            PedidoEmEdicao.getInstance().setItensGradeAntesAlteracao(ItemPedidoGradeTempDAO.getInstance().ListarTodos());
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(this, ex);
        }
    }

    private void carregarConfiguracoesDeTela() {
        // Also reached from recarregarConfiguracoesDaTela, which assigns realm again and re-reads
        // the settings list for this class name.
        realm = RealmUtils.getRealm();
        // Runs before configuracoesDaTela is read, using the same class name that later selects
        // the settings.
        new ConfiguracaoTelaController()
                .setContext(this)
                .setTela(this.getClass().getName())
                .executar();

        configuracoesDaTela = ConfiguracaoTela.obterConfiguracoesDaTela(this.getClass().getName());
    }

    private void mapearCampos() {
        MyButton btnMenuContexto = findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        progress = findViewById(R.id.progress);
        vShadow = findViewById(R.id.vShadow);
        tvCount = findViewById(R.id.tvCount);
        tvCount.setText(R.string.os_produtos);

        tvMessage = findViewById(R.id.tvMessage);
        btnClear = findViewById(R.id.btnClear);
        tvTotalItens = findViewById(R.id.tvTotalItens);
        tvValorTotalPedidoRapido = findViewById(R.id.tvValorTotalPedidoRapido);
        tvEstoqueInfo = findViewById(R.id.tvEstoqueInfo);
        tvEstoqueInfo2 = findViewById(R.id.tvEstoqueInfo2);
        tvPedidoInfo = findViewById(R.id.tvPedidoInfo);
        tvPedidoInfo2 = findViewById(R.id.tvPedidoInfo2);
        vLineInfo2 = findViewById(R.id.vLineInfo2);
        vLineInfo = findViewById(R.id.vLineInfo);
        rlBottom = findViewById(R.id.rlBottom);

        LinearLayout llMargemContribuicao = findViewById(R.id.llMargemContribuicao);
        tvPercMargemContribuicao = findViewById(R.id.TvPercMargemContribuicao);
        // The margin panel is shown or hidden once here; atualizarPercMargemContribuicao later
        // writes the percentage into tvPercMargemContribuicao.
        if (PedidoEmEdicao.getInstance().podeExibirMargemContribuicao()) {
            llMargemContribuicao.setVisibility(View.VISIBLE);
        } else {
            llMargemContribuicao.setVisibility(View.GONE);
        }

        //Botão que abre a seleção de SEGMENTO
        btnDescSegmento = findViewById(R.id.btnDescSegmento);
        // The picker result comes back through onActivityResult with ACT_PESQUISA_SEGMENTO and is
        // applied by onSelecionarSegmento.
        btnDescSegmento.setOnClickListener(view -> {
            Intent intent = new Intent(this, actPesquisaSegmento.class);
            intent.putExtra(
                    "segmento",
                    SegmentoUtil.obterSegmentosParaFiltrar(cliente));

            startActivityForResult(intent, RequestCode.ACT_PESQUISA_SEGMENTO);
        });

        btnRemoverSegmento = findViewById(R.id.btnRemoverSegmento);
        btnRemoverSegmento.setOnClickListener(view -> LimparFiltroSegmento());

        // Runs before edtSearch is mapped; it needs only realm and the footer TextViews assigned
        // above.
        atualizarQuantidadeDeItens();
        btnClear.setOnClickListener(view -> {
            try {
                // Clearing the text also fires the TextWatcher, which schedules the delayed search
                // on top of the immediate pesquisar call below.
                edtSearch.setText("");
                Util.fecharTeclado(this);
                pesquisar();
            } catch (Throwable ex) {
                MyException.capturarException(ex, "Aconteceu um erro ao limpar o filtro de pesquisa na tela do pedido rápido.");
            }
        });

        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Any pending search is dropped while the user keeps typing.
                if (timerForSearch != null) {
                    timerForSearch.cancel();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(final Editable s) {
                final String texto = s.toString();
                // Debounce: typing "abc" quickly cancels the timers set after "a" and "ab", so
                // only one search runs, 600 ms after the last key.
                timerForSearch = new Timer();
                timerForSearch.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on a timer thread, so the view changes and pesquisar are
                        // posted to mTimerHandler, which was created with the activity on the main
                        // thread.
                        mTimerHandler.post(() -> {
                            try {
                                if (Util.isEmpty(texto)) {
                                    ViewUtils.ocultarView(btnClear);
                                } else {
                                    ViewUtils.exibirView(btnClear);
                                }
                                pesquisar();
                            } catch (Throwable ex) {
                                MyException.capturarException(ex, "Aconteceu um erro no textwatcher de pesquisa na tela do pedido rápido.");
                            }
                        });
                    }
                }, 600);
            }
        });

        //_________________________________________
        //Cria o botão de lado que é usado para voltar
        btnFechar = findViewById(R.id.btnFechar);
        btnFechar.setVisibility(View.VISIBLE);
        btnFechar.setImageLeft(R.drawable.fechar);
        // Goes through onBackPressed so the close button gets the same save or discard prompt as
        // the system back key.
        btnFechar.setOnClickListener(v -> onBackPressed());

        //_________________________________________
        //Cria o botão de lado que é usado para salvar os itens
        btnNovo = findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.VISIBLE);
        btnNovo.setText(RString.obter(R.string.salvar));
        btnNovo.setImageLeft(R.drawable.salvar);
        // A null product saves and finishes the screen without opening a product grid.
        btnNovo.setOnClickListener(v -> salvarItens(null));

        //Botão que ler o código de barras
        ImageButton btnLerCodigoBarras = findViewById(R.id.btnLerCodigoBarras);
        btnLerCodigoBarras.setOnClickListener(v -> iniciarLeituraCodigoBarras());
    }

    private void configurarTelaParaSegmento() {
        // The segment buttons are shown only when the additional configuration asks to apply, show
        // or record the segment.
        exibirFiltroSegmentosConformeConfiguracao();

        //Inicia o Filtro de segmentos já dentro do pedido rápido
        codSegmento = SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente());

        // VALIDAR APLICAR FILTRO E REQUERER SEL. SEGMENTO
        // PORÉM NÃO HÁ ESCOLHA DE SEGMENTO PERMITIDA
        // COLOCAR O SEGMENTO DE PRODUTOS COMO XX E GRAVAR NO PEDIDO (OBRIGATÓRIO)

        if (!this.getIntent().getBooleanExtra("GRAVAR_SEGMENTO", false)) {
            return;
        }

        //se a intent não tiver o id do segmento e for validado o segmento obrigatório
        //exibir mensagem e botão de selecionar segmento desabilitado
        if (this.getIntent().getStringExtra("idSegmento") != null) {
            codSegmento = this.getIntent().getStringExtra("idSegmento");

            // If the code is not found, codSegmento keeps the intent value but the buttons stay
            // enabled and keep their default label.
            Segmento segmento = Segmento.obterPeloCodigo(codSegmento);
            if (segmento != null) {
                btnDescSegmento.setText(String.format("%1$s - %2$s", segmento.getCodSegmento(), segmento.getDescricao()));
                btnDescSegmento.setEnabled(false);
                btnRemoverSegmento.setEnabled(false);
            }

        } else {
            // No segment was passed, so "XX" is set and the picker is locked; under
            // APLICAR_MOSTRAR_GRAVAR saving is then refused by verificarSegmentoSelecionado.
            codSegmento = "XX";
            btnDescSegmento.setText(String.format(getString(R.string.x_nao_encontrado), (new SegmentoUtil()).getNomeSegmento()));
            btnDescSegmento.setEnabled(false);
            btnRemoverSegmento.setEnabled(false);
        }
    }

    private void carregarExtrasDaIntent() {
        // Default used when the intent carries no extras at all.
        tipo_tela = TIPO_TELA_PEDIDO;
        if (getIntent().getExtras() != null) {
            cliente = (Cliente) getIntent().getExtras().getSerializable("cliente");
            // Bundle.getInt returns 0 when "tipoTela" is missing, which matches none of the three
            // screen types.
            tipo_tela = getIntent().getExtras().getInt("tipoTela");
            dataContagem = (Date) getIntent().getExtras().getSerializable("data");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Se a contagem de estoque estiver desativada, a tela de contagem com pedido passa a ser de pedido
        if (!ConfigTelaPedidoRapido.exibirContagemDeEstoque(configuracoesDaTela) && tipo_tela == TIPO_TELA_CONTAGEM_PEDIDO) {
            tipo_tela = TIPO_TELA_PEDIDO;
        }

        //Cliente novo sempre abre como pedido
        if (cliente != null && cliente.isClienteNovo()) {
            tipo_tela = TIPO_TELA_PEDIDO;
        }
        // Called only after tipo_tela is final, because the legend layout depends on it.
        ajustarViewLegenda();
    }

    //region Métodos que Definem o Modo, Titulo, Cor de Título, etc...
    private void configurarTelaParaContagemEstoque() {
        // The title is set first; the first product search then starts at the end of the onCreate
        // chain.
        if (tipo_tela == TIPO_TELA_CONTAGEM) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.contagem_de_estoque));
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.adicionar_itens_do_pedido);
            }
        }
        pesquisar();
    }

    private void exibirBannerPromocional() throws Exception {
        // The flag is cleared before the banner is shown, so later openings during the same order
        // skip it.
        if (!PedidoEmEdicao.getInstance().isExibirBannerPromocial()) {
            return;
        }

        PedidoEmEdicao.getInstance().setExibirBannerPromocial(false);
        Util.ExibirBannerPromocional(this);
    }

    private void exibirFiltroSegmentosConformeConfiguracao() {
        btnDescSegmento.setText((new SegmentoUtil()).getNomeSegmento());
        // Both segment buttons follow the same configuration flag.
        if (!ConfiguracoesAdicionais.isAplicarFiltroEMostrarCampoOuGravarSegmento()) {
            btnDescSegmento.setVisibility(View.GONE);
            btnRemoverSegmento.setVisibility(View.GONE);
        } else {
            btnDescSegmento.setVisibility(View.VISIBLE);
            btnRemoverSegmento.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }
    //endregion

    private void LimparFiltroSegmento() {
        // Resets to the default segment filter for the client from the intent and restores the
        // generic label before searching again.
        codSegmento = SegmentoUtil.obterSegmentosParaFiltrar(cliente);
        btnDescSegmento.setText((new SegmentoUtil()).getNomeSegmento());

        pesquisar();
    }

    private void ajustarViewLegenda() {
        // Three layouts: simplified mode, counting or plain order hides the legend and collapses
        // the bottom bar; list mode shows one legend line in 24 dp; any other case shows the
        // second legend pair in 48 dp.
        if (ConfigTelaPedidoRapido.isModoVisualizacaoSimplificado(configuracoesDaTela) ||
                tipo_tela == TIPO_TELA_CONTAGEM ||
                tipo_tela == TIPO_TELA_PEDIDO) {

            ViewUtils.ocultarView(tvEstoqueInfo);
            ViewUtils.ocultarView(tvEstoqueInfo2);
            ViewUtils.ocultarView(tvPedidoInfo);
            ViewUtils.ocultarView(tvPedidoInfo2);
            ViewUtils.ocultarView(vLineInfo2);
            ViewUtils.ocultarView(vLineInfo);
            // Height 0 collapses the bottom legend bar; the change is picked up on the next layout
            // pass.
            rlBottom.getLayoutParams().height = 0;

        } else if (ConfigTelaPedidoRapido.isModoListagem(configuracoesDaTela)) {
            // In list mode the legend is shown only when there are products to describe.
            if (listaProdutos == null || listaProdutos.size() == 0) {
                ViewUtils.ocultarView(tvEstoqueInfo);
                ViewUtils.ocultarView(tvPedidoInfo);
            } else {
                ViewUtils.exibirView(tvEstoqueInfo);
                ViewUtils.exibirView(tvPedidoInfo);
            }

            //Oculta a informação de estoque se a contagem de estoque estiver desativada
            if (!ConfigTelaPedidoRapido.exibirContagemDeEstoque(configuracoesDaTela)) {
                ViewUtils.ocultarView(tvEstoqueInfo);
            }

            ViewUtils.ocultarView(tvEstoqueInfo2);
            ViewUtils.ocultarView(tvPedidoInfo2);
            ViewUtils.exibirView(vLineInfo);
            ViewUtils.ocultarView(vLineInfo2);
            // For example, on a screen with density 2.0, 24 dp becomes 48 px.
            rlBottom.getLayoutParams().height = dipToPixels(this, 24);

        } else {
            ViewUtils.ocultarView(tvEstoqueInfo);
            ViewUtils.exibirView(tvEstoqueInfo2);
            ViewUtils.ocultarView(tvPedidoInfo);
            ViewUtils.exibirView(tvPedidoInfo2);
            ViewUtils.ocultarView(vLineInfo);
            ViewUtils.exibirView(vLineInfo2);
            rlBottom.getLayoutParams().height = dipToPixels(this, 48);
        }
    }

    public static int dipToPixels(Context context, float dip) {
        // applyDimension multiplies dip by the display density, and the int cast truncates; 24 dp
        // at density 1.5 gives 36.0, which is 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public void atualizarQuantidadeDeItens() {
        realm.executeTransaction((realm) -> {
            //Usado só para atualizar as informacoes em tela que estão no realm
        });

        //Atualiza as informações do Item
        tvTotalItens.setText(obterMensagemRodape());

        // Sums the tax-inclusive totals of every item in the Realm working copy; the same value
        // feeds the total label and the credit limit check.
        double valorTotal = CustomRealmQuerys.somarTodosByColuna(realm, ItemPedidoRealmModel.class, "valorTotalComImpostos");

        tvValorTotalPedidoRapido.setText(String.format("%s: %s",
                RString.obter(R.string.ValorTotal), Formatacao.FormatarMoeda(valorTotal)));

        atualizarPercMargemContribuicao();

        // The credit limit warning runs only when the order carries a limit validation object, and
        // it is checked against the new total each time the items change.
        if (PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito() != null) {
            PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito().alertarLimiteComToast(valorTotal);
        }
    }

    //Atualiza as informações do rodapé
    public String obterMensagemRodape() {
        // Builds text such as "3" plus the plural items word, the conjunction and the quantity
        // sum, for example "12.5 UN". Number separators come from the Formatacao helpers.
        int totalItens = CustomRealmQuerys.contarTodos(realm, ItemPedidoRealmModel.class);
        double qtdTotal = CustomRealmQuerys.somarTodosByColuna(realm, ItemPedidoRealmModel.class, "quantidade");

        StringBuilder sb = new StringBuilder();
        sb.append(Formatacao.FormatarCasaMilhar(totalItens, 0));
        // Only a count of exactly 1 uses the singular word; 0 uses the plural.
        if (totalItens == 1) {
            sb.append(String.format(" %s", RString.obter(R.string.item)));
        } else {
            sb.append(String.format(" %s", RString.obter(R.string.Itens)));
        }
        sb.append(String.format(" %s ", RString.obter(R.string.e)));
        sb.append(Formatacao.FormatDouble("###,##0.##", qtdTotal)).append(" UN");

        return sb.toString();
    }

    private void atualizarPercMargemContribuicao() {
        MargemContribuicaoController margemContribuicaoController = new MargemContribuicaoController();
        // Uses the items held in PedidoEmEdicao, not the Realm copy, and writes the result
        // straight into the TextView.
        margemContribuicaoController.calcularESetarPercMargemDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido(), tvPercMargemContribuicao);
    }

    private void pesquisar() {
        try {
            // Cancelling makes AsyncTask skip onPostExecute for the old task, so a slow earlier
            // search cannot overwrite the results of a newer one.
            if (threadPesquisa != null) {
                threadPesquisa.cancel(true);
            }
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(this, ex);
        }
    }

    private void salvarItens(Produto produto) {
        try {
            // Throws before the task starts when a required segment is missing; the catch below
            // shows the message and nothing is saved.
            verificarSegmentoSelecionado();
            if (produto != null) {
                new Salvar()
                        .setActivity(this)
                        .setContext(this)
                        .abrirGradeDoProduto(produto)
                        .execute();
            } else {
                new Salvar()
                        .setActivity(this)
                        .setContext(this)
                        .execute();
            }
        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(this, ex);
        }
    }

    /**
     * Saves the Realm working copy back into the order. Validation and recalculation run off the
     * main thread, and the progress message changes at each stage. On success it finishes the
     * screen, or it opens the grid listing when a product was given.
     */
    class Salvar extends AsyncTask<Void, String, Boolean> {

        private ProgressDialog progress;
        private Produto produto = null;
        /**
         * Context and activity are held weakly, so a task that is still running does not keep a
         * closed screen alive.
         */
        private WeakReference<Context> contextWeakReference;
        private WeakReference<Activity> activityWeakReference;

        Salvar abrirGradeDoProduto(Produto produto) {
            this.produto = produto;
            return this;
        }

        Salvar setContext(Context context) {
            this.contextWeakReference = new WeakReference<>(context);
            return this;
        }

        Salvar setActivity(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
            return this;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown before any background work, and it cannot be cancelled, so the
            // user cannot act on the list during the save.
            progress = new ProgressDialog(contextWeakReference.get());
            progress.setMessage("Preparando itens..");
            progress.show();
            progress.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Opens a Realm for this worker thread, because Realm instances are tied to the thread
            // that opened them; try-with-resources closes it on every path.
            try (Realm realm = RealmUtils.getRealm()) {

                // Items that are still being recalculated must finish before the snapshot is
                // copied, or their latest values would be lost.
                aguardarSeAindaEstiverSalvandoOsItens();

                List<ItemPedido> itensDoPedido = obterItensDoPedidoSqlite(realm);

                // The grid check compares the copied items with every stored grid row before the
                // business rules run.
                new UcValidarGradeNoItemPedido()
                        .dosItensDePedido(itensDoPedido)
                        .comOsItensDeGrades(ItemPedidoGradeTempDAO.getInstance().ListarTodos())
                        .executar();

                // Validation runs before recalculation, and both run before anything is deleted,
                // so a failing item leaves the Realm copy and the temp table untouched.
                validarItensDoPedido(itensDoPedido);
                recalcularItensDoPedido(itensDoPedido);
                salvarItensDoPedidoNoSqlite(realm, itensDoPedido);

            } catch (Exception ex) {
                // The error is shown through the handler on the main thread, and false keeps the
                // screen open in onPostExecute.
                MetodosBaseActivity.ExibirRunableException(contextWeakReference.get(), ex, handler);
                return false;
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Receives the stage text sent by publishProgress in the helper methods.
            progress.setMessage(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean sucesso) {
            try {
                Util.fecharProgressDialog(actPedidoRapido.this, progress);
                // After a failure the screen stays open, with the items still in the working
                // stores.
                if (!sucesso) {
                    return;
                }
                // Checked again so that setResult carries the selected segment back to the caller
                // just before finish.
                verificarSegmentoSelecionado();
                verificarGrade();
            } catch (Exception ex) {
                Messages.ExibeExceptionAlert(contextWeakReference.get(), ex);
            }
            super.onPostExecute(sucesso);
        }

        // Aguarda no máximo 150 ciclos de 100ms enquanto ainda houver itens sendo salvos
        private void aguardarSeAindaEstiverSalvandoOsItens() throws InterruptedException {
            // Waits up to 150 rounds of 100 ms, about 15 seconds, while the counter in isSalvando
            // is above zero; if the counter never reaches zero, it stops waiting without an error
            // and the save continues.
            for (int i = 0; i < 150; i++) {
                if (!actPedidoRapido.isSalvando()) {
                    return;
                }
                // Object.wait must be called while holding the monitor of the object it waits on.
                synchronized (this) {
                    this.wait(100);
                }
            }
        }

        private List<ItemPedido> obterItensDoPedidoSqlite(Realm realm) throws Exception {
            // The Realm objects are copied first, and each copy is turned into the SQLite
            // ItemPedido model used by the validation and recalculation below.
            List<ItemPedidoRealmModel> itensDoPedidoRealmModel = ItemPedidoRealmModel.copiarTodos(realm);
            List<ItemPedido> itensDoPedido = new ArrayList<>();
            for (ItemPedidoRealmModel itemRealm : itensDoPedidoRealmModel) {
                itensDoPedido.add(itemRealm.criarItemPedidoSqlite());
            }
            return itensDoPedido;
        }

        private void validarItensDoPedido(List<ItemPedido> itensDoPedido) throws Exception {
            // Stock counting skips the per-item business rules, while recalculation and saving
            // still run.
            if (tipo_tela == TIPO_TELA_CONTAGEM) {
                return;
            }

            publishProgress("Validando itens..");
            for (ItemPedido itemPedido : itensDoPedido) {
                new FluxoValidacaoRegrasItemPedido()
                        .setItemPedido(itemPedido)
                        .executar();
            }
        }

        private void recalcularItensDoPedido(List<ItemPedido> itensDoPedido) throws Exception {
            publishProgress("Recalculando itens..");

            // somenteRecalcularSeNecessario limits the recalculation to items the recalculation
            // flow marks as needing it.
            new RecalculoItensDoPedido()
                    .setItensDoPedido(itensDoPedido)
                    .somenteRecalcularSeNecessario()
                    .executar();
        }

        /**
         * After this the Realm working copy is emptied, and the items are in PedidoEmEdicao, which
         * writes them back to the emptied SQLite temp table.
         */
        private void salvarItensDoPedidoNoSqlite(Realm realm, List<ItemPedido> itensDoPedido) {
            publishProgress("Salvando itens..");

            ItemPedidoTempDAO.getInstance().excluirTodos();

            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(ItemPedidoRealmModel.class);
            });

            PedidoEmEdicao.getInstance().setItensDoPedido(itensDoPedido);
        }

        private void verificarGrade() {
            // When a product was given, the Realm list is rebuilt from the saved order items
            // before the grid listing opens, because the save has just emptied it.
            if (produto != null) {
                ItemPedidoRealmModel.atualizarListaDePedido(PedidoEmEdicao.getInstance().getItensDoPedido());
                actPedidoRapidoGrade.abrirListagemPedidoRapidoGrade(activityWeakReference.get(), produto, cliente);
            }else {
                finish();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on every prepare: each id is removed and added again, so labels
        // follow the current preferences without duplicates. removeItem does nothing for an id
        // that is absent.
        menu.removeItem(OPT_MENU_SALVAR);
        menu.removeItem(OPT_MENU_ABRIR_CONFIGURACAO);
        menu.removeItem(OPT_MENU_MN_VER_SQL);
        menu.removeItem(OPT_MENU_MN_VER_FILTROS);

        // The pronta entrega item is removed only under the same condition that adds it again
        // below.
        if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
            menu.removeItem(OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA);
        }

        menu.removeItem(OPT_MENU_GRUPO);
        menu.removeItem(OPT_MENU_COMPRADOS);
        menu.removeItem(OPT_MENU_EM_LANCAMENTO);
        menu.removeItem(OPT_MENU_VER_SOMENTE_PRO_ESTOQUE);
        menu.removeItem(OPT_MENU_COM_LOTES_VENCENDO);
        menu.removeItem(OPT_MENU_COM_PROMOCAO);
        menu.removeItem(OPT_MENU_TODOS);

        // Group 1 holds the filters; the third argument is their display order, for example 3 for
        // save, 5 for group and 20 for settings.
        menu.add(1, OPT_MENU_SALVAR, 3, R.string.salvar).setIcon(R.drawable.salvar_preto).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(1, OPT_MENU_GRUPO, 5, R.string.grupo_de_produto);

        AdicionarMenuExibirTodosProdutos(menu);
        AdicionarMenuExibirJaComprados(menu);
        AdicionarMenuExibirPromocoes(menu);
        AdicionarMenuExibirLotesVencendo(menu);
        AdicionarMenuExibirLancamentos(menu);
        adicionarMenuSomenteProdutosComEstoque(menu);

        menu.add(1, OPT_MENU_ABRIR_CONFIGURACAO, 20, R.string.abrir_configuracoes);

        if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
            menu.add(OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA, OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA, OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA, "Relatório Pronta Entrega");
        }

        menu.add(OPT_MENU_MN_VER_SQL, OPT_MENU_MN_VER_SQL, OPT_MENU_MN_VER_SQL, RString.obter(R.string.visualizar_sql));

        menu.add(OPT_MENU_MN_VER_FILTROS, OPT_MENU_MN_VER_FILTROS, OPT_MENU_MN_VER_FILTROS, RString.obter(R.string.visualizar_filtros));

        return super.onPrepareOptionsMenu(menu);
    }

    private void AdicionarMenuExibirTodosProdutos(Menu menu) {
        // "Show all" appears only while a restricting filter is active, either one of the four
        // "only" preferences or a chosen product group.
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo) ||
                Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento) ||
                grupoProduto != null
        ) {
            menu.add(1, OPT_MENU_TODOS, 4, R.string.Exibir_todos_os_produtos);
        }
    }

    private void AdicionarMenuExibirJaComprados(Menu menu) {
        // Each "only" option is offered only while its own filter is off, so the active filter
        // never appears as an option.
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados)) {
            menu.add(1, OPT_MENU_COMPRADOS, 10, getString(R.string.exibir_ja_comprados));
        }
    }

    private void AdicionarMenuExibirPromocoes(Menu menu) {
        // The client setting can hide the promotions filter entirely, whatever the current
        // preference.
        if (Util.getClienteFennofen().isOcultarFiltroPromocoes()) return;

        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao)) {
            menu.add(1, OPT_MENU_COM_PROMOCAO, 11, R.string.Exibir_promocoes);
        }
    }

    private void AdicionarMenuExibirLancamentos(Menu menu) {
        if (Util.getClienteFennofen().isOcultarFiltroLancamentos()) return;

        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento)) {
            menu.add(1, OPT_MENU_EM_LANCAMENTO, 13, R.string.Exibir_lancamentos);
        }
    }

    private void adicionarMenuSomenteProdutosComEstoque(Menu menu) {
        // With pronta entrega stock control, the stock filter is never offered.
        if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
            return;
        }

        // One menu id toggles the filter; the label shows the action the next tap will take.
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComEstoque)) {
            menu.add(1, OPT_MENU_VER_SOMENTE_PRO_ESTOQUE, 18, R.string.remover_filtro_por_estoque);
        } else {
            menu.add(1, OPT_MENU_VER_SOMENTE_PRO_ESTOQUE, 18, R.string.somente_com_estoque);
        }
    }

    private void AdicionarMenuExibirLotesVencendo(Menu menu) {
        if (Util.getClienteFennofen().isOcultarFiltroLotesVencendo()) return;

        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo)) {
            menu.add(1, OPT_MENU_COM_LOTES_VENCENDO, 12, R.string.Exibir_lotes_vencendo);
        }
    }

    //region Métodos  de Campos Pesquisa e filtro
    protected Integer obterColunaFiltro() {
        // Returns the filter and sort setting for the listing, taken from the screen settings;
        // PesquisaTask puts it into the search fields.
        return ConfigTelaPedidoRapido.obterFiltroEOrdenacaoListagem(configuracoesDaTela);
    }
    //endregion Métodos  de Campos Pesquisa e filtro

    //region Relatorio Pronta Entrega
    private void onClickRelatorioProntaEntrega() {
        // Builds the pronta entrega report for the order type and seller off the main thread, then
        // shows it in a dialog with close, share and copy buttons.
        new AsyncTask<Void, Void, String>() {

            private ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(actPedidoRapido.this);
                progressDialog.setTitle("Montando relatório");
                progressDialog.setMessage(RString.obter(R.string.aguarde));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    return new RelatorioProntaEntrega()
                            .setCodTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido())
                            .setCodVendedor(Util.getVendedorSelecionado().getCodigo())
                            .executar();
                } catch (Exception e) {
                    // On error, the message is shown through the handler, and the null result
                    // makes onPostExecute skip the dialog.
                    MetodosBaseActivity.ExibirRunableException(actPedidoRapido.this, e, handler);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String relatorio) {
                Util.fecharProgressDialog(actPedidoRapido.this, progressDialog);
                // An empty or null report only closes the progress dialog.
                if (Util.isEmpty(relatorio)) {
                    return;
                }
                exibirModalComRelatorio(relatorio);
            }

            private void exibirModalComRelatorio(String relatorio) {
                AlertDialog.Builder dlg = new AlertDialog.Builder(actPedidoRapido.this);
                dlg.setTitle("Relatório");
                dlg.setMessage(relatorio);
                dlg.setNegativeButton(RString.obter(R.string.fechar), null);
                dlg.setNeutralButton(RString.obter(R.string.compartilhar), (dialog, which) -> compartilharRelatorio(relatorio));
                // Pressing a button closes the dialog, so after copying the dialog is built again
                // to keep the report on screen.
                dlg.setPositiveButton(RString.obter(R.string.copiar), (dialog, which) -> {
                    Util.copiarParaClipboard(actPedidoRapido.this, relatorio);
                    exibirModalComRelatorio(relatorio);
                });
                dlg.create().show();
            }

            private void compartilharRelatorio(String relatorio) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The report text goes out in a standard ACTION_SEND intent, and the chooser
                    // lets the user pick the app that receives it.
                    sendIntent.setType("text/html");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, relatorio);
                    startActivity(Intent.createChooser(sendIntent, RString.obter(R.string.enviar_para)));
                } catch (Exception e) {
                    MetodosBaseActivity.ExibeExceptionAlert(actPedidoRapido.this, e);
                }
            }
        }.execute();
    }
    //endregion Relatorio Pronta Entrega

    //region Métodos relacionados a validação de segmento
    private void verificarSegmentoSelecionado() throws ETryedExceptionSemSentry {
        // Outside APLICAR_MOSTRAR_GRAVAR this method does nothing and sets no result.
        if (ConfiguracoesAdicionais.getTipoFiltroSegmento() == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
            if (codSegmento == null || codSegmento.equals("XX")) {
                String msgFiltroSegmento = String.format(getString(R.string.e_obrigatorio_selcionar_x), (new SegmentoUtil()).getNomeSegmento());
                throw new ETryedExceptionSemSentry(msgFiltroSegmento);
            }

            Intent intent = new Intent();
            // The extra key is built from the segment name plus " SELECIONADO", and its value is
            // the chosen code.
            intent.putExtra(String.format("%s SELECIONADO", new SegmentoUtil().getNomeSegmento()), codSegmento);
            setResult(Activity.RESULT_OK, intent);
        }
    }
    //endregion Métodos relacionados a validação de segmento

    private void onClickVisualizarSqlDaListagem() {
        // Shows the SQL of the last search together with its applied filters, both stored by
        // PesquisaTask.
        VisualizacaoSqlListagem visualizacaoSqlListagem = new VisualizacaoSqlListagem();
        visualizacaoSqlListagem.setActivity(this)
                .setSqlListagem(sqlListagem)
                .setFiltrosAplicados(filtrosAplicados)
                .setTituloDaTela(RString.obter(R.string.produtos))
                .onClickVerSqlDaTela();
    }

    private void onClickVisualizarFiltrosAplicados() {
        VisualizacaoSqlListagem visualizacaoSqlListagem = new VisualizacaoSqlListagem();
        visualizacaoSqlListagem.setActivity(this)
                .setSqlListagem(sqlListagem)
                .setFiltrosAplicados(filtrosAplicados)
                .setTituloDaTela(RString.obter(R.string.produtos))
                .onClickVerFiltrosAplicados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            // Every branch runs inside the try, so errors from any menu action end in the alert
            // below; the super call still runs afterwards.
            switch (item.getItemId()) {
                case OPT_MENU_SALVAR:
                    salvarItens(null);
                    break;
                case OPT_MENU_ABRIR_CONFIGURACAO:
                    abrirTelaConfiguracoes();
                    break;
                case OPT_MENU_MN_VER_RELATORIO_PRONTA_ENTREGA:
                    onClickRelatorioProntaEntrega();
                    break;
                case OPT_MENU_MN_VER_SQL:
                    onClickVisualizarSqlDaListagem();
                    break;
                case OPT_MENU_MN_VER_FILTROS:
                    onClickVisualizarFiltrosAplicados();
                    break;
                case OPT_MENU_GRUPO:
                    // The current search fields go to the group picker, and the chosen group
                    // returns through onActivityResult with ACT_GRUPO_PRODUTO_LISTA.
                    Intent intent = new Intent(this, actPesquisaGrupoProduto.class);
                    Bundle b = new Bundle();
                    b.putSerializable("camposPesquisa", camposPesquisaProduto);
                    intent.putExtras(b);
                    startActivityForResult(intent, RequestCode.ACT_GRUPO_PRODUTO_LISTA);
                    break;
                case OPT_MENU_COMPRADOS:
                    ExibirSomenteProdutosJaComprados();
                    break;
                case OPT_MENU_TODOS:
                    ExibirTodosProdutos();
                    break;
                case OPT_MENU_COM_PROMOCAO:
                    ExibirSomenteProdutosComPromocao();
                    break;
                case OPT_MENU_COM_LOTES_VENCENDO:
                    ExibirSomenteProdutosComLoteVencendo();
                    break;
                case OPT_MENU_EM_LANCAMENTO:
                    ExibirSomenteProdutosEmLancamento();
                    break;
                case OPT_MENU_VER_SOMENTE_PRO_ESTOQUE:
                    ExibirSomenteProdutosComEstoque();
                    break;
                // The up arrow also goes through onBackPressed and its save or discard prompt.
                case android.R.id.home:
                    onBackPressed();
                    break;
            }
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(this, ex);
        }
        return super.onOptionsItemSelected(item);
    }

    //region Preferências
    private void ExibirSomenteProdutosComPromocao() {
        // The four "only" filters exclude each other: choosing one turns the other three off,
        // while the stock filter and the product group stay as they are.
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, true);
        pesquisar();
    }

    private void ExibirSomenteProdutosComLoteVencendo() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
        pesquisar();
    }

    private void ExibirSomenteProdutosEmLancamento() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
        pesquisar();
    }

    private void ExibirSomenteProdutosComEstoque() {
        // The stock filter works as a toggle that is independent of the four "only" filters; false
        // is the default when it has never been set.
        boolean exibirSomenteProdutosComEstoque = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComEstoque, false);

        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComEstoque, !exibirSomenteProdutosComEstoque);
        pesquisar();
    }

    private void ExibirSomenteProdutosJaComprados() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, true);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
        pesquisar();
    }

    private void ExibirTodosProdutos() {
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);
        Preferences.SavePreference(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
        // "Show all" also clears the product group, but it leaves the stock filter unchanged.
        grupoProduto = null;
        pesquisar();
    }

    // abre a tela de configurações.
    private void abrirTelaConfiguracoes() {
        // The screen name tells the settings screen which screen's settings to edit; the result is
        // handled by launhConfig.
        Intent intent = new Intent(this, actConfiguracaoDeTela.class);
        intent.putExtra("nome_tela", getClass().getName());

        launhConfig.launch(intent);
    }
    //endregion Preferências

    //region Métodos que Salvam Posição e Código de Barras
    //salva a posição em que o usuário está na listagem,
    //seja ele em modo LISTA ou em modo SLIDES.
    public void salvarPosicaoAtual() {
        // In list mode the first visible row is kept; in page mode the current page is kept.
        if (ConfigTelaPedidoRapido.isModoListagem(configuracoesDaTela)) {
            posicaoInicial = getListView().getFirstVisiblePosition();
        } else {
            posicaoInicial = getViewPager().getCurrentItem();
        }
    }

    public void iniciarLeituraCodigoBarras() {
        ScanOptions options = new ScanOptions();
        // Accepts every barcode format, with no beep, and asks the scanner to keep the barcode
        // image.
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        barcodeLauncher.launch(options);
    }

    //endregion Métodos que Salvam Posição e Código de Barras

    private void aoDescartarItensAlterados() {
        // Empties the Realm working copy and puts back the order items and grid rows captured in
        // onCreate.
        CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);
        PedidoEmEdicao.getInstance().setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedidoAntesAlteracao());
        ItemPedidoGradeTempDAO.getInstance().excluirTodos();
        ItemPedidoGradeTempDAO.getInstance().salvar(PedidoEmEdicao.getInstance().getItensGradeAntesAlteracao());
    }

    private boolean precisaPerguntarAntesDeVoltar() {
        // Uses List.equals, so the prompt appears when the items differ from the snapshot in size,
        // order or element equality.
        return PedidoEmEdicao.getInstance().getItensDoPedidoAntesAlteracao().equals(PedidoEmEdicao.getInstance().getItensDoPedido()) == false;
    }

    @Override
    public void onBackPressed() {
        try {
            // Save runs salvarItens(null), which finishes the screen on success; cancel has no
            // listener and only closes the dialog; discard restores the snapshots and then
            // finishes.
            if (precisaPerguntarAntesDeVoltar()) {
                exibirDialogDescartarProdutosDoCache(this, getString(R.string.atencao),
                        getString(R.string.voce_quer_sair_sem_salvar_as_alteracoes),
                        (dialog, which) -> salvarItens(null),
                        null,
                        (dialog, which) -> {
                            try {
                                aoDescartarItensAlterados();
                                finish();
                            } catch (Exception ex) {
                                MetodosBaseActivity.ExibeExceptionAlert(this, ex);
                            }
                        });

            } else {
                // Even with no changes, the working copy is cleared and the grid rows are
                // rewritten before leaving.
                aoDescartarItensAlterados();
                super.onBackPressed();
            }
        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(this, ex);
        }
    }

    // region [ Métodos relacionados ao on Activity Result para tratar os retornos ]

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The Flutter grid result is handled whatever the result code; the other branches need
            // RESULT_OK.
            if (requestCode == RequestCode.ACT_GRADE_PRODUTO_FLUTTER) {
                retornarAPosicaoDaListagem();

            } else if (requestCode == RequestCode.ACT_GRUPO_PRODUTO_LISTA && resultCode == Activity.RESULT_OK) {
                // A search runs only if the picker actually returned a group.
                if (data.getExtras() != null) {
                    grupoProduto = (GrupoProduto) data.getExtras().get("objGrupoProduto");
                }
                if (grupoProduto != null) {
                    pesquisar();
                }

            } else if (requestCode == RequestCode.ACT_PEDIDO_ADD_ITENS && resultCode == Activity.RESULT_OK) {
                retornarAPosicaoDaListagem();
                if (fragmentAdapter != null) {
                    fragmentAdapter.notifyDataSetChanged();
                }
                //Remove a flag de item adicionado no catálogo
                retornoAddItemNoCatalogo = false;

            } else if (requestCode == RequestCode.ACT_PESQUISA_SEGMENTO && resultCode == Activity.RESULT_OK) {
                onSelecionarSegmento(data);
            }
            // Runs after every result, so the next list rebuild returns to the row or page the
            // user was on.
            salvarPosicaoAtual();

            super.onActivityResult(requestCode, resultCode, data);

        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(this, ex);
        }
    }

    private void recarregarConfiguracoesDaTela() {
        // Reloads the Realm and the settings, then searches again so the list uses the new mode.
        carregarConfiguracoesDeTela();
        pesquisar();
    }

    private void retornarAPosicaoDaListagem() {
        // In page mode there is no list adapter, and nothing is captured.
        if (listAdapter == null) {
            return;
        }

        posicaoPrimeiroRegistroVisivel = getListView().getFirstVisiblePosition();
        View view = getListView().getChildAt(0);
        distanciaDoInicioAteRegistroVisivel = (view == null ? 0 : view.getTop());
        listAdapter.notifyDataSetChanged();
        naoVoltarPosicaoInicial = true;
    }

    private void onSelecionarSegmento(Intent data) {
        // codSegmento takes the returned value even when it is empty; an empty code then leaves
        // the label unchanged and starts no search.
        codSegmento = data.getStringExtra("codigo");

        if (Util.isEmpty(codSegmento)) {
            return;
        }

        if (Util.isNotEmpty(data.getStringExtra("descricao"))) {
            btnDescSegmento.setText(data.getStringExtra("descricao"));
        }

        pesquisar();
    }
    // endregion [ Métodos relacionados ao on Activity Result para tratar os retornos ]

    //Esse método é usado quando houve alguma necessidade de alterar tudo que tem na tela
    //Usado quando está filtrando
    public void atualizarListagem() {
        // Builds either the list or the pager from listaProdutos, depending on the screen setting,
        // and then adjusts the legend to match.
        if (ConfigTelaPedidoRapido.isModoListagem(configuracoesDaTela)) {
            atualizarListagemNormal();
        } else {
            atualizarTelaViewPager();
        }
        ajustarViewLegenda();
    }

    protected void atualizarListagemNormal() {
        // A new adapter is built on every refresh; it shares the Realm, the screen type and the
        // count date, and it calls back for item changes, photo clicks and grid opening.
        listAdapter = new ProdutoListAdapter(this, listaProdutos, onAlterarPedidoRapido, cliente, tipo_tela, dataContagem, realm, false)
                .comEventoClickImagem(eventoClickFotoProduto);

        listAdapter.comAbrirGradeDoProduto(onAbrirGradeDoProduto);

        // The pager adapter is dropped so that only one view mode holds the products.
        fragmentAdapter = null;
        getViewPager().setAdapter(fragmentAdapter);

        ViewUtils.exibirView(getListView());
        ViewUtils.ocultarView(getViewPager());

        // The footer stays only while more rows remain to be loaded. For example, 50 loaded of 120
        // keeps it; 120 of 120 removes it.
        if (listaProdutos.size() < contador) {
            criarBotaoCarregarMais();
        } else {
            getListView().removeFooterView(btnLoadMore);
        }

        getListView().setOnScrollListener(onScrollListener());
        getListView().setAdapter(listAdapter);

        // A captured offset takes priority and is used only once; otherwise the list jumps to
        // posicaoInicial, which is then reset.
        if (naoVoltarPosicaoInicial) {
            getListView().setSelectionFromTop(posicaoPrimeiroRegistroVisivel, distanciaDoInicioAteRegistroVisivel);
            naoVoltarPosicaoInicial = false;
        } else {
            getListView().setSelection(posicaoInicial);
            posicaoInicial = 0;
        }
    }

    private void atualizarTelaViewPager() {
        // The current page is kept before the adapter is replaced, so setCurrentItem can return to
        // it.
        salvarPosicaoAtual();
        fragmentAdapter = new ProdutoFragmentAdapter(realm, getSupportFragmentManager(), listaProdutos, onAlterarPedidoRapido, cliente, tipo_tela, dataContagem, contador);
        listAdapter = null;
        getListView().setAdapter(listAdapter);
        ViewUtils.ocultarView(getListView());
        ViewUtils.exibirView(getViewPager());
        // The old listeners are cleared first, so repeated refreshes do not stack page-change
        // listeners that would each trigger loading.
        getViewPager().clearOnPageChangeListeners();
        getViewPager().addOnPageChangeListener(onPageChangeListener());
        getViewPager().setAdapter(fragmentAdapter);
        getViewPager().setCurrentItem(posicaoInicial);
        posicaoInicial = 0;
    }

    private void carregarProdutosVariacaoGrade(final CamposPesquisaProduto campoPesquisaProdutoDaListagem) throws Exception {
        // Runs only with the matrix grid enabled, where the searches return only main products.
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
            return;
        }

        // One query fetches the variations for every loaded main product code, using the search
        // fields of the listing.
        CamposPesquisaProduto camposPesquisa = CamposPesquisaProduto.criarNovoParaGradeVariacoes(campoPesquisaProdutoDaListagem, "", ListUtils.obterListaCodProdutos(listaProdutos));
        List<Produto> produtosGrade = ProdutoDAO.getInstance().listarTodosParaEmissaoPedido(camposPesquisa, false).getLista();

        // Each main product is cleared and then refilled, so calling this again after more rows
        // load does not duplicate variations. For example, variations A1 and A2 with main code A
        // go under A; a variation with an empty main code is skipped.
        for (Produto produtoPrinicpal : listaProdutos) {
            produtoPrinicpal.limparProdutosGradeVariacao();

            for (Produto produtoVariacao : produtosGrade) {
                if (Util.isEmpty(produtoVariacao.getCodProdutoPrincipal())) {
                    continue;
                }
                if (produtoVariacao.getCodProdutoPrincipal().equals(produtoPrinicpal.getCodigo())) {
                    produtoPrinicpal.adicionarProdutoGradeVariacao(produtoVariacao);
                }
            }
        }
    }

    protected ListView getListView() {
        // The ListView is looked up once, by the platform list id, and cached.
        if (this.mListView == null) {
            this.mListView = findViewById(android.R.id.list);
        }
        return this.mListView;
    }

    public void criarBotaoCarregarMais() {
        // The button is created once and reused; it is removed before being added so the list
        // never shows it twice.
        if (btnLoadMore == null) {
            btnLoadMore = new Button(this);
            btnLoadMore.setText(getString(R.string.aguarde_carregando_mais_produtos));
        }
        getListView().removeFooterView(btnLoadMore);
        getListView().addFooterView(btnLoadMore);
    }

    protected ViewPager getViewPager() {
        if (this.mPager == null) {
            this.mPager = findViewById(R.id.pager);
        }
        return this.mPager;
    }

    private void fecharRealm() {
        // Closes the main-thread Realm opened in carregarConfiguracoesDeTela.
        if(realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The pager adapter is released as well; any error is captured so that super.onDestroy
            // still runs.
            fecharRealm();
            getViewPager().setAdapter(null);
        } catch (Exception ex) {
            MyException.capturarException(ex);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // Refreshes the footer totals when the screen returns, for example after an item was
            // edited on another screen.
            atualizarQuantidadeDeItens();
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(this, ex);
        }
        super.onResume();
    }

    private AbsListView.OnScrollListener onScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
                // Any scroll closes the soft keyboard.
                Util.fecharTeclado(actPedidoRapido.this);

                // ListView.getCount includes the footer button. For example, with contador 120, 50
                // loaded plus the footer gives 51, and stopping with row 49 or later visible loads
                // more.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int totalProdutos = getListView().getCount();
                    int registroAtual = getListView().getLastVisiblePosition();
                    if (totalProdutos <= contador) {
                        if (registroAtual >= totalProdutos - 2) {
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

    private ViewPager.OnPageChangeListener onPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Loads more once the selected page is within five of the end. For example, with
                // 30 of 100 loaded, selecting page 26 gives 31 > 30 and starts loading.
                int totalProdutos = listaProdutos != null ? listaProdutos.size() : 0;
                if (totalProdutos >= contador) {
                    return;
                }

                if ((position + 5) > totalProdutos) {
                    carregarMaisProdutos();
                }
            }
        };
    }

    public void carregarMaisProdutos() {
        // Only the newest load runs; the cancelled one skips onPostExecute, so its rows are not
        // appended.
        if (taskCarregarMaisProdutos != null) {
            taskCarregarMaisProdutos.cancel(true);
        }

        taskCarregarMaisProdutos = new AsyncTask<Void, Void, List<Produto>>() {
            @Override
            protected List<Produto> doInBackground(Void... voids) {
                List<Produto> novosProdutos = null;
                try {
                    // The current list size is the offset into the saved search SQL, so each load
                    // continues after the last loaded row.
                    novosProdutos = ProdutoDAO.getInstance().listarMaisProduto(retornoListagem.getSql(), listaProdutos.size());
                    CtrlPoliticaRestricaoProduto.carregarProdutosBloqueados(novosProdutos);
                } catch (Exception e) {
                    MetodosBaseActivity.ExibirRunableException(actPedidoRapido.this, e, handler);
                }
                return novosProdutos;
            }

            @Override
            protected void onPostExecute(List<Produto> novosProdutos) {
                try {
                    // An error or an empty page leaves the list and the footer unchanged.
                    if (novosProdutos == null || novosProdutos.size() == 0) {
                        return;
                    }

                    listaProdutos.addAll(novosProdutos);
                    // Variations are rebuilt for the whole list, which now includes the new rows.
                    carregarProdutosVariacaoGrade(camposPesquisaProduto);

                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                    if (fragmentAdapter != null) {
                        fragmentAdapter.notifyDataSetChanged();
                    }

                    // The footer is removed once every counted row is loaded.
                    if (listaProdutos.size() >= contador) {
                        getListView().removeFooterView(btnLoadMore);
                    }
                } catch (Exception ex) {
                    MetodosBaseActivity.ExibeExceptionAlert(actPedidoRapido.this, ex);
                }
            }
        };
        taskCarregarMaisProdutos.execute();
    }

    public static void abrirTelaItemPedido(Activity activity, Produto produto) {
        try {
            // A blocked product only shows the reason for the block; the item screen is not
            // opened.
            if (produto.isProdutoBloqueado()) {
                // será exibida uma mensagem quando o produto possuir uma restrição para a venda, e
                // depois dele cancelar a mensagem, finalizamos a execução do método.
                CtrlPoliticaRestricaoProduto.exibirDialogComMotivoDoBloqueio(activity, produto);
                return;
            }

            // Throwing sends the message to the alert in the catch below while an earlier item is
            // still being recalculated.
            if (actPedidoRapido.isSalvando()) {
                throw new ETryedExceptionSemSentry(activity.getString(R.string.so_um_momento_ainda_estou_recalculando_o_item_recem_adicionado));
            }

            Bundle b = new Bundle();
            // The order's price list is written into the product before the product is serialized,
            // so the item screen gets it both in the product and in the extra.
            produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
            b.putSerializable("produto", produto);

            Intent intent = new Intent(activity, actPedidoAddItem.class);
            intent.putExtra("codigo", produto.getCodigo());
            intent.putExtra("descricao", produto.getDescricao());
            intent.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
            intent.putExtra("modoEdicao", true);
            intent.putExtra("novaTelaPedido", true); // seta como true para abrir a tela nova do pedido de vendas.
            intent.putExtras(b);
            // The result returns to the caller's onActivityResult with ACT_PEDIDO_ADD_ITENS.
            activity.startActivityForResult(intent, RequestCode.ACT_PEDIDO_ADD_ITENS);
        } catch (Exception ex) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, ex);
        }
    }
    /**
     * Counts item saves still in progress; it is shared by all instances through static
     * synchronized access.
     */
    private static int itensNaFilaParaSalvar;
    /**
     * Each true adds one and each false removes one. For example, two items start saving (2), one
     * finishes (1), and isSalvando stays true until the second one finishes.
     */
    public static synchronized void setSalvando(boolean valor) {
        if(valor) {
            itensNaFilaParaSalvar++;
        } else {
            itensNaFilaParaSalvar--;
        }
    }
    public static synchronized boolean isSalvando() {
        return itensNaFilaParaSalvar > 0;
    }

    public static void exibirDialogDescartarProdutosDoCache(final Context context,
                                                            final String title,
                                                            final String message,
                                                            final DialogInterface.OnClickListener positiveListener,
                                                            final DialogInterface.OnClickListener neutralListener,
                                                            final DialogInterface.OnClickListener negativeListener) {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose cancel,
        // save or discard.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNeutralButton(RString.obter(br.com.fennofen.framework.R.string.cancelar), neutralListener);
        builder.setPositiveButton(RString.obter(R.string.salvar), positiveListener);
        builder.setNegativeButton(RString.obter(R.string.descartar), negativeListener);

        AlertDialog dialog = builder.create();
        // The context is cast to Activity, and the dialog is not shown while that activity is
        // finishing.
        if(!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Runs one product search. onPreExecute reads the views on the main thread, doInBackground
     * builds the search fields and queries the products, and onPostExecute rebuilds the list and
     * the counters.
     */
    class PesquisaTask extends AsyncTask<Void, Void, String> {

        Pedido pedido;
        String descricao;

        @Override
        protected void onPreExecute() {
            ViewUtils.exibirView(progress);
            ViewUtils.exibirView(vShadow);
            ViewUtils.ocultarView(tvMessage);
            // The order and the search text are read here on the main thread, before the
            // background work starts.
            pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtSearch);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // An empty group code means no group filter.
                String codGrupo = "";
                if (grupoProduto != null) {
                    codGrupo = grupoProduto.getCodigo();
                }

                camposPesquisaProduto = new CamposPesquisaProduto();
                camposPesquisaProduto.setDescricao(descricao);
                camposPesquisaProduto.setCliente(cliente);
                camposPesquisaProduto.setPedido(pedido);
                camposPesquisaProduto.setCodGrupoProduto(codGrupo);
                camposPesquisaProduto.setConfiguracaoDeFiltro(obterColunaFiltro());
                camposPesquisaProduto.setSegmento(codSegmento);
                camposPesquisaProduto.setConfiguracoesTelas(configuracoesDaTela);

                // With the matrix grid, only main products are listed; their variations are
                // attached afterwards by carregarProdutosVariacaoGrade.
                if (ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
                    camposPesquisaProduto.setTipoFiltroGradeMatriz(CamposPesquisaProduto.TipoFiltroGradeMatriz.PRODUTOS_PRINICPAIS);
                }

                // When no search is needed, the fields above are still rebuilt, but the list and
                // the counters keep their previous values.
                if (precisaPesquisar(descricao, codGrupo)) {
                    // Counting searches use no price list, no ordering and the customer's stock;
                    // order searches use the order's price list, sort by description and follow
                    // the order's locked edit state.
                    if (tipo_tela == TIPO_TELA_CONTAGEM) {
                        camposPesquisaProduto.setCodListaPreco("");
                        camposPesquisaProduto.setCampoOrdenacao("");
                        camposPesquisaProduto.setModoEdicaoPedido(false);
                        camposPesquisaProduto.setEstoqueCliente(true);
                    } else {
                        camposPesquisaProduto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                        camposPesquisaProduto.setCampoOrdenacao(" P.descricao ");

                        camposPesquisaProduto.setModoEdicaoPedido(PedidoEmEdicao.getInstance().isEdicaoBloqueada());
                        camposPesquisaProduto.setEstoqueCliente(false);
                    }

                    // Runs the first page of the search; its list, total count, SQL and filters
                    // feed the paging and the SQL view.
                    retornoListagem = ProdutoDAO.getInstance().listarTodosParaEmissaoPedido(camposPesquisaProduto, true);

                    listaProdutos = retornoListagem.getLista();
                    contador = retornoListagem.getCount();
                    sqlListagem = retornoListagem.getSql();
                    filtrosAplicados = retornoListagem.getFiltrosAplicados();
                    carregarProdutosVariacaoGrade(camposPesquisaProduto);
                    CtrlPoliticaRestricaoProduto.carregarProdutosBloqueados(listaProdutos);
                }

                // Reset on every successful run, so the reuse of the list in precisaPesquisar
                // applies only to the first search after returning.
                voltouTelaItemPedido = false;
            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(actPedidoRapido.this, e, handler);
                return null;
            }
            return getString(R.string.ok);
        }

        /**
         * Reuses the current list only when all of these hold: it is non-empty, the text and the
         * group are empty, and the user has just returned from the item screen.
         */
        private boolean precisaPesquisar(String descricao, String codGrupo) {
            return (
                    listaProdutos == null ||
                            listaProdutos.size() == 0 ||
                            descricao.isEmpty() == false ||
                            codGrupo.isEmpty() == false ||
                            !voltouTelaItemPedido
            );
        }

        @Override
        protected void onPostExecute(String status) {

            ViewUtils.ocultarView(progress);
            ViewUtils.ocultarView(vShadow);

            // Only a count of exactly 1 uses the singular product word.
            if (contador == 1) {
                tvCount.setText(String.format("%s %s", contador, RString.obterToLower(R.string.Produto2)));
            } else {
                tvCount.setText(String.format("%s %s", contador, RString.obterToLower(R.string.produtos)));
            }

            // Verifica se a pesquisa foi executada completamente sem exceções...
            // ...caso contrário, limpa a lista de produtos.
            if (status == null || !status.equals(getString(R.string.ok))) {
                // A failed search shows an empty list rather than stale rows.
                listaProdutos = new ArrayList<>();
            }
            atualizarListagem();
            // An empty result shows the "no products found" message.
            if (listaProdutos.size() == 0) {
                ViewUtils.exibirView(tvMessage);
                ViewUtils.preencherTextView(tvMessage, getString(R.string.nenhum_produto_encontrado));
            }
            ajustarViewLegenda();
        }
    }
}
