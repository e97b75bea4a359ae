/*
 * Callback pair: one method receives text plus an int, the other text plus the exception.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface IAtualizaLogExportacao
{
	void onAtualizar(String conteudo, int adicional);
	void onErro(String conteudo, Exception e);
}
