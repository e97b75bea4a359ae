/*
 * Both the closed view and each drop-down row go through preencher, which replaces the text
 * ArrayAdapter put there from the item's toString with the item's spinner description, in black.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.DescontoAcrescimo;

import java.util.List;

/**
 * Spinner adapter over the discount/surcharge options: the items are the enum constants, each
 * shown by its obterDescricaoSpinner text in black.
 */
public class MySpinnerAdapterDescontoAcrescimo extends ArrayAdapter<DescontoAcrescimo> {

    public MySpinnerAdapterDescontoAcrescimo(List<DescontoAcrescimo> data, Context ctx) {
        super(ctx, android.R.layout.simple_spinner_item, data);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of the platform simple_spinner_item layout is a
        // TextView.
        return preencher((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return preencher((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    private TextView preencher(TextView text, int position) {
        text.setTextColor(Color.BLACK);
        // getItem returns the enum constant at this position in the list given to the constructor.
        text.setText(getItem(position).obterDescricaoSpinner());
        return text;
    }
}
