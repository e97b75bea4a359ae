/*
 * Picks a product's initial unit sale price using the same source priority as the table-price
 * lookup. It can reduce the locked, promotional or table price by the discount-on-discount factor
 * of the order being edited. When the price list has no valid price-by-quantity, the chosen price
 * is handed to the last-sale-price suggestion, which uses the given Realm. Configure it through
 * the chained setters and the aplicarDSD or semAplicarDSD toggle, then call executar.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.SugestaoUltimoPrecoDeVenda;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

public class RetornoValorUnitarioDeVendaInicial {
    /**
     * Recomputed on each executar call from the singleton order in edit, so it follows the current
     * discount-on-discount percentage.
     */
    private double fatorDescontoSobreDesconto;
    private Produto produto;
    private Realm realm;
    /**
     * Off by default; aplicarDSD and semAplicarDSD only flip this flag.
     */
    private boolean aplicarDSD = false;

    public RetornoValorUnitarioDeVendaInicial setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public RetornoValorUnitarioDeVendaInicial setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public RetornoValorUnitarioDeVendaInicial aplicarDSD(){
        this.aplicarDSD = true;
        return this;
    }

    public RetornoValorUnitarioDeVendaInicial semAplicarDSD(){
        this.aplicarDSD = false;
        return this;
    }

    public double executar(){
        // desconto de sobre desconto
        this.fatorDescontoSobreDesconto = Calculo.obterFatorMultiplicador(- PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());
        double preco;
        // Only the first matching source is used; the prefixed price never gets the
        // discount-on-discount factor.
        if (produto.getListaPrecoProduto().temPrecoTravado()) {
            preco = retornarPrecoTravado();
        } else if (produto.getListaPrecoProduto().temValoresPreFixadosValidos()) {
            preco = retornarPrecoPrefixado();
        } else if (produto.getListaPrecoProduto().temPromocao()) {
            preco = retornarPrecoDePromocao();
        } else {
            preco = retornarPrecoDeVendaDoProduto();
        }

        // With a valid price-by-quantity, the chosen price is returned as is; otherwise the
        // suggestion decides, starting from the chosen price as its default.
        return ConfigArredondamento.getDoubleValue(!produto.getListaPrecoProduto().temPrecoPorQuantidadeValido() ? obterSugestaoDePrecoSePrecisar(preco) : preco);
    }

    private double retornarPrecoTravado(){
        double precoTravado = ConfigArredondamento.getDoubleValue(produto.getListaPrecoProduto().getPrecoTravado());
        // descontar o sobre desconto de preço travado apenas no caso Configurado
        return this.aplicarDSD && ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado() ? precoTravado * this.fatorDescontoSobreDesconto : precoTravado;
    }

    private double retornarPrecoPrefixado(){
        return ConfigArredondamento.getDoubleValue(produto.getListaPrecoProduto().getPrimeiroPrecoPreFixadoValido());
    }
    private double retornarPrecoDePromocao(){
        double promocao = ConfigArredondamento.getDoubleValue(produto.getListaPrecoProduto().getPromocaoValor());
        // descontar o sobre desconto de preço em promoção se aplicarDSD
        return this.aplicarDSD && Util.getClienteFennofen().isPermiteDescontoEmPromocao() ? promocao * this.fatorDescontoSobreDesconto : promocao;
    }

    private double retornarPrecoDeVendaDoProduto(){
        double precoTabela = ConfigArredondamento.getDoubleValue(produto.getPrecoTabelaExibicao());
        // descontar o sobre desconto de preço de tabela se aplicarDSD
        return this.aplicarDSD ? precoTabela * this.fatorDescontoSobreDesconto : precoTabela;
    }
    
    private double obterSugestaoDePrecoSePrecisar(double valorDefault) {
        return new SugestaoUltimoPrecoDeVenda().setProduto(produto)
                .setValorDefalut(valorDefault).setRealm(realm)
                .executar();
    }
}
