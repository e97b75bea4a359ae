/*
 * Completion callback: a no-argument success method, or an error method that receives the
 * exception.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface IOnPostExecute
{
	void onSucess();

	void onError(Exception e);
}
