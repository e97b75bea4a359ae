/*
 * Checks whether an ordered quantity fits within the ready-delivery stock available for a product,
 * order type and order. When it does not, it throws a localized message that breaks the stock
 * down. Callers set the quantity, product, order type code and order unique id, then call
 * executar. executar fetches a RetornoSaldoEstoqueProntaEntrega through
 * EstoqueTipoPedidoVendedorDAO and keeps it in a field. The public getters read that stored
 * result, so they reflect the last executar call and fall back to 0 or null when no result is
 * stored.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.RetornoSaldoEstoqueProntaEntrega;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class ValidacaoEstoqueProntaEntrega {

    private double quantidadeNoPedido;

    private String uniqueIdPedido;
    private int codTipoPedido;
    private Produto produto;

    /**
     * Result of the last lookup. It is null until executar runs or when the DAO returns null, and
     * every getter treats null as having no stock.
     */
    private RetornoSaldoEstoqueProntaEntrega retorno;


    public ValidacaoEstoqueProntaEntrega setQuantidadeNoPedido(double quantidadeNoPedido) {
        this.quantidadeNoPedido = quantidadeNoPedido;
        return this;
    }

    public ValidacaoEstoqueProntaEntrega setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public ValidacaoEstoqueProntaEntrega setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
        return this;
    }

    public ValidacaoEstoqueProntaEntrega setUniqueIdPedido(String uniqueIdPedido) {
        this.uniqueIdPedido = uniqueIdPedido;
        return this;
    }

    /**
     * The product must be set before this call, because its code builds the scenario.
     */
    public void executar() throws Exception{
        CenarioEstoqueProntaEntrega cenario = new CenarioEstoqueProntaEntrega()
                .comUniqueIdPedido(this.uniqueIdPedido)
                .comProduto(this.produto.getCodigo())
                .comTipoPedido(this.codTipoPedido);

        this.retorno = EstoqueTipoPedidoVendedorDAO.getInstance().obterRetonroEstoqueProntaEntrega(cenario);

        // Available stock is the stored quantity minus what has already been sold. With 100 in
        // stock and 70 sold, 30 remain: an order for 30 passes and 31 throws. With no stored
        // result the available stock is 0, so any positive quantity fails.
        if(this.getQtdeDisponivel() >= this.quantidadeNoPedido){
            return;
        }

        String unidade = this.produto.getListaPrecoProduto().getUnidade();

        String qtdeSaldoEstoque = Util.converterDoubleExatoParaIntegerEmString(this.getQtdeSaldoEmEstoque());
        String qtdeVendida = Util.converterDoubleExatoParaIntegerEmString(this.getQtdeVendida());
        String qtdeDisponivel = Util.converterDoubleExatoParaIntegerEmString(this.getQtdeDisponivel());
        String quantidadeNoPedido = Util.converterDoubleExatoParaIntegerEmString(this.quantidadeNoPedido);

        // The first message gives the ordered and available quantities, each with the price list
        // unit, plus the product code and description. The second breaks availability down into
        // initial stock with its generation date, quantity already sold, and what remains.
        String msg1 = String.format(RString.obter(R.string.quantidade_venda_acima_estoque_disponivel),
                String.format("%s %s", quantidadeNoPedido, unidade),
                RString.obter(R.string.por_tipo_pedido_vendedor),
                String.format("%s %s", qtdeDisponivel, unidade),
                this.produto.getCodigoEDescricao());
        String msg2 = String.format(RString.obter(R.string.saldo_inicial_x_saldo_ja_vendido_x_saldo_disponivel_x),
                qtdeSaldoEstoque, unidade,
                Data.DateTimeToStr(this.getDataEstoque()),
                qtdeVendida, unidade,
                qtdeDisponivel, unidade);
        String msgFinal = String.format("%s\n\n%s", msg1, msg2);
        throw new ETryedExceptionSemSentry(msgFinal);
    }

    public double getQtdeVendida(){
        if(this.retorno == null){
            return 0;
        }

        return this.retorno.getQtdeVendida();
    }

    public double getQtdeDisponivel(){
        if(this.retorno == null){
            return 0;
        }

        // This is negative when more has been sold than the stored stock quantity.
        return this.retorno.getQtd() - this.retorno.getQtdeVendida();
    }

    public double getQtdeSaldoEmEstoque(){
        if(this.retorno == null){
            return 0;
        }

        return this.retorno.getQtd();
    }

    public Date getDataEstoque(){
        if(this.retorno == null){
            return null;
        }

        return this.retorno.getDataGeracao();
    }
}
