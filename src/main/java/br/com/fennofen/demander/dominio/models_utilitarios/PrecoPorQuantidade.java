/*
 * Holds one quantity-tier price for an order item: the table and selling unit values, the starting
 * quantity, and the discount and surcharge limits. criarDefault builds the base tier from an
 * ItemPedido and a ListaPrecoProduto, reusing the item's current discount or surcharge. compareTo
 * lets tiers be sorted by starting quantity.
 */
package br.com.fennofen.demander.dominio.models_utilitarios;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.negocio.itempedido.RetornoValorUnitarioDeTabelaInicial;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class PrecoPorQuantidade implements Comparable<PrecoPorQuantidade> {

    private String descricao;
    private String unidade;
    private boolean permiteDesconto;
    private boolean permiteVendaFracionaria;
    private double valorUnitarioDeTabela;
    private double qtdeInicial;
    private double valorUnitarioDeVenda;
    private double percDescontoMaximo;
    private double percAcrescimoMaximo;

    /**
     * Builds the default tier, starting at quantity 0. It also changes the item's product and the
     * given price-list entry: both receive the interest/discount factors of the order being edited
     * in PedidoEmEdicao, and the product is pointed at the entry's price list. Callers therefore
     * see those shared objects changed, not only the returned tier.
     */
    public static PrecoPorQuantidade criarDefault( ItemPedido itemPedido, ListaPrecoProduto lenteProdutoListaPreco ) {
        PrecoPorQuantidade preco = new PrecoPorQuantidade();
        preco.setQtdeInicial( 0 );
        itemPedido.getProduto().setFatoresDeJurosDesc(PedidoEmEdicao.getInstance().obterFatoresDeJurosDescCondFormaPag());
        itemPedido.getProduto().recarregarLPP();
        lenteProdutoListaPreco.setFatoresDeJurosDesc(PedidoEmEdicao.getInstance().obterFatoresDeJurosDescCondFormaPag());
        itemPedido.getProduto().setCodListaPreco( lenteProdutoListaPreco.getCodListaPreco() );
        // The product is configured above before it is handed to
        // RetornoValorUnitarioDeTabelaInicial, so the factors and list code are already in place
        // when the table value is computed.
        preco.setValorUnitarioDeTabela(new RetornoValorUnitarioDeTabelaInicial().setProduto(itemPedido.getProduto()).executar());

        // The selling value starts at the table value and changes only when the item's selling
        // value differs from it by exact double comparison. When it does, a positive discount wins
        // over a surcharge; with neither positive, the table value is kept.
        preco.setValorUnitarioDeVenda( preco.getValorUnitarioDeTabela() );
        if( itemPedido.getValorUnitarioDeVenda() != preco.getValorUnitarioDeVenda() ) {
            if( itemPedido.getPercentualDesconto() > 0 ) {
                preco.setValorUnitarioDeVenda( Calculo.subtrairPercentual( preco.getValorUnitarioDeVenda(), itemPedido.getPercentualDesconto() ) );
            } else if( itemPedido.getPercentualAcrescimo() > 0 ) {
                preco.setValorUnitarioDeVenda( Calculo.acrescentarPercentual( preco.getValorUnitarioDeVenda(), itemPedido.getPercentualAcrescimo() ) );
            }
        }
        // Limits and the fractional-sale flag come from the price-list entry, while descricao,
        // unidade and permiteDesconto are not set here and keep null, null and false.
        preco.setPercDescontoMaximo( lenteProdutoListaPreco.getPercentualDescontoMaximo() );
        preco.setPercAcrescimoMaximo( lenteProdutoListaPreco.getPercAcrescimoMaximo() );
        preco.setPermiteVendaFracionaria( lenteProdutoListaPreco.getPermiteVendaFracionaria() );
        return preco;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao( String descricao ) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade( String unidade ) {
        this.unidade = unidade;
    }

    public boolean isPermiteDesconto() {
        return permiteDesconto;
    }

    public void setPermiteDesconto( boolean permiteDesconto ) {
        this.permiteDesconto = permiteDesconto;
    }

    public boolean isPermiteVendaFracionaria() {
        return permiteVendaFracionaria;
    }

    public void setPermiteVendaFracionaria( boolean permiteVendaFracionaria ) {
        this.permiteVendaFracionaria = permiteVendaFracionaria;
    }

    public double getValorUnitarioDeTabela() {
        return valorUnitarioDeTabela;
    }

    public void setValorUnitarioDeTabela( double valorUnitarioDeTabela ) {
        this.valorUnitarioDeTabela = valorUnitarioDeTabela;
    }

    public double getQtdeInicial() {
        return qtdeInicial;
    }

    public void setQtdeInicial( double qtdeInicial ) {
        this.qtdeInicial = qtdeInicial;
    }

    public double getValorUnitarioDeVenda() {
        return valorUnitarioDeVenda;
    }

    public void setValorUnitarioDeVenda( double valorUnitarioDeVenda ) {
        this.valorUnitarioDeVenda = valorUnitarioDeVenda;
    }

    public double getPercDescontoMaximo() {
        return percDescontoMaximo;
    }

    public void setPercDescontoMaximo( double percDescontoMaximo ) {
        this.percDescontoMaximo = percDescontoMaximo;
    }

    public double getPercAcrescimoMaximo() {
        return percAcrescimoMaximo;
    }

    public void setPercAcrescimoMaximo( double percAcrescimoMaximo ) {
        this.percAcrescimoMaximo = percAcrescimoMaximo;
    }

    @Override
    public int compareTo( PrecoPorQuantidade o ) {
        return new Double( qtdeInicial ).compareTo( o.getQtdeInicial() );
    }
}
