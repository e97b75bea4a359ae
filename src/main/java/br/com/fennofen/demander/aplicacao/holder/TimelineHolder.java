/*
 * Holds the views of a timeline event row. carregarHolder binds them by id into this instance and
 * tags the row with it.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;

public class TimelineHolder {

    public TextView tvTituloEvento, tvDescricaoEvento, tvNomeRazao, tvNomeFantasia, tvVendedor, tvDataInclusao, tvDataAgendamento, tvStatus;
    public ImageView ivEvento, ivEditar;

    /**
     * Binds the two icons and eight text views of the event row into this instance; any id missing
     * from the layout leaves its field null.
     */
    public void carregarHolder(View row) {
        this.ivEvento = (ImageView) row.findViewById(R.id.ivEvento);
        this.ivEditar = (ImageView) row.findViewById(R.id.ivEditar);
        this.tvTituloEvento = (TextView) row.findViewById(R.id.tvTituloEvento);
        this.tvDescricaoEvento = (TextView) row.findViewById(R.id.tvDescricaoEvento);
        this.tvNomeRazao = (TextView) row.findViewById(R.id.tvNomeRazao);
        this.tvNomeFantasia = (TextView) row.findViewById(R.id.tvNomeFantasia);
        this.tvVendedor = (TextView) row.findViewById(R.id.tvVendedor);
        this.tvDataAgendamento = (TextView) row.findViewById(R.id.tvDataAgendamento);
        this.tvStatus = (TextView) row.findViewById(R.id.tvStatus);
        this.tvDataInclusao = (TextView) row.findViewById(R.id.tvDataInclusao);
        // The row's tag is set last, after all fields are bound, so a holder read back from a
        // recycled row is always fully filled.
        row.setTag(this);
    }
}
