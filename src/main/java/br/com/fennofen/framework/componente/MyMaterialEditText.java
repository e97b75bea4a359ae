/*
 * Wraps a MaterialEditText with a label, a required asterisk, a cbNadaConsta checkbox that fills
 * and locks the text, and a remember checkbox that persists the text per activity and view id. The
 * TextWatcher mirrors every change into conteudoEdtTexto, which getText returns, and runs an
 * optional Runnable. setText writes through the edit text, so the watcher keeps that copy in step.
 * The watcher also re-checks cbNadaConsta when the text matches the nadaconsta string. Remembered
 * values are read when the remember checkbox is shown, and saved on each click and on
 * limparSeNecessario.
 */
package br.com.fennofen.framework.componente;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.interfaces.ICampoLimpavel;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyMaterialEditText extends RelativeLayout implements ICampoValidavel, ICampoLimpavel {

    private MaterialEditText mEdtTexto;
    private CheckBox cbLembrar;
    private CheckBox cbNadaConsta;
    private ImageView ivAsterisco;

    private boolean required = false;
    private String textLabel = "Texto";
    private String conteudoEdtTexto = "";
    private ConfiguracaoComponente configuracaoComponente;
    private String nomeComponente = "";
    /**
     * Run on every text change; null disables the callback.
     */
    private Runnable onTextChanged = null;

    /**
     * Checking copies the checkbox's own label into the field and disables editing; unchecking
     * clears the text and re-enables it.
     */
    private View.OnClickListener clickCbNadaConsta = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cbNadaConsta.isChecked()){
                mEdtTexto.setText(cbNadaConsta.getText());
                mEdtTexto.setEnabled(false);
            } else {
                mEdtTexto.setText("");
                mEdtTexto.setEnabled(true);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        // Runs before afterTextChanged, so the stored copy is updated here first and getText()
        // inside the callback returns the new text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            conteudoEdtTexto = s.toString();
            if (onTextChanged != null){
                onTextChanged.run();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A text equal to the nadaconsta string after trimming, such as one restored by
            // lerConfiguracao, checks the box and locks the field; other texts never uncheck it.
            if (s.toString().trim().equals(getResources().getString(R.string.nadaconsta))){
                cbNadaConsta.setChecked(true);
                mEdtTexto.setEnabled(false);
            }

            // Any non-empty text hides the asterisk; empty text shows it only when required.
            if (s.length() > 0) {
                ivAsterisco.setVisibility(View.INVISIBLE);
            } else if (required) {
                ivAsterisco.setVisibility(View.VISIBLE);
            }

            // getText reads this copy, which onTextChanged has already set.
            conteudoEdtTexto = s.toString();
        }

    };

    private View.OnClickListener clickCbLembrar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                gravarConfiguracao();
            } catch (Exception e) {
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        }
    };

    public MyMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public MyMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MyMaterialEditText(Context context) {
        super(context);
        initializeViews(context);
    }

    /**
     * Returns this so the call can be chained.
     */
    protected MyMaterialEditText setOnTextChanged(Runnable callback){
        this.onTextChanged = callback;

        return this;
    }

    /**
     * The checkboxes start gone and the asterisk hidden until setLembrarVisivel,
     * setNadaConstaVisivel or setRequired is called.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_materialedittext_comp, this);
        mEdtTexto = (MaterialEditText) findViewById(R.id.mEdtTexto);
        mEdtTexto.addTextChangedListener(textWatcher);

        cbLembrar = (CheckBox) findViewById(R.id.cbLembrar);
        cbNadaConsta = (CheckBox) findViewById(R.id.cbNadaConsta);
        cbNadaConsta.setOnClickListener(clickCbNadaConsta);
        ivAsterisco = (ImageView) findViewById(R.id.ivAsterisco);
        ivAsterisco.setVisibility(View.INVISIBLE);

        mEdtTexto.setSelectAllOnFocus(true);
        mEdtTexto.setHint(textLabel);
        mEdtTexto.setFloatingLabelText(textLabel);
        mEdtTexto.setPrimaryColor(getResources().getColor(R.color.black));
        mEdtTexto.setFloatingLabelTextColor(getResources().getColor(R.color.black));

        cbLembrar.setVisibility(GONE);
        cbLembrar.setOnClickListener(clickCbLembrar);

        cbNadaConsta.setVisibility(GONE);
    }

    /**
     * Hiding uses INVISIBLE, which keeps the checkbox's space, unlike the GONE set at inflation;
     * isLembrar returns false either way.
     */
    public void setLembrarVisivel(boolean isVisivel) {
        if (isVisivel){
            try {
                cbLembrar.setVisibility(VISIBLE);
                lerConfiguracao();
            } catch (ETryedException e){
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        } else {
            cbLembrar.setVisibility(INVISIBLE);
        }
    }

    public void setNadaConstaVisivel(boolean isVisivel){
        if (isVisivel){
            cbNadaConsta.setVisibility(VISIBLE);
        } else {
            cbNadaConsta.setVisibility(GONE);
        }
    }

    public boolean isLembrar(){
        if (cbLembrar.getVisibility() == VISIBLE){
            return cbLembrar.isChecked();
        }

        return false;
    }

    /**
     * Replaces the whole input type, so any earlier setInputType value is lost.
     */
    public void setSomenteNumeros(){
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setInputType(int inputType){
        mEdtTexto.setInputType(inputType);
    }

    /**
     * Appends a LengthFilter to the existing filters rather than replacing them, so repeated calls
     * stack, e.g. 10 then 20 still caps input at 10 while the counter shows 20.
     */
    public void setTamanhoMaximoTexto(int tamanhoMaximoTexto){
        InputFilter[] filitroEdt = mEdtTexto.getFilters();
        InputFilter[] filtroAddTamanho = new InputFilter[1];
        filtroAddTamanho[0] = new InputFilter.LengthFilter(tamanhoMaximoTexto);;
        List<InputFilter> filterList = new ArrayList<>();

        Collections.addAll(filterList, filitroEdt);
        Collections.addAll(filterList, filtroAddTamanho);

        filitroEdt = filterList.toArray(new InputFilter[filterList.size()]);

        mEdtTexto.setFilters(filitroEdt);
        mEdtTexto.setMaxCharacters(tamanhoMaximoTexto);
    }

    /**
     * Hides the clear button and moves the cursor to the start before disabling; ativarEditText
     * restores both the enabled state and the clear button.
     */
    public void desativarEditText(){
        mEdtTexto.setShowClearButton(false);
        mEdtTexto.clearFocus();
        mEdtTexto.setSelection(0);
        mEdtTexto.setEnabled(false);
    }

    public void ativarEditText(){
        mEdtTexto.setEnabled(true);
        mEdtTexto.setShowClearButton(true);
    }

    /**
     * Only the inner edit text changes state; the container and checkboxes keep theirs, and
     * isEnabled reports the edit text alone.
     */
    @Override
    public void setEnabled(boolean enable){
        mEdtTexto.setEnabled(enable);
    }

    @Override
    public boolean isEnabled(){
       return mEdtTexto.isEnabled();
    }

    public void setOnFocusChangeEditText(OnFocusChangeListener focusChangeListener){
    	mEdtTexto.setOnFocusChangeListener(focusChangeListener);
    }

    public void setRequired() {
        ivAsterisco.setVisibility(View.VISIBLE);
        required = true;
    }

    public boolean isRequired() {
        return required;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
        mEdtTexto.setHint(textLabel);
        mEdtTexto.setFloatingLabelText(this.textLabel);
    }

    @Override
    public String getTextLabel() {
        return textLabel;
    }

    public void setText(String text) {
       mEdtTexto.setText(text);
    }

    public String getText() {
        return conteudoEdtTexto;
    }

    /**
     * setChecked(false) does not fire the click listener, so the field locked by cbNadaConsta is
     * re-enabled explicitly. The text is cleared first, so the watcher sees an empty string and
     * does not re-check the box.
     */
    @Override
    public void limparSeNecessario() {
        try {
            if (!isLembrar()){
                setText("");
                if (cbNadaConsta.isChecked()){
                    mEdtTexto.setEnabled(true);
                }
                cbNadaConsta.setChecked(false);
            } else {
                gravarConfiguracao();
            }
        } catch (Exception e){
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * Redirects focus listeners to the inner edit text, the same as setOnFocusChangeEditText, so
     * the container itself never gets one through this method.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener){
    	mEdtTexto.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void pedirFocoNoTexto(){
    	requestFocus();
    	mEdtTexto.requestFocus();
    }

    @Override
    public void limparFoco(){
        clearChildFocus(mEdtTexto);
        clearFocus();
    }

    /**
     * Required and visible fields are unfilled only when the text is null or empty; whitespace
     * counts as filled because nothing is trimmed.
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if (!isRequired()){
            return false;
        }

        if (!(getVisibility() == View.VISIBLE)){
            return false;
        }

        if (getText() == null){
            return true;
        }

        if (getText().equals("")){
            return true;
        }

        return false;
    }

    /**
     * Preferences are scoped per activity by getLocalClassName and per view by its resource name,
     * with ":Lembrar" and ":Valor" appended. Outside an Activity, or for a view without a resource
     * id, nothing is stored and ETryedException is thrown.
     */
    private void iniciarConfiguracaoComponente() throws ETryedException{
        String nomeTela = "";

        if (getContext() instanceof Activity){
            Activity activity = (Activity) getContext();
            nomeTela = activity.getLocalClassName();
        }

        if (nomeTela.equals("")){
            throw new ETryedException(getResources().getString(R.string.configuracao_nao_gravada));
        }

        configuracaoComponente = new ConfiguracaoComponente(nomeTela, getContext());
        try {
            nomeComponente = getResources().getResourceName(getId());
        } catch (Resources.NotFoundException e) {
            throw new ETryedException(getResources().getString(R.string.configuracao_nao_gravada));
        }
    }

    /**
     * The scope is resolved on every save, and the value written is the watcher's copy of the
     * text.
     */
    private void gravarConfiguracao() throws ETryedException{
        iniciarConfiguracaoComponente();
        configuracaoComponente.SavePreference(nomeComponente + ":Lembrar", isLembrar());
        configuracaoComponente.SavePreference(nomeComponente + ":Valor", getText());
    }

    /**
     * setText goes through the edit text, so the watcher updates the stored copy, the asterisk
     * and, for the nadaconsta string, the checkbox.
     */
    private void lerConfiguracao() throws ETryedException{
        iniciarConfiguracaoComponente();
        cbLembrar.setChecked(configuracaoComponente.getPreferenceAsBoolean(nomeComponente + ":Lembrar", false));
        setText(configuracaoComponente.getPreference(nomeComponente + ":Valor"));
    }

}
