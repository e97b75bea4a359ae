package br.com.fennofen.integracao.cartaocredito.cielo;

/**
 * Receives the text of the intermediate file once AguardaRetornoCieloTask finds it.
 */
public interface IOnEncontrouArquivoIntermediario {
	void processarRetorno(String retorno) throws Exception;
}
