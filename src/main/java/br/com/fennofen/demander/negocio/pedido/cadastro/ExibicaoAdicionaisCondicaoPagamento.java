/*
 * Shows the selected payment condition's interest or discount percentage and minimum order value
 * in two labels, and stores the percentage in PedidoEmEdicao for later order totals. Callers set
 * the activity, the condition, both labels and the button through the chained setters, then call
 * executar. Both labels are hidden first, and text is filled in only when there is something to
 * show and the button's field obligation does not hide the extras.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.app.Activity;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

public class ExibicaoAdicionaisCondicaoPagamento {
	private CondicaoPagamento condicaoPagamento;
	private TextView tvCondicaoJuros; 
	private TextView tvValorMinCondicao;
	private MyButton btnDescCondicaoPagamento;	
	private Activity activity;
	
	public ExibicaoAdicionaisCondicaoPagamento setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}
	
	public ExibicaoAdicionaisCondicaoPagamento setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
		return this;
	}

	public ExibicaoAdicionaisCondicaoPagamento setTvCondicaoJuros(TextView tvCondicaoJuros) {
		this.tvCondicaoJuros = tvCondicaoJuros;
		return this;
	}

	public ExibicaoAdicionaisCondicaoPagamento setTvValorMinCondicao(TextView tvValorMinCondicao) {
		this.tvValorMinCondicao = tvValorMinCondicao;
		return this;
	}

	public ExibicaoAdicionaisCondicaoPagamento setBtnDescCondicaoPagamento(MyButton btnDescCondicaoPagamento) {
		this.btnDescCondicaoPagamento = btnDescCondicaoPagamento;
		return this;
	}

	public void executar() {
		ViewUtils.ocultarView(tvCondicaoJuros);
		ViewUtils.ocultarView(tvValorMinCondicao);
		// The lookup runs before the null check, so activity and button are needed even when no
		// condition is set.
		int obrigatoriedade = ObrigatoriedadeCampo.getObrigatoriedade(activity, btnDescCondicaoPagamento.getName());
		// Obrigatoriedade 3 oculta os adicionais
		boolean ocultarAdicionaisByObrigatoriedade = (obrigatoriedade == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO);
		
		// With no condition the labels stay hidden and the stored percentage is reset to 0, so a
		// value from an earlier condition is not kept.
		if(condicaoPagamento == null) {
			PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(0.0);
			return ;
		}
		
		double percentualDesconto = condicaoPagamento.getPercJurosDesconto();
		double valorMinimo = condicaoPagamento.getValorMinimoPedido();
		
		// A percentage of 0 means no adjustment and stores 0.0. A negative value, such as -5,
		// colours the label R.color.verde and a positive one, such as 3, R.color.vermelho. The
		// colour is set even when the text is hidden by obligation.
		if (percentualDesconto != 0) { 
			PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(percentualDesconto);
			if(percentualDesconto < 0) 
				tvCondicaoJuros.setTextColor(activity.getResources().getColor(R.color.verde));
			else 
				tvCondicaoJuros.setTextColor(activity.getResources().getColor(R.color.vermelho));
			if(!ocultarAdicionaisByObrigatoriedade)
				ViewUtils.preencherTextView(tvCondicaoJuros, String.format("(%s)", CondicaoPagamento.montarDescricaoJuros(percentualDesconto)));
		} else
			PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(0.0);
			
		// A minimum of zero or less shows nothing. For example, 150.0 is formatted as currency
		// into the R.string.Valor_minimo_X pattern.
		if (valorMinimo > 0 && !ocultarAdicionaisByObrigatoriedade) 
			ViewUtils.preencherTextView(tvValorMinCondicao, String.format(activity.getString(R.string.Valor_minimo_X), Formatacao.FormatarMoeda(condicaoPagamento.getValorMinimoPedido())));
	}
	
}
