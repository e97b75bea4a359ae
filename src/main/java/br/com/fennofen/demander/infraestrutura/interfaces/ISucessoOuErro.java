/*
 * Outcome callback: success carries a message string, and failure carries the exception.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface ISucessoOuErro
{
	void sucesso(String mensagem);

	void erro(Exception e);
}
