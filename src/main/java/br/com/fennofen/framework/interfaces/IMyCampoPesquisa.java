package br.com.fennofen.framework.interfaces;

import android.view.View;

/**
 * Events of MyCampoPesquisa: the search button was tapped, or the typed code changed and its
 * description must be looked up.
 */
public interface IMyCampoPesquisa {
    void onPesquisaClick(View v);

    void onCodigoChanges(String codigo);
}
