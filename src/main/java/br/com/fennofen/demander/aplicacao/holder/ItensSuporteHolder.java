/*
 * Holds the title, subtitle and image views of one support item row.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class ItensSuporteHolder {

    public TextView tvTitulo;
    public TextView tvSubTitulo;
    public ImageView imgItemSuporte;

}
