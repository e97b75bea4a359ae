/*
 * Base login screen: subclasses supply the logo, the version text and the actual login, while this
 * class builds the layout, fills in saved credentials from UsuarioLogado and plays the logo
 * animation before fading in the fields and buttons. onCreate must map the views before anything
 * touches them, and any setup error is shown in a dialog instead of crashing. Clicking login
 * checks the visible fields, calls efetuarLogin and then stores the checkbox state, login and
 * password. The close button asks for confirmation before finishing the activity.
 */
package br.com.fennofen.framework.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.configuracao.UsuarioLogado;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.mensagem.Mensagem;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Util;
import br.com.fennofen.framework.util.ViewUtils;

public abstract class ActLoginBase extends AppCompatActivity implements View.OnClickListener {

	protected UsuarioLogado usuarioLogado;
	protected LinearLayout linearCamposLogin;
	protected Animation animFade;
	protected Animation animBotoes;
	protected Animation animLogo;
	protected ImageView imgLogoLogin;
	protected TextView tvDescricaoSistema;

	protected MyEditText edtLogin;
	protected MyEditText edtSenha;
	protected MyButton btnLogin;
	protected MyButton btnFechar;
	protected LinearLayout linearBotoes;
	protected CheckBox cbLembrarSenha;
	protected LinearLayout linearCamposAcima;

	public ActLoginBase() {
		super();
		// Created in the constructor, before onCreate, so it already exists when
		// lembrarDadosDoUsuario reads the saved values.
		usuarioLogado = new UsuarioLogado(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An exception in any step skips the steps after it, so a failure while loading the logo
		// also leaves the version text unset and the animations not started.
		try {
			setContentView(R.layout.activity_login);
			mapearCampos();
			imgLogoLogin.setImageResource(obterLogotipo());


			usuarioLogado.setIsMestre(false);
			ajustaVersao();
			lembrarDadosDoUsuario();
			IniciarAnimacaoLogo();
		} catch (Exception e) {
			Mensagem.exibirException(this, e);
		}

	}

	private void lembrarDadosDoUsuario() {
		edtLogin.setText(usuarioLogado.getUltimoLogin());

		// The password and checkbox are restored only when the remember flag is set; otherwise the
		// checkbox keeps its layout state, and that state is what the next login saves.
		if (usuarioLogado.isLembrarSenha()) {
			edtSenha.setText(usuarioLogado.getUltimaSenha());
			cbLembrarSenha.setChecked(usuarioLogado.isLembrarSenha());
		}
	}

	private void mapearCampos() {
		edtLogin = findViewById(R.id.edtLogin);
		edtSenha = findViewById(R.id.edtSenha);
		imgLogoLogin = findViewById(R.id.imgLogoLogin);
		tvDescricaoSistema = findViewById(R.id.tvDescricaoSistema);

		btnLogin = findViewById(R.id.btnLogin);
		// Both buttons use this activity as their listener, and onClick tells them apart by view
		// id.
		btnLogin.setOnClickListener(this);
		
		btnFechar = findViewById(R.id.btnFechar);
		btnFechar.setOnClickListener(this);
		linearBotoes = findViewById(R.id.linearBotoes);

		linearCamposLogin = findViewById(R.id.linearCamposLogin);
		// animFade and animBotoes are separate instances from the same fade resource, so the
		// fields and the buttons with the description run on independent animation objects.
		animFade = AnimationUtils.loadAnimation(this, R.anim.fade);
		animBotoes = AnimationUtils.loadAnimation(this, R.anim.fade);
		animLogo = AnimationUtils.loadAnimation(this, R.anim.anim_logo_tela_login);
		cbLembrarSenha = (CheckBox) findViewById(R.id.cbLembrarSenha);

		linearCamposAcima = (LinearLayout) findViewById(R.id.linearCamposAcima);

	}

	/**
	 * Hidden fields are skipped, so a subclass that hides the password field can log in with only
	 * a login. A failed check propagates to eventoCliqueBtnLogin, which shows it and skips
	 * efetuarLogin.
	 */
	protected void validarCampos() throws ERequiredException {
		if (edtLogin.getVisibility() == View.VISIBLE) {
			Util.ValidarPreenchimentoCampo(edtLogin, getString(R.string.Login));
		}

		if (edtSenha.getVisibility() == View.VISIBLE) {
			Util.ValidarPreenchimentoCampo(edtSenha, getString(R.string.Senha));
		}

	}

	private void IniciarAnimacaoLogo() {
		animLogo.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Starting the second stage here makes the fields appear only after the logo
				// animation has finished.
				IniciarAnimacaoCamposLogin();
			}
		});
		imgLogoLogin.startAnimation(animLogo);
	}

	private void IniciarAnimacaoCamposLogin() {
		// The views are made visible before their animations start so that the fade can be seen.
		ViewUtils.exibirView(linearCamposLogin);
		ViewUtils.exibirView(tvDescricaoSistema);
		linearCamposLogin.startAnimation(animFade);
		linearBotoes.setVisibility(View.VISIBLE);
		linearBotoes.startAnimation(animBotoes);
		tvDescricaoSistema.startAnimation(animBotoes);
	}

	private void eventoCliqueBtnLogin() {
		try {
			validarCampos();
			// Credentials are saved only if efetuarLogin returns normally; an exception skips
			// saving and shows a dialog.
			efetuarLogin(edtLogin.getText().toString(), edtSenha.getText().toString());

			usuarioLogado.setLembrarSenha(cbLembrarSenha.isChecked());
			usuarioLogado.setUltimoLogin(edtLogin.getText().toString());
			usuarioLogado.setUltimaSenha(edtSenha.getText().toString());
		} catch (Exception e) {
			Mensagem.exibirException(this, e);
		}
	}

	private void eventoCliqueBtnFechar() {
		fechar();
	}

	/**
	 * Called on the UI thread from the click handler, only after validarCampos passes.
	 */
	protected abstract void efetuarLogin(String login, String senha);

	/**
	 * Must return a drawable resource id; onCreate sets it on the logo image.
	 */
	protected abstract int obterLogotipo();

	/**
	 * Its text is shown in tvDescricaoSistema by ajustaVersao.
	 */
	protected abstract String versaoSistema();

	protected void ajustaVersao(){
		tvDescricaoSistema.setText(versaoSistema());
	}

	/**
	 * Overridable exit path; the default asks for confirmation before finishing.
	 */
	protected void fechar() {
		solicitarConfirmacaoAoSair();
	}

	private void solicitarConfirmacaoAoSair() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.SairDoPrograma);
		builder.setMessage(R.string.ConfirmaSairDoPrograma);

		builder.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		// A null listener only dismisses the dialog, leaving the activity open.
		builder.setNegativeButton(R.string.Nao, null);
		builder.show();
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		if (v.getId() == R.id.btnLogin) {
			eventoCliqueBtnLogin();
		} else if (v.getId() == R.id.btnFechar) {
			eventoCliqueBtnFechar();
		}
	}

}
