/*
 * Single-method callback that is handed one message string.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface IAtualizaMensagemProgresso
{
	public void atualizar(String mensagem);
}
