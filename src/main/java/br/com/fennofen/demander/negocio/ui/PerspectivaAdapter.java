/*
 * Adapts a list of MetaPerspectiva to a Spinner, optionally adding a placeholder entry whose
 * description comes from a string resource. Each row is a newly built LinearLayout holding one
 * black TextView that shows "codigo - descricao". Drop-down rows use the same builder, so the
 * closed and open spinner look alike. Margins are applied only when the parent is not a
 * MyMetaPerspectivaSpinner.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

class PerspectivaAdapter implements SpinnerAdapter {
    boolean mostrarOpcaoDefault;
    List<MetaPerspectiva> data;
    Context ctx;

    public PerspectivaAdapter(List<MetaPerspectiva> data, Context ctx, boolean mostrarOpcaoDefault) {
        this.data = data;
        this.ctx = ctx;
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;

        // The placeholder is inserted into the caller's own list at index 0, so the list passed in
        // grows by one and every real item moves up one position.
        if(mostrarOpcaoDefault) {
            MetaPerspectiva MPerspectivaDefault = new MetaPerspectiva();
            MPerspectivaDefault.setDescricao(RString.obter(R.string.selecione_perspectiva_meta));
            data.add(0, MPerspectivaDefault);
        }
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Ids are positions, so with the placeholder on, the first real item has id 1.
     */
    public long getItemId(int position) {
        return position;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * A new layout and TextView are built on every call; convertView is never reused.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // LINEAR LAYOUT
        LinearLayout mainLayout = new LinearLayout(ctx);

        // LayoutParams parameters
        LinearLayout.LayoutParams btnParams;
        btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT); // height


        // MARGINS
        btnParams.setMargins(
                15,  //  left
                40,   //  top
                5,   //  right
                40); //  bottom

        // VIEW
        TextView textoTV = new TextView(ctx);
        textoTV.setTextColor(Color.BLACK);
        textoTV.setTextSize(15);
        textoTV.setText(listarDescricaoSpinner(data.get(position)));

        //Verifica se e chamado de um Spinner Simples, ou do Spinner do expandableView
        if(!(parent instanceof MyMetaPerspectivaSpinner))
            textoTV.setLayoutParams(btnParams);

        // ADDITION
        mainLayout.addView(textoTV);


        return mainLayout;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows get the same view as the selected row, including the parent-based margin
        // rule.
        return getView(position,convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return android.R.layout.simple_spinner_dropdown_item;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    public String listarDescricaoSpinner(MetaPerspectiva objeto){
         // Joins code and description with a dash, e.g. code "A1" and description "Vendas" give
         // "A1 - Vendas".
         return objeto.getCodigo()+ " - "+  objeto.getDescricao();
    }

    /**
     * Only changes the flag; the placeholder already added or left out in the constructor stays as
     * it is.
     */
    public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
    }
}
