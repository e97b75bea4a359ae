/*
 * Read-only text field that shows a label and keeps its form value in that same text view, used
 * alongside the input fields through the ICampoAuxiliar contract. It does not implement
 * ICampoValidavel, so it offers no required-field check. Its other methods only change the styling
 * or enabled state of the text view.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;

public class CampoAdicLabel extends RelativeLayout implements ICampoAuxiliar {

    private TextView tvLabel;
    private String textLabel = "Texto";
    private String nomeComponente = "";
    /**
     * Set only through comAgrupador and read only through isAgrupador; this class does not change
     * its display by it.
     */
    private boolean agrupador = false;

    public CampoAdicLabel(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_label, this);
        tvLabel = findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel);
    }

    public boolean isAgrupador() {
        return agrupador;
    }

    public CampoAdicLabel comAgrupador() {
        this.agrupador = true;
        return this;
    }

    public String getNomeComponente(){
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente){
        this.nomeComponente = nomeComponente;
    }

    /**
     * Writes the same text view as definirValor, so the label and the value overwrite each other
     * and obterValorDoCampo returns whichever was written last.
     */
    public void setTextLabel(String textLabel){
        this.textLabel = textLabel;
        tvLabel.setText(textLabel);
    }

    @Override
    public String obterNomeComponente() {
        return nomeComponente;
    }

    /**
     * Replaces the shown text; it does not update textLabel, so the field keeps its last label
     * string apart from what is displayed.
     */
    @Override
    public void definirValor(String value) {
        tvLabel.setText(value);
    }

    @Override
    public String obterValorDoCampo() {
        return tvLabel.getText().toString();
    }

    /**
     * Disables the text view and then the layout, because disabling a parent view does not disable
     * its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        tvLabel.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setTextColor(int color) {
        tvLabel.setTextColor(color);
    }

    /**
     * A null typeface with BOLD gives the default font family in bold.
     */
    public void definirNegrito(){
        tvLabel.setTypeface(null, Typeface.BOLD);
    }

    public void centralizarTexto(){
        tvLabel.setGravity(Gravity.CENTER);
    }
}
