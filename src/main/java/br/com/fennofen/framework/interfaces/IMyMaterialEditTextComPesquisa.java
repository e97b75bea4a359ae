package br.com.fennofen.framework.interfaces;

import android.view.View;

/**
 * Click on the search button of MyMaterialEditTextComPesquisa.
 */
public interface IMyMaterialEditTextComPesquisa {
    void onPesquisaClick(View v);
}
