/*
 * Completion callback with the same shape as IOnPostExecute: success, or an exception.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface ISucessOrError
{
	void onSucess();

	void onError(Exception e);
}
