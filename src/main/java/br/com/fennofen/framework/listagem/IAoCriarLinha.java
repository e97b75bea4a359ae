package br.com.fennofen.framework.listagem;

import android.view.View;

/**
 * Runs on each row view a list creates, with the row's position and adapter item.
 */
public interface IAoCriarLinha {
    void executar(int position, View view, Object itemDoAdapter);
}
