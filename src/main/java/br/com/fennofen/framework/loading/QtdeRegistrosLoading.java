/*
 * Drives a record-count loading bar. exibir shows the progress bar and waiting text and hides the
 * count label and value; ocultar reverses that, writes the formatted count and shows or hides the
 * no-records view. All five views are looked up from the activity in the constructor, so the
 * layout must be set before this object is built.
 */
package br.com.fennofen.framework.loading;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

public class QtdeRegistrosLoading extends CustomLoading {

	protected TextView lblQtdeRegistros;
	protected TextView tvQtdeRegistrosListagem;
	protected TextView tvAguarde;
	protected View loadingBarraQtde;
	protected View nenhum_registro_encontrado;


	public QtdeRegistrosLoading(Activity activity) {
		super(activity);
		mapearCampos();
	}

	/**
	 * Public so it can be called again to rebind the views after the layout changes; any id
	 * missing from the current layout leaves its field null.
	 */
	public void mapearCampos() {
		lblQtdeRegistros = (TextView) activity.findViewById(R.id.lblQtdeRegistros);
		tvQtdeRegistrosListagem = (TextView) activity.findViewById(R.id.tvQtdeRegistrosListagem);
		tvAguarde = (TextView) activity.findViewById(R.id.tvAguarde);
		loadingBarraQtde = activity.findViewById(R.id.loadingBarraQtde);
		nenhum_registro_encontrado = activity.findViewById(R.id.nenhum_registro_encontrado);
	}

	@Override
	public void exibir() {
		ViewUtils.exibirView(loadingBarraQtde);
		ViewUtils.exibirView(tvAguarde);
		ViewUtils.ocultarView(lblQtdeRegistros);
		ViewUtils.ocultarView(tvQtdeRegistrosListagem);
	}

	@Override
	public void ocultar(long quantidade) {
		ViewUtils.ocultarView(loadingBarraQtde);
		ViewUtils.ocultarView(tvAguarde);
		ViewUtils.exibirView(lblQtdeRegistros);
		ViewUtils.exibirView(tvQtdeRegistrosListagem);

		String qtde = Formatacao.FormatarCasaMilhar(quantidade);
		tvQtdeRegistrosListagem.setText(qtde);

		// Only an exact zero shows the empty message, so a count of 0 shows it while 5, or even
		// -1, hides it.
		if(quantidade == 0){
			ViewUtils.exibirView(nenhum_registro_encontrado);
		}else{
			ViewUtils.ocultarView(nenhum_registro_encontrado);
		}

	}

}
