/*
 * Builds one page of the quick-order product catalog, one product per page. The constructor stores
 * the product, customer, screen mode and page position, and reads the display settings once.
 * onCreateView then fills the description, price, free fields, brand, stock, legend markers and
 * image. It also attaches quantity controllers for counting, ordering or both, depending on the
 * screen mode. When the order quantity changes, the controller's event calls
 * atualizarValorDoItemNaLinha, which rewrites the unit price, the price with taxes and the
 * calculated stock through atualizarEstoqueCalculadoNaTela. The PedidoEmEdicao singleton supplies
 * the order id and the interest/discount percentages used on this page.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.dominio.sqlite.DAO.UltimosValoresVendaTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.ConfigTelaPedidoRapido;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedidorapido.CenarioAlteracaoItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.ChaveItemPedido;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;
import br.com.fennofen.demander.negocio.pedidorapido.edt_contagem_estoque.EdtQtdeContagemEstoqueController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalController;
import br.com.fennofen.demander.negocio.pedidorapido.edt_qtde_incremental.EdtQtdeIncrementalTextWatcher;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ProdutoCatalogoFragment extends Fragment {

    /**
     * Passed to the listing price lookup and to the order quantity controller; the fragment only
     * hands it on.
     */
    private Realm realm;
    private Produto produto;
    /**
     * Taken from MyApplication in the constructor and read in onCreateView to decide whether the
     * brand is hidden.
     */
    private ClienteFennofen clienteFennofen = null;
    private Date dataContagem;
    private Cliente cliente;
    private OnAlterarPedidoRapido onAlterarPedidoRapido;
    /**
     * Screen mode compared with actPedidoRapido's TIPO_TELA_CONTAGEM, TIPO_TELA_PEDIDO and
     * TIPO_TELA_CONTAGEM_PEDIDO; it picks which quantity blocks and controllers exist.
     */
    private int tipo_tela;

    public ProdutoCatalogoFragment() {
        // Required empty public constructor
    }

    /**
     * Shown together with qtdeTotalPaginas in the page counter, through the x_de_x string
     * resource.
     */
    private int posicaoAtual;
    private int qtdeTotalPaginas;

    /**
     * A value of exactly 1.0 skips all font scaling in onCreateView.
     */
    private double fatorMultiplicadorFonte;

    private boolean exibirCodigoDoProduto;
    private boolean exibirContagemEstoque;
    private boolean exibirEstoqueProduto;
    private boolean exibirCampoLivre1;
    private boolean exibirCampoLivre2;
    private boolean exibirMarca;
    private boolean exibirLegenda;

    /**
     * Derived factors for secondary texts; a factor of 1.3 gives 1.2 here and 1.1 in
     * fatorMultiplicadormenos2.
     */
    private double fatorMultiplicadormenos1;
    private double fatorMultiplicadormenos2;


    /**
     * Every setting is read here, once per instance, from the configurations saved for
     * actPedidoRapido's class name. If the empty constructor is used instead, produto stays null
     * and onCreateView returns right after the page counter.
     */
    @SuppressLint("ValidFragment")
    public ProdutoCatalogoFragment(final Realm realm, @NonNull final Produto produto, @NonNull final OnAlterarPedidoRapido onAlterarPedidoRapido, @NonNull final Cliente cliente, final int tipo_tela, @NonNull final Date dataContagem, final int posicaoAtual,
                                   final int qtdeTotalPaginas) {
        this.produto = produto;
        this.clienteFennofen = MyApplication.getClienteFennofen();
        this.onAlterarPedidoRapido = onAlterarPedidoRapido;
        this.cliente = cliente;
        this.tipo_tela = tipo_tela;
        this.dataContagem = dataContagem;
        this.posicaoAtual = posicaoAtual;
        this.qtdeTotalPaginas = qtdeTotalPaginas;
        this.realm = realm;

        final List<ConfiguracaoTela> configuracoesDaTela = ConfiguracaoTela.obterConfiguracoesDaTela(actPedidoRapido.class.getName());
        this.fatorMultiplicadorFonte = ConfigTelaPedidoRapido.obterFatorMultiplicadorFonte(configuracoesDaTela);
        this.exibirCodigoDoProduto = ConfigTelaPedidoRapido.exibirCodigoDoProduto(configuracoesDaTela);
        this.exibirContagemEstoque = ConfigTelaPedidoRapido.exibirContagemDeEstoque(configuracoesDaTela);
        this.exibirEstoqueProduto = ConfigTelaPedidoRapido.exibirEstoqueDoProduto(configuracoesDaTela);
        this.exibirCampoLivre1 = ConfigTelaPedidoRapido.exibirCampoLivre1(configuracoesDaTela);
        this.exibirCampoLivre2 = ConfigTelaPedidoRapido.exibirCampoLivre2(configuracoesDaTela);
        this.exibirMarca = ConfigTelaPedidoRapido.exibirMarca(configuracoesDaTela);
        this.exibirLegenda = ConfigTelaPedidoRapido.exibirLegenda(configuracoesDaTela);

        // Computed once, after fatorMultiplicadorFonte is known, so later changes to the settings
        // don't affect this page.
        this.fatorMultiplicadormenos1 = this.fatorMultiplicadorFonte - 0.1;
        this.fatorMultiplicadormenos2 = this.fatorMultiplicadorFonte - 0.2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflating throws, and in that case null is returned after the alert.
        ViewGroup rootView = null;
        try {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_produto, container, false);

            RelativeLayout l = rootView.findViewById(R.id.content);
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            TextView tvCampoLivre1 = rootView.findViewById(R.id.tvCampoLivre1);
            TextView tvCampoLivre2 = rootView.findViewById(R.id.tvCampoLivre2);
            TextView tvMarca = rootView.findViewById(R.id.tvMarca);
            TextView tvPreco = rootView.findViewById(R.id.tvPreco);
            TextView tvEstoqueProd = rootView.findViewById(R.id.tvEstoqueProd);

            ImageView imgProduto = rootView.findViewById(R.id.imgProduto);
            View vStatus = rootView.findViewById(R.id.vStatus);
            View vPromocao = rootView.findViewById(R.id.vPromocao);
            View vLancamento = rootView.findViewById(R.id.vLancamento);

            TextView tvPaginaXDeN = rootView.findViewById(R.id.tvPaginaXDeN);

            final MyDoubleEditText tvQtdeAdicionada = rootView.findViewById(R.id.tvQtdeAdicionada);
            MyEditText tvQtdeAdicionada2 = rootView.findViewById(R.id.tvQtdeAdicionada2);

            // The tag is where this method stores the watcher it attaches further down. Any
            // watcher found there is removed first, so one field never feeds two listeners.
            EdtQtdeIncrementalTextWatcher oldTextWatcher = (EdtQtdeIncrementalTextWatcher) tvQtdeAdicionada.getTag();
            if (oldTextWatcher != null)
                tvQtdeAdicionada.removeTextChangedListener(oldTextWatcher);

            oldTextWatcher = (EdtQtdeIncrementalTextWatcher) tvQtdeAdicionada2.getTag();
            if (oldTextWatcher != null)
                tvQtdeAdicionada2.removeTextChangedListener(oldTextWatcher);

            // Set before the null-product check, so even an empty page shows its position.
            tvPaginaXDeN.setText(RString.obter(R.string.x_de_x, posicaoAtual, qtdeTotalPaginas));

            final TextView tvValorUnitComImposto = rootView.findViewById(R.id.tvValorUnitComImposto);
            // Starts hidden; only atualizarValorDoItemNaLinha shows it, and only when the item has
            // a tax value.
            ViewUtils.ocultarView(tvValorUnitComImposto);

            // Without a product the page keeps only its layout and page counter.
            if (produto == null)
                return rootView;

            // Marcando o percentual de Juros ou Desconto que será usado
            this.produto.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());

            if (!exibirCodigoDoProduto) {
                tvDesc.setText(produto.getDescricao());
            } else {
                tvDesc.setText(produto.getCodigoEDescricao());
            }

            // Read after the interest/discount percentages from the order in edition have been
            // stored on the product.
            double dbPreco = this.produto.getPrecoListagemEmDouble(this.realm);

            tvPreco.setText(produto.formatarPreco(dbPreco));

            // Hidden when the setting is off or the product has no value; otherwise the layout's
            // own visibility stays.
            if (!exibirCampoLivre1 || Util.isEmpty(produto.getCampoLivre1())) {
                ViewUtils.ocultarView(tvCampoLivre1);
            } else {
                tvCampoLivre1.setText(produto.getCampoLivre1());
            }

            if (!exibirCampoLivre2 || Util.isEmpty(produto.getCampoLivre2())) {
                ViewUtils.ocultarView(tvCampoLivre2);
            } else {
                tvCampoLivre2.setText(produto.getCampoLivre2());
            }

            // The customer-level flag overrides the screen setting, so the brand is hidden if
            // either one asks for it.
            if (!exibirMarca || clienteFennofen.isOcultarMarca()) {
                ViewUtils.ocultarView(tvMarca);
            } else {
                tvMarca.setText(produto.getDescMarca());
            }

            // The initial stock uses whatever value the freshly inflated quantity field holds at
            // this point.
            atualizarEstoqueCalculadoNaTela(tvEstoqueProd, produto, tvQtdeAdicionada.getValueAsDouble());

            // When the customer setting is on and the product's per-package value differs, that
            // value is appended after the formatted price, separated by a space.
            boolean exibirValoresPorEmbalagem = Util.getClienteFennofen().isCalcularValorUnidadeEmbalagem();
            if (exibirValoresPorEmbalagem && produto.hasValorPorEmbalagemDiferente()) {
                tvPreco.setText(String.format("%s %s", tvPreco.getText(), produto.getValorPorEmbalagemFormatado()));
            }

            // With the legend off, none of the three markers is touched and they keep the
            // visibility set in the layout.
            if (exibirLegenda) {
                vPromocao.setVisibility(produto.getListaPrecoProduto().temPromocao() ? View.VISIBLE : View.GONE);
                vLancamento.setVisibility(produto.getListaPrecoProduto().IsLancamento() ? View.VISIBLE : View.GONE);
                // The status marker shows when UltimosValoresVendaTempDAO reports that this
                // customer has bought the product before.
                vStatus.setVisibility(UltimosValoresVendaTempDAO.getInstance().jaComprou(cliente, produto.getCodigo()) ? View.VISIBLE : View.GONE);
            }

            if (!Util.isEmpty(produto.getImgPath())) {
                File fileToLoad = new File(produto.getImgPath());
                // BitmapFactory.decodeFile returns null when the file can't be decoded, which
                // leaves the image view empty rather than showing the placeholder.
                Bitmap bMapSel = BitmapFactory.decodeFile(fileToLoad.getAbsolutePath());
                imgProduto.setImageBitmap(bMapSel);
            } else {
                Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.imagem_indisponivel);
                imgProduto.setImageBitmap(bMap);
            }

            // Runs before the controllers are created, so the count and button blocks are already
            // shown or hidden when they initialize.
            ajustaVisibiladeModulos(rootView);
            // controlador do campo de contagem de estoque
            EdtQtdeContagemEstoqueController edtQtdeContagemEstoqueController = null;
            // Count controller only in the two counting modes; in pure order mode it stays null
            // and reaches the second watcher as null.
            if (tipo_tela == actPedidoRapido.TIPO_TELA_CONTAGEM || tipo_tela == actPedidoRapido.TIPO_TELA_CONTAGEM_PEDIDO) {
                edtQtdeContagemEstoqueController = new EdtQtdeContagemEstoqueController(rootView, tvQtdeAdicionada2)
                        .comContexto(this.getActivity()).comProduto(this.produto).comCliente(this.cliente).comDataContagem(this.dataContagem);
                edtQtdeContagemEstoqueController.inicializar();
            }

            // Controlador do campo de quantidade de um item do pedido
            EdtQtdeIncrementalController edtQtdeIncrementalController = null;
            if (tipo_tela == actPedidoRapido.TIPO_TELA_PEDIDO || tipo_tela == actPedidoRapido.TIPO_TELA_CONTAGEM_PEDIDO) {
                // Holds the price, tax-price and stock views, so the change callback can update
                // this page's texts without looking them up again.
                final CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido = new CenarioAlteracaoItemPedido();
                cenarioAlteracaoItemPedido.setTvValorUnitarioDeVenda(tvPreco);
                cenarioAlteracaoItemPedido.setTvValorUnitarioDeVendaComImpostos(tvValorUnitComImposto);
                cenarioAlteracaoItemPedido.setTvEstoqueCalculado(tvEstoqueProd);

                // The item key pairs this product with the unique id of the order in edition. Each
                // change event calls atualizarValorDoItemNaLinha with the same scenario object.
                edtQtdeIncrementalController = new EdtQtdeIncrementalController(this.realm, rootView, tvQtdeAdicionada)
                        .comChave(new ChaveItemPedido(this.produto, PedidoEmEdicao.getInstance().getUniqueIdPedido()))
                        .comContexto(getActivity())
                        .comTelaModoFolhar()
                        .setCenarioAlteracaoItemPedido(cenarioAlteracaoItemPedido)
                        .setOnAlterarPedidoRapido(onAlterarPedidoRapido)
                        .comProduto(this.produto)
                        .adicionarNaListaDeEventos(item -> atualizarValorDoItemNaLinha(cenarioAlteracaoItemPedido));
                edtQtdeIncrementalController.inicializar();
            }

            if (tipo_tela == actPedidoRapido.TIPO_TELA_PEDIDO || tipo_tela == actPedidoRapido.TIPO_TELA_CONTAGEM_PEDIDO) {
                // The static flag is set before the item screen opens, so actPedidoRapido can tell
                // that the item was added from the catalog.
                l.setOnClickListener(
                        v -> {
                            actPedidoRapido.retornoAddItemNoCatalogo = true;
                            actPedidoRapido.abrirTelaItemPedido(getActivity(), this.produto);
                        }
                );
            }
            // aplica o controlador criado
            EdtQtdeIncrementalTextWatcher edtQtdeIncrementalTextWatcher = new EdtQtdeIncrementalTextWatcher(edtQtdeIncrementalController, null);
            // Stored in the tag so that the removal step at the top of this method can find it.
            tvQtdeAdicionada.setTag(edtQtdeIncrementalTextWatcher);
            // In count-only mode this watcher gets a null order controller.
            tvQtdeAdicionada.addTextChangedListener(edtQtdeIncrementalTextWatcher);

            // aplica o controlador do campo de contagem de estoque
            EdtQtdeIncrementalTextWatcher edtQtdeIncrementalTextWatcher2 = new EdtQtdeIncrementalTextWatcher(null, edtQtdeContagemEstoqueController);
            tvQtdeAdicionada2.setTag(edtQtdeIncrementalTextWatcher2);
            tvQtdeAdicionada2.addTextChangedListener(edtQtdeIncrementalTextWatcher2);

            //ajustar as visualizações para o tamanho das fontes
            if (this.fatorMultiplicadorFonte != 1.0) {
                //Produto
                EscalonamentoDeView.aplicarFonte(tvDesc, this.fatorMultiplicadorFonte);

                //Qtde Incremental
                double mult = this.fatorMultiplicadorFonte < 1 ? 0.9 : 1.2;
                // Only the direction of the main factor matters for the quantity fields: 0.8 gives
                // 0.9 and 1.5 gives 1.2.
                EscalonamentoDeView.aplicarFonte(tvQtdeAdicionada, mult);

                //Contagem de estoque
                EscalonamentoDeView.aplicarFonte(tvQtdeAdicionada2, mult);

                //Estoque do produto
                //Valor do Produto
                //Valor Unitário de Venda com Impostos
                //PágX/Qtd
                EscalonamentoDeView.aplicarFonte(tvEstoqueProd, this.fatorMultiplicadormenos1);
                // Price, tax price, stock and page counter are scaled 0.1 below the main factor.
                EscalonamentoDeView.aplicarFonte(tvPreco, this.fatorMultiplicadormenos1);
                EscalonamentoDeView.aplicarFonte(tvValorUnitComImposto, this.fatorMultiplicadormenos1);
                EscalonamentoDeView.aplicarFonte(tvPaginaXDeN, this.fatorMultiplicadormenos1);

                //Campo Livre 1
                //Campo Livre 2
                //Marca
                //-0.2
                EscalonamentoDeView.aplicarFonte(tvCampoLivre1, this.fatorMultiplicadormenos2);
                // Free fields and brand are scaled 0.2 below the main factor.
                EscalonamentoDeView.aplicarFonte(tvCampoLivre2, this.fatorMultiplicadormenos2);
                EscalonamentoDeView.aplicarFonte(tvMarca, this.fatorMultiplicadormenos2);
            }

        } catch (Exception ex) {
            // Any failure while building the page shows an alert, and the partly filled view is
            // still returned.
            Messages.ExibeExceptionAlert(getActivity(), ex);
        }
        return rootView;
    }

    /**
     * Two checks stop the update: the feature must be enabled in ConfiguracoesAdicionais, and the
     * screen setting must show stock. The text is the available stock minus qtdePedida, with two
     * decimals and the sales unit. For example, 10 available minus 2.5 ordered gives the label,
     * then 7.50, then the unit. qtdePedida is unboxed, so it must not be null.
     */
    public void atualizarEstoqueCalculadoNaTela(final TextView tvEstoque, final Produto produto, final Double qtdePedida) {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
            return;
        }

        if (!exibirEstoqueProduto) {
            return;
        }

        // Set visible on every call, so a view that starts hidden appears once both checks pass.
        tvEstoque.setVisibility(View.VISIBLE);

        //Calcular o estoque disponível
        double estoqueDisponivel = produto.getEstoqueCalculadoDisponivel();

        //diminuir a quantidade pedida
        estoqueDisponivel -= qtdePedida;

        String textoSaldoDeEstoque = String.format("%s: %.2f %s", RString.obter(R.string.Estoque), estoqueDisponivel, produto.getUnidadeVenda());

        tvEstoque.setText(textoSaldoDeEstoque);
    }

    /**
     * Without an item on the order, the product's listing price is shown. Otherwise the item's
     * unit price is formatted with the customer's product decimal places, optionally followed by
     * the per-unit package value. The method then shows or hides the price with taxes and
     * recomputes stock using the item quantity.
     */
    public void atualizarValorDoItemNaLinha(final CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido) {
        if (cenarioAlteracaoItemPedido.getItem() == null) {
            cenarioAlteracaoItemPedido.getTvValorUnitarioDeVenda().setText(cenarioAlteracaoItemPedido.getProduto().getPrecoListagem());
        } else {
            String textoValorUnitario = Formatacao.FormatarMoedaPorCasasDecimais(cenarioAlteracaoItemPedido.getItem().getValorUnitarioDeVenda(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto());

            if (cenarioAlteracaoItemPedido.getProduto().precisaExibirValorPorUnidadeDaEmbalagem()) {
                // The per-unit value is the item's unit price divided by the package quantity;
                // 12.00 for a package of 6 gives 2.00.
                double valorPorUnidadeDaEmbalagem = cenarioAlteracaoItemPedido.getItem().getValorUnitarioDeVenda() / cenarioAlteracaoItemPedido.getProduto().getListaPrecoProduto().getQtdeEmbalagem();
                textoValorUnitario = String.format("%1$s %2$s", textoValorUnitario, cenarioAlteracaoItemPedido.getProduto().getValorPorEmbalagemFormatado(valorPorUnidadeDaEmbalagem));
            }

            cenarioAlteracaoItemPedido.getTvValorUnitarioDeVenda().setText(textoValorUnitario);

            //mostra Valor Unitário de Venda com imposto
            if (cenarioAlteracaoItemPedido.getItem().temValorDeImposto()) {
                // The pattern keeps at least two and at most five decimal places after the
                // currency prefix.
                String textoValorTotalComImposto = Formatacao.FormatDouble("R$ 0.00###", cenarioAlteracaoItemPedido.getItem().getValorUnitarioComImpostos());
                ViewUtils.preencherTextView(cenarioAlteracaoItemPedido.getTvValorUnitarioDeVendaComImpostos(), textoValorTotalComImposto);
            } else {
                // Hidden again when the item has no tax value, so a previous value doesn't remain
                // on screen.
                ViewUtils.ocultarView(cenarioAlteracaoItemPedido.getTvValorUnitarioDeVendaComImpostos());
            }

            // Uses the item's quantity rather than the field text, so the stock shown matches the
            // quantity recorded on the order.
            atualizarEstoqueCalculadoNaTela(cenarioAlteracaoItemPedido.getTvEstoqueCalculado(), cenarioAlteracaoItemPedido.getProduto(), cenarioAlteracaoItemPedido.getItem().getQuantidade());
        }
    }

    /**
     * Count-only mode hides the buttons and moves the count block to the bottom right. In the
     * other modes the count block is hidden when the setting is off. Order-only mode always hides
     * the count block, whatever the setting says.
     */
    private void ajustaVisibiladeModulos(ViewGroup rootView) {
        RelativeLayout rlContagem = rootView.findViewById(R.id.contagem);
        RelativeLayout rlBotoes = rootView.findViewById(R.id.botoes);

        if (this.tipo_tela == actPedidoRapido.TIPO_TELA_CONTAGEM) {
            // Apenas o campo de Quantidade Contada
            ViewUtils.ocultarView(rlBotoes);

            // The cast requires the count block's parent to be a RelativeLayout; the rules are
            // added to its existing parameters and then applied again.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rlContagem.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlContagem.setLayoutParams(params1);
        } else if (!this.exibirContagemEstoque) {
            ViewUtils.ocultarView(rlContagem);
        }

        if (this.tipo_tela == actPedidoRapido.TIPO_TELA_PEDIDO) {
            // Apenas o campo de Quantidade Digitada
            ViewUtils.ocultarView(rlContagem);
        }
    }
}
