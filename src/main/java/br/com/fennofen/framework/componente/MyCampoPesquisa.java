/*
 * Builds a search field where one MaterialEditText shows a looked-up description while unfocused
 * and the raw code while focused. The code and description live in two string fields, and the
 * focus listener swaps the edit text between them. On focus loss, executarPesquisaDeDescricao
 * passes the code to the IMyCampoPesquisa listener's onCodigoChanges before the description is
 * written back, so a listener that calls setDescricao there has its value shown. A required
 * asterisk tracks whether either value is empty. An optional remember checkbox persists its state
 * and the code through ConfiguracaoComponente, keyed by activity and view id.
 */
package br.com.fennofen.framework.componente;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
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
import br.com.fennofen.framework.interfaces.IMyCampoPesquisa;
import br.com.fennofen.framework.ui.Messages;

import com.rengwuxian.materialedittext.MaterialEditText;

public class MyCampoPesquisa extends RelativeLayout implements ICampoValidavel, ICampoLimpavel {

    private MaterialEditText mEdtDescricao;
    private Button btnPesquisar;
    private ImageView ivAsterisco;
    private CheckBox cbLembrar;

    /**
     * Receives search-button clicks and code changes; while null, both are silently ignored.
     */
    private IMyCampoPesquisa iMyCampoPesquisa = null;
    private boolean required = false;
    /**
     * Used as both hint and floating label; setTextLabelCodigo replaces it on the edit text too.
     */
    private String textLabelCodigo = "C\u00c3\u00b3digo";

    /**
     * Both values start empty so the length checks in definirSeAsteriscoFicaVisivel work before
     * any setter runs.
     */
    private String conteudoEdtCodigo = "";
    private String conteudoEdtDescricao = "";
    private ConfiguracaoComponente configuracaoComponente;
    private String nomeComponente = "";

    /**
     * Each click saves the checked state and current code at once; a failure to resolve activity
     * or view id shows an alert instead.
     */
    private View.OnClickListener clickCbLembrar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                gravarConfiguracao();
            } catch (Exception e){
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        }
    };

    private TextWatcher textWatcherDescricao = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            definirSeAsteriscoFicaVisivel();

            // The code is copied only while focused, because the unfocused edit text holds the
            // description and the setText calls that show it would otherwise overwrite the code.
            if (mEdtDescricao.isFocused()){
                setCodigo(s.toString());
            }
        }
    };

    private View.OnClickListener clickBotaoPesquisa = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (iMyCampoPesquisa != null) {
                iMyCampoPesquisa.onPesquisaClick(v);
            }
        }
    };

    private View.OnFocusChangeListener focusChangeDescricao = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus shows the code, selected so typing replaces it; losing focus runs the
            // lookup and then shows the resulting description, e.g. typing "12" then leaving shows
            // whatever the listener set for "12".
            if (hasFocus) {
                mEdtDescricao.setText(conteudoEdtCodigo);
                mEdtDescricao.selectAll();
            } else {
                executarPesquisaDeDescricao();
                mEdtDescricao.setText(conteudoEdtDescricao);
                definirSeAsteriscoFicaVisivel();
            }
        }
    };

    public MyCampoPesquisa(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MyCampoPesquisa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public MyCampoPesquisa(Context context) {
        super(context);
        initializeViews(context);
    }

    /**
     * Inflates the layout into this view and wires the listeners; the asterisk starts hidden and
     * the remember checkbox gone until setRequired or setLembrarVisivel.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_campo_pesquisa_comp, this);
        mEdtDescricao = (MaterialEditText) findViewById(R.id.mEdtDescricao);
        btnPesquisar = (Button) findViewById(R.id.btnPesquisa);
        cbLembrar = (CheckBox) findViewById(R.id.cbLembrar);
        ivAsterisco = (ImageView) findViewById(R.id.ivAsterisco);
        ivAsterisco.setVisibility(View.INVISIBLE);

        btnPesquisar.setOnClickListener(clickBotaoPesquisa);
        mEdtDescricao.setHint(textLabelCodigo);
        mEdtDescricao.setFloatingLabelText(textLabelCodigo);
        mEdtDescricao.addTextChangedListener(textWatcherDescricao);
        mEdtDescricao.setOnFocusChangeListener(focusChangeDescricao);
        mEdtDescricao.setPrimaryColor(getResources().getColor(R.color.black));
        mEdtDescricao.setFloatingLabelTextColor(getResources().getColor(R.color.black));
        mEdtDescricao.setSelectAllOnFocus(true);

        cbLembrar.setOnClickListener(clickCbLembrar);
        cbLembrar.setVisibility(GONE);
    }

    /**
     * Showing the checkbox also restores the saved checked state and code, which runs the
     * description lookup; on failure the checkbox stays visible and an alert is shown.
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
            cbLembrar.setVisibility(GONE);
        }
    }

    /**
     * A hidden checkbox counts as unchecked even if it is checked, so clearing and saving ignore
     * it.
     */
    public boolean isLembrar(){
        if (cbLembrar.getVisibility() == VISIBLE){
            return cbLembrar.isChecked();
        }

        return false;
    }

    /**
     * There is no way to unset required; the asterisk appears immediately and is hidden again on
     * the next text change if a value exists.
     */
    public void setRequired() {
        ivAsterisco.setVisibility(View.VISIBLE);
        required = true;
    }

    public boolean isRequired() {
        return required;
    }

    public void setTextLabelCodigo(String textLabelCodigo) {
        this.textLabelCodigo = textLabelCodigo;
        mEdtDescricao.setHint(textLabelCodigo);
        mEdtDescricao.setFloatingLabelText(this.textLabelCodigo);
    }

    @Override
    public String getTextLabel() {
        return textLabelCodigo;
    }

    public void setCodigo(String codigo) {
        this.conteudoEdtCodigo = codigo;
    }

    /**
     * Focus is cleared before setText so the text watcher does not copy the description into the
     * code.
     */
    public void setCodigoEPesquisaDescricao(String codigo) {
        this.conteudoEdtCodigo = codigo;
        executarPesquisaDeDescricao();

        if (mEdtDescricao.isFocused()){
            mEdtDescricao.clearFocus();
        }

        mEdtDescricao.setText(conteudoEdtDescricao);
    }

    public String getCodigo() {
        return conteudoEdtCodigo;
    }

    public void setDescricao(String descricao) {
        this.conteudoEdtDescricao = descricao;
    }

    /**
     * Only the description is trimmed; getCodigo returns the code exactly as stored.
     */
    public String getDescricao() {
        return conteudoEdtDescricao.trim();
    }

    public void aoAtualizarCodigo(IMyCampoPesquisa iMyCampoPesquisa) {
        this.iMyCampoPesquisa = iMyCampoPesquisa;
    }

    /**
     * Either value being non-empty hides the asterisk; when both are empty it is shown only if
     * required, otherwise its visibility is left unchanged.
     */
    private void definirSeAsteriscoFicaVisivel() {
        if (conteudoEdtCodigo.length() > 0 || conteudoEdtDescricao.length() > 0) {
            ivAsterisco.setVisibility(View.INVISIBLE);
        } else if (required) {
            ivAsterisco.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void limparSeNecessario() {
        // With remember off, the code is cleared through the lookup (the listener receives
        // onCodigoChanges("")) and the description is then forced empty whatever the listener set;
        // with remember on, the current state is saved instead of cleared.
        try {
            if (!isLembrar()){
                setCodigoEPesquisaDescricao("");
                setDescricao("");
                mEdtDescricao.setText("");
            } else {
                gravarConfiguracao();
            }
        } catch (Exception e){
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    @Override
    public void limparFoco() {
        clearChildFocus(mEdtDescricao);
        clearFocus();
    }

    public void pedirFocoNoTexto() {
        requestFocus();
        btnPesquisar.requestFocus();
        mEdtDescricao.requestFocus();
    }

    /**
     * Counts as unfilled only when required and visible, and the code is null or empty or the
     * trimmed description is empty, e.g. code "12" with description "  " returns true.
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if (!isRequired()) {
            return false;
        }

        if (!(getVisibility() == View.VISIBLE)) {
            return false;
        }

        if (getCodigo() == null) {
            return true;
        }

        if (getCodigo().equals("")) {
            return true;
        }

        if (getDescricao().equals("")) {
            return true;
        }

        return false;
    }

    protected void executarPesquisaDeDescricao() {
        if (iMyCampoPesquisa != null) {
            iMyCampoPesquisa.onCodigoChanges(conteudoEdtCodigo);
        }
    }

    /**
     * Preferences are scoped per activity by getLocalClassName and per view by its resource name,
     * so a name of "pkg:id/campo" gives the keys "pkg:id/campo:Lembrar" and "pkg:id/campo:Valor".
     * Outside an Activity, or for a view without a resource id, nothing is stored and
     * ETryedException is thrown.
     */
    private void iniciarConfiguracaoComponente() throws ETryedException {
        String nomeTela = "";

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            nomeTela = activity.getLocalClassName();
        }

        if (nomeTela.equals("")) {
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
     * Resolves the scope first, so each save re-reads the activity name and resource name of the
     * current id.
     */
    private void gravarConfiguracao() throws ETryedException {
        iniciarConfiguracaoComponente();
        configuracaoComponente.SavePreference(nomeComponente + ":Lembrar", isLembrar());
        configuracaoComponente.SavePreference(nomeComponente + ":Valor", getCodigo());
    }

    /**
     * Restores the checkbox before the code, and the code goes through setCodigoEPesquisaDescricao
     * so its description is looked up and shown.
     */
    private void lerConfiguracao() throws ETryedException {
        iniciarConfiguracaoComponente();
        cbLembrar.setChecked(configuracaoComponente.getPreferenceAsBoolean(nomeComponente + ":Lembrar", false));
        setCodigoEPesquisaDescricao(configuracaoComponente.getPreference(nomeComponente + ":Valor"));
    }

    /**
     * Toggles the four child views only; the container's own enabled state is left untouched.
     */
    public void isCampoHabilitado(boolean habilitado) {
        mEdtDescricao.setEnabled(habilitado);
        ivAsterisco.setEnabled(habilitado);
        btnPesquisar.setEnabled(habilitado);
        cbLembrar.setEnabled(habilitado);
    }
}
