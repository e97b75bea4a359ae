/*
 * Drives the login screen. On creation it maps the views and lays them out according to whether a
 * seller is already stored on the device. It then starts a database backup for that seller and
 * plays a logo animation that reveals the login fields when it ends. A tap on the login button
 * first goes through the permission controller, which calls efetuaLogin once nothing is left to
 * grant. efetuaLogin either opens the main screen with the stored credentials or runs
 * AutenticarVendedorTask with a TipoAutenticacao that decides whether a password is sent and
 * whether local data is wiped. The fields usuarioLogado and forcarLoginOnline, set during setup or
 * by the switch-user button, steer that choice, and results from the support screen and the lead
 * form feed the same authentication path.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivity;
import br.com.fennofen.demander.aplicacao.tasks.AutenticarVendedorTask;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoBackupDatabasesTask;
import br.com.fennofen.demander.dominio.sqlite.DAO.CustomDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.AbrirPageGenerica;
import br.com.fennofen.demander.infraestrutura.interfaces.IOnPostExecute;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

/**
 * Acts as the click listener for every button wired in MapearCampos, so onClick dispatches on the
 * view id.
 */
public class actLogin extends MyActivity implements View.OnClickListener
{
    /**
     * Request codes are kept distinct so onActivityResult and onRequestPermissionsResult can tell
     * which flow answered; the lead code marks the demo-registration form opened by
     * logarComDemonstracao.
     */
    private static final int REQUEST_REGISTRAR_SOLICITACAO_LEAD = 2222;
    private static final int REQUEST_PERMISSION_READ_PHONE_STATE = 8555;
    private static final int REQUEST_PERMISSION_ACCESS_LOCATION_CHECKIN = 8556;
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP = 8559;

    private MyEditText edtLogin;
    private MyEditText edtSenha;
    private MyButton btnLogar;
    private MyButton btnTrocarUsuarioOuSenha;
    private MyButton btnSuporte;
    private MyButton btnVersaoDemonstracao;
    private ImageView imgLogo;
    private CheckBox cbLembrarSenha;
    /**
     * Request code for actSuporte; its result codes can trigger a re-authentication that wipes
     * data, or an application restart.
     */
    private final int REQUEST_ACT_SUPORTE = 2500;
    private TextView tvSenha;
    private TextView tvDescricaoSistema;
    private TextView tvOu;
    /**
     * Seller stored on the device, read in MapearCampos. Null means nobody has logged in yet,
     * which hides the support and switch-user buttons, skips the backup and makes efetuaLogin run
     * a full login that wipes local data.
     */
    private Vendedor usuarioLogado = null;
    /**
     * Toggle state for the eye icon: true means the next tap reveals the password, false means the
     * next tap hides it again.
     */
    private boolean mostrarSenha = true;
    /**
     * Set when the password must be retyped, either by the switch-user button or because
     * remember-password is off; efetuaLogin then authenticates online without wiping data instead
     * of going straight to the main screen.
     */
    private boolean forcarLoginOnline = false;


    @Override
    protected void onCreate(Bundle bundle)
    {
        try
        {
            super.onCreate(bundle);

            // When the activity is launched on top of an existing task, it closes itself so only
            // one login flow runs; the return skips layout setup on a finishing activity.
            if (!isTaskRoot())
            {
                finish();
                return;
            }

            setContentView(R.layout.tela_login); // associa o arquivo de layout da tela
            // Order matters: MapearCampos loads usuarioLogado, which ajustarLeiauteDaTela and
            // iniciarBackup both read.
            MapearCampos();
            ajustarLeiauteDaTela();
            iniciarBackup();

            // Restores the default launcher entry only when the switch to the new logo happened
            // and the reset has not been recorded yet; saving voltouUsarLogoPadrao right after
            // keeps later launches from repeating it.
            if (Preferences.getPreferenceAsBoolean(Preferences.Config.jaTrocouParaNovoLogo, false) && !Preferences.getPreferenceAsBoolean(Preferences.Config.voltouUsarLogoPadrao, false))
            {
                updateAppIcon(this);
                Preferences.SavePreference(Preferences.Config.voltouUsarLogoPadrao, true);
            }
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void MapearCampos()
    {
        super.MapearCampos();

        tvOu = findViewById(R.id.tvOu);
        tvDescricaoSistema = findViewById(R.id.tvDescricaoSistema);
        btnLogar = findViewById(R.id.btnLogin);
        btnLogar.setImageLeft(R.drawable.login);
        btnLogar.setOnClickListener(this);

        btnSuporte = findViewById(R.id.btnSuporte);
        btnSuporte.setImageLeft(R.drawable.suporte);
        btnSuporte.setOnClickListener(this);

        MyButton btnFechar = findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(this);

        tvSenha = findViewById(R.id.tvSenha);
        edtLogin = findViewById(R.id.edtLogin);
        edtLogin.VinculaAcaoSelecionarTudo(true);

        edtSenha = findViewById(R.id.edtSenha);
        edtSenha.VinculaAcaoSelecionarTudo(true);

        imgLogo = findViewById(R.id.imgLogoLogin);

        cbLembrarSenha = findViewById(R.id.cbLembrarSenha);

        btnTrocarUsuarioOuSenha = findViewById(R.id.tvTrocarUsuarioOuSenha);
        btnTrocarUsuarioOuSenha.setOnClickListener(this);

        btnVersaoDemonstracao = findViewById(R.id.btnVersaoDemonstracao);
        btnVersaoDemonstracao.setImageLeft(R.drawable.login_demo);
        btnVersaoDemonstracao.setOnClickListener(this);

        // Loaded here, before the text watchers below can fire, so
        // ajustarVisibilidadeVersaoDemonstracao already sees the stored seller.
        usuarioLogado = Util.getVendedorLogado();

        edtLogin.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                ajustarVisibilidadeVersaoDemonstracao();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });

        edtSenha.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // When the field is cleared or down to one character, the eye icon and its touch
                // handler are put back. ajustarLeiauteDaTela removes the icon when a stored
                // password is prefilled, so this is how it reappears once the user starts typing
                // anew.
                if (Util.isEmpty(s.toString()) || edtSenha.length() <= 1)
                {
                    getPasswordEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.olho_visivel, 0);
                    adicionarIconeVisualizcaoSenha();
                }

                ajustarVisibilidadeVersaoDemonstracao();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });

    }

    /**
     * Shows the demo-login button and the "or" label only when no seller is stored and both login
     * and password are empty; any character in either field hides them. With a stored seller only
     * the demo button is hidden here, since tvOu is handled by ajustarLeiauteDaTela.
     */
    private void ajustarVisibilidadeVersaoDemonstracao()
    {
        if (usuarioLogado != null)
        {
            ViewUtils.ocultarView(btnVersaoDemonstracao);
            return;
        }

        if (Util.isNotEmpty(edtLogin.getText().toString()))
        {
            ViewUtils.ocultarView(btnVersaoDemonstracao);
            ViewUtils.ocultarView(tvOu);
            return;
        }

        if (Util.isNotEmpty(edtSenha.getText().toString()))
        {
            ViewUtils.ocultarView(btnVersaoDemonstracao);
            ViewUtils.ocultarView(tvOu);
            return;
        }

        ViewUtils.exibirView(btnVersaoDemonstracao);
        ViewUtils.exibirView(tvOu);
    }

    /**
     * Sets the version text and logo, then picks one of three layouts. With a stored seller and
     * remember-password on, only the checkbox and switch-user button show, and the stored password
     * is used without being typed. With remember-password off, both fields show, the password is
     * cleared and forcarLoginOnline is set. With no stored seller, support and switch-user are
     * hidden and the checkbox starts checked.
     */
    private void ajustarLeiauteDaTela()
    {
        tvDescricaoSistema.setText(Util.getNomeVersao());
        Util.setarLogotipoDaEmpresa(this, imgLogo);

        if (usuarioLogado != null)
        {
            //verifica se é o usuário para a versão demonstracao
            if (usuarioLogado.getEmail().equals("usuario.demo@vendedor.example"))
                ViewUtils.ocultarView(btnSuporte);
            else
                ViewUtils.exibirView(btnSuporte);

            edtLogin.setText(usuarioLogado.getEmail());

            // The stored password is prefilled only while the forcarLoginOnline preference is off;
            // otherwise the user must type it.
            if (!Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false))
                edtSenha.setText(usuarioLogado.getSenha());

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.lembrarSenha, true))
            {
                ViewUtils.exibirView(cbLembrarSenha);
                ViewUtils.exibirView(btnTrocarUsuarioOuSenha);
                ViewUtils.ocultarView(tvSenha);
                ViewUtils.ocultarView(edtSenha);
                ViewUtils.ocultarView(tvOu);

                cbLembrarSenha.setChecked(true);
            }
            else
            {
                ViewUtils.exibirView(edtLogin);
                ViewUtils.exibirView(tvSenha);
                ViewUtils.exibirView(edtSenha);
                ViewUtils.exibirView(cbLembrarSenha);
                ViewUtils.ocultarView(tvOu);

                ViewUtils.ocultarView(btnTrocarUsuarioOuSenha);
                ViewUtils.ocultarView(btnVersaoDemonstracao);

                // Because the password was not remembered, the next login must be checked online;
                // efetuaLogin reads this flag.
                forcarLoginOnline = true;
                edtSenha.setText("");
                cbLembrarSenha.setChecked(false);
            }
        }
        else
        {
            ViewUtils.ocultarView(btnTrocarUsuarioOuSenha);
            ViewUtils.ocultarView(btnSuporte);
            cbLembrarSenha.setChecked(true);
        }

        // An empty password field gets the eye icon and its touch handler, while a prefilled
        // stored password gets no icon, so it cannot be revealed on screen.
        if (edtSenha.isEmpty())
        {
            getPasswordEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.olho_visivel, 0);
            adicionarIconeVisualizcaoSenha();
        }
        else
            getPasswordEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // iniciar animação do logo
        iniciarAnimacaoDoLogo();
    }

    /**
     * The login fields stay hidden until the logo animation ends; onAnimationEnd then fades them
     * in and runs the Android-version check.
     */
    private void iniciarAnimacaoDoLogo()
    {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_tela_login);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                IniciarAnimacaoCamposLogin();
                verificarExibicaoAlertaVersaoAndroid();
            }
        });
        imgLogo.startAnimation(animation);
    }


    /**
     * A backup is generated only when a seller's data already exists on the device.
     */
    private void iniciarBackup()
    {
        if (usuarioLogado == null)
        {
            return;
        }

        new GeracaoBackupDatabasesTask().setContext(this).execute();
    }

    private void IniciarAnimacaoCamposLogin()
    {
        LinearLayout layCamposLogin = findViewById(R.id.linearCamposLogin);
        ViewUtils.exibirView(layCamposLogin);
        ViewUtils.exibirView(tvDescricaoSistema);
        layCamposLogin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade));
    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The login button does not authenticate directly; it first goes through the
            // permission check, which calls efetuaLogin.
            case R.id.btnLogin:
                verificarPermissoesPendentes();
                break;
            case R.id.tvTrocarUsuarioOuSenha:
                onClickEntrarComOutroUsuarioOuSenha();
                break;
            case R.id.btnFechar:
                solicitaConfirmacaoSair();
                break;
            case R.id.btnSuporte:
                abrirTelaSuporte();
                break;
            case R.id.btnVersaoDemonstracao:
                logarComDemonstracao();
                break;
        }
    }

    private void abrirTelaSuporte()
    {
        Intent it = new Intent(this, actSuporte.class);
        startActivityForResult(it, REQUEST_ACT_SUPORTE);
    }

    /**
     * Validates both fields, where an empty one throws ERequiredException that is shown as a plain
     * message, and saves the remember-password choice before deciding. The branches are tested in
     * order. No stored seller gives a full login that wipes data. A different e-mail asks to
     * confirm switching users. The preference or field forcarLoginOnline gives an online login
     * that keeps data. Otherwise the main screen opens with no network call. Example: stored
     * seller, same e-mail, both flags off, leads to irParaTelaPrincipal.
     */
    private void efetuaLogin()
    {
        try
        {
            Util.ValidarPreenchimentoCampo(edtLogin, getString(R.string.Login));
            Util.ValidarPreenchimentoCampo(edtSenha, getString(R.string.Senha));

            Preferences.SavePreference(Preferences.Config.lembrarSenha, cbLembrarSenha.isChecked());

            if (usuarioLogado == null)
                autenticarOuSincronizar(TipoAutenticacao.COM_SENHA_LIMPAR_BASE);
            else if (!edtLogin.getText().toString().equals(usuarioLogado.getEmail()))
                solicitarTrocaDeUsuario();
            else if (Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false))
                autenticarOuSincronizar(TipoAutenticacao.COM_SENHA_NAO_LIMPAR_BASE);
            else if (forcarLoginOnline)
                autenticarOuSincronizar(TipoAutenticacao.COM_SENHA_NAO_LIMPAR_BASE);
            else
                irParaTelaPrincipal();

        }
        catch (ERequiredException exception)
        {
            ExibeMensagemAlert(exception.getMessage());
        }

        catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }

    }

    /**
     * Shows both fields empty for a new login and sets forcarLoginOnline, so even retyping the
     * same e-mail forces an online check, while a different e-mail leads to the switch
     * confirmation.
     */
    private void onClickEntrarComOutroUsuarioOuSenha()
    {
        ViewUtils.exibirView(edtLogin);
        ViewUtils.exibirView(tvSenha);
        ViewUtils.exibirView(edtSenha);
        ViewUtils.ocultarView(btnTrocarUsuarioOuSenha);
        forcarLoginOnline = true;

        edtLogin.setText("");
        edtSenha.setText("");
        edtLogin.requestFocus();
    }

    private void solicitaConfirmacaoSair()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Sair_do_programa);
        builder.setMessage(R.string.Realmente_deseja_sair_do_programa);
        // Only the positive button finishes the activity; the negative button has no listener and
        // just dismisses the dialog.
        builder.setPositiveButton(R.string.Sim, (dialog, which) -> finish());
        builder.setNegativeButton(R.string.Nao, null);
        builder.show();
    }

    private void logarComDemonstracao()
    {
        AbrirPageGenerica.formularioLead(this, REQUEST_REGISTRAR_SOLICITACAO_LEAD);
    }

    private void solicitarTrocaDeUsuario()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Trocar_de_usuario);
        // Not cancelable, so the user must either confirm the switch, which wipes data, or press
        // cancel.
        builder.setMessage(obterMensagemTrocaUsuario()).setCancelable(false);

        builder.setPositiveButton(R.string.Trocar_usuario, btnTrocarUsuario);
        builder.setNegativeButton(getString(br.com.fennofen.framework.R.string.cancelar), btnCancelar);

        builder.create();
        builder.show();
    }

    private String obterMensagemTrocaUsuario()
    {
        StringBuilder msg = new StringBuilder();

        msg.append(getString(R.string.O_usuario_informado_nao_e_o_mesmo_que_estava_sendo_usado_ate_o_momento));
        msg.append("\n\n");
        msg.append(getString(R.string.A_troca_de_usuario_vai_limpar_todos_os_dados_do_usuario_anterior));
        msg.append("\n\n");
        msg.append(getString(R.string.Confirma_a_troca_de_usuario));

        return msg.toString();
    }

    private final DialogInterface.OnClickListener btnTrocarUsuario = (dialog, which) -> TrocarUsuario();

    private final DialogInterface.OnClickListener btnCancelar = (dialog, which) -> dialog.dismiss();

    /**
     * Refuses the switch while the current seller has records not yet synchronised, because the
     * full login that follows clears existing data.
     */
    private void TrocarUsuario()
    {
        try
        {
            if (CustomDAO.temSincronizacaoPendente())
                ExibeMensagemAlert(
                        RString.obter(this, R.string.Sincronizacao_pendente),
                        RString.obter(this, R.string.O_usuario_atual_possui_registros_com_sincronizacao_pendente_E_necessario_fazer_uma_sincronizacao_antes_da_troca_de_usuario));
            else
                autenticarOuSincronizar(TipoAutenticacao.COM_SENHA_LIMPAR_BASE);
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Efetua a autenticação do usuário
     *
     * @param tipoAutenticacao Necessita de senha?
     *                         Necessita baixar a base inteira
     */
    public void autenticarOuSincronizar(TipoAutenticacao tipoAutenticacao)
    {
        try
        {
            // The login button stays disabled while the task runs and is re-enabled only in
            // onError; on success the screen closes.
            btnLogar.setEnabled(false);
            String senha = edtSenha.getText().toString();
            // The defaults match COM_SENHA_LIMPAR_BASE and the switch only overrides them. A
            // SEM_SENHA type sends a null password, as after the support screen reports a data
            // wipe.
            boolean limparDadosExistentes = true;

            switch (tipoAutenticacao)
            {
                case SEM_SENHA_NAO_LIMPAR_BASE:
                    senha = null;
                    limparDadosExistentes = false;
                    break;
                case SEM_SENHA_LIMPAR_BASE:
                    senha = null;
                    break;
                case COM_SENHA_NAO_LIMPAR_BASE:
                    limparDadosExistentes = false;
                    break;
                case COM_SENHA_LIMPAR_BASE:
                    limparDadosExistentes = true;
                    break;
            }

            new AutenticarVendedorTask()
                    .setContext(this)
                    .setSenhaDescriptografada(senha)
                    .setEmail(edtLogin.getText().toString())
                    .setLimparDadosExistentes(limparDadosExistentes)
                    .setiOnPostExecute(new IOnPostExecute()
                    {
                        @Override
                        public void onSucess()
                        {
                            // On success the main screen opens without the background-service
                            // extra that irParaTelaPrincipal adds.
                            Intent intent = new Intent(actLogin.this, actMain.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(Exception e)
                        {
                            btnLogar.setEnabled(true);
                            ExibeExceptionAlert(e);
                        }
                    }).execute();

        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Combines two choices: whether the typed password is sent (COM) or null (SEM), and whether
     * existing local data is wiped (LIMPAR) or kept.
     */
    enum TipoAutenticacao
    {
        SEM_SENHA_NAO_LIMPAR_BASE,
        SEM_SENHA_LIMPAR_BASE,
        COM_SENHA_NAO_LIMPAR_BASE,
        COM_SENHA_LIMPAR_BASE
    }

    /**
     * Schedules the login activity to open about one second later through an RTC alarm, then ends
     * the process, so restored data is loaded by a fresh process. If the alarm service is
     * unavailable the process still exits. FLAG_CANCEL_CURRENT replaces any earlier pending
     * restart with the same request code.
     */
    public void reiniciarAplicacao()
    {
        int mStartActivity = 123456;
        int mPendingIntentId = mStartActivity;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, new Intent(this, actLogin.class), PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (mgr != null)
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);

        System.exit(0);
    }

    /**
     * Offline path with no authentication; the extra tells actMain to start its background
     * service.
     */
    public void irParaTelaPrincipal()
    {
        Intent intent = new Intent(actLogin.this, actMain.class);
        intent.putExtra("iniciarServiceBackgroundLogin", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The three checks are independent, each pairing one request code with one result code;
        // any other combination is ignored.
        if (requestCode == REQUEST_ACT_SUPORTE && resultCode == actSuporte.RESULT_LIMPEZA_BASE)
            autenticarOuSincronizar(TipoAutenticacao.SEM_SENHA_LIMPAR_BASE);

        if (requestCode == REQUEST_ACT_SUPORTE && resultCode == actSuporte.RESULT_BACKUP_RESTAURADO)
            reiniciarAplicacao();

        // After the lead form succeeds, fills in the demo account credentials and runs a full
        // login that wipes local data, so demo data replaces whatever was stored.
        if (requestCode == REQUEST_REGISTRAR_SOLICITACAO_LEAD && resultCode == RESULT_OK)
        {
            edtLogin.setText("usuario.demo@vendedor.example");
            edtSenha.setText(R.string.demo);
            autenticarOuSincronizar(TipoAutenticacao.COM_SENHA_LIMPAR_BASE);
        }

    }

    /**
     * Back asks for exit confirmation instead of closing the screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed()
    {
        solicitaConfirmacaoSair();
    }

    @Override
    protected String getTituloTela()
    {
        return getString(R.string.Demander);
    }

    /**
     * Single access point for the password field, used by the eye-icon helpers and the text
     * watcher.
     */
    MyEditText getPasswordEditText()
    {
        return edtSenha;
    }

    /**
     * The visible-password input type shows the characters, and the icon switches to the closed
     * eye so the next tap hides them.
     */
    private void setSenhaVisivel()
    {
        // Campo Password Visible
        getPasswordEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        getPasswordEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.olho_oculto, 0);
    }

    private void setSenhaOculta()
    {
        // Campo Password Invisible
        getPasswordEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        getPasswordEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.olho_visivel, 0);
    }

    /**
     * The touch handler consumes only ACTION_UP events whose raw X lies within the width of the
     * right-hand drawable, measured back from the field's right edge, and flips mostrarSenha.
     * Every other touch returns false, so normal editing and focus still work.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void adicionarIconeVisualizcaoSenha()
    {
        getPasswordEditText().setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // índice 2 = drawable à direita do campo
                if (event.getRawX() >= (getPasswordEditText().getRight() - getPasswordEditText().getCompoundDrawables()[2].getBounds().width()))
                {
                    if (mostrarSenha)
                    {
                        mostrarSenha = false;
                        setSenhaVisivel();
                    }
                    else
                    {
                        mostrarSenha = true;
                        setSenhaOculta();
                    }
                    return true;
                }
            }
            return false;
        });
    }

    private void verificarExibicaoAlertaVersaoAndroid()
    {
    }

    /**
     * Dialog-button form of salvarNaoMostrarNovamente; it ignores its arguments.
     */
    private void naoMostrarNovamente(DialogInterface dialog, int which)
    {
        salvarNaoMostrarNovamente();
    }

    /**
     * Turns off the preference that shows the Android-version alert.
     */
    private void salvarNaoMostrarNovamente()
    {
        Preferences.SavePreference(Preferences.Config.exibirMensagemAlertaVersaoAndroid, false);
    }

    /**
     * For each known package name, picks the login activity and its icon alias, enables the
     * activity and disables the alias. DONT_KILL_APP keeps the running app alive through the
     * change. An unrecognised package leaves both names null, and no component is changed.
     */
    public static void updateAppIcon(Activity activity)
    {
        String activityClassName = null;
        String ActivityAlias = null;
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        switch (packageName)
        {
            case "br.com.fennofen.demander.homolog":
                activityClassName = "br.com.fennofen.demander.homolog.aplicacao.activities.actLogin";
                ActivityAlias = "br.com.fennofen.demander.homolog.NewIconActivityAlias";
                break;
            case "br.com.fennofen.demander2":
                activityClassName = "br.com.fennofen.demander2.aplicacao.activities.actLogin";
                ActivityAlias = "br.com.fennofen.demander2.NewIconActivityAlias";
                break;
            case "br.com.fennofen.demander3":
                activityClassName = "br.com.fennofen.demander3.aplicacao.activities.actLogin";
                ActivityAlias = "br.com.fennofen.demander3.NewIconActivityAlias";
                break;
            case "br.com.fennofen.demander":
            case "":
                activityClassName = "br.com.fennofen.demander.aplicacao.activities.actLogin";
                ActivityAlias = "br.com.fennofen.demander.NewIconActivityAlias";
                break;
        }

        if (ActivityAlias != null && activityClassName != null)
        {
            pm.setComponentEnabledSetting(new ComponentName(activity, activityClassName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(activity, ActivityAlias), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Before the first synchronisation, every permission not yet granted is requested; afterwards
     * only phone-state is. In both cases efetuaLogin runs directly when no permission is missing.
     */
    private void verificarPermissoesPendentes()
    {
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou))
        {
            new PermissaoController()
                    .setExecutarSeNaoPrecisarPermissao(this::efetuaLogin)
                    .exibirDialogSolicitarTodasPermissoesNaoAceitas(this);
        }
        else
        {
            new PermissaoController()
                    .setExecutarSeNaoPrecisarPermissao(this::efetuaLogin)
                    .exibirDialogSolicitarPermissao(this, Permissao.READ_PHONE_STATE(), true, REQUEST_PERMISSION_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_READ_PHONE_STATE)
        {
            // An empty grantResults means the request was interrupted, and nothing happens.
            // Otherwise the controller is asked again with the rejected-phone-state descriptor,
            // and it calls efetuaLogin itself if nothing remains to grant.
            if (grantResults.length > 0)
            {
                new PermissaoController()
                        .setExecutarSeNaoPrecisarPermissao(this::efetuaLogin)
                        .exibirDialogSolicitarPermissao(this, Permissao.READ_PHONE_STATE_REJEITADA(), true, REQUEST_PERMISSION_READ_PHONE_STATE);
            }
        }
        else if (requestCode == REQUEST_PERMISSION_ACCESS_LOCATION_CHECKIN)
        {
            if (grantResults.length > 0)
            {
                // Login continues only if location is now accepted; a denial shows a long toast
                // explaining why it is needed and stops the login.
                if (!Permissao.ACCESS_LOCATION_CHECKIN().isPermissaoAceita())
                {
                    MyToast.longoComFundoPreto(getString(R.string.para_utilizar_o_m_dulo_de_checkin_preciso_aceitar_a_permiss_o_para_acessar_sua_localiza_o), Gravity.BOTTOM);
                }
                else
                {
                    efetuaLogin();
                }
            }
        }
        else if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP)
        {
            if (grantResults.length > 0)
            {
                // Same rule for storage access: login continues only when granted, otherwise a
                // toast explains why it is needed.
                if (!Permissao.WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP().isPermissaoAceita())
                {
                    MyToast.longoComFundoPreto(getString(R.string.para_restaurar_o_backup_dos_bancos_de_dados_preciso_aceitar_a_permiss_o_para_acessar_o_armazenamento_externo), Gravity.BOTTOM);
                }
                else
                {
                    efetuaLogin();
                }
            }
        }
    }

    /**
     * Empty override: this screen does not refresh anything after a synchronisation.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao()
    {

    }
}
