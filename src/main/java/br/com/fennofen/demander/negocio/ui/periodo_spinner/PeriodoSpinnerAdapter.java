/*
 * Array adapter that shows each PeriodoData by its description in black text, both in the closed
 * spinner and in its drop-down. It reads from the same list it was built with.
 */
package br.com.fennofen.demander.negocio.ui.periodo_spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PeriodoSpinnerAdapter extends ArrayAdapter<PeriodoData>
{

    private Context context;
    private List<PeriodoData> valores;

    public PeriodoSpinnerAdapter(Context context, int textViewResourceId, List<PeriodoData> objects)
    {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.valores = objects;
    }

    /**
     * Count and items come straight from valores, so changes to that list show here; the item id
     * is simply the position.
     */
    public int getCount(){
        return valores.size();
    }

    public PeriodoData getItem(int i){
        return valores.get(i);
    }

    public long getItemId(int i){
        return (long)i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds for the simple_spinner_item layouts that PeriodoSpinner passes; the text
        // is replaced so the description shows instead of the item's toString.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(Color.BLACK);
        textView.setText(valores.get(position).getDescricao());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTextColor(Color.BLACK);
        textView.setText(valores.get(position).getDescricao());
        return textView;
    }

}
