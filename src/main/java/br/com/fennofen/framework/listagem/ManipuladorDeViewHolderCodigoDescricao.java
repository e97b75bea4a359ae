/*
 * Builds the row holder for lists that show a code and a description, by looking up the tvCodigo
 * and tvDescricao views in each inflated row.
 */
package br.com.fennofen.framework.listagem;

import android.view.View;
import android.widget.TextView;

import br.com.fennofen.framework.R;

public class ManipuladorDeViewHolderCodigoDescricao implements ICriadorDeViewHolder {

    @Override
    public ViewHolder criar(View convertView) {
        ViewHolder holder = new ViewHolder();
        // findViewById returns null when the row layout lacks the id, leaving that holder field
        // null.
        holder.tvCodigo = (TextView) convertView.findViewById(R.id.tvCodigo);
        holder.tvDescricao = (TextView) convertView.findViewById(R.id.tvDescricao);
        return holder;
    }

    @Override
    public void configurar(ViewHolder holder, Object objeto) {

    }

}
