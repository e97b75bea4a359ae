/*
 * Generic task callback: a start hook, a result of type T, and the exception from the background
 * step.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface IPostExecute<T>
{
	void onPreExecute();

	void onPostExecute(T integer);

	void doInBackgroundError(Exception e);
}
