/*
 * Base class for modal form dialogs. Each constructor loads the subclass's layout, sets its title
 * and connects the save and cancel buttons found by the subclass's ids. Pressing save first
 * searches the subclass's root LinearLayout for empty required fields and throws one
 * ERequiredException listing them all, so salvar only runs when none are found. Any exception from
 * either step is shown through Mensagem. Cancel, the back key and the confirmation prompt all end
 * by dismissing the dialog.
 */
package br.com.fennofen.framework.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.classes.ValidacaoCamposObrigatorios;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.interfaces.ICampoLimpavel;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.mensagem.Mensagem;

import java.util.ArrayList;
import java.util.List;

public abstract class DialogCustom extends Dialog {
	protected Button btnSalvar;
	protected Button btnCancelar;
	private List<String> listaDeCampos = new ArrayList<String>();
	private Activity activity;
	
	protected abstract void salvar() throws Exception;
	protected abstract String nomeTela();
	protected abstract Integer resIdCadastro();
	protected abstract Integer resIdBtnCancelar();
	protected abstract Integer resIdBtnSalvar();
	protected abstract LinearLayout linearLayoutPrincipal();
	protected abstract void iniciarTelaParaNovoRegistro() throws Exception;
	
	public DialogCustom(Activity a) {
		super(a);
		this.activity = a;
		// This runs before any subclass constructor body, so the abstract layout and id methods
		// must not depend on subclass fields assigned there.
		inicializarDialog();
	}

	public DialogCustom(Context context, int theme) {
		super(context, theme);
		inicializarDialog();
	}

	protected DialogCustom(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		inicializarDialog();
	}
	
	private void mapearCampos(){
		// Both ids must exist in the layout given by resIdCadastro, or findViewById returns null
		// and setting the listeners below fails.
		btnCancelar = (Button) findViewById(this.resIdBtnCancelar());
		btnSalvar = (Button) findViewById(resIdBtnSalvar());	
		
		btnCancelar.setOnClickListener(clickCancelar);
		btnSalvar.setOnClickListener(clickSalvar);
	}
	
	private void inicializarDialog(){			
		this.setContentView(resIdCadastro());
		this.setTitle(nomeTela());
		mapearCampos();
	}	
	
	@Override
	public void onBackPressed() {
		// Goes through fechar so that a subclass overriding it also handles the back key.
		fechar();			
	}
	
	protected void fechar() {
		this.dismiss();
	}
	
	public void mostrarDialog() {
		this.show();
	}
	
	protected View.OnClickListener clickSalvar = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// Validation throws on any empty required field before salvar is reached, so
				// nothing is saved; the catch shows either failure.
				validacoesObrigatorias();
				
				salvar();
				
			} catch (Exception e) {
				Mensagem.exibirException(getContext(), e);
			}
		}		
	};
	
	protected View.OnClickListener clickCancelar = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				fechar();
				
			} catch (Exception e) {
				Mensagem.exibirException(getContext(), e);
			}
		}		
	};
	
	protected void solicitaConfirmacaoParaFecharTela(final Activity activity, String mensagem) {
		AlertDialog.Builder alerta;

		alerta = new AlertDialog.Builder(activity);

		alerta.setTitle("Sair sem salvar");
		// An empty message falls back to the default question; mensagem must not be null because
		// equals is called on it.
		alerta.setMessage(mensagem.equals("") ? "Tem certeza que deseja sair sem salvar?" : mensagem);
		alerta.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				try {
					// Yes dismisses this form dialog itself, not the alert; No has a null listener
					// and only closes the alert.
					DialogCustom.this.dismiss();
					
				} catch (Exception e) {
					MetodosBaseActivity.ExibeExceptionAlert(activity, e);
				}
			}
		});
		alerta.setNegativeButton(R.string.Nao, null);

		alerta.show();
	}

	protected void validacoesObrigatorias() throws Exception {	
		// Cleared on each call so labels from an earlier failed save are not reported again.
		listaDeCampos.clear();
		verificarCamposOrigatoriosDaView(linearLayoutPrincipal());

		if (listaDeCampos.size() > 0)
			throw new ERequiredException(listaDeCampos);
	}
	
	protected void verificarCamposOrigatoriosDaView(LinearLayout llPai) throws ERequiredException {
		for (int i = 0; i < llPai.getChildCount(); ++i) {
			View view = llPai.getChildAt(i);
			// Nested layouts are searched before the next sibling, so labels come out in
			// depth-first layout order.
			if (view instanceof LinearLayout) {
				verificarCamposOrigatoriosDaView((LinearLayout) view);
			}
			String nomeCampo = "";
			if (view instanceof ICampoValidavel)
				nomeCampo = ValidacaoCamposObrigatorios.retornarLabelDoCampoSeObrigatorio((ICampoValidavel) view);
			if (!nomeCampo.trim().equals(""))
				listaDeCampos.add(nomeCampo);
		}		
	}	
	
	protected void limparComponentesDaTela() {
		LinearLayout llPai;
		
		llPai = linearLayoutPrincipal();
		// Only direct children of the root layout are cleared; unlike validation, nested layouts
		// are not entered.
		for (int i = 0; i < llPai.getChildCount(); ++i) {
			if (llPai.getChildAt(i) instanceof ICampoLimpavel)
				((ICampoLimpavel) llPai.getChildAt(i)).limparSeNecessario();
		}
	}

	protected void montarCabecalho() {
		setTitle(nomeTela());
	}	
}
