/*
 * Validates a discount percentage for an order item against product rules, a client limit,
 * order-value bands and a per-product maximum. Callers set the item, which also captures the
 * client of the order being edited, and the percentage. They then call validarDescontoAplicado,
 * which blocks the item with a message when a rule fails, or podeAplicar, which answers whether
 * the discount may be applied. Each private check throws PercentualDescontoItemPedidoException
 * with a full message and a short maximum-discount message. The two public methods handle those
 * exceptions differently.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.PercentualDescontoItemPedidoException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.StringUtils;

public class ValidacaoPercentualDescontoDoItemPedido {

    private ItemPedido itemPedido;
    private double percentualDesconto;
    private Cliente cliente;
    /**
     * Precision passed to every BooleanUtil.compararDoubleMaiorQue comparison in this class.
     */
    private int casasDecimais = 2;

    public ValidacaoPercentualDescontoDoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        // The client is read here from PedidoEmEdicao's original order. So setItemPedido needs an
        // order being edited, and must be called before either public method.
        this.cliente = PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente();

        return this;
    }

    public ValidacaoPercentualDescontoDoItemPedido setPercentualDesconto(double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
        return this;
    }

    /**
     * A discount at or below the client's tolerance is accepted without any check; otherwise
     * product rules always apply. The maximum checks are then skipped when the order type ignores
     * them with flex balance enabled, or when the client option for the order-level maximum is
     * set. A configured client limit takes precedence over the order-value band. The per-product
     * maximum applies only when neither exists.
     */
    public void validarDescontoAplicado() throws Exception {
        try{
            if (this.percentualDesconto <= ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente()) {
                return;
            }

            this.validarRegrasDoProduto();

            if(!this.precisaValidarDescontoMaximo()){
                return;
            }

            if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoPedido()) {
                return;
            }

            if(this.entrouNaValidacaoDescontoPorCliente()){
                return;
            }

            if(this.entrouNaValidacaoDescontoPorFaixaPedido()){
                return;
            }

            this.validarConfigValidacaoDescontoMaximo();

        }catch (ETryedExceptionSemSentry e){
            // A caught ETryedExceptionSemSentry does not reach the caller here. PedidoEmEdicao
            // derives a block message from it, and the item is blocked with that message.
            String msg = PedidoEmEdicao.getInstance().obterMensagemBloqueioDescontoOrThrows(e);

            this.itemPedido.bloquearItem(msg);
        }
    }
    /**
     * Unlike validarDescontoAplicado, this has no tolerance shortcut and no flex-config or
     * order-level skip. It first returns false when isRatearDescontoPedidoEmProdutosSemDesconto is
     * on and the item has a manual discount. Then it runs the product rules and the same client,
     * band and product checks. A caught ETryedExceptionSemSentry still yields true unless
     * PedidoEmEdicao's message lookup throws. Any other ETryedException yields false.
     */
    public boolean podeAplicar() {
        try{
            if(Util.getClienteFennofen().isRatearDescontoPedidoEmProdutosSemDesconto() && this.itemPedido.getDescontoManual()>0){
                return false;
            }
            this.validarRegrasDoProduto();

            if(this.entrouNaValidacaoDescontoPorCliente()){
                return true;
            }

            if(this.entrouNaValidacaoDescontoPorFaixaPedido()){
                return true;
            }

            this.validarConfigValidacaoDescontoMaximo();

        }catch (ETryedExceptionSemSentry e){
            try{
                PedidoEmEdicao.getInstance().obterMensagemBloqueioDescontoOrThrows(e);
            }catch (Exception ee){
                return false;
            }
        }catch (ETryedException e){
            return false;
        }

        return true;
    }

    /**
     * A check runs only when the client's maximum-discount mode is Ambos or
     * DescontoMaximoProdutos. Both branches compare against the item's
     * obterPercDescontoMaximoPermitido and build the same messages, and any other mode throws
     * nothing. A discount of 12 against a maximum of 10 throws with both percentages in the
     * message.
     */
    private void validarConfigValidacaoDescontoMaximo() throws ETryedException {
        double percDescontoMaximo = this.itemPedido.obterPercDescontoMaximoPermitido();
        String msg = null;
        String msgMaxDesc = null;

        if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_Ambos()) {
            if (BooleanUtil.compararDoubleMaiorQue(this.percentualDesconto, percDescontoMaximo, this.casasDecimais)) {
                msg = String.format(
                        getMensagemErro(RString.obter(R.string.do_produto)),
                        this.itemPedido.getDescProduto(),
                        StringUtils.formatarPercentual(this.percentualDesconto),
                        StringUtils.formatarPercentual(percDescontoMaximo));
                msgMaxDesc = String.format(RString.obter(R.string.o_desconto_maximo_permitido_e_s), Formatacao.FormatarPercentual(percDescontoMaximo));
                throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
            }
        } else if (Util.getClienteFennofen().isValidacaoDescontoMaximoPedido_DescontoMaximoProdutos()) {
            if (BooleanUtil.compararDoubleMaiorQue(this.percentualDesconto, percDescontoMaximo, this.casasDecimais)) {
                msg = String.format(getMensagemErro(RString.obter(R.string.do_produto)),
                        this.itemPedido.getDescProduto(),
                        StringUtils.formatarPercentual(this.percentualDesconto),
                        StringUtils.formatarPercentual(percDescontoMaximo));
                msgMaxDesc = String.format(RString.obter(R.string.o_desconto_maximo_permitido_e_s), Formatacao.FormatarPercentual(percDescontoMaximo));

                throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
            }
        }
    }

    /**
     * Checks run in this order and the first failure throws. First, the product disallows
     * discounts (getPermiteDesconto equals 0). Second, the price is locked and discounts on locked
     * prices are not allowed. Third, the item has valid prefixed values. Fourth, it is on
     * promotion and the client does not allow discounts on promotions. The last three share one
     * template filled with the product description and a reason.
     */
    private void validarRegrasDoProduto() throws ETryedException {
        String msg = null;
        String msgMaxDesc = null;

        if (this.itemPedido.getProduto().getPermiteDesconto() == 0) {
            msg = String.format(RString.obter(R.string.o_produto_s_nao_permite_desconto), this.itemPedido.getDescProduto());
            msgMaxDesc = RString.obter(R.string.o_produto_nao_permite_desconto);
            throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
        }

        String template = RString.obter(R.string.nao_e_possivel_dar_o_desconto_no_produto_s_pois_o_s);

        if (this.itemPedido.getListaPrecoProduto().temPrecoTravado() &&
                ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado() == false ) {

            msg = String.format(
                    template,
                    this.itemPedido.getDescProduto(),
                    RString.obter(R.string.preco_esta_travado)
            );

            msgMaxDesc = RString.obter(R.string.produto_com_preco_travado);
            throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
        }

        if(this.itemPedido.getListaPrecoProduto().temValoresPreFixadosValidos()) {

            msg = String.format(
                    template,
                    this.itemPedido.getDescProduto(),
                    RString.obter(R.string.preco_e_prefixado)
            );

            msgMaxDesc = RString.obter(R.string.produto_com_preco_prefixado);
            throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
        }

        if(this.itemPedido.getListaPrecoProduto().temPromocao() &&
           Util.getClienteFennofen().isPermiteDescontoEmPromocao() == false ){

            msg = String.format(
                    template,
                    this.itemPedido.getDescProduto(),
                    RString.obter(R.string.preco_e_promocional)
            );

            msgMaxDesc = RString.obter(R.string.produto_com_preco_promocional);
            throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
        }
    }

    private boolean entrouNaValidacaoDescontoPorCliente() throws ETryedExceptionSemSentry {
        String msg = null;
        String msgMaxDesc = null;
        // Returns false when the client has no discount configured, so the caller falls through to
        // the next check. Otherwise it throws if the percentage exceeds the client's limit
        // including tolerance and commercial agreement, and returns true if not. A true result
        // ends validation as passed.
        if (this.cliente.existeDescontoConfigurado()) {

            if(BooleanUtil.compararDoubleMaiorQue(
                    this.percentualDesconto,
                    this.cliente.getPercDescontoComToleranciaEAcordoComercial(),
                    this.casasDecimais)){

                msg = String.format(
                        getMensagemErro(RString.obter(R.string.do_cliente)),
                        this.itemPedido.getDescProduto(),
                        StringUtils.formatarPercentual(this.percentualDesconto),
                        StringUtils.formatarPercentual(this.cliente.getPercDescontoComToleranciaEAcordoComercial())
                );

                msgMaxDesc = String.format(
                        RString.obter(R.string.o_desconto_maximo_para_clientes_pemitido_e_s),
                        Formatacao.FormatarPercentual(this.cliente.getPercDescontoComToleranciaEAcordoComercial())
                );
                throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
            }

            return true;
        }
        return false;
    }

    private boolean entrouNaValidacaoDescontoPorFaixaPedido() throws ETryedExceptionSemSentry {
        String msg = null;
        String msgMaxDesc = null;
        // Applies only when DescontoValorPedido holds any record. The limit is taken from the
        // order's product value without discount, including this item, so the allowed percentage
        // depends on that total. It returns true or false the same way as the client check.
        if (DescontoValorPedido.existeRegistroNaTabela()) {

            double percMaxDescVlrPedido = DescontoValorPedido.getPercentualMaximoComToleranciaEAcordoComercial(PedidoEmEdicao.getInstance().getValorProdutosSemDescontoComEsteItemPedido(this.itemPedido));
            if (BooleanUtil.compararDoubleMaiorQue(this.percentualDesconto, percMaxDescVlrPedido, this.casasDecimais)) {

                msg = String.format(
                        getMensagemErro(RString.obter(R.string.por_faixa_de_pedido)),
                        this.itemPedido.getDescProduto(),
                        StringUtils.formatarPercentual(this.percentualDesconto),
                        StringUtils.formatarPercentual(percMaxDescVlrPedido)
                );
                msgMaxDesc = String.format(
                        RString.obter(R.string.o_desconto_maximo_por_valor_do_pedido_e_s),
                        Formatacao.FormatarPercentual(percMaxDescVlrPedido)
                );
                throw new PercentualDescontoItemPedidoException(msg,msgMaxDesc);
            }

            return true;
        }

        return false;
    }

    /**
     * Joins the leading resource text, the limit's source and the trailing resource with spaces.
     * Callers fill the result with the product description, the applied percentage and the
     * maximum, in that order.
     */
    private String getMensagemErro(String complemento) {
        return RString.obter(R.string.o_desconto_aplicado_no_item_s_de_s_ficou_acima_do_desconto_maximo) +
                " " + complemento +
                " " + RString.obter(R.string.de_s);
    }

    /**
     * Without an order-type config the maximum is always validated. Otherwise it is skipped when
     * that config ignores discount validation with flex balance enabled.
     */
    private boolean precisaValidarDescontoMaximo(){
        if(PedidoEmEdicao.getInstance().getConfigTipoPedido() == null){
            return true;
        }

        return !PedidoEmEdicao.getInstance().getConfigTipoPedido().ignorarValidacaoDescontoComSaldoFlexHabilitado();
    }
}
