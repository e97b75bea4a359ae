/*
 * Holds one row of a product's purchase history as preformatted strings. A row is either an order
 * entry built from five given strings with an empty stock column, or a stock snapshot whose only
 * filled columns are the short date and the formatted balance, with "-" in every other column.
 */
package br.com.fennofen.demander.negocio.itempedido.ultimosprecos;

import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import java.util.Date;

public class CenarioHistoricoCompra {

    public String tipo;
    public String data;
    public String quantidade;
    public String valorUnitario;
    public String numPedido;
    public String estoque;

    public CenarioHistoricoCompra(String tipo, String data, String quantidade, String valorUnitario, String numPedido) {
        this.tipo = tipo;
        this.data = data;
        this.quantidade = quantidade;
        this.valorUnitario = valorUnitario;
        this.numPedido = numPedido;
        this.estoque = "";
    }

    public CenarioHistoricoCompra(Date dataEstoque, double saldoEstoque){
        this.tipo = "-";
        this.data = Data.DateToStrCurto(dataEstoque);
        this.quantidade = "-";
        this.valorUnitario = "-";
        this.numPedido = "-";
        this.estoque = Formatacao.AjustarCasaDecimal(saldoEstoque);
    }

    /**
     * Cuts the type to its first 15 characters and appends "...", so a 20-character type becomes
     * 18 characters. A null tipo throws on length().
     */
    public String obterDescTipoPedido(){
        if (this.tipo.length() > 15) {
            return this.tipo.substring(0, 15) + "...";
        } else {
            return this.tipo;
        }
    }
}
