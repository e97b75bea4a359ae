/*
 * Builds each row of the quick-order product list by binding a Produto to a PedidoRapidoHolder and
 * attaching per-field controllers and text watchers that edit the order currently being edited.
 * The constructor reads the actPedidoRapido screen configuration once into final flags. getView
 * then uses those flags to pick between a grid-matrix row, delegated to
 * ViewGradeMatrizPedidoRapido, and a simple row, whose layout depends on modoVisualizacao and
 * tipoTela. Controllers report edits back through atualizarTotaisAposAlterarItem, which refreshes
 * price, tax, stock, margin, validation text and block markers from a CenarioAlteracaoItemPedido
 * that holds that row's views. Taps and long presses lead to the item, grid, history, stock, lot,
 * note, attachment and pricing-policy screens, and PedidoEmEdicao is the order state shared by all
 * of them.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actHistoricoComprasCliente;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.aplicacao.activities.actProdutoLoteVis;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.aplicacao.holder.PedidoRapidoHolder;
import br.com.fennofen.demander.aplicacao.tasks.AlertaVencimentoLoteTaskNew;
import br.com.fennofen.demander.aplicacao.tasks.CarregaHistoricoComprasTask;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.DAO.UltimosValoresVendaTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.AbrirPageGenerica;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.ConfigTelaPedidoRapido;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.produto.ExibirEstoquePorFilial;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.PopupEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.exceptions.ValidacaoItemPedidoException;
import br.com.fennofen.demander.negocio.grade.ViewGradeMatrizPedidoRapido;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.novo.CriacaoNovoItemPedidoRapido;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.CenarioHistoricoCompra;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.ConstrutorTabelaUltimaVendas;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.demander.negocio.pedidorapido.CenarioAlteracaoItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.ChaveItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.EdtPedidoRapidoCustomController;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;
import br.com.fennofen.demander.negocio.pedidorapido.edt_contagem_estoque.EdtQtdeContagemEstoqueController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_preco.EdtPrecoController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_preco.EdtPrecoTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada.EdtQtdeDigitadaController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_digitada.EdtQtdeDigitadaTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalTextWatcher;
import br.com.fennofen.demander.negocio.pedidorapido.edt_valor_redespacho.EdtValorRedespachoController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_valor_redespacho.EdtValorRedespachoTextWatcher;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.TipoValidacaoItemPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui.DialogPoliticaDescAcresItem;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;
import br.com.fennofen.demander.negocio.produto.VisualizacaoObservacaoProduto;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * ArrayAdapter over the same list given to super. getCount and getItem are overridden to read the
 * produtos field directly, and every per-row listener looks its product up by position in that
 * list when it fires.
 */
public class ProdutoListAdapter extends ArrayAdapter<Produto> {

    /**
     * The same list instance passed to the ArrayAdapter constructor. A position captured in a
     * listener is resolved against this list only when the listener runs, so it names whatever
     * product sits at that index at that moment.
     */
    private final List<Produto> produtos;
    /**
     * Kept as an Activity, not a plain Context, because it is handed to controllers and dialogs
     * and is used to start the history and lot screens.
     */
    private final Activity context;
    private final OnAlterarPedidoRapido onAlterarPedidoRapido;
    private final boolean exibirCodigoDoProduto;
    private final int tipoTela;
    private final Date dataContagem;
    /**
     * Created lazily from the first count-screen row's own layout params, with bottom and right
     * alignment rules added. The same params object is then set on the count panel of every later
     * row on TIPO_TELA_CONTAGEM.
     */
    private RelativeLayout.LayoutParams contagemRight = null;
    private final boolean exibirContagemEstoque;
    /**
     * Stays null until comAbrirGradeDoProduto is called. abrirListagemGradeOuTelaItem checks it
     * for null, while configurarEdtQtdeAntigo passes it to the incremental controller as it is.
     */
    private OnAbrirGradeDoProduto onAbrirGradeDoProduto = null;
    /**
     * Scales the row's fonts. It is applied only when a row view is inflated, because it never
     * changes after construction.
     */
    private final double fatorMultiplicadorFonte;
    private final double fatorMultiplicadorFonteHistorico;
    /**
     * Value 1 selects the incremental-quantity layout built around edtQtdeAntigo. Value 2 selects
     * the typed quantity with an editable unit price, using edtQtdeNovo and
     * edtValorUnitarioDeVenda. Any other value matches neither branch in
     * carregarRowProdutoSimples, so only the common visibility steps run for it.
     */
    private final int modoVisualizacao;
    private final boolean exibirPrecosProduto;
    private final boolean exibirReferenciaProduto;
    private final boolean exibirFotoProduto;
    private final boolean exibirEstoqueProduto;
    private final boolean exibirCampoLivre1;
    private final boolean exibirCampoLivre2;
    private final boolean exibirMarca;
    private final boolean exibirLegenda;
    private final boolean exibirMargemContribuicao;
    private final boolean exibirhistoricoVendas;
    private final boolean exibirBotaoDescontosAcrescimos;
    private final boolean exibirRedespacho;
    /**
     * Computed once by verificarSePrecisaBloquearCampoValorUnitario and applied only to freshly
     * inflated rows. Because it is constant, recycled rows keep the same enabled state.
     */
    private final boolean bloquearCampoEdtPreco;
    /**
     * Decides where a grid product opens in abrirListagemGradeOuTelaItem. It is also passed on to
     * the incremental controller in configurarEdtQtdeAntigo.
     */
    private final boolean listagemDeGrade;

    /**
     * Zero whenever sales history is turned off. In that case iniciarHistoricoComprasTask returns
     * before this value is read.
     */
    private final int qtdelinhasHistoricoCompras;

    /**
     * Runs every time a product photo is tapped, before the path checks. It therefore runs even
     * when the path is null or the file does not exist.
     */
    private Runnable eventoClickImagem = null;
    /**
     * Realm given to every controller and used for reads in verPoliticasDePreco. The save callback
     * in that dialog opens and closes its own instance from RealmUtils instead of using this one.
     */
    private final Realm realm;
    private final Cliente cliente;


    /**
     * All screen flags are read here, once, from the configuration registered under
     * actPedidoRapido's class name, whatever the tipoTela. A configuration change made after
     * construction is only seen by a new adapter.
     */
    public ProdutoListAdapter(Activity context, List<Produto> produtos, OnAlterarPedidoRapido onAlterarPedidoRapido, Cliente cliente, int tipoTela, Date dataContagem, Realm realm, boolean listagemDeGrade) {
        super(context, R.layout.row_produto_pedido_rapido, produtos);
        this.produtos = produtos;
        this.cliente = cliente;
        this.context = context;
        this.onAlterarPedidoRapido = onAlterarPedidoRapido;
        this.dataContagem = dataContagem;
        this.realm = realm;
        this.listagemDeGrade = listagemDeGrade;

        List<ConfiguracaoTela> configuracoesTela = ConfiguracaoTela.obterConfiguracoesDaTela(actPedidoRapido.class.getName());
        this.exibirCodigoDoProduto = ConfigTelaPedidoRapido.exibirCodigoDoProduto(configuracoesTela);
        this.tipoTela = tipoTela;
        // The count screen always shows counting, whatever its configuration says.
        this.exibirContagemEstoque = ConfigTelaPedidoRapido.exibirContagemDeEstoque(configuracoesTela) || tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM; //Aba estoque sempre exibe Contagem;
        this.fatorMultiplicadorFonte = ConfigTelaPedidoRapido.obterFatorMultiplicadorFonte(configuracoesTela);
        this.fatorMultiplicadorFonteHistorico = ConfigTelaPedidoRapido.obterFatorMultiplicadorFonteHisotrico(configuracoesTela);

        this.modoVisualizacao = ConfigTelaPedidoRapido.obterTipoRowModoVisualizacao(configuracoesTela);
        this.exibirPrecosProduto = ConfigTelaPedidoRapido.exibirPrecosProduto(configuracoesTela);
        this.exibirReferenciaProduto = ConfigTelaPedidoRapido.exibirReferenciaProduto(configuracoesTela);
        this.exibirFotoProduto = ConfigTelaPedidoRapido.exibirFotoDoProduto(configuracoesTela);
        this.exibirEstoqueProduto = ConfigTelaPedidoRapido.exibirEstoqueDoProduto(configuracoesTela);
        this.exibirCampoLivre1 = ConfigTelaPedidoRapido.exibirCampoLivre1(configuracoesTela);
        this.exibirCampoLivre2 = ConfigTelaPedidoRapido.exibirCampoLivre2(configuracoesTela);
        this.exibirMarca = ConfigTelaPedidoRapido.exibirMarca(configuracoesTela);
        this.exibirLegenda = ConfigTelaPedidoRapido.exibirLegenda(configuracoesTela);
        this.exibirMargemContribuicao = ConfigTelaPedidoRapido.exibirMargenDeContribuicao(configuracoesTela);
        this.exibirhistoricoVendas = ConfigTelaPedidoRapido.exibirHistoricoDeVendas(configuracoesTela);

        this.exibirBotaoDescontosAcrescimos = ConfigTelaPedidoRapido.exibirBotaoDescontosAcrescimos(configuracoesTela);
        // Both the screen flag and the global redespacho setting must be true. Each row is then
        // checked again in podeExibirEdtValorRedesapcho.
        this.exibirRedespacho = ConfigTelaPedidoRapido.exibirEdtRedespacho(configuracoesTela)
                                && ConfiguracoesAdicionais.getInstance().utilizarRedespacho();

        if (this.exibirhistoricoVendas) {
            this.qtdelinhasHistoricoCompras = ConfigTelaPedidoRapido.qtdeLinhasHistoricoDeVendas(configuracoesTela);
        } else {
            this.qtdelinhasHistoricoCompras = 0;
        }

        // Runs last, but it depends only on static configuration, not on the fields set above.
        this.bloquearCampoEdtPreco = verificarSePrecisaBloquearCampoValorUnitario();
    }

    /**
     * Returns true when the unit-price field of actPedidoAddItem is marked as unused or not
     * editable. Otherwise it returns true only if the price-policy module is enabled. The field
     * rule is checked first and short-circuits.
     */
    private boolean verificarSePrecisaBloquearCampoValorUnitario() {
        if (ObrigatoriedadeCampo.isCampoNaoUtilizadoOrImpedirAlteracao("actPedidoAddItem", "edtValorUnitVenda"))
            return true;
        return ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado();
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public ProdutoListAdapter comEventoClickImagem(Runnable eventoClickImagem) {
        this.eventoClickImagem = eventoClickImagem;
        return this;
    }

    /**
     * Returns void, so unlike comEventoClickImagem it cannot be chained.
     */
    public void comAbrirGradeDoProduto(OnAbrirGradeDoProduto onAbrirGradeDoProduto) {
        this.onAbrirGradeDoProduto = onAbrirGradeDoProduto;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        try {
            PedidoRapidoHolder holder;
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    rowView = inflater.inflate(R.layout.row_produto_pedido_rapido,
                            parent, false);
                }

                holder = new PedidoRapidoHolder().carregarHolder(rowView);
                holder.definirTamanhosFonte(fatorMultiplicadorFonte);
                // OCULTAR CAMPOS DOS VALORES
                ocultarCamposNaoUtilizados(holder);

            } else {
                // A recycled row supplies its holder through its tag. If the tag is not a
                // PedidoRapidoHolder, the ClassCastException is caught below and only printed.
                holder = (PedidoRapidoHolder) rowView.getTag();
            }

            Produto produto = produtos.get(position);
            preencherDescricaoDoProduto(holder, produto);
            // Products with a valid grid matrix get the matrix row. Its stock line is computed
            // from edtQtdeAntigo's current value rather than through a controller.
            if (produto.temGradePorMatrizValida()) {
                carregarRowProdutoGradeMatriz(produto, holder);
                atualizarEstoqueCalculadoNaTela(holder.tvEstoqueProduto, produto, holder.edtQtdeAntigo.getValueAsDouble());
            } else {
                carregarRowProdutoSimples(produto, holder, position, rowView);
            }

            // These steps run for both row kinds and come after the row binding.
            // ajustarVisibilidadePrecosProduto therefore hides price views even after
            // carregarRowProdutoSimples has shown them.
            ajustarVisibilidadeLegenda(holder, produto);
            ajustarBotaoAnexosProduto(holder, produto);
            ajustaVisibilidadeFotoProduto(holder, produto);
            ajustarVisibilidadePrecosProduto(holder);
            ajustarVisibilidadeReferenciaProduto(produto, holder);
            ajustarVisibilidadeMargemContribuicao(holder);
            // Runs after the row binding and sets edtQtdeAntigo's click listener to null. For grid
            // products, opening the grid from that field then depends on the focus listener set in
            // configurarEdtQtdeAntigo.
            definirClickListeners(position, holder);
            // Looks the product up again at click time, so the policy dialog uses whatever product
            // currently sits at this position.
            holder.tvVerDescontosAcrescimos.setOnClickListener(v-> verPoliticasDePreco(produtos.get(position)));

        } catch (RejectedExecutionException | ClassCastException ignored) {
            ignored.printStackTrace();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        }

        return rowView;
    }

    /**
     * Runs only for newly inflated rows. The discount panel always starts hidden;
     * atualizarDescontosAcrescimos shows it later, once an item edit reports back.
     */
    private void ocultarCamposNaoUtilizados(PedidoRapidoHolder holder) {
        exibirOuOcultarView(holder.imgProduto, exibirFotoProduto);
        exibirOuOcultarView(holder.tvCampoLivre1, exibirCampoLivre1);
        exibirOuOcultarView(holder.tvCampoLivre2, exibirCampoLivre2);
        exibirOuOcultarView(holder.tvDescMarca, exibirMarca);
        exibirOuOcultarView(holder.tvEstoqueProduto, exibirEstoqueProduto);
        exibirOuOcultarView(holder.painelLegendas, exibirLegenda);
        exibirOuOcultarView(holder.painelBotaoDescontosAcrescimos, false);

        if (this.bloquearCampoEdtPreco) {
            holder.edtValorUnitarioDeVenda.setEnabled(false);
        }
    }

    /**
     * Shows either code plus description or the description alone, following the constructor flag.
     */
    private void preencherDescricaoDoProduto(PedidoRapidoHolder holder, Produto produto) {
        if (this.exibirCodigoDoProduto) {
            ViewUtils.preencherTextView(holder.tvDescProduto, produto.getCodigoEDescricao());
        } else {
            ViewUtils.preencherTextView(holder.tvDescProduto, produto.getDescricao());
        }
    }

    /**
     * Delegates the whole matrix row to ViewGradeMatrizPedidoRapido, sharing this adapter's
     * Activity and Realm.
     */
    private void carregarRowProdutoGradeMatriz(Produto produto, PedidoRapidoHolder holder) {
        new ViewGradeMatrizPedidoRapido()
                .setContext(this.context)
                .setProduto(produto)
                .setRealm(this.realm)
                .setPedidoRapidoHolder(holder)
                .carregar();
    }

    @SuppressLint("SetTextI18n")
    private void carregarRowProdutoSimples(Produto produto, PedidoRapidoHolder holder, int position, View rowView) throws Exception {

        ViewUtils.ocultarView(holder.layoutExpansivelGradeMatriz);
        ViewUtils.ocultarView(holder.fbGradeVariacoesTags);

        iniciarHistoricoComprasTask(holder, produto);

        holder.removerTextWatchers();
        // Sets the interest or discount percentages of the current payment condition on the
        // product before any price is read from it, including getPrecoListagemEmDouble below.
        produto.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());

        // Mode 1 and the count screen share this branch. The count screen then hides quantity,
        // stock and price, while mode 1 shows the listing price and the incremental quantity
        // field.
        if (this.modoVisualizacao == 1 || this.tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM) {
            ViewUtils.ocultarView(holder.painelPrecoQuantidade);
            ViewUtils.ocultarView(holder.tvDescPrecoQtdeInvalido);

            if (tipoTela ==actPedidoRapido.TIPO_TELA_CONTAGEM) {
                ViewUtils.ocultarView(holder.painelQtdeAutoincremento);
                ViewUtils.ocultarView(holder.tvEstoqueProduto);
                ViewUtils.ocultarView(holder.painelPreco);
            } else {
                ViewUtils.exibirView(holder.painelQtdeAutoincremento);
                ViewUtils.exibirView(holder.tvEstoqueProduto);
                ViewUtils.exibirView(holder.painelPreco);

                // A promotional price is shown in the normal typeface and any other price in bold.
                double valorDeVenda = produto.getPrecoListagemEmDouble(this.realm);
                holder.tvPrecoDeVenda.setText(produto.formatarPreco(valorDeVenda));
                if (produto.getListaPrecoProduto().temPromocao()) {
                    holder.tvPrecoDeVenda.setTypeface(Typeface.DEFAULT);
                } else
                    holder.tvPrecoDeVenda.setTypeface(Typeface.DEFAULT_BOLD);

                configurarEdtQtdeAntigo(holder, rowView, produto, position);
            }

            // Called both for count rows and for mode-1 rows. The method hides the count panel
            // itself whenever the screen is not meant for counting.
            configurarQuantidadeContagemEstoque(holder, rowView, produto);
        }

        else if(this.modoVisualizacao == 2) {

            // Mode 2 hides the incremental and count panels and the read-only price and stock
            // views. It shows the panel where price and quantity are typed.
            ViewUtils.ocultarView(holder.painelContagemEstoque);
            ViewUtils.ocultarView(holder.painelQtdeAutoincremento);
            ViewUtils.ocultarView(holder.tvDescPrecoQtdeInvalido);
            ViewUtils.ocultarView(holder.painelPreco);
            ViewUtils.ocultarView(holder.tvPrecoDeVendaComImposto);
            ViewUtils.ocultarView(holder.tvEstoqueProduto);
            ViewUtils.exibirView(holder.painelPrecoQuantidade);

            // The total starts at zero currency for each binding. It is replaced by
            // atualizarTvValorUnitarioComImpostos once a controller reports an item.
            ViewUtils.preencherTextView(holder.tvDescValorTotalComImpostos, Formatacao.FormatarMoeda(Double.valueOf(0.0)));

            // The price field must be configured before the quantity field. configurarEdtQtdeNovo
            // overrides the price field's focus and click for blocked products, and reversing the
            // order would undo that override.
            configurarEdtValorUnitarioDeVenda(holder, position);
            configurarEdtQtdeNovo(holder, position);

        }

        // Redespacho is configured for every simple row. podeExibirEdtValorRedesapcho hides it on
        // the count screen, for blocked products and when the price list does not use it.
        configurarEdtValorRedespacho(holder, position);
        ajustarVisibilidadeCampoMarca(produto, holder);
        ajustarVisibilidadeCampoLivre1E2(produto, holder);
        // This also runs again from getView, so simple rows set the reference views twice with the
        // same result.
        ajustarVisibilidadeReferenciaProduto(produto, holder);
        ajustarVisibilidadeQtdePorEmbalagem(produto, holder);
    }



    /**
     * Does nothing when the brand flag is off; in that case ocultarCamposNaoUtilizados already hid
     * the view at inflation. The brand view is hidden when the client configuration hides brands
     * or the product has no brand.
     */
    private void ajustarVisibilidadeCampoMarca(Produto produto, PedidoRapidoHolder holder) {
        if (!this.exibirMarca) return;
        if (Util.getClienteFennofen().isOcultarMarca() || Util.isEmpty(produto.getDescMarca()))
            ViewUtils.ocultarView(holder.tvDescMarca);
        else {
            ViewUtils.preencherTextView(holder.tvDescMarca, produto.getDescMarca());
        }
    }

    /**
     * Appends the per-unit package value to the price text only once per text. Text that already
     * contains " (R" is taken as already appended. Without this check, each rebind of a recycled
     * row would append again, because tvPrecoDeVenda keeps its text between bindings when it is
     * not refilled.
     */
    private void ajustarVisibilidadeQtdePorEmbalagem(Produto produto, PedidoRapidoHolder holder) {
        if (!produto.precisaExibirValorPorUnidadeDaEmbalagem()) return;

        if (holder.tvPrecoDeVenda.getText().toString().contains(" (R"))
            return; //já foi inserido uma vez

        // Joins the current price text and the formatted package value with a single space.
        String novoTexto = String.format("%1$s %2$s", holder.tvPrecoDeVenda.getText(), produto.getValorPorEmbalagemFormatado());
        ViewUtils.preencherTextView(holder.tvPrecoDeVenda, novoTexto);
    }

    /**
     * Each free field is filled when non-empty and hidden when empty, and only when its flag is
     * on.
     */
    private void ajustarVisibilidadeCampoLivre1E2(Produto produto, PedidoRapidoHolder holder) {
        if (this.exibirCampoLivre1) {
            if (Util.isNotEmpty(produto.getCampoLivre1()))
                ViewUtils.preencherTextView(holder.tvCampoLivre1, produto.getCampoLivre1());
            else
                ViewUtils.ocultarView(holder.tvCampoLivre1);
        }
        if (this.exibirCampoLivre2) {
            if (Util.isNotEmpty(produto.getCampoLivre2()))
                ViewUtils.preencherTextView(holder.tvCampoLivre2, produto.getCampoLivre2());
            else
                ViewUtils.ocultarView(holder.tvCampoLivre2);
        }

    }

    /**
     * The reference block appears only when the product has a reference and the flag is on.
     * Otherwise all three reference views are hidden.
     */
    private void ajustarVisibilidadeReferenciaProduto(Produto produtoDaVez, PedidoRapidoHolder holder) {
        if (!Util.isEmpty(produtoDaVez.getReferencia()) && exibirReferenciaProduto) {
            ViewUtils.exibirView(holder.llReferencia);
            ViewUtils.preencherTextView(holder.tvReferencia, RString.obter(R.string.referencia_));
            ViewUtils.preencherTextView(holder.tvDescricaoReferencia, produtoDaVez.getReferencia());
        } else {
            ViewUtils.ocultarView(holder.llReferencia);
            ViewUtils.ocultarView(holder.tvReferencia);
            ViewUtils.ocultarView(holder.tvDescricaoReferencia);
        }
    }

    /**
     * Count rows get a count controller and a watcher. On the pure count screen, the first row's
     * layout params are captured and mutated with addRule, and that single object is then shared
     * by every later count row.
     */
    private void configurarQuantidadeContagemEstoque(PedidoRapidoHolder holder, View rowView, Produto produtoDaVez) {

        if (!isTelaParaContagemEstoque()) {
            ViewUtils.ocultarView(holder.painelContagemEstoque);
            return;
        }

        if(tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM) {
            ViewUtils.ocultarView(holder.painelQtdeAutoincremento);
            if (this.contagemRight == null) {
                this.contagemRight = (RelativeLayout.LayoutParams) holder.painelContagemEstoque.getLayoutParams();
                this.contagemRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.contagemRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }

            holder.painelContagemEstoque.setLayoutParams(this.contagemRight);
        }
        ViewUtils.exibirView(holder.painelContagemEstoque);

        // The controller receives the row view, the count field, the client and the count date.
        EdtQtdeContagemEstoqueController controllerEdtQtdeIncremental = new EdtQtdeContagemEstoqueController(rowView, holder.edtQtdeContagemEstoque)
                .comContexto(context)
                .comProduto(produtoDaVez)
                .comCliente(this.cliente)
                .comDataContagem(this.dataContagem);
        controllerEdtQtdeIncremental.inicializar();

        // The watcher's second slot carries the count controller and the first is null.
        // configurarEdtQtdeAntigo passes its controller in the first slot instead.
        EdtQtdeIncrementalTextWatcher textWatcher = new EdtQtdeIncrementalTextWatcher(null, controllerEdtQtdeIncremental);
        // The watcher is stored as the field's tag as well as being registered as a listener.
        holder.edtQtdeContagemEstoque.setTag(textWatcher);
        holder.edtQtdeContagemEstoque.addTextChangedListener(textWatcher);
    }

    /**
     * Leaves the row unchanged when either attachment view or the product is null. A product with
     * three attachments shows "(3)", and one with none hides the frame.
     */
    private void ajustarBotaoAnexosProduto(PedidoRapidoHolder holder, Produto produtoDaVez) {
        if(holder.frameAnexos == null) return;
        if(holder.tvQtdeAnexos == null) return;
        if(produtoDaVez == null) return;

        if(produtoDaVez.getQtdeAnexos() > 0) {
            holder.frameAnexos.setVisibility(View.VISIBLE);
            holder.tvQtdeAnexos.setText(String.format("(%d)", produtoDaVez.getQtdeAnexos()) );
        } else {
            holder.frameAnexos.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a scenario holding this row's views, so that atualizarTotaisAposAlterarItem can
     * update them when the price controller reports a change. There are three field cases: a
     * locked price removes the click and takes focusability from the locked-price discount
     * setting; a prefixed price is not focusable and a tap asks for the prefixed option; any other
     * price stays freely editable.
     */
    private void configurarEdtValorUnitarioDeVenda(PedidoRapidoHolder holder, int position) throws Exception {

        // Mode 1 and the count screen have no editable unit price, so nothing is set up for them.
        if (this.modoVisualizacao == 1 || this.tipoTela ==actPedidoRapido.TIPO_TELA_CONTAGEM)
            return;

        CenarioAlteracaoItemPedido cenario = new CenarioAlteracaoItemPedido();
        cenario.setTvEstoqueCalculado(holder.tvEstoqueProduto);
        cenario.setTvPercMC(holder.tvPercMC);
        cenario.setTvDescValorTotalComImpostos(holder.tvDescValorTotalComImpostos);
        cenario.setTvDescPrecoQtdeInvalido(holder.tvDescPrecoQtdeInvalido);
        cenario.setPainelBotaoDescontosAcrescimos(holder.painelBotaoDescontosAcrescimos);
        cenario.setTvVerDescontosAcrescimos(holder.tvVerDescontosAcrescimos);
        cenario.setLinearValorRedespacho(holder.linearValorRedespacho);
        cenario.setViewItemBloqueado(holder.viewItemBloqueado);

        // The discount panel stays hidden until atualizarDescontosAcrescimos decides from the
        // applied policies.
        ViewUtils.ocultarView(cenario.getPainelBotaoDescontosAcrescimos());

        EdtPedidoRapidoCustomController controllerEdtPreco = new EdtPrecoController()
                .setActivity(this.context)
                .setRealm(this.realm)
                .setProduto(this.produtos.get(position))
                .setEdtValorUnitario(holder.edtValorUnitarioDeVenda)
                .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                .setCenarioAlteracaoItemPedido(cenario)
                .addEventoChanged(this::atualizarTotaisAposAlterarItem);
        controllerEdtPreco.inicializar();

        // The cast holds because the controller was created as an EdtPrecoController just above.
        EdtPrecoTextWatcher edtPrecoTextWatcher = new EdtPrecoTextWatcher((EdtPrecoController) controllerEdtPreco);
        holder.edtValorUnitarioDeVenda.setTag(edtPrecoTextWatcher);
        holder.edtValorUnitarioDeVenda.addTextChangedListener(edtPrecoTextWatcher);

        if (produtos.get(position).getListaPrecoProduto().temPrecoTravado()) {
            holder.edtValorUnitarioDeVenda.setOnClickListener(null);
            holder.edtValorUnitarioDeVenda.setFocusable(ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado());
        } else if (produtos.get(position).getListaPrecoProduto().isPrecoPrefixadoEnquadradoNaHierarquia()) {
            holder.edtValorUnitarioDeVenda.setOnClickListener(view -> controllerEdtPreco.solicitarPrecoPrefixado());
            holder.edtValorUnitarioDeVenda.setFocusable(false);
        } else {
            holder.edtValorUnitarioDeVenda.setOnClickListener(null);
            holder.edtValorUnitarioDeVenda.setFocusable(true);
        }
    }

    private void configurarEdtQtdeNovo(PedidoRapidoHolder holder, int position) throws Exception {
        if (this.modoVisualizacao == 1 || this.tipoTela ==actPedidoRapido.TIPO_TELA_CONTAGEM)
            return;

        // Blocked products get no quantity field and no watcher. Tapping the non-focusable price shows
        // the block reason through abrirListagemGradeOuTelaItem.
        if (produtos.get(position).isProdutoBloqueado()) {
            // This also overrides the price field's focus and click that
            // configurarEdtValorUnitarioDeVenda set moments before.
            holder.painelProdutoBloqueado.setVisibility(View.VISIBLE);
            holder.edtValorUnitarioDeVenda.setFocusable(false);
            holder.edtValorUnitarioDeVenda.setOnClickListener(view -> abrirListagemGradeOuTelaItem(position));

            holder.edtQtdeNovo.setVisibility(View.GONE);
            holder.edtQtdeNovo.setClickable(false);
            holder.edtQtdeNovo.setEnabled(false);
            return;
        } else {
            // These explicit resets undo a blocked state left on a recycled row by an earlier
            // blocked product.
            holder.painelProdutoBloqueado.setVisibility(View.GONE);
            holder.edtQtdeNovo.setVisibility(View.VISIBLE);
            holder.edtQtdeNovo.setClickable(true);
            holder.edtQtdeNovo.setEnabled(true);
        }

        // Each controller gets its own scenario instance pointing at the same row views, so price
        // and quantity updates write to the same TextViews.
        CenarioAlteracaoItemPedido cenario = new CenarioAlteracaoItemPedido();
        cenario.setTvEstoqueCalculado(holder.tvEstoqueProduto);
        cenario.setTvPercMC(holder.tvPercMC);
        cenario.setTvDescValorTotalComImpostos(holder.tvDescValorTotalComImpostos);
        cenario.setTvDescPrecoQtdeInvalido(holder.tvDescPrecoQtdeInvalido);
        cenario.setPainelBotaoDescontosAcrescimos(holder.painelBotaoDescontosAcrescimos);
        cenario.setTvVerDescontosAcrescimos(holder.tvVerDescontosAcrescimos);
        cenario.setLinearValorRedespacho(holder.linearValorRedespacho);
        cenario.setViewItemBloqueado(holder.viewItemBloqueado);

        ViewUtils.ocultarView(cenario.getPainelBotaoDescontosAcrescimos());

        EdtPedidoRapidoCustomController controllerEdtQntdeDigitada = new EdtQtdeDigitadaController()
                .setEdtQtde(holder.edtQtdeNovo)
                .setEdtValorUnitario(holder.edtValorUnitarioDeVenda)
                .setRealm(this.realm)
                .setActivity(this.context)
                .setProduto(this.produtos.get(position))
                .setCenarioAlteracaoItemPedido(cenario)
                .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                .addEventoChanged(this::atualizarTotaisAposAlterarItem);
        // The controller is initialized before the watcher is attached, so any text it sets during
        // initialization reaches no watcher.
        controllerEdtQntdeDigitada.inicializar();


        EdtQtdeDigitadaTextWatcher edtQtdeDigitadaTextWatcher = new EdtQtdeDigitadaTextWatcher((EdtQtdeDigitadaController) controllerEdtQntdeDigitada);
        holder.edtQtdeNovo.setTag(edtQtdeDigitadaTextWatcher);
        holder.edtQtdeNovo.addTextChangedListener(edtQtdeDigitadaTextWatcher);
        // Shows the initial stock line from the quantity already present in the field.
        atualizarEstoqueCalculadoNaTela(cenario.getTvEstoqueCalculado(), produtos.get(position), holder.edtQtdeNovo.getValueAsDouble());
    }

    /**
     * Applies the configured requirement for valorUnitarioRedespacho to the field together with
     * its label.
     */
    private void atualizarObrigatoriedadeValorRedespachoUnitario(final PedidoRapidoHolder holder) {
        holder.edtValorUnitarioRedespacho.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade("valorUnitarioRedespacho"), holder.tvValorUnitarioRedespacho);

    }

    /**
     * When the row cannot show redespacho, the whole redespacho block is hidden and no controller
     * or watcher is attached. Otherwise the requirement is applied before the controller is
     * initialized.
     */
    private void configurarEdtValorRedespacho(PedidoRapidoHolder holder, int position) throws Exception {

        if(!podeExibirEdtValorRedesapcho(produtos.get(position))) {
            holder.linearValorRedespacho.setVisibility(View.GONE);
            return;
        } else {
            atualizarObrigatoriedadeValorRedespachoUnitario(holder);
        }

            EdtValorRedespachoController edtValorRedespachoController = new EdtValorRedespachoController()
                    .setContext(this.context)
                    .setEdtValorRedespacho(holder.edtValorUnitarioRedespacho)
                    .setLinearRedespacho(holder.linearValorRedespacho)
                    .setRealm(this.realm)
                    .setProduto(produtos.get(position));
            edtValorRedespachoController.inicializar();

            EdtValorRedespachoTextWatcher edtValorRedespachoTextWatcher = new EdtValorRedespachoTextWatcher(edtValorRedespachoController);
            holder.edtValorUnitarioRedespacho.setTag(edtValorRedespachoTextWatcher);
            holder.edtValorUnitarioRedespacho.addTextChangedListener(edtValorRedespachoTextWatcher);

    }

    /**
     * Returns false on the count screen, when the redespacho flag is off, when the order's price
     * list does not use redespacho, or when the product is blocked. It returns true only if none
     * of these holds.
     */
    private boolean podeExibirEdtValorRedesapcho(Produto produto) {
        if(tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM) return false; //edição de estoque
        if(!this.exibirRedespacho) return false;
        if(!PedidoEmEdicao.getInstance().getListaPreco().isUtilizaRedespacho()) return false;

        if(produto.isProdutoBloqueado()) //não pode  alterar valor unitário de um produto bloqueado assim como a qtde
            return false;

        return true;
    }

    /**
     * Runs only in mode 1 outside the count screen. A controller is built only for pedido screens;
     * on other screens it stays null and the watcher receives null.
     */
    private void configurarEdtQtdeAntigo(PedidoRapidoHolder holder, View rowView, Produto produtoDaVez, int position) throws Exception {

        if (this.modoVisualizacao != 1 || this.tipoTela ==actPedidoRapido.TIPO_TELA_CONTAGEM)
            return;

        CenarioAlteracaoItemPedido cenario = new CenarioAlteracaoItemPedido();
        cenario.setTvEstoqueCalculado(holder.tvEstoqueProduto);
        cenario.setTvPercMC(holder.tvPercMC);
        cenario.setTvDescValorTotalComImpostos(holder.tvDescValorTotalComImpostos);
        cenario.setTvDescPrecoQtdeInvalido(holder.tvDescPrecoQtdeInvalido);
        cenario.setPainelBotaoDescontosAcrescimos(holder.painelBotaoDescontosAcrescimos);
        cenario.setTvVerDescontosAcrescimos(holder.tvVerDescontosAcrescimos);
        cenario.setLinearValorRedespacho(holder.linearValorRedespacho);
        cenario.setTvValorUnitarioDeVenda(holder.tvPrecoDeVenda);
        cenario.setTvValorUnitarioDeVendaComImpostos(holder.tvPrecoDeVendaComImposto);
        cenario.setViewItemBloqueado(holder.viewItemBloqueado);
        // The with-tax unit price starts hidden. atualizarTvValorUnitarioComImpostos fills it only
        // when the item carries tax.
        ViewUtils.ocultarView(cenario.getTvValorUnitarioDeVendaComImpostos());
        ViewUtils.ocultarView(cenario.getPainelBotaoDescontosAcrescimos());

        EdtQtdeIncrementalController controller = null;
        if (isTelaParaPedido()) {
            // The item key pairs the product with the unique id of the order being edited.
            controller = new EdtQtdeIncrementalController(this.realm, rowView, holder.edtQtdeAntigo)
                    .comContexto(this.context)
                    .comChave(new ChaveItemPedido(produtoDaVez, PedidoEmEdicao.getInstance().getUniqueIdPedido()))
                    .comTelaModoListagem()
                    .comProduto(produtoDaVez)
                    .setCenarioAlteracaoItemPedido(cenario)
                    .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                    .adicionarNaListaDeEventos(this::atualizarTotaisAposAlterarItem);

            // Marks the controller for grid listing only when this adapter lists grid items.
            if (this.listagemDeGrade)
                controller.isListagemDeGrade();

            controller.comOnAbrirGrade(onAbrirGradeDoProduto).inicializar();
        }

        // A product without a grid gets a decimal numeric field and a watcher. A grid product's
        // field accepts no typing (TYPE_NULL), and both a tap and gaining focus open the grid or
        // the item screen instead.
        boolean produtoNaoTemGrade = !produtoDaVez.isGrade();
        if (produtoNaoTemGrade) {
            EdtQtdeIncrementalTextWatcher textWatcher = new EdtQtdeIncrementalTextWatcher(controller, null);
            holder.edtQtdeAntigo.setTag(textWatcher);
            holder.edtQtdeAntigo.addTextChangedListener(textWatcher);

            holder.edtQtdeAntigo.setVisibility(View.VISIBLE);
            holder.edtQtdeAntigo.setOnFocusChangeListener(null);
            holder.edtQtdeAntigo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else {

            holder.edtQtdeAntigo.setOnClickListener(v -> abrirListagemGradeOuTelaItem(position));
            holder.edtQtdeAntigo.setInputType(InputType.TYPE_NULL);
            holder.edtQtdeAntigo.setOnKeyListener(null);
            holder.edtQtdeAntigo.setSelectAllOnFocus(false);
            holder.edtQtdeAntigo.setSelection(0, 0);

            // Focus is cleared on every change, so the next touch fires the focus listener again
            // instead of leaving the field focused.
            holder.edtQtdeAntigo.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    abrirListagemGradeOuTelaItem(position);
                }
                v.clearFocus();
            });
        }

        if (this.tipoTela == actPedidoRapido.TIPO_TELA_PEDIDO) { // tipoTela 2 não exibe o painel de contagem de estoque
            ViewUtils.ocultarView(holder.painelContagemEstoque);
        }

        // Shows stock with the quantity currently in the field subtracted.
        atualizarEstoqueCalculadoNaTela(holder.tvEstoqueProduto, produtoDaVez, holder.edtQtdeAntigo.getValueAsDouble());
    }

    /**
     * Both the order screen and the combined count-and-order screen edit order items.
     */
    private boolean isTelaParaPedido() {
        return this.tipoTela == actPedidoRapido.TIPO_TELA_PEDIDO
                || this.tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM_PEDIDO;
    }

    /**
     * The count panel never shows when the client-stock button is configured as hidden, nor on the
     * pure order screen. Otherwise it follows exibirContagemEstoque, which the constructor forces
     * to true on the count screen.
     */
    private boolean isTelaParaContagemEstoque() {

        if(ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente())
            return false;

        if(this.tipoTela == actPedidoRapido.TIPO_TELA_PEDIDO)
            return false;

        return this.exibirContagemEstoque;
    }

    /**
     * Every main area of the row, the history table and the grid tags open the grid or item
     * screen. The attachments button opens the product sheet.
     */
    private void definirClickListeners(int position, PedidoRapidoHolder holder) {
        holder.edtQtdeAntigo.setOnClickListener(null);

        holder.myTableLayoutHistoricoCompras.setOnClickListener(view -> abrirListagemGradeOuTelaItem(position));

        holder.painelCentral.setOnClickListener(view -> abrirListagemGradeOuTelaItem(position));
        holder.painelPrincipal.setOnClickListener(view -> abrirListagemGradeOuTelaItem(position));
        holder.fbGradeVariacoesTags.setOnClickListener(view -> abrirListagemGradeOuTelaItem(position));
        holder.btnAnexosProduto.setOnClickListener(view -> vincularEventoBotaoAnexosProduto(position));

        // Returning false leaves the long press unconsumed. Android then also performs the click
        // when the finger lifts, which calls abrirListagemGradeOuTelaItem.
        holder.painelCentral.setOnLongClickListener(view -> {
            criaDialogLongClick(position);
            return false;
        });

        holder.painelPrincipal.setOnLongClickListener(view -> {
            criaDialogLongClick(position);
            return false;
        });

        // An empty listener makes the count panel clickable. Taps on it are then handled by the
        // panel rather than reaching the painelPrincipal listener that opens the item.
        holder.painelContagemEstoque.setOnClickListener(view -> {
        });

    }

    /**
     * Sets the legend markers for already bought, promotion, launch and grid. The expiring-lot
     * marker is filled by an asynchronous task that is handed the marker view.
     */
    private void ajustarVisibilidadeLegenda(PedidoRapidoHolder holder, Produto produtoDaVez) {
        if (!this.exibirLegenda) return;
        boolean jaComprou = UltimosValoresVendaTempDAO.getInstance().jaComprou(this.realm, this.cliente, produtoDaVez.getCodigo());

        exibirOuOcultarView(holder.viewJaComprados, jaComprou);
        exibirOuOcultarView(holder.viewEmPromocao, produtoDaVez.getListaPrecoProduto().temPromocao());
        exibirOuOcultarView(holder.viewLancamentos, produtoDaVez.getListaPrecoProduto().IsLancamento());
        exibirOuOcultarView(holder.viewTemGrade, produtoDaVez.temGradePorMatriz());

        new AlertaVencimentoLoteTaskNew(holder.viewLoteVencendo).execute(produtoDaVez);
    }

    /**
     * On every binding the margin resets to a black zero percent. It becomes visible only when
     * both the screen flag and the order allow it.
     */
    private void ajustarVisibilidadeMargemContribuicao(PedidoRapidoHolder holder) {
        if (!this.exibirMargemContribuicao) {
            ViewUtils.ocultarView(holder.painelMC);
        } else {
            ViewUtils.exibirView(holder.painelMC);
            holder.tvPercMC.setText(R.string.zeroPecentual);
            holder.tvPercMC.setTextColor(Color.BLACK);
            exibirOuOcultarView(holder.painelMC, PedidoEmEdicao.getInstance().podeExibirMargemContribuicao());
        }
    }

    /**
     * Runs after the row binding, so hiding here wins over any price view the binding showed.
     */
    private void ajustarVisibilidadePrecosProduto(PedidoRapidoHolder holder) {
        if (this.exibirPrecosProduto)
            return;

        ViewUtils.ocultarView(holder.tvDescValorTotalComImpostos);
        ViewUtils.ocultarView(holder.tvPrecoDeVendaComImposto);
        ViewUtils.ocultarView(holder.tvPrecoDeVenda);
        ViewUtils.ocultarView(holder.tvDescPrecoQtdeInvalido);
    }

    private void ajustaVisibilidadeFotoProduto(PedidoRapidoHolder holder, Produto produto) {
        if (!this.exibirFotoProduto)
            return;

        ViewUtils.exibirView(holder.imgProduto);
        holder.imgProduto.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        MPicasso.getInstance().picasso()
                .load("file:////" + produto.getImgPath())
                .placeholder(R.drawable.imagem_indisponivel)
                .error(R.drawable.imagem_indisponivel)
                .into(holder.imgProduto);
        holder.imgProduto.invalidate();
        holder.imgProduto.setOnClickListener(v -> visualizarImagem(produto.getImgPath()));
    }

    /**
     * Fetches the client's purchase history for the product asynchronously. When it arrives, the
     * callback rebuilds the table inside the holder that was captured at bind time.
     */
    private void iniciarHistoricoComprasTask(PedidoRapidoHolder holder, Produto produtoDaVez) {

        if (!this.exibirhistoricoVendas)
            return;

        new CarregaHistoricoComprasTask()
                .setCliente(this.cliente)
                .setProduto(produtoDaVez)
                .setDataEstoqueCliente(this.dataContagem)
                .setLinhasDeHistoricoCompras(qtdelinhasHistoricoCompras)
                .setOnCarregarHistoricoComprasListener(new CarregaHistoricoComprasTask.OnCarregarHistoricoComprasListener() {
                    @Override
                    public void onHistoricoEncontrado(List<CenarioHistoricoCompra> cenarioHistoricoCompras) {
                        ViewUtils.exibirView(holder.myTableLayoutHistoricoCompras);
                        holder.myTableLayoutHistoricoCompras.removeAllViews();
                        // Clears the old rows first so the table does not stack rows from earlier
                        // loads. Stock-count columns appear only when counting is shown and the
                        // client-stock button is not hidden.
                        new ConstrutorTabelaUltimaVendas()
                                .setContext(context)
                                .setTableLayout(holder.myTableLayoutHistoricoCompras)
                                .setCenarios(cenarioHistoricoCompras)
                                .setFatorFonte(fatorMultiplicadorFonteHistorico)
                                .setExibirContagemEstoque(exibirContagemEstoque && !ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente())
                                .executar();
                    }

                    @Override
                    public void onHistoricoNaoEncontrado() {
                        // The table is both hidden and emptied when there is no history.
                        ViewUtils.ocultarView(holder.myTableLayoutHistoricoCompras);
                        holder.myTableLayoutHistoricoCompras.removeAllViews();
                    }
                })
                .execute();
    }

    @Override
    public int getCount() {
        // Reads the adapter's own list field rather than ArrayAdapter's internal state.
        return this.produtos.size();
    }

    @Override
    public Produto getItem(int i) {
        return produtos.get(i);
    }

    /**
     * Runs the optional image callback first. It then returns quietly for a null path or a missing
     * file, and shows any exception raised by the viewer as an alert.
     */
    private void visualizarImagem(String path) {
        try {

            if(this.eventoClickImagem != null) {
                eventoClickImagem.run();
            }

            if (path == null) return;
            File foto = new File(path);
            if (!foto.exists()) return;

            new VisualizadorDeImagem().setActivity(this.context).setFoto(foto).executar();

        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this.context, e);
        }
    }

    /**
     * Builds the action list from the current configuration and product. "Ver histórico" is always
     * present. Branch stock depends on the current order type's stock configuration, while
     * ready-delivery stock uses the configuration obtained without an argument. Lots, notes and
     * attachments appear only when the product has them.
     */
    private void criaDialogLongClick(int position) {
        List<String> itemsList = new ArrayList<>();
        if(ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoItemPedido())
            itemsList.add(RString.obter(R.string.ver_descontos_acrescimos));
        itemsList.add(context.getResources().getString(R.string.VerHistorico));
        if (ConfiguracaoControleEstoque.obter(PedidoEmEdicao.getInstance().getConfigTipoPedido()).isEstoqueFilial()){
            itemsList.add(context.getResources().getString(R.string.VerEstoqueFilial));
        }
        if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()){
            itemsList.add(context.getResources().getString(R.string.VerEstoqueTipoPedido));
        }
        if(produtos.get(position).getControlePorLote())
            itemsList.add(context.getResources().getString(R.string.VerLotes));
        if (!Util.isEmpty(produtos.get(position).getObservacao()))
            itemsList.add(context.getResources().getString(R.string.VerObservacao));
        if(produtos.get(position).getQtdeAnexos() > 0)
            itemsList.add(context.getResources().getString(R.string.VerAnexos));

        // Copies the labels into a pre-sized array for AlertDialog.Builder.setItems. The click
        // handler reads the chosen label back from this same array.
        CharSequence[] items = new CharSequence[itemsList.size()];
        itemsList.toArray(items);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.SelecioneAcao));
        builder.setItems(items, (dialog, item) -> onLongClickDialog(items[item], position));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Dispatches by comparing the chosen label with each resource string in a fixed order, so if
     * two labels resolve to the same text, the first match wins. Exceptions from the chosen action
     * are shown as an alert.
     */
    private void onLongClickDialog(CharSequence item, int position) {
        try {
            if (context.getResources().getString(R.string.VerHistorico).equals(item))
                abrirTelaHistoricoCompras(produtos.get(position));
            else if (context.getResources().getString(R.string.VerEstoqueFilial).equals(item))
                exibirDialogEstoqueFilial(produtos.get(position));
            else if (context.getResources().getString(R.string.VerEstoqueTipoPedido).equals(item))
                exibirDialogEstoqueProntaEntrega(produtos.get(position));
            else if (context.getResources().getString(R.string.VerLotes).equals(item))
                abrirTelaLotesVencendo(produtos.get(position));
            else if (context.getResources().getString(R.string.VerObservacao).equals(item))
                exibirDialogObsProduto(produtos.get(position));
            else if (RString.obter(R.string.ver_descontos_acrescimos).equals(item))
                verPoliticasDePreco(produtos.get(position));
            else if (RString.obter(R.string.VerAnexos).equals(item))
                abrirFichaDoProduto(position);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * The attachments button opens the same product sheet as the long-press option.
     */
    private void vincularEventoBotaoAnexosProduto(int position) {
        abrirFichaDoProduto(position);
    }

    private void abrirFichaDoProduto(int position) {
        Produto produto = this.produtos.get(position);
        AbrirPageGenerica.abrirFichaDeProduto(context, produto.getCodigo());
    }

    /**
     * A blocked product always shows its block reason, even on the count screen. The count screen
     * opens nothing else. A grid product opens the item screen when this adapter lists grid items;
     * otherwise it goes through the grid callback, so nothing happens when that callback is null.
     * Any other product opens the item screen.
     */
    private void abrirListagemGradeOuTelaItem(Integer position) {
        Produto produto = produtos.get(position);

        if(produto.isProdutoBloqueado()) {
            CtrlPoliticaRestricaoProduto.exibirDialogComMotivoDoBloqueio(this.context, produto);
            return;
        }

        if(this.tipoTela == actPedidoRapido.TIPO_TELA_CONTAGEM) return; //se é edição de estoque, não pode abrir grade ou item

        if (produtos.get(position).temGradePorMatriz() || produtos.get(position).temGradePorMatrizValida()) {
            if (this.listagemDeGrade) {
                actPedidoRapido.abrirTelaItemPedido(this.context, produtos.get(position));
            } else {
                if (onAbrirGradeDoProduto != null) {
                    onAbrirGradeDoProduto.abrirGradeDoProduto(produtos.get(position));
                }
            }
        } else
            actPedidoRapido.abrirTelaItemPedido(this.context, produtos.get(position));
    }

    /**
     * Passes the client, locks the client button and filters by product description.
     */
    private void abrirTelaHistoricoCompras(Produto produto) {
        Intent intent = new Intent(this.context, actHistoricoComprasCliente.class);
        intent.putExtra("objCliente", this.cliente);
        intent.putExtra("bloqueiaBotaoCliente", true);
        intent.putExtra("descricaoProduto", produto.getDescricao());
        this.context.startActivity(intent);
    }

    /**
     * The product travels serialized under the "PRODUTO" key.
     */
    private void abrirTelaLotesVencendo(Produto produto) {
        Intent it = new Intent(this.context, actProdutoLoteVis.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUTO", produto);
        it.putExtras(bundle);
        this.context.startActivity(it);
    }

    /**
     * Shows stock per branch for the order's branch unit.
     */
    private void exibirDialogEstoqueFilial(Produto produto) throws Exception {
        new ExibirEstoquePorFilial()
                .comContexto(getContext())
                .comProduto(produto)
                .setCodFilial(PedidoEmEdicao.getInstance().getCodFilialUnidade())
                .executar();
    }

    private void exibirDialogEstoqueProntaEntrega(Produto produto) throws Exception {
        // Falls back to tipo de pedido 0 when the order has no type configuration.
        int codigoTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido() != null ? PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido() : 0;
        CenarioEstoqueProntaEntrega cenarioEstoqueTipoPedido = new CenarioEstoqueProntaEntrega()
                .comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                .comProduto(produto.getCodigo())
                .comTipoPedido(codigoTipoPedido);

        new PopupEstoqueProntaEntrega()
                .comContexto(getContext())
                .comCenarioEstoqueTipoPedidoVendedor(cenarioEstoqueTipoPedido)
                .comTipoPedido(PopupEstoqueProntaEntrega.UNICO_TIPO_DE_PEDIDO)
                .comTelaPedido(true)
                .executar();
    }

    private void exibirDialogObsProduto(Produto produto) {
        new VisualizacaoObservacaoProduto()
                .setContext(this.context)
                .setProduto(produto)
                .executar();
    }

    /**
     * Opens the policy dialog only for a product that already has an item stored in this adapter's
     * realm. With no stored item, it returns silently. On save, the callback re-reads the item in
     * its own realm and then recalculates, validates and saves it. The after-save step refreshes
     * the screen and this adapter.
     */
    private void verPoliticasDePreco(Produto produtoDaVez) {
        try {
            ItemPedido item = ItemPedidoRealmModel.resturarItemDoBanco(this.realm, null, produtoDaVez.getCodigo());
            if (item == null) return;

            new DialogPoliticaDescAcresItem()
                    .setActivity(this.context)
                    .setProduto(produtoDaVez)
                    .setItemPedido(item)
                    .setValorBaseInicial(item.getValorUnitarioDeTabela())
                    .setQtdeJaAdicionada(item.getQuantidade())
                    .setOnSalvarPoliticasDescAcres((jsonDescontosAcrescimos, novoValorBase) -> {
                        // Try-with-resources closes this separate realm once the item is saved or
                        // an exception leaves the block.
                        try (Realm r = RealmUtils.getRealm()) {
                            ItemPedido itemPedido = ItemPedidoRealmModel.resturarItemDoBanco(r, null, produtoDaVez.getCodigo());
                            if (itemPedido == null) {
                                itemPedido = new CriacaoNovoItemPedidoRapido()
                                        .setProduto(produtoDaVez)
                                        .setNumOpcaoPrefixado(0)
                                        .setValorTravado(produtoDaVez.getListaPrecoProduto().getPrecoTravado())
                                        .setValorPreFixado(0.0)
                                        .setRealm(r)
                                        .executar();
                                // A newly created item starts with one package's quantity, for
                                // example 12 units for a box of 12.
                                itemPedido.setQuantidade(itemPedido.getQtdeEmbalagem());
                            }

                            itemPedido.setJsonDescontosAcrescimos(jsonDescontosAcrescimos);

                            // The order is recalculation first, then validation, then save.
                            // Validation therefore sees the recalculated values, and an exception
                            // from validation stops the save and the add to the order.
                            new RecalculoItemPedido()
                                    .setItemPedido(itemPedido)
                                    .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                                    .recarregarLPP(false)
                                    .executar();

                            new FluxoValidacaoRegrasItemPedido()
                                    .setItemPedido(itemPedido)
                                    .setTipoValidacaoItemPedido(TipoValidacaoItemPedido.SOMENTE_ALTERACAO_VALOR_UNITARIO)
                                    .executar();

                            ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(r, itemPedido);
                            PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
                        }
                    })
                    .setExecutarAposSalvar(() -> {
                        this.onAlterarPedidoRapido.atualizarTela();
                        notifyDataSetChanged();
                    }).inicializar();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        }
    }

    //-- ## TEXTWATCHERS

    private void atualizarTotaisAposAlterarItem(CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido) {
        // Controllers can report without an item, and every step below reads the item, so nothing
        // is updated in that case.
        if(cenarioAlteracaoItemPedido.getItem() == null) {
            return;
        }

        atualizarDescontosAcrescimos(cenarioAlteracaoItemPedido);
        atualizarTvValorUnitarioDeVenda(cenarioAlteracaoItemPedido);
        atualizarTvValorUnitarioComImpostos(cenarioAlteracaoItemPedido);
        atualizarEstoqueCalculadoNaTela(cenarioAlteracaoItemPedido.getTvEstoqueCalculado(), cenarioAlteracaoItemPedido.getProduto(), cenarioAlteracaoItemPedido.getItem().getQuantidade());
        atualizarMargemContribuicao(cenarioAlteracaoItemPedido);
        atualizarRowPrecoQtdeInvalido(cenarioAlteracaoItemPedido);
        atualizarLinhaItemBloqueado(cenarioAlteracaoItemPedido);
        atualizarEdtValorUnitarioRedespacho(cenarioAlteracaoItemPedido);
        // Hides the with-tax price view again when prices are hidden, since the updates above may
        // have filled it.
        if (!this.exibirPrecosProduto)
            ViewUtils.ocultarView(cenarioAlteracaoItemPedido.getTvValorUnitarioDeVendaComImpostos());
    }

    /**
     * The row hides redespacho when it is not allowed. When it is allowed, it appears with
     * animation only once the item has a positive quantity.
     */
    private void atualizarEdtValorUnitarioRedespacho(CenarioAlteracaoItemPedido cenario) {
        if(!podeExibirEdtValorRedesapcho(cenario.getProduto()))
            return; //o row já irá ocultar o componente

        boolean exibirComponente = cenario.getItem() != null && cenario.getItem().getQuantidade() > 0;
        br.com.fennofen.demander.infraestrutura.util.ViewUtils.exibirViewComAnimacaoSeNaoVisivel(cenario.getLinearValorRedespacho(), exibirComponente);
    }

    /**
     * Skipped when the price-policy module is disabled. When manual rules are not allowed, the
     * panel shows only if at least one policy applies, for example hidden with 0 policies and
     * shown with 2 when the button flag is on. The link text always receives the order's
     * description of the applied policies.
     */
    private void atualizarDescontosAcrescimos(CenarioAlteracaoItemPedido cenario) {
        if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado())
            return;

        int qtdePoliticasAplicadas = PedidoEmEdicao.getInstance().qtdePoliticasAplicadas(cenario.getItem());

        if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().naoPermiteAddRegraManual()) {
            if (qtdePoliticasAplicadas == 0)
                br.com.fennofen.demander.infraestrutura.util.ViewUtils.ocultarViewComAnimacao(cenario.getPainelBotaoDescontosAcrescimos());
            else
                br.com.fennofen.demander.infraestrutura.util.ViewUtils.exibirViewComAnimacaoSeNaoVisivel(cenario.getPainelBotaoDescontosAcrescimos(), this.exibirBotaoDescontosAcrescimos);
        } else
            br.com.fennofen.demander.infraestrutura.util.ViewUtils.exibirViewComAnimacaoSeNaoVisivel(cenario.getPainelBotaoDescontosAcrescimos(), this.exibirBotaoDescontosAcrescimos);

        String desc = PedidoEmEdicao.getInstance().obterDescQtdePoliticasPreco(cenario.getItem());
        cenario.getTvVerDescontosAcrescimos().setText(String.format(context.getString(R.string.descontos_e_acr_scimos_s), desc));
    }

    /**
     * The block marker follows the item's block reason: hidden when it is empty and visible
     * otherwise.
     */
    private void atualizarLinhaItemBloqueado(CenarioAlteracaoItemPedido cenario) {
        if(Util.isEmpty(cenario.getItem().getMotivoBloqueio()))
            cenario.getViewItemBloqueado().setVisibility(View.GONE);
        else {
            cenario.getViewItemBloqueado().setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no exception the message is hidden. With a zero quantity it is left unchanged. A
     * validation exception shows its short message only when that message is non-empty, and any
     * other exception shows getMessage.
     */
    private void atualizarRowPrecoQtdeInvalido(CenarioAlteracaoItemPedido cenario) {
        if (cenario.getException() == null) {
            ViewUtils.ocultarView(cenario.getTvDescPrecoQtdeInvalido());
            return;
        }

        if(cenario.getItem() != null && cenario.getItem().getQuantidade() == 0) {
            return; //se era para zerar o item, não faz nada
        }

        if (cenario.getException() instanceof ValidacaoItemPedidoException) {
            if (Util.isNotEmpty(((ValidacaoItemPedidoException) cenario.getException()).getMensagemResumida()))
                ViewUtils.preencherTextView(cenario.getTvDescPrecoQtdeInvalido(), ((ValidacaoItemPedidoException) cenario.getException()).getMensagemResumida());
        } else {
            ViewUtils.preencherTextView(cenario.getTvDescPrecoQtdeInvalido(), cenario.getException().getMessage());
        }
    }

    /**
     * Only configurarEdtQtdeAntigo puts the read-only price view into its scenario; the price and
     * typed-quantity scenarios leave it unset. The text shows the locked price, the promotional
     * message or the plain price. When a per-unit package value applies, it is appended, for
     * example 12.00 divided by a package of 6 gives 2.00.
     */
    private void atualizarTvValorUnitarioDeVenda(CenarioAlteracaoItemPedido cenario) {
        if (cenario.getTvValorUnitarioDeVenda() == null) return;

        Spanned valorUnitDaVez;
        if(cenario.getProduto().getListaPrecoProduto().temPrecoTravado()) {
            String texto = String.format(context.getString(R.string.x_travado), Formatacao.FormatarMoedaPorCasasDecimais(cenario.getItem().getValorUnitarioDeVenda(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto()));
            valorUnitDaVez = new SpannedString(texto);
        } else if (cenario.getProduto().getListaPrecoProduto().temPromocao()) {
            // The promotional message is built as HTML, so it is parsed into a styled Spanned.
            valorUnitDaVez = Html.fromHtml(cenario.getProduto().getListaPrecoProduto().getMensagemValorPromocional(cenario.getItem().getValorUnitarioDeVenda()));
        } else {
            String texto = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(cenario.getItem().getValorUnitarioDeVenda());
            valorUnitDaVez = new SpannedString(texto);
        }

        if (cenario.getProduto().precisaExibirValorPorUnidadeDaEmbalagem()) {
            double valorUnitarioEmbalagem = (cenario.getItem().getValorUnitarioDeVenda() / cenario.getProduto().getListaPrecoProduto().getQtdeEmbalagem());
            // Formatting with %s uses the Spanned's toString, so the combined text keeps the words
            // of a promotional message but not its styling.
            String texto = String.format("%1$s %2$s", valorUnitDaVez, cenario.getProduto().getValorPorEmbalagemFormatado(valorUnitarioEmbalagem));
            valorUnitDaVez = new SpannedString(texto);
        }
        cenario.getTvValorUnitarioDeVenda().setText(valorUnitDaVez);
    }

    /**
     * Shows the with-tax unit price, plus its per-unit package value, only when the item has tax.
     * The total shows one amount when both totals are exactly equal. When they differ, for example
     * 100 and 112, it shows the first amount in parentheses marked S/Imp. followed by the second.
     */
    private void atualizarTvValorUnitarioComImpostos(CenarioAlteracaoItemPedido cenario) {
        if (cenario.getItem().temValorDeImposto()) {
            String textoValorUnitarioDeVendaComImposto = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(cenario.getItem().getValorUnitarioComImpostos());
            if (cenario.getProduto().precisaExibirValorPorUnidadeDaEmbalagem()) {
                double valorUnitarioEmbalagem = (cenario.getItem().getValorUnitarioComImpostos() / cenario.getProduto().getListaPrecoProduto().getQtdeEmbalagem());
                String textoEmbalagem = cenario.getProduto().getValorPorEmbalagemFormatado(valorUnitarioEmbalagem);
                SpannedString valorDaVezComImposto = new SpannedString(String.format("%1$s %2$s", textoValorUnitarioDeVendaComImposto, textoEmbalagem));
                ViewUtils.preencherTextView(cenario.getTvValorUnitarioDeVendaComImpostos(), valorDaVezComImposto.toString());
            } else {
                ViewUtils.preencherTextView(cenario.getTvValorUnitarioDeVendaComImpostos(), textoValorUnitarioDeVendaComImposto);
            }
        } else {
            ViewUtils.ocultarView(cenario.getTvValorUnitarioDeVendaComImpostos());
        }

        if (cenario.getTvDescValorTotalComImpostos() != null) {
            String textoValorTotalProdutoSemImposto = Formatacao.FormatarMoeda(cenario.getItem().getValorTotalProdutosComDesconto());
            String textoValorTotalComImposto = Formatacao.FormatarMoeda(cenario.getItem().getValorTotalComImpostos());

            if (cenario.getItem().getValorTotalProdutosComDesconto() == cenario.getItem().getValorTotalComImpostos()) {
                cenario.getTvDescValorTotalComImpostos().setText(textoValorTotalProdutoSemImposto);
            } else {
                cenario.getTvDescValorTotalComImpostos().setText(String.format("(%s S/Imp.) %s", textoValorTotalProdutoSemImposto, textoValorTotalComImposto));
            }
        }
    }

    /**
     * Hidden when stock display is off or calculated stock is disabled. Otherwise it shows the
     * available calculated stock minus the typed quantity, for example 50 minus 12 gives 38,
     * followed by the product's sale unit.
     */
    private void atualizarEstoqueCalculadoNaTela(TextView textView, Produto produto, Double qtdeDigitada) {

        if(!this.exibirEstoqueProduto) {
            textView.setVisibility(View.GONE);
            return;
        }

        if(!ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
            textView.setVisibility(View.GONE);
            return;
        }

        ViewUtils.preencherTextView(textView, String.format("%s:  %s %s",
                RString.obter(R.string.Estoque),
                br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarQuantidadeParaEstoque(produto.getEstoqueCalculadoDisponivel() - qtdeDigitada),
                produto.getUnidadeVenda()));
    }

    /**
     * Delegates the percentage calculation and the writing of tvPercMC to
     * MargemContribuicaoController.
     */
    private void atualizarMargemContribuicao(CenarioAlteracaoItemPedido cenario) {
        if(cenario.getItem() == null) {
            return;
        }

        new MargemContribuicaoController().calcularESetarPercMergemDoItemPedido(cenario.getItem(), cenario.getTvPercMC());
    }

    /**
     * Shows or hides the view through ViewUtils, depending on the flag.
     */
    private void exibirOuOcultarView(View view, boolean podeExibir) {
        if (podeExibir)
            ViewUtils.exibirView(view);
        else
            ViewUtils.ocultarView(view);
    }
    //-- ## FIM TEXTWATCHERS

}
