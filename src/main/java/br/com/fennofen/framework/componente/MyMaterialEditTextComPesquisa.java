/*
 * A compound input field that inflates a layout holding a MaterialEditText, a search button, a
 * hidden "remember" checkbox and a required-field asterisk. A text watcher copies every edit into
 * conteudoEdtTexto, and both getText and the required check read that copy. The checkbox state and
 * the text are saved to a ConfiguracaoComponente under keys built from the view's id resource
 * name, in a store named after the hosting Activity's class. They are read back at construction
 * and whenever the checkbox is made visible, and written on a checkbox click or in
 * limparSeNecessario. Search button clicks go to the listener given to adicionarEventoDeClick.
 */
package br.com.fennofen.framework.componente;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.interfaces.ICampoLimpavel;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.interfaces.IMyMaterialEditTextComPesquisa;
import br.com.fennofen.framework.mensagem.Mensagem;
import br.com.fennofen.framework.ui.Messages;

import com.rengwuxian.materialedittext.MaterialEditText;

public class MyMaterialEditTextComPesquisa extends RelativeLayout implements ICampoValidavel, ICampoLimpavel {

    private MaterialEditText mEdtTexto;
    private ImageView ivAsterisco;
    private Button btnPesquisar;
    private CheckBox cbLembrar;

    private boolean required = false;
    private String textLabel = "Texto";
    /**
     * Mirror of the edit text's content, updated in afterTextChanged, so it holds what the last
     * edit left in the field.
     */
    private String conteudoEdtTexto = "";

    private IMyMaterialEditTextComPesquisa iMyMaterialEditTextComPesquisa = null;
    private ConfiguracaoComponente configuracaoComponente;
    /**
     * Resource entry name of this view's id, filled by iniciarConfiguracaoComponente and used as
     * the prefix of the ":Lembrar" and ":Valor" keys.
     */
    private String nomeComponente = "";


    public MyMaterialEditTextComPesquisa(Context context) {
        super(context);
        initializeViews(context);
    }

    public MyMaterialEditTextComPesquisa(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MyMaterialEditTextComPesquisa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    /**
     * Views are looked up and the watcher is attached before lerConfiguracao runs, so the stored
     * text it sets also passes through the watcher into conteudoEdtTexto.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_materialedittext_com_pesquisa_comp, this);

        mEdtTexto = (MaterialEditText)findViewById(R.id.mEdtTexto);
        mEdtTexto.addTextChangedListener(textWatcher);
        mEdtTexto.setSelectAllOnFocus(true);
        mEdtTexto.setHint(textLabel);
        mEdtTexto.setFloatingLabelText(textLabel);
        mEdtTexto.setPrimaryColor(getResources().getColor(R.color.black));
        mEdtTexto.setFloatingLabelTextColor(getResources().getColor(R.color.black));

        cbLembrar = (CheckBox)findViewById(R.id.cbLembrar);
        // The checkbox starts GONE, and isLembrar returns false while it is not visible.
        cbLembrar.setVisibility(View.GONE);
        cbLembrar.setOnClickListener(clickCbLembrar);

        btnPesquisar = (Button)findViewById(R.id.btnPesquisar);
        btnPesquisar.setOnClickListener(clickBotaoPesquisa);

        ivAsterisco = (ImageView)findViewById(R.id.ivAsterisco);
        ivAsterisco.setVisibility(View.INVISIBLE);

        // Loading fails when the context is not an Activity or the id has no resource name; the
        // error is shown only when the context is an Activity and is otherwise dropped.
        try {
            lerConfiguracao();
        } catch (ETryedException e) {
            if (context instanceof Activity) Mensagem.exibirException((Activity)context, e);
        }
    }

    public void ocultarClearButton(){
        mEdtTexto.setShowClearButton(false);
    }

    public void adicionarEventoDeClick(IMyMaterialEditTextComPesquisa iMyMaterialEditTextComPesquisa){
        this.iMyMaterialEditTextComPesquisa = iMyMaterialEditTextComPesquisa;
    }

    /**
     * Showing the checkbox reloads the stored flag and text; hiding it uses INVISIBLE, which keeps
     * its space, unlike the GONE set at start.
     */
    public void setLembrarVisivel(boolean visivel){
        if (visivel){
            try {
                cbLembrar.setVisibility(View.VISIBLE);
                lerConfiguracao();
            } catch (ETryedException e) {
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        }
        else {
            cbLembrar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the text field and the button are toggled; the checkbox and this layout keep their
     * state, and isEnabled reports the text field alone.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEdtTexto.setEnabled(enabled);
        btnPesquisar.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return mEdtTexto.isEnabled();
    }

    @Override
    public void limparFoco() {
        clearChildFocus(mEdtTexto);
        clearFocus();
    }

    public boolean isLembrar(){
        return cbLembrar.getVisibility() == View.VISIBLE && cbLembrar.isChecked();
    }

    public void somenteNumeros(){
        mEdtTexto.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * There is no way to undo this; once required, the watcher shows the asterisk again whenever
     * the text becomes empty.
     */
    public void setRequired(){
        this.ivAsterisco.setVisibility(View.VISIBLE);
        this.required = true;
    }

    public boolean isRequired(){
        return this.required;
    }

    public void setTextLabel(String textLabel){
        this.textLabel = textLabel;
        mEdtTexto.setHint(this.textLabel);
        mEdtTexto.setFloatingLabelText(this.textLabel);
    }

    @Override
    public String getTextLabel(){
        return this.textLabel;
    }

    public void setText(String texto){
        mEdtTexto.setText(texto);
    }

    /**
     * setText fires the watcher, so after setText("abc") this returns "abc".
     */
    public String getText(){
        return conteudoEdtTexto;
    }

    /**
     * With remember off the text is cleared; with it on, the current flag and text are saved so
     * the next load restores them. Failures are shown as an alert.
     */
    @Override
    public void limparSeNecessario() {
        try {
            if (!isLembrar()){
                setText("");
            }
            else{
                gravarConfiguracao();
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * The listener goes to the inner text field, so focus events come from it and not from this
     * layout.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mEdtTexto.setOnFocusChangeListener(l);
    }

    public void pedirFocoNoTexto(){
        requestFocus();
        mEdtTexto.requestFocus();
    }

    /**
     * Reports a missing value only when the field is required, this view is VISIBLE, and the text
     * is null or empty; text made only of spaces counts as filled.
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if (!isRequired()) return false;
        if (getVisibility() != View.VISIBLE) return false;

        if (getText() == null)
            return true;
        if (getText().equals(""))
            return true;

        return false;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text equal to the nadaconsta string, once trimmed, disables the field, and nothing
            // in this watcher enables it again.
            if (editable.toString().trim().equals(getResources().getString(R.string.nadaconsta))){
                mEdtTexto.setEnabled(false);
            }

            // The asterisk hides while there is any text, and returns on empty text only if the
            // field is required.
            if (editable.length() > 0){
                ivAsterisco.setVisibility(View.INVISIBLE);
            }
            else{
                if (required){
                    ivAsterisco.setVisibility(View.VISIBLE);
                }
            }

            conteudoEdtTexto = editable.toString();
        }
    };

    /**
     * A click saves the new flag and the current text at once.
     */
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

    private View.OnClickListener clickBotaoPesquisa = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (iMyMaterialEditTextComPesquisa != null){
                iMyMaterialEditTextComPesquisa.onPesquisaClick(v);
            }
        }
    };

    /**
     * Runs before every read and write, creating a new ConfiguracaoComponente each time. With no
     * Activity the class name stays "" and it throws; a view whose id has no resource name makes
     * getResourceName throw NotFoundException, which is rethrown as ETryedException.
     */
    private void iniciarConfiguracaoComponente() throws ETryedException {
        String classeOrigem = "";
        if (getContext() instanceof Activity) classeOrigem = ((Activity)getContext()).getLocalClassName();
        if (classeOrigem.equals("")) throw new ETryedException(getResources().getString(R.string.configuracao_nao_gravada));

        configuracaoComponente = new ConfiguracaoComponente(classeOrigem, getContext());
        try {
            nomeComponente = getResources().getResourceName(getId());
        } catch (Resources.NotFoundException e) {
            throw new ETryedException(getResources().getString(R.string.configuracao_nao_gravada));
        }
    }

    private void gravarConfiguracao() throws ETryedException {
        iniciarConfiguracaoComponente();

        // Views with different ids in the same Activity get separate keys, such as
        // "<name>:Lembrar" and "<name>:Valor".
        configuracaoComponente.SavePreference(nomeComponente + ":Lembrar", isLembrar());
        configuracaoComponente.SavePreference(nomeComponente + ":Valor", getText());
    }

    private void lerConfiguracao() throws ETryedException {
        iniciarConfiguracaoComponente();

        // When no flag has been stored, the checkbox reads as unchecked.
        cbLembrar.setChecked(configuracaoComponente.getPreferenceAsBoolean(nomeComponente + ":Lembrar", false));
        setText(configuracaoComponente.getPreference(nomeComponente + ":Valor"));
    }

}
