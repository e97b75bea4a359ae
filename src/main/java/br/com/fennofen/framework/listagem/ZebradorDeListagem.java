package br.com.fennofen.framework.listagem;

import android.graphics.Color;
import android.view.View;

public class ZebradorDeListagem implements IAoCriarLinha {

    /**
     * Define a cor de uma linha conforme sua posição. Esta função é executada ao criar uma linha.
     */
    @Override
    public void executar(int position, View view, Object itemDoAdapter) {
        // Positions 0, 2, 4 get #FFFFED and odd positions get #FFFFCC.
        boolean ehImpar = position % 2 == 0;
        if (ehImpar)
            view.setBackgroundColor(Color.parseColor("#FFFFED"));
        else
            view.setBackgroundColor(Color.parseColor("#FFFFCC"));
    }
}
