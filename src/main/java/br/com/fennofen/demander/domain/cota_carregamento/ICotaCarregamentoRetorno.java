/*
 * Contract for getting a quota-check result for an order, which may throw.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;

public interface ICotaCarregamentoRetorno  {

    CotaCarregamentoRetorno obter(Pedido pedido) throws Exception;

}
