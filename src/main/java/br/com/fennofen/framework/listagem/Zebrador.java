package br.com.fennofen.framework.listagem;

import android.content.Context;
import android.view.View;

/**
 * Subclasses supply the context and color resource ids. getColor expects a resource id, not a
 * color value.
 */
public abstract class Zebrador implements IAoCriarLinha {

    /**
     * Define a cor de uma linha conforme sua posição. Esta função é executada ao criar uma linha.
     */
    @Override
    public void executar(int position, View view, Object itemDoAdapter) {
        // Positions 0, 2, 4 (first, third, fifth rows) get the first color; odd positions get the
        // second.
        boolean ehImpar = position % 2 == 0;
        if (ehImpar)
            view.setBackgroundColor((obterContexto().getResources().getColor(obterPrimeiraCor())));
        else
            view.setBackgroundColor((obterContexto().getResources().getColor(obterSegundaCor())));
    }

    /**
     * Contexto usado para obter as cores.
     *
     * @return o contexto
     */
    protected abstract Context obterContexto();

    /**
     * Cor a ser exibida nas linhas de posição par.
     *
     * @return id do recurso de cor
     */
    protected abstract int obterPrimeiraCor();

    /**
     * Cor a ser exibida nas linhas de posição ímpar.
     *
     * @return id do recurso de cor
     */
    protected abstract int obterSegundaCor();
}
