/*
 * Wraps a labelled date-time input box into one form field that the form code can fill, read and
 * check for a missing required value. Each constructor inflates the layout and copies the default
 * label into both the label view and the box hint, and setTextLabel keeps those two in step
 * afterwards. Values arrive as "dd/MM/yyyy HH:mm" text through definirValor, which parses them
 * into the box's date and shows a parse failure as an alert instead of throwing. The required and
 * enabled states are held by the inner box, so isRequired and the validation read them from there.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.ui.MyDateTimeBox;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CampoAdicDateTime extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

    private TextView tvLabel;
    private MyDateTimeBox myDateTimeBox;
    private boolean required = false;
    private String textLabel = "Texto";
    private String conteudoEditText = "";
    private String nomeComponente = "";

    public CampoAdicDateTime(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicDateTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicDateTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * Inflates into this layout, so tvLabel and myDateTimeBox are looked up under this view; every
     * constructor calls it, so both are set before any other method runs.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_date_time, this);
        tvLabel = findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel);
        myDateTimeBox = findViewById(R.id.myDateTimeBox);
        myDateTimeBox.setHint(textLabel);
    }

    /**
     * Clears focus and puts the cursor at position 0 before disabling, so the box is left
     * unfocused with the cursor at the start of its text.
     */
    public void desativarEditText(){
        myDateTimeBox.clearFocus();
        myDateTimeBox.setSelection(0);
        myDateTimeBox.setEnabled(false);
    }

    public void ativarEditText(){
        myDateTimeBox.setEnabled(true);
    }

    /**
     * Marks both the local flag and the inner box as required; nothing in this class clears it
     * again.
     */
    public void setRequired(){
        this.required = true;
        myDateTimeBox.setRequired(true);
    }

    public String getNomeComponente(){
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente){
        this.nomeComponente = nomeComponente;
    }

    /**
     * Reads the inner box rather than the local flag, so a required mark set directly on the box
     * also counts here.
     */
    public boolean isRequired(){
        return myDateTimeBox.isRequired();
    }

    public void setTextLabel(String textLabel){
        this.textLabel = textLabel;
        myDateTimeBox.setHint(textLabel);
        tvLabel.setText(this.textLabel);
    }

    @Override
    public String getTextLabel() {
        return textLabel;
    }

    /**
     * The text is put in the box before parsing, so a value that does not match "dd/MM/yyyy HH:mm"
     * throws ParseException with the text already shown. An empty value sets the box's date to
     * Data.Hoje().
     */
    public void setText(String text) throws Exception {
        myDateTimeBox.setText(text);
        if(!Util.isEmpty(text)){
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date data = formatter.parse(text);
            myDateTimeBox.setData(data);
        } else {
            myDateTimeBox.setData(Data.Hoje());
        }
    }

    public String getText(){
        return myDateTimeBox.getText().toString();
    }

    public void pedirFocoNoTexto(){
        this.requestFocus();
        myDateTimeBox.requestFocus();
    }

    /**
     * Returns true only when the field is required, visible and empty; for example, a required
     * field that is GONE or INVISIBLE gives false and does not block the form.
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if(!isRequired()){
            return false;
        }
        if(this.getVisibility() != VISIBLE){
            return false;
        }
        if (this.getText() == null) {
            return true;
        }
        return this.getText().isEmpty();
    }

    @Override
    public String obterNomeComponente() {
        return nomeComponente;
    }

    /**
     * Catches the ParseException from setText and shows it as an alert, so filling many fields in
     * a row is not interrupted; the raw text is already in the box by then.
     */
    @Override
    public void definirValor(String dados) {
        try {
            setText(dados);
        } catch (Exception e){
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    @Override
    public String obterValorDoCampo() {
        return myDateTimeBox.getText().toString();
    }

    /**
     * Disables the inner box and then the layout, because disabling a parent view does not disable
     * its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        myDateTimeBox.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
