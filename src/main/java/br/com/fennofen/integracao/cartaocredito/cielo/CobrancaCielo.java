package br.com.fennofen.integracao.cartaocredito.cielo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.integracao.cartaocredito.CustomCobrancaCartao;

import java.io.File;

public class CobrancaCielo extends CustomCobrancaCartao {

	public static final int PAGAMENTO_REQUEST_CIELO = 7002;
	public static final String EXTRA_MENSAGEM = "MENSAGEM";
	public static final String ARQUIVO_INTERMEDIARIO = "ARQUIVO_INTERMEDIARIO";

	private String caminhoArquivoIntermediario;

	public CobrancaCielo(Activity activity) {
		super(activity);
	}

	public CobrancaCielo comCaminhoArquivoIntermediario(String caminhoArquivoIntermediario) {
		this.caminhoArquivoIntermediario = caminhoArquivoIntermediario;

		// Removing any old file at the path keeps a waiter from treating a previous result as this
		// sale's. A null path makes the File constructor throw NullPointerException.
		excluirArquivoIntermediario();

		return this;
	}

	@Override
	protected String obterPacotePrincipal() {
		return "br.com.fennofen.integracaocielo";
	}

	private void excluirArquivoIntermediario() {
		File arquivo = new File(caminhoArquivoIntermediario);

		if (arquivo.exists()) {
			arquivo.delete();
		}
	}

	@Override
	protected void redirecionarParaAppDeCobranca() throws Exception {

		if (venda == null) {
			throw new ETryedExceptionSemSentry("A mensagem da venda não foi informada!");
		}

		Uri uri = Uri.parse("integracaocielo://efetuarcobranca");
		Intent intent = new Intent(Intent.ACTION_MAIN, uri);
		intent.putExtra(EXTRA_MENSAGEM, construirMensagemJSON());
		intent.putExtra(ARQUIVO_INTERMEDIARIO, caminhoArquivoIntermediario);
		activity.startActivityForResult(intent, PAGAMENTO_REQUEST_CIELO);
	}

	private String construirMensagemJSON() {
		// The reference is built from idTransacao, and the app name is fixed rather than read from
		// the sale.
		return "{\"valor\":\"" + venda.getValor() + "\",\"idTransacao\":\"" + venda.getIdTransacao() + "\",\"nomeAplicacao\":\"Demander"
				+ "\",\"referencia\":\"Pedido " + venda.getIdTransacao() + "\"}";
	}

}
