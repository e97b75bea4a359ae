/*
 * Picks a product's initial unit table price from its price list in priority order: locked price,
 * first valid prefixed price, promotion, then the product's display table price. The result is
 * rounded by ConfigArredondamento.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;

public class RetornoValorUnitarioDeTabelaInicial {
    private Produto produto;

    public RetornoValorUnitarioDeTabelaInicial setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    /**
     * setProduto must be called first, because every branch reads the product's price list.
     */
    public double executar(){
        return ConfigArredondamento.getDoubleValue(produto.getListaPrecoProduto().temPrecoTravado() ?
                produto.getListaPrecoProduto().getPrecoTravado().doubleValue() :
                produto.getListaPrecoProduto().temValoresPreFixadosValidos() ?
                        produto.getListaPrecoProduto().getPrimeiroPrecoPreFixadoValido() :
                        produto.getListaPrecoProduto().temPromocao() ?
                                produto.getListaPrecoProduto().getPromocaoValor().doubleValue() :
                                produto.getPrecoTabelaExibicao().doubleValue());
    }
}
