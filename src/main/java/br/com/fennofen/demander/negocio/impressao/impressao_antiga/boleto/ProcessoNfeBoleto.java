/*
 * Validates an order and its setup, then starts the NFe and boleto print flow through
 * InicializaProcessoImpressao. Callers set the fields through the chained setters and then call
 * executar. executar returns quietly when the order type emits no NFe, or shows only the print
 * list in view-only mode. Otherwise it hands a prepared InicializaProcessoImpressao to a Bluetooth
 * printer search, or, when configuration disallows NFe printing, issues the note without printing.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto;

import android.app.Activity;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.EncontraImpressoraConectavelTask;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.InicializaProcessoImpressao;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImpressoraDPP350;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

public class ProcessoNfeBoleto {

	private boolean somenteVisualizacao = false;
	private Handler handler;
	private Runnable atualizarAoTerminar;
	private Pedido pedido;
	private Activity act;
	/**
	 * Required by naoPodeImprimir whenever NFe is emitted, though it is not passed to any later
	 * step here.
	 */
	private ImpressoraDPP350 dpp;

	public ProcessoNfeBoleto somenteVisualizacao(boolean somenteVisualizacao) {
		this.somenteVisualizacao = somenteVisualizacao;
		return this;
	}

	public ProcessoNfeBoleto comImpressoraDPP(ImpressoraDPP350 dpp) {
		this.dpp = dpp;
		return this;
	}

	public ProcessoNfeBoleto aoTerminar(Runnable atualizarAoTerminar) {
		this.atualizarAoTerminar = atualizarAoTerminar;
		return this;
	}

	public ProcessoNfeBoleto comActivity(Activity act) {
		this.act = act;
		return this;
	}

	public ProcessoNfeBoleto comHandler(Handler handler) {
		this.handler = handler;
		return this;
	}

	public ProcessoNfeBoleto comPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}

	/**
	 * Validation runs first, even in view-only mode, so a missing handler, activity, callback or
	 * printer still throws there.
	 */
	public void executar() throws Exception {

		if (this.naoPodeImprimir())
			return;

		if (somenteVisualizacao) {
			new InicializaProcessoImpressao().comActivity(act).comHandler(handler).comPedido(this.pedido).aoTerminarAtualizar(atualizarAoTerminar).somenteVisualizarListaImpressao();
			return;
		}

		// Built before the branch so the same configured instance is either given to the printer
		// search through aoLocalizarDevice or used directly to issue the note without printing.
		InicializaProcessoImpressao initProcessoApesarDesat = new InicializaProcessoImpressao().comActivity(act).comHandler(handler).comPedido(this.pedido).aoTerminarAtualizar(atualizarAoTerminar);

		if (ConfiguracoesAdicionais.isPermitidoImpressaoNFe()) {
			new EncontraImpressoraConectavelTask().comActivity(act).comListaDeImpressorasPermitidas(this.getImpressorasPermitidas()).aoLocalizarDevice(initProcessoApesarDesat).execute();
		} else {
			initProcessoApesarDesat.emitirNotaSemImprimir();
		}

	}

	/**
	 * Returns true only when the order type does not emit NFe, and otherwise returns false or
	 * throws. A null order or missing type throws before that check. Handler, activity, finish
	 * callback and printer are required only when NFe is emitted, and they are checked in that
	 * order, so the first missing one names the error.
	 */
	private boolean naoPodeImprimir() throws Exception {

		if (this.pedido == null) {
			String naoExistePedido = RString.obter(R.string.pedido_em_branco);
			throw new ETryedExceptionSemSentry(naoExistePedido);
		} else if (this.pedido.getConfigTipoPedido() == null) {
			String naoExisteTipoHabilitado = RString.obter(this.act, R.string.tipo_pedido_nao_informado);
			throw new ETryedExceptionSemSentry(naoExisteTipoHabilitado);

		}

		if (!this.pedido.getConfigTipoPedido().isEmitirNfe())
			return true; // Não precisa
		// imprimir!!

		String erroParaISobrepor = RString.obter(R.string.falha_iniciar_geracao_nfe_boletos);

		if (this.handler == null) {
			// The shared failure message is used as a format string with the specific missing item
			// as its argument.
			erroParaISobrepor = String.format(erroParaISobrepor, RString.obter(R.string.handler_em_branco));
			throw new ETryedExceptionSemSentry(erroParaISobrepor);

		} else if (this.act == null) {
			erroParaISobrepor = String.format(erroParaISobrepor, RString.obter(R.string.nao_ha_activity));
			throw new ETryedExceptionSemSentry(erroParaISobrepor);

		} else if (this.atualizarAoTerminar == null) {
			erroParaISobrepor = String.format(erroParaISobrepor, RString.obter(R.string.nao_ha_acao_terminar));
			throw new ETryedExceptionSemSentry(erroParaISobrepor);

		} else if (this.dpp == null) {
			erroParaISobrepor = String.format(erroParaISobrepor, RString.obter(R.string.nao_ha_impressora_ddp_instanciada));
			throw new ETryedExceptionSemSentry(erroParaISobrepor);

		}
		return false;

	}

	/**
	 * Device names the printer search may accept; a new list is built on every call.
	 */
	private List<String> getImpressorasPermitidas() {
		List<String> impPermitidas = new ArrayList<String>();
		impPermitidas.add("MPT-III");
		impPermitidas.add("DPP-350");
		impPermitidas.add("Leopardo A7");
		impPermitidas.add("Leopardo A7 Light");
		return impPermitidas;
	}

}
