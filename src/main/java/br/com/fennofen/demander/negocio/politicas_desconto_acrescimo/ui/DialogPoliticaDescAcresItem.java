/*
 * Item-level dialog that fills the inherited scenario list with the pricing policies for one order
 * item, and marks them as applied on the item. When the pricing-policy module is enabled, it first
 * applies the policies to the item. It then appends a leading CenarioPoliticaDePreco(false, true)
 * followed by the scenarios parsed from the item's JSON. Otherwise it only replaces the list with
 * the parsed JSON. In both branches a null item leaves the list untouched.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui;

import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.ConstrutorCenarioDescontosAcrescimos;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;

public class DialogPoliticaDescAcresItem extends CustomDialogPoliticaDescAcres {

    @Override
    public void inicializar() throws Exception {
        super.init();
    }

    @Override
    public void carregarPoliticasEnquadradas() throws Exception{
        // CARREGA AS POLITICAS DE ACORDO COM A CONFIGURACAO DO MODULO
        politicaAplicacao = PoliticaAplicacao.APLICA_NO_ITEM;
        if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado()){
            if(itemPedido != null) {
                // Policies are applied to the item with its product, sold quantity and base value
                // before the item's JSON is read below.
                new ConstrutorCenarioDescontosAcrescimos()
                        .setProduto(produto)
                        .setQtdeDeVenda(itemPedido.getQuantidade())
                        .setValorBaseInicial(valorBaseInicial)
                        .aplicarPoliticas(itemPedido);
                // The fixed scenario is added before the parsed ones, so it always comes first.
                // This branch appends to the existing list rather than replacing it.
                cenarioPoliticas.add(new CenarioPoliticaDePreco(false, true));
                cenarioPoliticas.addAll(CenarioPoliticaDePreco.fromStringJSONArray(itemPedido.getJsonDescontosAcrescimos()));
            }
        } else {
            // With the module disabled nothing is recalculated, and the list is replaced by the
            // scenarios already stored on the item.
            if(itemPedido != null) {
                cenarioPoliticas = CenarioPoliticaDePreco.fromStringJSONArray(itemPedido.getJsonDescontosAcrescimos());
            }
        }
    }

}
