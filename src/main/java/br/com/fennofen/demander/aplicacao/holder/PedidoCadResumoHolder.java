/*
 * Binds the discount views of the order summary from an activity and shows, hides or enables them
 * according to configuration. The constructor looks up every view and attaches the shared listener
 * to two of the edits; the visibility methods then read ConfiguracoesAdicionais, the client's
 * settings and the per-field obligation settings. The general discount panel can be hidden by the
 * price-policy module, by a client that does not allow a general discount per order, or by the
 * discount-over-discount module, and no method here shows it again.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.ViewUtils;

public class PedidoCadResumoHolder {

	public Activity activity;

	public TextView titlePanelDescontoPedido;
	/**
	 * Private because it is only hidden through ocultarCamposDescontoGeral.
	 */
	private LinearLayout panelDescontoPedido;
	public LinearLayout linearDescontoDestacado;
	public LinearLayout linearValorDescontoDestacado;
	public LinearLayout linearPercDescontoDestacado;
	public LinearLayout linearLinhaDescontoDestacado;
	public MyDoubleEditText edtValorDescontoDestacado;
	public MyDoubleEditText edtPercentualDescontoDestacado;
	public TextView tvLinhaValorDescontoDestacado;
	private LinearLayout linearLinhaTotalSemDescontoSobreDesconto;
	public LinearLayout linearDescontoSobreDesconto;
	public LinearLayout linearLinhaTotalDescontoSobreDesconto;
	public TextView tvTotalDescontoSobreDesconto;
	public TextView tvTotalProdutosSemDSD;
	public MyDoubleEditText edtPercDescontoSobreDesconto;

	public PedidoCadResumoHolder(Activity activity, View.OnClickListener listener) {
		this.activity = activity;
		titlePanelDescontoPedido = (TextView) activity.findViewById(R.id.titlePanelDescontoPedido);
		panelDescontoPedido = (LinearLayout) activity.findViewById(R.id.panelDescontoPedido);
		linearDescontoDestacado = (LinearLayout) activity.findViewById(R.id.linearDescontoDestacado);
		linearValorDescontoDestacado = (LinearLayout) activity.findViewById(R.id.linearValorDescontoDestacado);
		linearPercDescontoDestacado = (LinearLayout) activity.findViewById(R.id.linearPercDescontoDestacado);
		linearLinhaDescontoDestacado = (LinearLayout) activity.findViewById(R.id.linearLinhaDescontoDestacado);
		edtValorDescontoDestacado = (MyDoubleEditText) activity.findViewById(R.id.edtValorDescontoDestacado);
		edtPercentualDescontoDestacado = (MyDoubleEditText) activity.findViewById(R.id.edtPercentualDescontoDestacado);
		tvLinhaValorDescontoDestacado = (TextView) activity.findViewById(R.id.tvLinhaValorDescontoDestacado);
		// Only the highlighted-discount value edit and the discount-over-discount percentage edit
		// get the listener; the highlighted percentage edit does not.
		edtValorDescontoDestacado.setOnClickListener(listener);
		linearLinhaTotalSemDescontoSobreDesconto = (LinearLayout) activity.findViewById(R.id.linearLinhaTotalSemDescontoSobreDesconto);
		linearDescontoSobreDesconto = (LinearLayout) activity.findViewById(R.id.linearDescontoSobreDesconto);
		linearLinhaTotalDescontoSobreDesconto = (LinearLayout) activity.findViewById(R.id.linearLinhaTotalDescontoSobreDesconto);
		tvTotalDescontoSobreDesconto = (TextView) activity.findViewById(R.id.tvTotalDescontoSobreDesconto);
		tvTotalProdutosSemDSD = (TextView) activity.findViewById(R.id.tvTotalProdutosSemDSD);
		edtPercDescontoSobreDesconto = (MyDoubleEditText) activity.findViewById(R.id.edtPercentualDescontoSobreDesconto);
		edtPercDescontoSobreDesconto.setOnClickListener(listener);
	}

	/**
	 * Either condition alone hides the panel; when neither holds, its visibility is left as it
	 * was, so this method can only hide.
	 */
	public void ajustaVisibilidadeDesconto() {
		if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado()) {
			ocultarCamposDescontoGeral();
		}
		else if ( !Util.getClienteFennofen().isPermitirDescontoGeralPorPedido()) {
			ocultarCamposDescontoGeral();
		}
	}

	private void ocultarCamposDescontoGeral() {
		titlePanelDescontoPedido.setVisibility(View.GONE);
		ViewUtils.ocultarView(panelDescontoPedido);
	}

	public void ajustarVisibilidadeDescontoDestacado() {
		// obrigatoriedade 3: campo oculto
		int valorObrigatoriedadeDescontoDestacado = ObrigatoriedadeCampo.getObrigatoriedade(activity, "linearDescontoDestacado");
		// The obligation codes are read under the keys "linearDescontoDestacado" and
		// "edtPercDescontoDestacado".
		int valorObrigatoriedadePercentualDescontoDestacado = ObrigatoriedadeCampo.getObrigatoriedade(activity, "edtPercDescontoDestacado");
		// The whole block is hidden only when both fields are configured as hidden. Example: value
		// hidden but percentage required leaves the block visible with only the value row gone.
		if (valorObrigatoriedadeDescontoDestacado == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO &&
				valorObrigatoriedadePercentualDescontoDestacado == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
			linearDescontoDestacado.setVisibility(View.GONE);
			linearLinhaDescontoDestacado.setVisibility(View.GONE);
		} else {
			linearDescontoDestacado.setVisibility(View.VISIBLE);
			linearLinhaDescontoDestacado.setVisibility(View.VISIBLE);
		}

		// Hidden fields are handled one by one; rows are never set back to visible here.
		if (valorObrigatoriedadeDescontoDestacado == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO)
			linearValorDescontoDestacado.setVisibility(View.GONE);
		if (valorObrigatoriedadePercentualDescontoDestacado == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO)
			linearPercDescontoDestacado.setVisibility(View.INVISIBLE);
	}

	/**
	 * With the module enabled this also hides the general discount panel, so the order of calls
	 * with ajustaVisibilidadeDesconto does not change the panel's final state.
	 */
	public void ajustarVisibilidadeDescontoSobreDesconto() {
		if (ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto()){
			ViewUtils.exibirView(linearDescontoSobreDesconto);
			ViewUtils.exibirView(linearLinhaTotalDescontoSobreDesconto);
			ViewUtils.exibirView(linearLinhaTotalSemDescontoSobreDesconto);
			ocultarCamposDescontoGeral();
		} else {
			ViewUtils.ocultarView(linearDescontoSobreDesconto);
			ViewUtils.ocultarView(linearLinhaTotalDescontoSobreDesconto);
			ViewUtils.ocultarView(linearLinhaTotalSemDescontoSobreDesconto);
		}
	}

	/**
	 * Works the same as calling setEnabled(isHabilitar) on both highlighted-discount edits.
	 */
	public void habilitarSePodeCamposDescontoDestacado(boolean isHabilitar) {
		if(isHabilitar) {
			edtValorDescontoDestacado.setEnabled(true);
			edtPercentualDescontoDestacado.setEnabled(true);
		}
		else {
			edtValorDescontoDestacado.setEnabled(false);
			edtPercentualDescontoDestacado.setEnabled(false);
		}

	}
}
