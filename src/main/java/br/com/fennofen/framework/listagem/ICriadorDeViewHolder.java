package br.com.fennofen.framework.listagem;

import android.view.View;

/**
 * criar builds a holder once per inflated row; configurar fills it for each item shown.
 */
public interface ICriadorDeViewHolder {

    /**
     * Método chamado anteriormente ao método configurar
     *
     * @param convertView é a linha inflada pela lista
     * @return o view holder criado.
     */
    ViewHolder criar(View convertView);

    /**
     * Método chamado pela lista para cada linha do adapter.
     */
    void configurar(ViewHolder holder, Object item);

}
