/*
 * Binds one quantity-price tier per list row: a label, the table unit price formatted with the
 * client's configured number of product decimal places, and the maximum discount and surcharge
 * percentages. Any exception while binding is shown as an alert instead of propagating.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.Util;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class PrecoPorQuantidadeListAdapter extends MyBaseAdapter<PrecoPorQuantidade> {


	public PrecoPorQuantidadeListAdapter(Context context, List<PrecoPorQuantidade> objs) {
		super(context, handler, objs);
	}

	@Override
	protected void montarViewRegistro() {
		try {
			// Without a description, the label is built from the starting quantity and unit. For
			// example, a quantity of 10 and unit "UN" give FormatDouble(10) followed by " UN ou
			// mais".
			if (Util.isNotEmpty(obj.getDescricao()))
				ViewUtils.preencherTextView(view, R.id.tvDescricao, obj.getDescricao());
			else
				ViewUtils.preencherTextView(view, R.id.tvDescricao, Formatacao.FormatDouble(obj.getQtdeInicial()) + " " + obj.getUnidade() + " ou mais");
			// The decimal count comes from the fully qualified application Util, not from the
			// framework Util imported above.
			ViewUtils.preencherTextView(view, R.id.tvPrecoPorQuantidade, Formatacao.FormatarMoedaPorCasasDecimais(Double.valueOf(obj.getValorUnitarioDeTabela()), br.com.fennofen.demander.infraestrutura.util.Util.getClienteFennofen().getQtdeCasasDecimaisProduto()));
			ViewUtils.preencherTextView(view, R.id.tvDescontoMaximo, "Desc. Máx.: " + Formatacao.FormatarPercentual(obj.getPercDescontoMaximo()));
			ViewUtils.preencherTextView(view, R.id.tvAcrescimoMaximo, "Acre. Máx.: " + Formatacao.FormatarPercentual(obj.getPercAcrescimoMaximo()));
		} catch (Exception e) {
			// After an exception, the fields set before the failure keep their new text and the
			// rest are left unchanged.
			MetodosBaseActivity.ExibeExceptionAlert(context, e);
		}
	}

	@Override
	protected int setViewResource() {
		return R.layout.row_preco_por_quantidade;
	}

}
