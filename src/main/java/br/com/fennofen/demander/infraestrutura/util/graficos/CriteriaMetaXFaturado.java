/*
 * Supplies the goal-versus-billed rows for a chart. construirDados queries MetaValorDAO with the
 * salesperson and the goal value stored through the chained setters, then maps each cursor row to
 * a MetaValoParaGrafico holding the date text, the daily goal and the billed amount. The setters
 * should be called before obterDados, because the fields are passed to the DAO as they stand and
 * are null until set.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.DAO.MetaValorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaValor;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;

public class CriteriaMetaXFaturado extends CriteriaDadosChartCustom{

    private MetaValor metaValor;
    private Vendedor vendedor;

    public CriteriaMetaXFaturado(){
    }

    /**
     * Returns this so that setMetaValor and setVendedor can be chained.
     */
    public CriteriaMetaXFaturado setMetaValor(MetaValor metaValor){
        this.metaValor = metaValor;
        return this;
    }

    public CriteriaMetaXFaturado setVendedor(Vendedor vendedor){
        this.vendedor = vendedor;
        return this;
    }

    @Override
    protected void construirDados() {
        Cursor cursor = MetaValorDAO.getInstance().listarMetaValoParaGrafico(this.vendedor, this.metaValor);

        // A null or empty cursor leaves dados unchanged; a non-null empty cursor is still closed
        // before the method returns.
        if(cursor == null || cursor.getCount() <= 0) {
            if(cursor != null)
                cursor.close();
            return;
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // These column names contain spaces and an accented letter, and getColumnIndex matches
            // them by exact name, so they must match the query's aliases.
            MetaValoParaGrafico m = new MetaValoParaGrafico(cursor.getString(cursor.getColumnIndex("Data")),
                                                            cursor.getDouble(cursor.getColumnIndex("Meta diária")),
                                                            cursor.getDouble(cursor.getColumnIndex("Valor faturado")));
            dados.add(m);

            cursor.moveToNext();
        }
        cursor.close();
    }
}
