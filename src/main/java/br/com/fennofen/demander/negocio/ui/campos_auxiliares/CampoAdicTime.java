/*
 * Builds a time entry field from a MyTimeBox and a label TextView inside a RelativeLayout, which a
 * form can validate through ICampoValidavel and fill or read as text through ICampoAuxiliar. The
 * layout is inflated in each constructor, so the label and hint read "Texto" until setTextLabel
 * replaces both. Values come in through definirValor, which hands them to setText and turns its
 * exceptions into an alert. They go out as the box's raw text.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyTimeBox;
import br.com.fennofen.framework.util.Data;

public class CampoAdicTime  extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

    private MyTimeBox myTimeBox;
    private TextView tvLabel;

    /**
     * Written by setRequired but never read here; isRequired asks myTimeBox instead.
     */
    private boolean required = false;

    private String textLabel = "Texto";
    private String conteudoEditText = "";

    private String nomeComponente = "";

    // this is the constructors of the class
    // they are necessary for the xml
    public CampoAdicTime(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }


    // initialize and assign the visual elements
    private void initializeViews(Context context)
    {
        // read the layout file
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_time, this);

        tvLabel = (TextView) findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel); //<< definir o text do label

        myTimeBox = (MyTimeBox) findViewById(R.id.myTimeBox);
        myTimeBox.setHint(textLabel); //<< definir o text do editText como dica do campo
    }

    public void desativarEditText() {
        myTimeBox.clearFocus();
        myTimeBox.setSelection(0);
        myTimeBox.setEnabled(false);
    }

    public void ativarEditText() {
        myTimeBox.setEnabled(true);
    }

    public void setRequired() {
        this.required = true;
        // The box gets the flag too, and isRequired reads it back from there.
        this.myTimeBox.setRequired(true);
    }

    public String getNomeComponente() { return nomeComponente; }
    public void setNomeComponente(String nomeComponente) { this.nomeComponente = nomeComponente; }

    public boolean isRequired() {
        return myTimeBox.isRequired();
    }


    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
        this.myTimeBox.setHint(textLabel);
        this.tvLabel.setText(this.textLabel);
    }
    @Override
    public String getTextLabel() {
        return this.textLabel;
    }


    /**
     * Any exception from setData goes to the caller, and definirValor is the path that catches it.
     */
    public void setText(String text) throws Exception {
        myTimeBox.setText(text);
        // The visible text is always the given value, but the box's data comes from it only when
        // it is not empty; otherwise the data is set from Data.Agora() while the text stays empty.
        if (!Util.isEmpty(text)){
            myTimeBox.setData(text);
        } else {
            myTimeBox.setData(Data.Agora());
        }
    }
    public String getText() {
        return myTimeBox.getText().toString();
    }


    public void pedirFocoNoTexto(){
        this.requestFocus();
        // Focus is requested on this layout first and then on the inner box, so the box holds it
        // last.
        this.myTimeBox.requestFocus();
    }

    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        // A missing value is reported only when the field is required and visible, so a hidden
        // required field counts as filled. Example: required, VISIBLE, text "" gives true;
        // required, GONE, text "" gives false.
        if (this.isRequired() == false)
            return false;

        // se o campo estiver visivel e não tiver sido preenchido
        if (this.getVisibility() == View.VISIBLE)
            if (this.getText() == null)
                return true;
            else if (this.getText().isEmpty() == true)
                return true;

        return false;
    }

    /////////////////////////////////////
    /////////////// MEDOTOS QUE IMPLEMENTA A INTERFACE
    @Override
    public String obterNomeComponente() {
        return nomeComponente;
    }

    @Override
    public void definirValor(String valor) {
        try {
            setText(valor);
        } catch (Exception ex) {
            // Errors from setText are shown here and not rethrown, so callers of the interface
            // never receive them.
            Messages.ExibeExceptionAlert(getContext(), ex);
        }
    }

    @Override
    public String obterValorDoCampo() {
        return myTimeBox.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the box and the container change, so isEnabled on this view matches the box.
        this.myTimeBox.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
