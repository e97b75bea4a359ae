/*
 * Holds an activity for subclasses; exibir and ocultar do nothing unless a subclass overrides
 * them.
 */
package br.com.fennofen.framework.loading;

import android.app.Activity;

public class CustomLoading {

	protected Activity activity;

	public void exibir(){}
	public void ocultar(long quantidade){}

	public CustomLoading(Activity activity) {
		super();
		this.activity = activity;
	}
}
