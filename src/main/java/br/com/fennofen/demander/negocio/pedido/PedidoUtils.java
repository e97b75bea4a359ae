/*
 * Opens the new-order screen only after a chain of checks passes, showing a toast and stopping at
 * the first one that fails. The checks run in this order: a ClienteFennofenDAO record exists, a
 * logged-in seller exists, the selected seller is not the "all sellers" entry, and the given
 * client is neither blocked nor barred while inactive. Last, ConfigTipoPedidoDAO must accept the
 * order types, and only then is actPedidoCad started for a result.
 */
package br.com.fennofen.demander.negocio.pedido;

import android.app.Activity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.aplicacao.adapter.ActivityUtils;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.Messages;

import java.util.HashMap;

public class PedidoUtils {
    public void cadastrarNovoPedido(Activity thisActivity, int requestCode, HashMap<String, Object> sParams, Cliente cliente) {
        ClienteFennofenDAO clienteFennofenDAO = ClienteFennofenDAO.getInstance();

        if(clienteFennofenDAO.getClienteFennofen() == null)
            Mensagem.exibeToastLong(thisActivity, thisActivity.getString(R.string.e_necessario_sincronizar));
        else {
            // The selected-seller test runs only when a logged-in seller exists. A null selection
            // passes, and a selection whose e-mail equals the R.string.vendedor_selecionado_todos
            // text is rejected.
            if (Util.getVendedorLogado() == null)
                Mensagem.exibeToastLong(thisActivity, thisActivity.getString(R.string.nao_foi_possivel_encontrar_o_vendedor_logado_por_favor_sincronize_novamente));

            else if (Util.getVendedorSelecionado() != null && Util.getVendedorSelecionado().getEmail().equals(thisActivity.getString(R.string.vendedor_selecionado_todos)))
                Mensagem.exibeToastLong(thisActivity, thisActivity.getString(R.string.e_necessario_selecionar_um_vendedor));
            else {
                // A null client skips both client checks, so the order screen can still open
                // without a preselected client.
                if(cliente != null) {
                    if (cliente.getBloqueado()) {
                        Messages.ExibeToast(thisActivity, thisActivity.getString(R.string.ClienteBloqueadoNaoPodeEmitirPedido));
                        return;
                    }

                    // Blocked is tested first, so a client that is both blocked and inactive gets
                    // only the blocked message.
                    if(!cliente.podeEmitirPedidoVisitaQuandoInativo()) {
                        Messages.ExibeToast(thisActivity, thisActivity.getString(R.string.ClienteInativoNaoPodeEmitirPedido));
                        return;
                    }
                }

                // When ValidarTiposPedido returns false nothing is launched here. Otherwise
                // requestCode and sParams are handed to ActivityUtils, which starts actPedidoCad.
                if(ConfigTipoPedidoDAO.getInstance().ValidarTiposPedido(thisActivity)) {
                    ActivityUtils cActivityUtils = new ActivityUtils();
                    cActivityUtils.startActivityForResult(actPedidoCad.class, thisActivity, requestCode, sParams);
                }
            }
        }
    }
}
