/*
 * Shows the status of the order being edited in a label and a text field, but only when all of
 * these hold: the client setting says order status is controlled, the edited order has an original
 * with a status code, that original no longer needs exporting, and the code is found through
 * StatusDAO. Both setters must be called before executar, which reads the shared PedidoEmEdicao
 * singleton.
 */
package br.com.fennofen.demander.negocio.pedido.edicao;

import android.widget.TextView;

import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Status;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

public class ExibicaoStatusPedido {
    private TextView tvStatus;
    private MyEditText edtStatus;

    public ExibicaoStatusPedido setTvStatus(TextView tvStatus) {
        this.tvStatus = tvStatus;
        return this;
    }

    public ExibicaoStatusPedido setEdtStatus(MyEditText edtStatus) {
        this.edtStatus = edtStatus;
        return this;
    }

    public void executar() {
        // Both views are hidden first, so every early return below leaves them hidden and no
        // earlier status stays visible.
        ViewUtils.ocultarView(this.tvStatus);
        ViewUtils.ocultarView(this.edtStatus);


        if (!Util.getClienteFennofen().getControlaStatusPedido()) {
            return;
        }

        if (PedidoEmEdicao.getInstance().getPedidoOriginal() == null) {
            return;
        }

        if (PedidoEmEdicao.getInstance().getPedidoOriginal().getCodStatus() == null) {
            return;
        }

        // Orders still waiting to be exported never show a status.
        if (PedidoEmEdicao.getInstance().getPedidoOriginal().getPrecisaExportar()) {
            return;
        }


        Status status = StatusDAO.getInstance().FindOneByCodigo(PedidoEmEdicao.getInstance().getPedidoOriginal().getCodStatus());
        if (status == null) {
            return;
        }

        ViewUtils.exibirView(this.tvStatus);
        ViewUtils.exibirView(this.edtStatus);

        // The field shows the status description looked up from the code, not the code itself.
        this.edtStatus.setText(status.getDescricao());

    }

}
