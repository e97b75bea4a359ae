/*
 * A callback that receives a commission configuration once one is found.
 */
package br.com.fennofen.demander.negocio.itempedido;

import br.com.fennofen.demander.dominio.sqlite.model.ComissaoConfig;

public interface OnIdentificaComissao {
    void encontrouConfiguracao(ComissaoConfig comissaoConfig);
}
