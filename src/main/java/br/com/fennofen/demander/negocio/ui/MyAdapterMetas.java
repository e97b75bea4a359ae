/*
 * SpinnerAdapter over a list of OpcoesMetaPerspectiva. It can insert a placeholder option at index
 * 0 showing the "select perspective" string. Every row, whether in the closed spinner or in the
 * dropdown, is built fresh as a LinearLayout holding a black 15-size TextView with the item's
 * getDescricaoExibicaoSpinner text. Data-set observers are not kept, so the spinner is never told
 * that the list changed.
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
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

class MyAdapterMetas implements SpinnerAdapter {
    List<OpcoesMetaPerspectiva> data;
    Context ctx;
    boolean mostrarOpcaoDefault;

    /**
     * The placeholder is inserted into the caller's own list. That list must therefore be mutable
     * and grows by one, and building a second adapter over the same list with the flag on adds a
     * second placeholder.
     */
    public MyAdapterMetas(List<OpcoesMetaPerspectiva> data, Context ctx, boolean mostrarOpcaoDefault) {
        super();
        this.data = data;
        this.ctx = ctx;
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
        if (mostrarOpcaoDefault) {
            OpcoesMetaPerspectiva opcao = new OpcoesMetaPerspectiva();
            opcao.setDescricao(RString.obter(R.string.selecione_perspectiva_meta));
            data.add(0, opcao);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so with the placeholder the option at position i is the caller's
        // original element i-1.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return android.R.layout.simple_spinner_dropdown_item;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout subLayout = new LinearLayout(ctx);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(15, 40, 5, 40);

        TextView text = new TextView(ctx);
        text.setTextColor(Color.BLACK);
        text.setTextSize(15);
        text.setText(data.get(i).getDescricaoExibicaoSpinner());

        // Margins (15, 40, 5, 40) are skipped when the parent is the
        // MyMetaPerspectivaPeriodoSpinner itself and applied for any other parent, such as the
        // dropdown list.
        if (!(viewGroup instanceof MyMetaPerspectivaPeriodoSpinner)) {
            text.setLayoutParams(linearParams);
        }

        subLayout.addView(text);

        return subLayout;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Observers are discarded, so after changing the list the spinner needs a new adapter to show
     * the change.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return getView(i, view, viewGroup);
    }

    /**
     * Only stores the flag; the placeholder was already added or left out in the constructor, so
     * the list is unchanged.
     */
    public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
    }
}
