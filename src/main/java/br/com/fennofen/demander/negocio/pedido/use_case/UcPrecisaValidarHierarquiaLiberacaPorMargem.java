/*
 * Tells whether the contribution margin is enforced through the approval hierarchy. It returns
 * true only when the salesman has a hierarchy configured and the order type uses the margin-only
 * or the margin-plus-maximum-discount kind. The salesman must be set before executar because it is
 * read first, and a null order type yields false.
 */
package br.com.fennofen.demander.negocio.pedido.use_case;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;

public class UcPrecisaValidarHierarquiaLiberacaPorMargem {

    private Vendedor vendedor;
    private ConfigTipoPedido configTipoPedido;

    public UcPrecisaValidarHierarquiaLiberacaPorMargem setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
        return this;
    }

    public UcPrecisaValidarHierarquiaLiberacaPorMargem setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public boolean executar() {
        if (!vendedor.temHierarquiaDeLiberacaoConfigurada()) return false;

        if (configTipoPedido == null)
            return false;

        if (this.configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_MARGIM_CONTRIBUICAO)
            return true;

        if (this.configTipoPedido.getTipoHierarquiaLiberacao() == ConfigTipoPedido.THL_DESCONTO_MAX_E_MARGIM)
            return true;

        return false;
    }
}
