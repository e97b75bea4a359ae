package br.com.fennofen.demander.infraestrutura.util;

import android.view.View;

/**
 * Shows and hides views with a short fade. A missing view is ignored.
 */
public class ViewUtils {

    private static final long DURACAO_ANIMACAO = 250;

    public static void exibirViewComAnimacao(View view) {
        if (view == null)
            return;
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURACAO_ANIMACAO).setListener(null);
    }

    public static void ocultarViewComAnimacao(View view) {
        if (view == null || view.getVisibility() == View.GONE)
            return;
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURACAO_ANIMACAO).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }

    /**
     * exibir true shows the view (animated only when it was not visible); false hides it.
     */
    public static void exibirViewComAnimacaoSeNaoVisivel(View view, boolean exibir) {
        if (view == null)
            return;
        if (!exibir) {
            ocultarViewComAnimacao(view);
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            exibirViewComAnimacao(view);
        } else {
            view.animate().cancel();
            view.animate().alpha(1f).setDuration(DURACAO_ANIMACAO).setListener(null);
        }
    }
}
