/*
 * Drives a plus/minus quantity editor for one product in the quick-order screen and saves each
 * change to the Realm order store. The builder calls (constructor, comContexto, comChave,
 * comProduto, setCenarioAlteracaoItemPedido, listeners, screen mode) must all run before
 * inicializar. inicializar then picks one of three layouts: blocked, grid add button, or an
 * editable quantity with plus and minus. Clicks, typed text and the preset-price choice all end in
 * atualizarQtde. It runs stock, package and credit checks, may rewrite the label, and then queues
 * an AsyncTask on the serial executor that creates, updates or deletes the item and notifies the
 * listeners. The itemPedido field is shared between the UI thread and that task, and the save,
 * delete and price-choice paths write it under the instance lock.
 */
package br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.aplicacao.adapter.OnAbrirGradeDoProduto;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.alertas.AlertaQuebraQtdeEmabalagem;
import br.com.fennofen.demander.negocio.itempedido.novo.CriacaoNovoItemPedidoRapido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoSaldoEstoqueInsuficiente;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedidorapido.CenarioAlteracaoItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.ChaveItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarQtdeIncremental;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.NumberKeyDecimalListener;
import br.com.fennofen.framework.util.NumberKeyIntegerListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class EdtQtdeIncrementalController {

    /**
     * Public because EdtQtdeIncrementalTextWatcher compares it with the focused view before
     * forwarding typed text.
     */
    public MyDoubleEditText tvQtde;
    private Button btnMais;
    private Button btnMenos;
    private Button btnBloqueado;
    private Button btnAdicionarGrade;
    /**
     * Public for the same focus check in EdtQtdeIncrementalTextWatcher.
     */
    public Activity contexto;
    private ItemPedido itemPedido;
    private Realm realm;
    private Produto produto;
    private Handler mHandler;
    private View rootView;
    private ChaveItemPedido chave;
    public OnAlterarPedidoRapido onAlterarPedidoRapido;

    /**
     * A single scenario object that is mutated and handed to every listener on each notification;
     * listeners see only its latest state.
     */
    private CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido;
    /**
     * Set to 1 by comTelaModoListagem and 2 by comTelaModoFolhar, and 0 if neither is called; it
     * is stamped on the item at every save.
     */
    private int tipoTelaEmissao;
    /**
     * Order matters: restaurarQtde notifies only the first entry, while a completed save notifies
     * all of them.
     */
    private final List<OnAlterarQtdeIncremental> onAlteraQuantidade = new ArrayList<>();
    private OnAbrirGradeDoProduto onAbrirGradeDoProduto = null;
    /**
     * When true, the grid add button opens the item screen directly instead of asking
     * onAbrirGradeDoProduto to show the grid.
     */
    private boolean listagemDeGrade = false;

    /**
     * Refreshed on every save in atualizarItemNoRealm and read back through
     * getAtualTributacaoConfig.
     */
    private TributacaoConfig tributacaoConfig;

    /**
     * Leaves rootView, tvQtde and realm unset; only the three-argument constructor supplies what
     * inicializar reads.
     */
    public EdtQtdeIncrementalController() {
    }

    /**
     * The given realm is used to restore the item and to create it after a preset-price choice;
     * background saves open their own Realm instead.
     */
    public EdtQtdeIncrementalController(Realm realm, final View rootView, final MyDoubleEditText tvQtde) {
        this.rootView = rootView;
        this.tvQtde = tvQtde;
        this.realm = realm;
    }

    public EdtQtdeIncrementalController comContexto(final Activity contexto) {
        this.contexto = contexto;
        return this;
    }

    public EdtQtdeIncrementalController comChave(final ChaveItemPedido chave) {
        this.chave = chave;
        return this;
    }

    public EdtQtdeIncrementalController setCenarioAlteracaoItemPedido(final CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido) {
        this.cenarioAlteracaoItemPedido = cenarioAlteracaoItemPedido;
        return this;
    }

    /**
     * Stamps the branch of the order being edited onto the product before any stock check reads
     * it.
     */
    public EdtQtdeIncrementalController comProduto(final Produto produto) {
        this.produto = produto;
        this.produto.setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());
        return this;
    }

    public EdtQtdeIncrementalController comTelaModoListagem() {
        this.tipoTelaEmissao = 1;
        return this;
    }

    public EdtQtdeIncrementalController comTelaModoFolhar() {
        this.tipoTelaEmissao = 2;
        return this;
    }

    public EdtQtdeIncrementalController setOnAlterarPedidoRapido(OnAlterarPedidoRapido onAlterarPedidoRapido) {
        this.onAlterarPedidoRapido = onAlterarPedidoRapido;
        return this;
    }

    public EdtQtdeIncrementalController adicionarNaListaDeEventos(final OnAlterarQtdeIncremental onAlterarQtdeIncremental) {
        this.onAlteraQuantidade.add(onAlterarQtdeIncremental);
        return this;
    }

    /**
     * Despite its name, this sets the flag rather than returning it; there is no way to clear it
     * again.
     */
    public void isListagemDeGrade() {
        this.listagemDeGrade = true;
    }

    public EdtQtdeIncrementalController comOnAbrirGrade(OnAbrirGradeDoProduto onAbrirGrade) {
        this.onAbrirGradeDoProduto = onAbrirGrade;
        return this;
    }

    /**
     * Every view is first reset to visible and enabled, so each branch below only has to hide what
     * it does not use. A non-empty listener list and a scenario must already be set, because
     * restaurarQtde uses both when a saved item exists.
     */
    public void inicializar() throws Exception {
        mHandler = new Handler();
        btnMais = rootView.findViewById(R.id.btnMais);
        btnMenos = rootView.findViewById(R.id.btnMenos);
        btnBloqueado = rootView.findViewById(R.id.btnBloqueado);
        btnAdicionarGrade = rootView.findViewById(R.id.btnAdicionarGrade);

        btnMais.setVisibility(View.VISIBLE);
        btnMenos.setVisibility(View.VISIBLE);
        tvQtde.setVisibility(View.VISIBLE);
        tvQtde.setClickable(true);
        tvQtde.setEnabled(true);
        btnBloqueado.setVisibility(View.GONE);
        btnAdicionarGrade.setVisibility(View.GONE);
        btnMais.setEnabled(true);
        btnMenos.setEnabled(true);

        // Blocked products return early, so no saved quantity is restored for them.
        if (produto.getPoliticaRestricaoBloqueio() != null) {
            exibeBtnBloqueado();
            return;
        } else if (produto.isGrade()) {
            exibeBtnAdicionar();
        } else {
            // Fractional sales allow decimal keys; otherwise only whole numbers can be typed.
            if (produto.getListaPrecoProduto().getPermiteVendaFracionaria()) {
                tvQtde.setKeyListener(new NumberKeyDecimalListener());
            } else {
                tvQtde.setKeyListener(new NumberKeyIntegerListener());
            }

            ajustaView2Btn();
            criarBotaoMenos();
            criarBotaoMais();
        }

        restaurarQtde();
    }

    /**
     * The touch listener is cleared so that only the click handler reacts.
     */
    private void exibeBtnAdicionar() {
        btnMenos.setVisibility(View.GONE);
        btnMais.setVisibility(View.GONE);
        btnBloqueado.setVisibility(View.GONE);
        btnAdicionarGrade.setVisibility(View.VISIBLE);
        btnAdicionarGrade.setOnTouchListener(null);
        btnAdicionarGrade.setOnClickListener(view -> abrirListagemGradeOuTelaItem(produto));
    }

    private void exibeBtnBloqueado() {
        btnMenos.setVisibility(View.GONE);
        btnMais.setVisibility(View.GONE);
        btnAdicionarGrade.setVisibility(View.GONE);
        CtrlPoliticaRestricaoProduto.definirLeiauteBloqueado(contexto, btnBloqueado, tvQtde, produto);
    }

    /**
     * Typed-text path: empty text counts as 0, which deletes the item. false keeps the label as
     * the user typed it. For example "2.5" saves 2.5. A parse or validation error shows an alert
     * and returns false, and nothing is saved.
     */
    public boolean alterarQuantidade(String valor) {
        try {
            if (valor.isEmpty()) {
                atualizarQtde(0d, false);
            } else {
                double novaQtde = Formatacao.obterDoubleDaString(valor);
                atualizarQtde(novaQtde, false);
            }
            return true;
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
            return false;
        }
    }

    /**
     * For matrix grids, inside a grid listing the item screen opens; otherwise the grid callback
     * is used, and nothing happens if none was set. Other grid products open the item screen.
     */
    private void abrirListagemGradeOuTelaItem(final Produto p) {
        if (p.temGradePorMatriz()) {
            if (listagemDeGrade) {
                actPedidoRapido.abrirTelaItemPedido(contexto, p);
            } else if (this.onAbrirGradeDoProduto != null) {
                this.onAbrirGradeDoProduto.abrirGradeDoProduto(p);
            }
        } else {
            actPedidoRapido.abrirTelaItemPedido(contexto, p);
        }
    }

    /**
     * Creates the item with a chosen preset price and starts it at quantity 1. With two or more
     * prices a dialog offers them and the tapped index becomes the option number; with a single
     * price, index 0 is used directly.
     */
    private void solicitarPrecoPrefixado() {
        final List<String> listaPrecos = produto.getListaPrecoProduto().getValoresPreFixadosFormatados();
        final CharSequence[] listaPrecosChar = listaPrecos.toArray(new CharSequence[listaPrecos.size()]);
        if (listaPrecos.size() >= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
            builder.setTitle(RString.obter(R.string.escolha_o_preco));
            builder.setItems(listaPrecosChar, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int option) {
                    try {
                        double preco = Formatacao.obterDoubleDaString(listaPrecos.get(option));
                        // An unlocked price is locked at 0 before the item is built, so the
                        // builder always receives a locked value.
                        if (!produto.getListaPrecoProduto().temPrecoTravado()) {
                            produto.getListaPrecoProduto().setPrecoTravado(0D); //novo preço fica travado = 0
                        }
                        // The lock is taken on the controller, since this inside the listener is
                        // the anonymous OnClickListener.
                        synchronized (EdtQtdeIncrementalController.this) {
                            itemPedido = new CriacaoNovoItemPedidoRapido()
                                    .setProduto(produto)
                                    .setNumOpcaoPrefixado(option)
                                    .setValorTravado(produto.getListaPrecoProduto().getPrecoTravado())
                                    .setValorPreFixado(preco)
                                    .setRealm(realm)
                                    .executar();
                        }
                        // The quantity always starts at 1 here, whatever increment the click
                        // computed.
                        atualizarQtde(1d, true);
                    } catch (Exception e) {
                        MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            try {
                double preco = Formatacao.obterDoubleDaString(listaPrecos.get(0));
                if (!produto.getListaPrecoProduto().temPrecoTravado()) {
                    produto.getListaPrecoProduto().setPrecoTravado(0D); //novo preço fica travado = 0
                }
                synchronized (this) {
                    itemPedido = new CriacaoNovoItemPedidoRapido()
                            .setProduto(produto)
                            .setNumOpcaoPrefixado(0)
                            .setValorTravado(produto.getListaPrecoProduto().getPrecoTravado())
                            .setValorPreFixado(preco)
                            .setRealm(realm)
                            .executar();
                }
                atualizarQtde(1d, true);
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
            }
        }
    }

    /**
     * Acts only when the minus button was hidden; it shows it and restores the plus text to "+" at
     * 24sp.
     */
    private void ajustaView2Btn() {
        //o campoTextQtde se adapta de 3 para 2 botoes
        if (btnMenos.getVisibility() == View.GONE) {
            btnMenos.setVisibility(View.VISIBLE);
            btnMais.setText("+");
            btnMais.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    /**
     * Reloads the item for this product's code from the constructor's Realm; setDescontoItemPedido
     * needs this to have found an item.
     */
    public EdtQtdeIncrementalController restaurarItemPedido() throws Exception {
        itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, itemPedido, produto.getCodigo());
        return this;
    }

    /**
     * Applies a discount and zeroes any surcharge on the in-memory item only; nothing is saved
     * here.
     */
    public EdtQtdeIncrementalController setDescontoItemPedido(final double vlrDesc, final double percDesc) {
        this.itemPedido.setAcrescimoDesconto(ItemPedido.TipoDescontoAcrescimo.Desconto);
        this.itemPedido.setPercentualDesconto(percDesc);
        this.itemPedido.setValorDescontoUnitario(vlrDesc);
        this.itemPedido.setPercentualAcrescimo(0D);
        this.itemPedido.setValorAcrescimoUnitario(0D);
        // The unit value with taxes is reset to the plain sale unit value.
        this.itemPedido.setValorUnitarioComImpostos(itemPedido.getValorUnitarioDeVenda());
        return this;
    }

    /**
     * Loads the saved item, shows its quantity and tells the first listener about it.
     */
    private void restaurarQtde() throws Exception {
        String qtde = "0";
        itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(realm, itemPedido, produto.getCodigo());
        if (itemPedido != null) {
            // "0.##" can produce a comma in comma-decimal locales, so commas become dots for
            // Double.parseDouble in obterQtdeDoLabel; 2.5 shows as "2.5" and 3.0 as "3".
            qtde = Formatacao.FormatDouble("0.##", itemPedido.getQuantidade()).replace(",", ".");
            this.produto.setItemPedido(itemPedido);
            this.cenarioAlteracaoItemPedido.setProduto(this.produto);
            this.cenarioAlteracaoItemPedido.setItem(this.itemPedido);
            this.onAlteraQuantidade.get(0).alterouItem(this.cenarioAlteracaoItemPedido);

        }
        // The minus button is disabled only when no saved item exists.
        if (qtde.equals("0") && itemPedido == null) {
            setTextQtde("0");
            btnMenos.setEnabled(false);
        } else {
            setTextQtde(qtde);
            btnMenos.setEnabled(true);
        }
    }

    private void setTextQtde(final String value) {
        tvQtde.setText(value);
    }

    private void criarBotaoMais() {
        btnMais.setOnClickListener(view -> {
            try {
                aumentarUmaQtde();
            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(contexto, e, mHandler);
            }
        });
    }

    /**
     * The next value comes from obterNovaQuantidade and then goes through aumentarQtde, which may
     * ask for a preset price first.
     */
    private void aumentarUmaQtde() throws Exception {
        /* Se a empresa estiver com o check de Incrementar quantidade por embalagem,
         *a quantidade do item deve ser incrementada pela quantidade de embalagem*/
        double qtdeAtual = obterQtdeDoLabel();
        double novaQtde = obterNovaQuantidade(qtdeAtual);

        aumentarQtde(novaQtde);
    }

    /**
     * With package increments on, ProdutoDAO computes the step from the package quantity (or 1);
     * otherwise it adds 1, so 3 becomes 4.
     */
    private double obterNovaQuantidade(double qtde) {
        double novaQtde;
        if (Util.getClienteFennofen().isIncrementarQtdePorEmbalagem()) {
            novaQtde = ProdutoDAO.IncrementarQtdeProduto(qtde, produto.getListaPrecoProduto().getQtdeEmbalagemOuUm());
        } else {
            novaQtde = qtde + 1;
        }

        return novaQtde;
    }

    private void criarBotaoMenos() {
        btnMenos.setOnClickListener(view -> {
            try {
                diminuirUmaQtde();
            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(contexto, e, mHandler);
            }
        });
    }

    /**
     * Without package steps, 1 becomes 0 and deletes the item, while 0 becomes -1 and takes the
     * special branch of the overload.
     */
    private void diminuirUmaQtde() {
        /* Se a empresa estiver com o check de Incrementar quantidade por embalagem,
         *a quantidade do item deve ser decrementada pela quantidade de embalagem*/
        double qtdeAtual = obterQtdeDoLabel();
        double novaQtde;
        if (Util.getClienteFennofen().isIncrementarQtdePorEmbalagem()) {
            novaQtde = ProdutoDAO.DiminuiQtdeProduto(qtdeAtual, produto.getListaPrecoProduto().getQtdeEmbalagemOuUm());
        } else {
            novaQtde = qtdeAtual - 1;
        }

        try {
            diminuirUmaQtde(novaQtde);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
        }
    }

    /**
     * The first add of a product that has valid preset prices and no locked price asks for a
     * price; novaQtde is then ignored.
     */
    private void aumentarQtde(double novaQtde) throws Exception {

        if (itemPedido == null
                && produto.getListaPrecoProduto().temValoresPreFixadosValidos()
                && !produto.getListaPrecoProduto().temPrecoTravado()) {
            solicitarPrecoPrefixado();
        } else {
            // aumenta a quantidade no label
            // e executa a task para salvar
            atualizarQtde(novaQtde, true);
        }
    }

    /**
     * -1 drops the in-memory item and runs the zero-quantity save. Any other negative value, such
     * as -0.5 from 0.5, does nothing.
     */
    private void diminuirUmaQtde(double novaQtde) throws Exception {

        if (novaQtde == -1) {
            synchronized (this) {
                itemPedido = null;
            }
            atualizarQtde(0d, true);
        }

        if (novaQtde >= 0) {
            // atualiza a quantidade no label
            // e executa a task para salvar
            atualizarQtde(novaQtde, true);
        }

    }

    /**
     * The three checks run before anything changes, so an exception from any of them leaves the
     * label and the store as they were.
     */
    private void atualizarQtde(double qtde, boolean ExecutaLabel) throws Exception {
        validarEstoque(qtde);
        validarQtdeEmbalagem(qtde);
        validarLimiteDeCredito(qtde);

        btnMenos.setEnabled(true);
        btnMais.setEnabled(true);

        // When the label is rewritten, atualizarLabelQtde disables minus again at 0.
        if (ExecutaLabel) {
            atualizarLabelQtde(qtde);
        }

        executarTaskParaSalvar(qtde);
    }

    private void validarQtdeEmbalagem(double qtde) throws Exception {
        new AlertaQuebraQtdeEmabalagem()
                .setProduto(produto)
                .setmTimerHandler(mHandler)
                .setQuantidadeComparacao(qtde)
                .executar();
    }

    private void validarEstoque(double qtde) throws Exception {
        new ValidacaoSaldoEstoqueInsuficiente()
                .setProduto(produto)
                .setQuantidadeComparacao(qtde)
                .setEdtQuantidade(tvQtde)
                .executar();
    }

    /**
     * Other items' total plus display price times quantity; for example 100 + 10 × 3 = 130 goes to
     * the credit-limit check.
     */
    private void validarLimiteDeCredito(double qtde) throws Exception {
        double valorTotalComImpostos = ItemPedidoRealmModel.valorTotalComImpostosSemEsseItem(produto.getCodigo()) + (produto.getPrecoVendaExibicao() * qtde);
        PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito().precisaBloquear(valorTotalComImpostos);
    }

    private void atualizarLabelQtde(double novaQtde) {
        // For example 2.50 shows as "2.5" and 0 as "0", with minus disabled.
        if (novaQtde == 0) {
            btnMenos.setEnabled(false);
            setTextQtde("0");
        } else {
            setTextQtde(Formatacao.FormatDouble("0.##", novaQtde).replace(",", "."));
            btnMenos.setEnabled(true);
        }
    }

    /**
     * The serial executor runs saves one at a time in click order, so rapid taps do not overlap on
     * itemPedido.
     */
    private void executarTaskParaSalvar(final double qtde) {
        // salva a quantidade no banco em uma task separada
        new AsyncTask<Void, Void, ItemPedido>() {

            @Override
            protected ItemPedido doInBackground(Void... arg0) {
                // A deleted item is dropped from itemPedido, so the listeners still get it, at 0.
                ItemPedido itemAnterior = itemPedido;

                try {
                    // The saving flags on actPedidoRapido are raised for the duration of the save
                    // and cleared in finally, even if it throws.
                    actPedidoRapido.estaSalvando = true;
                    actPedidoRapido.setSalvando(true);

                    salvarQtdeNoRealm(qtde);
                } finally {
                    actPedidoRapido.estaSalvando = false;
                    actPedidoRapido.setSalvando(false);
                }

                // After a delete itemPedido is null, so the item captured before saving is
                // returned instead.
                return itemPedido != null ? itemPedido : itemAnterior;
            }

            @Override
            protected void onPostExecute(ItemPedido itemSalvo) {
                // The shared scenario is refilled for each listener, so every listener receives
                // the same product and saved item.
                for (OnAlterarQtdeIncremental item : onAlteraQuantidade) {
                    produto.setItemPedido(itemSalvo);
                    cenarioAlteracaoItemPedido.setProduto(produto);
                    cenarioAlteracaoItemPedido.setItem(itemSalvo);
                    item.alterouItem(cenarioAlteracaoItemPedido);
                }

                // Runs after all quantity listeners, on the UI thread.
                if (onAlterarPedidoRapido != null) {
                    onAlterarPedidoRapido.atualizarTela();
                }

                super.onPostExecute(itemSalvo);
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Zero deletes, any other value creates or updates. Errors are reported through mHandler
     * rather than thrown, so the task still completes and the listeners still run.
     */
    public void salvarQtdeNoRealm(final double qtde) {
        try {
            if (qtde == 0) {
                excluirItemDoRealm();
            } else {
                atualizarItemNoRealm(qtde);
            }
        } catch (Exception e) {
            MetodosBaseActivity.ExibirRunableException(contexto, e, mHandler);
        }
    }

    /**
     * Opens its own Realm, closed by try-with-resources, because this runs on the background
     * thread and a Realm instance belongs to the thread that opened it.
     */
    private synchronized void atualizarItemNoRealm(final double qtde) throws Exception {
        try (Realm realm = RealmUtils.getRealm()) {
            // With redispatch on, the item is forcibly reloaded from the store before being
            // changed.
            if ((itemPedido != null) && ConfiguracoesAdicionais.getInstance().utilizarRedespacho()) {
                itemPedido = ItemPedidoRealmModel.forcarResturauracaoDoItemDoBanco(realm, itemPedido, produto.getCodigo());
            }
            //busca um item, que pode ser o existente, se null cria um novo
            if (itemPedido == null) {
                // An item created here gets option 0 and no preset price.
                itemPedido = new CriacaoNovoItemPedidoRapido()
                        .setProduto(produto)
                        .setNumOpcaoPrefixado(0)
                        .setValorTravado(produto.getListaPrecoProduto().getPrecoTravado())
                        .setValorPreFixado(null)
                        .setRealm(realm)
                        .executar();
            }
            tributacaoConfig = TributacaoConfig.obter(realm, PedidoEmEdicao.getInstance().getPedidoOriginal(), produto);
            //atualiza a qtde no pedido
            itemPedido.setQuantidade(qtde);
            itemPedido.setPrecisaExportar(true);
            itemPedido.setDataHoraCadastro(Data.Agora());
            itemPedido.setTipoTelaEmissao(tipoTelaEmissao);

            //recalcular qualquer mudanca
            double valorUnitarioComImpostosOriginal = itemPedido.getValorUnitarioComImpostos();
            new EdtQtdeIncrementalCalculo(this).recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());

            // When the original value was above 0 and both reverse-calculation flags are on, the
            // unit value with taxes captured before recalculation is written back over the
            // recalculated one.
            if (valorUnitarioComImpostosOriginal > 0 && Util.getClienteFennofen().isCalcularImpostos() &&
                    Util.getClienteFennofen().isFazerCalculoReversivo()) {
                itemPedido.setValorUnitarioComImpostos(valorUnitarioComImpostosOriginal);
            }
            if (Util.getClienteFennofen().isHabilitarModuloComissionamento()) {
                itemPedido.recalcularValorDaComissaoDoItem(PedidoEmEdicao.getInstance().getPedidoOriginal());
            }

            //salva o item no realm
            ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(realm, itemPedido);

            // The order being edited receives the same item that was just stored.
            PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
        }
    }

    /**
     * A null item leaves the store untouched.
     */
    private synchronized void excluirItemDoRealm() throws Exception {
        if (itemPedido == null) {
            return;
        }

        itemPedido.setQuantidade(0D);
        PedidoEmEdicao.getInstance().excluirItemPedidoSQLIte(itemPedido); //exclui do pedido em edicao
        // Deletes every Realm row with this product code, not only the current item.
        CustomRealmQuerys.excluirTodosByColunaValor(ItemPedidoRealmModel.class, "codProduto", itemPedido.getCodProduto()); //se houver algum perdido tenta excluir do realm
        itemPedido = null;
    }

    /**
     * Empty or unparsable text counts as 0, and the text must use a dot as decimal separator.
     */
    private double obterQtdeDoLabel() {
        double qtdeAtual;
        try {
            String obterTextQtde = tvQtde.getText().toString();
            if (Util.isEmpty(obterTextQtde)) return 0;
            qtdeAtual = Double.parseDouble(obterTextQtde);
        } catch (Exception e) {
            qtdeAtual = 0;
        }
        return qtdeAtual;
    }

    /**
     * Returns the product held by the key, not the one given to comProduto.
     */
    public Produto getProduto() {
        return this.chave.getProduto();
    }

    public TributacaoConfig getAtualTributacaoConfig() {
        return tributacaoConfig;
    }
}
