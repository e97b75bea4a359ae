/*
 * Opens the portable printing screen for one order. After setActivity and setPedido, executar
 * builds the order data with ConstrucaoJsonImpressaoPedido. It then wraps that data with
 * ConstrucaoJsonImpressao, adding an image description, the print type "pedido" and the
 * small-to-medium width set, and passes the resulting string in an Intent along with the log type
 * and a log text.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.pedido;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilLargura;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.ConstrucaoJsonImpressao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;

import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class ImpressaoPedidoController {

    private Activity activity;
    private Pedido pedido;

    public ImpressaoPedidoController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoPedidoController setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    /**
     * The result returns to the given activity's onActivityResult under
     * RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER, the same code the receipt controller uses.
     */
    public void executar() throws Exception {
        Intent intent = new Intent(activity, actImpressaoPortatilFlutter.class);
        // The JSON is built before the screen starts, so a failure while building throws from
        // executar and no screen opens.
        intent.putExtra("jsonDados", montarJson());
        intent.putExtra("idTipoLogFuncionalidade", TipoLogFuncionalidade.IMPRESSAO_PEDIDO.obterId());
        intent.putExtra("infoAdicional", obterInfoAdicional());
        intent.putExtra("methodName", "iniciarModuloImpressaoPedido");
        // request code do módulo de impressão portátil
        activity.startActivityForResult(intent, RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER);
    }

    private String montarJson() throws Exception {

        JSONObject jsonDados = new ConstrucaoJsonImpressaoPedido()
                .setPedido(this.pedido)
                .executar();

        // With company code 7, seller 12 and order code 345, the description is "Pedido-7-12-345".
        String descricaoImagemImpressao = "Pedido-" + Util.getClienteFennofen().getCodigo() + "-" + pedido.getCodVendedor() + "-" + pedido.getCodigo();
        return new ConstrucaoJsonImpressao()
                .setJsonDados(jsonDados)
                .setDescricaoImagemImpressao(descricaoImagemImpressao)
                .setTipoImpressao("pedido")
                .setTamanhosPermitidos(ImpressaoPortatilLargura.PEQUENO_MEDIO)
                .executar()
                .toString();

    }

    private String obterInfoAdicional() {
        // Uses the order's unique ID rather than its code, so the log text identifies the order
        // record.
        return String.format("Impressão do pedido [%s]", pedido.getUniqueID());
    }
}
