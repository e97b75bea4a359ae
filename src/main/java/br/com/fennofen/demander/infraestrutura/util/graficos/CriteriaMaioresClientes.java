/*
 * Reads the top-client cursor from PedidoDAO and turns each row into a Top10Cliente built from the
 * client code, the fantasy name and the total value.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;

public class CriteriaMaioresClientes extends CriteriaDadosChartCustom {

    public CriteriaMaioresClientes() {
    }

    @Override
    protected void construirDados() {
        Cursor cursor = PedidoDAO.getInstance().listarTopCincoMaiorCliente();
        // On an empty cursor isAfterLast is already true at this point, so the loop adds nothing.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Top10Cliente item = new Top10Cliente(cursor.getInt(cursor.getColumnIndex("codCliente")),
                                                     cursor.getString(cursor.getColumnIndex("nomeFantasia")),
                                                     cursor.getDouble(cursor.getColumnIndex("valorTotal")));
            dados.add(item);
            cursor.moveToNext();
        }
        cursor.close();
    }
}
