package br.com.fennofen.demander.negocio.ui.ordenacao_campo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that shows each option by its description rather than OrdenacaoCampo.toString().
 */
public class OrdenacaoCampoSpinnerAdapter extends ArrayAdapter<OrdenacaoCampo> {
    private List<OrdenacaoCampo> valores;
    private Context context;

    // construtor padrão
    public OrdenacaoCampoSpinnerAdapter(Context context, int textViewResourceId, List<OrdenacaoCampo> valores) {
        super(context, textViewResourceId, valores);
        this.context = context;
        this.valores = valores;
    }

    // conta o numero de elementos
    public int getCount() {
        return valores.size();
    }

    // retorna um item da lista por posição
    public OrdenacaoCampo getItem(int position) {
        return valores.get(position);
    }

    // retorna o id da posição
    public long getItemId(int position) {
        // Position doubles as id; options carry no id of their own.
        return position;
    }

    // adiciona um TextView as views
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView for this cast, as
        // android.R.layout.simple_spinner_item is.
        TextView txt = (TextView) super.getView(position, convertView, parent);
        txt.setTextColor(Color.BLACK);
        txt.setText( valores.get(position).getDescricao()  ); // exibe a descrição da ordenação
        return txt;
    }

    //  adiciona um TextView como dropdown view
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt = (TextView) super.getDropDownView(position, convertView, parent);
        txt.setTextColor(Color.BLACK);
        txt.setText( valores.get(position).getDescricao() ); // exibe a descrição da ordenação
        return txt;
    }
}
