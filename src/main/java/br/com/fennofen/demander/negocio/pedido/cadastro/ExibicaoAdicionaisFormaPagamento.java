/*
 * Works like the payment-condition display, but for the selected payment form. It hides the
 * percentage and minimum-value labels, stores the form's percentage in PedidoEmEdicao through
 * setPercDescontoFormaPagamento, then fills the labels unless the button's field obligation equals
 * OBR_CAMPOS_OCULTO_NAO_UTILIZADO. Configure it through the chained setters before calling
 * executar.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.app.Activity;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

public class ExibicaoAdicionaisFormaPagamento {
	private FormaPagamento formaPagamento;
	private TextView tvFormaPagJuros; 
	private TextView tvValorMinForma;
	private MyButton btnDescFormaPagamento;
	private Activity activity;

	public ExibicaoAdicionaisFormaPagamento setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}
	
	public ExibicaoAdicionaisFormaPagamento setFormaPagamento(FormaPagamento formaPagamento) {
		this.formaPagamento = formaPagamento;
		return this;
	}

	public ExibicaoAdicionaisFormaPagamento setTvFormaPagJuros(TextView tvFormaPagJuros) {
		this.tvFormaPagJuros = tvFormaPagJuros;
		return this;
	}

	public ExibicaoAdicionaisFormaPagamento setTvValorMinForma(TextView tvValorMinForma) {
		this.tvValorMinForma = tvValorMinForma;
		return this;
	}

	public ExibicaoAdicionaisFormaPagamento setBtnDescFormaPagamento(MyButton btnDescFormaPagamento) {
		this.btnDescFormaPagamento = btnDescFormaPagamento;
		return this;
	}
	
	public void executar() {
		ViewUtils.ocultarView(tvFormaPagJuros);
		ViewUtils.ocultarView(tvValorMinForma);
		// Obligation is looked up by the button's name, so btnDescFormaPagamento and activity must
		// be set even when no form is selected.
		int obrigatoriedade = ObrigatoriedadeCampo.getObrigatoriedade(activity, btnDescFormaPagamento.getName());
		// Obrigatoriedade 3 oculta os adicionais
		boolean ocultarAdicionaisByObrigatoriedade = (obrigatoriedade == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO);
		
		// Without a form both labels stay hidden and the form percentage is reset to 0.0, so the
		// previous form's value is not used in totals.
		if(formaPagamento == null) {
			PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(0.0);
			return ;
		}
		
		double percentualDesconto = formaPagamento.getPercJurosDesconto();
		double valorMinimo = formaPagamento.getValorMinimoPedido();
		
		// Any nonzero percentage is stored. Below zero, for example -2, the label is coloured
		// R.color.verde; above zero, R.color.vermelho. The text is only filled when the extras are
		// not hidden.
		if (percentualDesconto != 0) {
			PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(percentualDesconto);
			if (percentualDesconto < 0) 
				tvFormaPagJuros.setTextColor(activity.getResources().getColor(R.color.verde));
			else 
				tvFormaPagJuros.setTextColor(activity.getResources().getColor(R.color.vermelho));	
			if(!ocultarAdicionaisByObrigatoriedade)
				ViewUtils.preencherTextView(tvFormaPagJuros, String.format("(%s)", FormaPagamento.montarDescricaoJuros(percentualDesconto)));

		} else 
			PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(0.0);
		
		// Shown only for a positive minimum. The value is read again from the form and formatted
		// as currency into R.string.Valor_minimo_X.
		if (valorMinimo > 0 && !ocultarAdicionaisByObrigatoriedade) 
			ViewUtils.preencherTextView(tvValorMinForma, 
					String.format(activity.getString(R.string.Valor_minimo_X), Formatacao.FormatarMoeda(formaPagamento.getValorMinimoPedido())));
	}
	
}
