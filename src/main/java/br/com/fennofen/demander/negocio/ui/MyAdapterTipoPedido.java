/*
 * Feeds a list of ConfigTipoPedido into a spinner and can put two extra entries in front of the
 * real items. Each row is built as a new LinearLayout holding a black TextView with the item's
 * description. The constructor changes the caller's list in place, so the extra entries also show
 * up in that list. Positions double as item ids, and the drop-down reuses the same row builder.
 * Observer registration does nothing, so the spinner is never told about later changes to the
 * list.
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
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

class MyAdapterTipoPedido implements SpinnerAdapter{

    List<ConfigTipoPedido> data;
    Context ctx;
    boolean mostrarOpcaoDefault;

    public MyAdapterTipoPedido(List<ConfigTipoPedido> data, Context ctx, boolean mostrarOpcaoDefault) {
        this.data = data;
        this.ctx = ctx;
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;

        if (mostrarOpcaoDefault) {
            ConfigTipoPedido eConfigTipoPedido = new ConfigTipoPedido();
            eConfigTipoPedido.setSQLLiteId(-1);
            eConfigTipoPedido.setDescTipoPedido(RString.obter(R.string.Todos));
            eConfigTipoPedido.setAtivo(true);
            data.add(0, eConfigTipoPedido);

            ConfigTipoPedido eConfigTipoPedido_ = new ConfigTipoPedido();
            eConfigTipoPedido_.setSQLLiteId(-2);
            eConfigTipoPedido_.setDescTipoPedido(ctx.getString(R.string.nao_sincronizados));
            eConfigTipoPedido_.setAtivo(true);
            data.add(1, eConfigTipoPedido_);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow list order and shift whenever entries
        // move.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a fresh layout and TextView instead of
        // recycling one.
        LinearLayout layout = new LinearLayout(ctx);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // setMargins takes pixels: left 15, top 40, right 5, bottom 40.
        layoutParams.setMargins(10 + 5, 20 * 2, 5, 20 * 2);

        TextView textView = new TextView(ctx);
        textView.setTextColor(Color.BLACK);
        textView.setText(data.get(position).getDescTipoPedido());
        textView.setTextSize(15);

        // The margins are applied only when the parent is not a MyTipoPedidoSpinner, so inside
        // that spinner the text keeps its default layout.
        if (! (parent instanceof MyTipoPedidoSpinner)) {
            textView.setLayoutParams(layoutParams);
        }
        layout.addView(textView);
        return layout;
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
        // Reports non-empty whatever the size of data.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Only updates the flag; entries the constructor already inserted stay in the list.
     */
    public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
    }
}
