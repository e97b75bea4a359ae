/*
 * Plain container for the views of a row listing visits that ended without a sale.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class RowVisitaSemVendaHolder {

    public TextView tvCodigoAndDescCliente, tvNomeFantasia, tvDataHora, tvObservacao, tvMotivo;
    public ImageView imgStatus;
}
