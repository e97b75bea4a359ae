/*
 * Configures the segment button and label on the order screen. The button is marked mandatory only
 * when the segment filter type is APLICAR_MOSTRAR_GRAVAR and is marked not used otherwise. Both
 * views show the segment name from SegmentoUtil, and both must be set before executar.
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.framework.ui.MyButton;

public class ExibicaoCampoSegmento {

	private MyButton btnDescSegmento;
	private TextView tvSegmento;

	// ======================================================

	public ExibicaoCampoSegmento setBtnDescSegmento(MyButton btnDescSegmento) {
		this.btnDescSegmento = btnDescSegmento;
		return this;
	}

	// ======================================================

	public ExibicaoCampoSegmento setTvSegmento(TextView tvSegmento) {
		this.tvSegmento = tvSegmento;
		return this;
	}

	// ======================================================

	public void executar() {

		if (ConfiguracoesAdicionais.getTipoFiltroSegmento() != TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR)
			btnDescSegmento.setObrigatoriedade(MyButton.NAO_UTILIZADO, tvSegmento);
		else
			btnDescSegmento.setObrigatoriedade(MyButton.OBRIGATORIO, tvSegmento);

		String nomeSegmento = new SegmentoUtil().getNomeSegmento();

		tvSegmento.setText(nomeSegmento);
	
		// The hint is the localized selecionar text, a space, then the segment name.
		btnDescSegmento.setHint(String.format("%s %s",
				RString.obter(R.string.selecionar), nomeSegmento));
	}
}
