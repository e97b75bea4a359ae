package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;

public class CriteriaMaioresClientes extends CriteriaDadosChartCustom {

    public CriteriaMaioresClientes() {
    }

    @Override
    protected void construirDados() {
        Cursor more = PedidoDAO.getInstance().listarTopCincoMaiorCliente();
        more.moveToFirst();

        // Reads every row from first to last. Each row needs the codCliente, nomeFantasia and
        // valorTotal columns.
        while (!more.isAfterLast()) {
            Top10Cliente item = new Top10Cliente(more.getInt(more.getColumnIndex("codCliente")),
                                                     more.getString(more.getColumnIndex("nomeFantasia")),
                                                     more.getDouble(more.getColumnIndex("valorTotal")));
            dados.add(item);
            more.moveToNext();
        }
        more.close();
    }
}
