/*
 * Holds one filter dimension for level-2 price-policy queries. descTipo is compared with the
 * tipo1–tipo6 values of a level-1 record. nomeColuna names the level-2 column to filter.
 * codigoNoCenarioPedido is the order's value for that column, which may be comma-separated for
 * segments.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums;

public class CenarioTipoPoliticaDePreco {

    public String descTipo;
    public String nomeColuna;
    public String codigoNoCenarioPedido;

    public CenarioTipoPoliticaDePreco(String descTipo, String nomeColuna, String codigoNoCenarioPedido) {
        this.descTipo = descTipo;
        this.nomeColuna = nomeColuna;
        this.codigoNoCenarioPedido = codigoNoCenarioPedido;
    }

    public String getDescTipo() {
        return descTipo;
    }

    public void setDescTipo(String descTipo) {
        this.descTipo = descTipo;
    }

    public String getNomeColuna() {
        return nomeColuna;
    }

    public void setNomeColuna(String nomeColuna) {
        this.nomeColuna = nomeColuna;
    }

    public String getCodigoNoCenarioPedido() {
        return codigoNoCenarioPedido;
    }

    public void setCodigoNoCenarioPedido(String codigoNoCenarioPedido) {
        this.codigoNoCenarioPedido = codigoNoCenarioPedido;
    }
}
