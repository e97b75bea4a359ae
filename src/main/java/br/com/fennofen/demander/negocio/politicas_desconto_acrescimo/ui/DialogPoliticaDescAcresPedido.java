/*
 * Order-level dialog that loads the pricing-policy scenarios of the order being edited and tags
 * them to be applied to the order and apportioned across its items.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui;

import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.ConstrutorCenarioDescontosAcrescimos;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;

public class DialogPoliticaDescAcresPedido extends CustomDialogPoliticaDescAcres {

    @Override
    public void inicializar() throws Exception {
        super.init();
    }

    @Override
    public void carregarPoliticasEnquadradas() throws Exception{
        // CARREGA AS POLITICAS DE ACORDO COM A CONFIGURACAO DO MODULO
        politicaAplicacao = PoliticaAplicacao.APLICA_PEDIDO_RATEIA_NOS_ITENS;
        // With the module enabled, the order policies are recalculated from the base value alone,
        // with no product or item, before the order's JSON is parsed.
        if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado()) {
            new ConstrutorCenarioDescontosAcrescimos()
                    .setValorBaseInicial(valorBaseInicial)
                    .aplicarPoliticas();
        }
        // Unlike the item dialog, this replacement runs whatever the module setting is and adds no
        // leading scenario.
        cenarioPoliticas =
                CenarioPoliticaDePreco.fromStringJSONArray(PedidoEmEdicao.getInstance().getJsonDescontosAcrescimos());
    }
}
