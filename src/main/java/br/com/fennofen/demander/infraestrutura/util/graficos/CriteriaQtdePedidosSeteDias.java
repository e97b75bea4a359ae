/*
 * Turns PedidoDAO's seven-day order-count cursor into QuantidadePedidosSeteDias items, one per
 * row, each holding the count and the date text.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;

public class CriteriaQtdePedidosSeteDias extends CriteriaDadosChartCustom {
    @Override
    protected void construirDados() {
        // This local cursor shadows the inherited list, so the list must be reached as this.dados.
        Cursor dados = PedidoDAO.getInstance().listarQtdePedidosSeteDias();
        dados.moveToFirst();

        while (!dados.isAfterLast()) {
            QuantidadePedidosSeteDias item = new QuantidadePedidosSeteDias(dados.getInt(dados.getColumnIndex("quantidade")),
                                                                           dados.getString(dados.getColumnIndex("data")));
            this.dados.add(item);

            dados.moveToNext();
        }
        dados.close();
    }
}
