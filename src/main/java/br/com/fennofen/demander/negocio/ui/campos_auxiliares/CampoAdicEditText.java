/*
 * Wraps a labelled free-text input into one form field with the same fill, read and required-check
 * contract as the other auxiliary fields. Each constructor inflates the layout, makes the input
 * select all its text on focus and copies the default label into both the label view and the input
 * hint. The accepted input can be narrowed to whole numbers or decimals after construction, and
 * focus listeners set on this view are forwarded to the inner input. The required state is held by
 * the inner input, so isRequired and the validation read it there.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.MyEditText;

public class CampoAdicEditText extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

    private TextView tvLabel;
    private MyEditText myEditText;
    private boolean required = false;
    private String textLabel = "Texto";
    private String conteudoEditText = "";
    private String nomeComponente = "";

    private TextWatcher textWatcherSomenteDecimais = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable editable) { }
    };

    public CampoAdicEditText(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * With select-all on focus, typing into a field that already has content replaces that content
     * instead of appending to it.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_edittext, this);
        tvLabel = findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel);
        myEditText = findViewById(R.id.edtCampo);
        myEditText.setSelectAllOnFocus(true);
        myEditText.setHint(textLabel);
    }

    /**
     * Replaces the whole input type, so whichever of somenteNumeros and tipoDecimal is called last
     * wins.
     */
    public void somenteNumeros(){
        myEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Adds the decimal flag to the number class; TYPE_NUMBER_FLAG_SIGNED is not included, so the
     * keyboard offers no minus sign.
     */
    public void tipoDecimal(){
        myEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Clears focus and puts the cursor at position 0 before disabling, leaving the input unfocused
     * with the cursor at the start.
     */
    public void desativarEditText(){
        myEditText.clearFocus();
        myEditText.setSelection(0);
        myEditText.setEnabled(false);
    }

    public void ativarEditText(){
        myEditText.setEnabled(true);
    }

    /**
     * Both this method and setOnFocusChangeListener set the inner input's listener, so the last
     * listener passed by either one wins.
     */
    public void setOnFocusChangeEditText(View.OnFocusChangeListener onFocusChangeListener){
        myEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setRequired(){
        this.required = true;
        myEditText.setRequired(true);
    }

    public String getNomeComponente(){
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente){
        this.nomeComponente = nomeComponente;
    }

    /**
     * Reads the inner input rather than the local flag, so a required mark set directly on the
     * input also counts.
     */
    public boolean isRequired(){
        return myEditText.isRequired();
    }

    public void setTextLabel(String textLabel){
        this.textLabel = textLabel;
        myEditText.setHint(textLabel);
        tvLabel.setText(this.textLabel);
    }

    @Override
    public String getTextLabel() {
        return textLabel;
    }

    public void setText(String text){
        myEditText.setText(text);
    }

    public String getText(){
        return myEditText.getText().toString();
    }

    /**
     * Overrides View's method so a listener set on this field receives the focus changes of the
     * inner input instead of those of the layout.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener){
        myEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Requests focus for the layout and then for the input, so focus ends on the input.
     */
    public void pedirFocoNoTexto(){
        this.requestFocus();
        myEditText.requestFocus();
    }

    /**
     * Returns true only when the field is required, visible and empty; a hidden required field
     * gives false.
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
     * Passes the text straight to the input with no parsing, so any string, including one that
     * does not fit the input type, is shown as given.
     */
    @Override
    public void definirValor(String s) {
        setText(s);
    }

    @Override
    public String obterValorDoCampo() {
        return myEditText.getText().toString();
    }

    /**
     * Disables the inner input and then the layout, because disabling a parent view does not
     * disable its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        myEditText.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
