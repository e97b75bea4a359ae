/*
 * ArrayAdapter over ConfigTipoPedido that shows each item's description in black, both in the
 * closed spinner and in the drop-down, instead of ArrayAdapter's default toString text. Count and
 * items are read from its own reference to the passed list, so they reflect changes made directly
 * to that list.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;

import java.util.List;

public class MyConfigTipoPedidoSpinnerAdapter extends ArrayAdapter<ConfigTipoPedido> {

    private Context ctx;
    private List<ConfigTipoPedido> valores;

    public MyConfigTipoPedidoSpinnerAdapter(Context context, int textViewResourceId, List<ConfigTipoPedido> objects) {
        super(context, textViewResourceId, objects);
        ctx = context;
        valores = objects;
    }

    @Override
    public int getCount() {
        return valores.size();
    }

    @Override
    public ConfigTipoPedido getItem(int position) {
        return valores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout's root to be a TextView, as it is in
        // android.R.layout.simple_spinner_item. The text ArrayAdapter sets from toString is then
        // replaced by the description.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTextColor(Color.BLACK);
        v.setText(valores.get(position).getDescTipoPedido());

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same handling for the drop-down row, whose layout comes from setDropDownViewResource.
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTextColor(Color.BLACK);
        v.setText(valores.get(position).getDescTipoPedido());

        return v;
    }
}
