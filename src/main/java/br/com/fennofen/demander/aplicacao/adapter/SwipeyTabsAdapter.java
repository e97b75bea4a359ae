/*
 * Declares the adapter contract that supplies a tab count and each tab's TextView.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.widget.TextView;

public abstract interface SwipeyTabsAdapter {

	public abstract int getCount();
	public abstract TextView getTab(final int position, SwipeyTabs root);

}
