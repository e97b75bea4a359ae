package br.com.fennofen.framework.listagem;

import android.widget.TextView;

/**
 * Guarda as views de uma linha da listagem.
 */
public class ViewHolder {
    public TextView tvCodigo;
    public TextView tvDescricao;
    /**
     * criar does not set position; whoever configures the row has to assign it.
     */
    public int position;
}
