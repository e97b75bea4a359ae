/*
 * Copies the tax results of one order item from a CalculoImpostos onto the item: the IPI, own ICMS
 * and ICMS ST totals, the total and unit price with taxes, an additional fee, and the tax rates.
 * Both inputs are set through chained setters before executar runs, and a null item makes the call
 * do nothing. With no calculator, every tax value and rate is written as zero, and the with-tax
 * figures fall back to the item's discounted product total and its unit sale price.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.negocio.imposto.CalculoImpostos;

public class RecalculoImpostoItemPedido {

    private CalculoImpostos calculoImpostos;
    private ItemPedido itemPedido;

    public RecalculoImpostoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido  = itemPedido;
        return this;
    }

    public RecalculoImpostoItemPedido setCalculoImpostos(CalculoImpostos calculoImpostos) {
        this.calculoImpostos = calculoImpostos;
        return this;
    }

    public void executar() {
        if(itemPedido == null)
            return;
        // These defaults are what gets written when no calculator is set, so the item's earlier
        // tax values are overwritten with zero.
        double valorTotalIPI = 0, valorTotalICMSProprio = 0, valorTotalICMSST = 0;
        double aliquotaIPI = 0, aliquotaICMSProprio = 0, aliquotaICMSDestino = 0;
        double valorTotalComImpostos = itemPedido.getValorTotalProdutosComDescontoRateado();
        double valorUnitarioComImpostos = itemPedido.getValorUnitarioDeVenda();
        double valorTaxaAdicional = 0.0;

        if(calculoImpostos != null){
            ConfigTipoPedido configTipoPedido = calculoImpostos.getConfigTipoPedido();
            valorTotalComImpostos = calculoImpostos.CalcularValorTotalComImpostos();
            // The unit price is derived rather than read, for example a total of 120.0 over 4
            // units sold gives 30.0. Because this is double division, a quantity sold of zero
            // gives Infinity or NaN.
            valorUnitarioComImpostos = valorTotalComImpostos / calculoImpostos.getQtdeVendida();
            valorTotalIPI = calculoImpostos.CalcularValorTotalIPI();
            valorTotalICMSProprio = calculoImpostos.CalcularValorICMSProprio();
            valorTotalICMSST = calculoImpostos.CalcularValorTotal_ICMS_ST();
            valorTaxaAdicional =  calculoImpostos.CalcularTaxaAdicional();

            // Tax values are always copied from the calculator, but rates are copied only when the
            // order type's options contain the tax name. The "ICMS_ST" option gates both the own
            // and the destination ICMS rates.
            if(configTipoPedido != null){
                if (configTipoPedido.getOpcoesCalculoImposto().contains("IPI"))
                    aliquotaIPI = calculoImpostos.getAliquotaIPI();

                if (configTipoPedido.getOpcoesCalculoImposto().contains("ICMS_ST")){
                    aliquotaICMSProprio = calculoImpostos.getAliquotaICMSProprio();
                    aliquotaICMSDestino = calculoImpostos.getAliquotaICMSDestino();
                }
            }

            // This flag is written only when a calculator is present; otherwise the item keeps its
            // previous value.
            itemPedido.setCalculoIcmsStInvalido(calculoImpostos.isCalculoIcmsStInvalido());
        }

        itemPedido.setValorTotalIPI(valorTotalIPI);
        itemPedido.setValorTotalICMSProprio(valorTotalICMSProprio);
        itemPedido.setValorTotalICMSST(valorTotalICMSST);
        itemPedido.setValorTotalComImpostos(valorTotalComImpostos);
        itemPedido.setValorUnitarioComImpostos(valorUnitarioComImpostos);
        itemPedido.setValorTaxaAdicional(valorTaxaAdicional);
        itemPedido.setAliquotaIPI(aliquotaIPI);
        // The own ICMS rate goes to the ICMS rate field, and the destination rate goes to the ICMS
        // ST rate field.
        itemPedido.setAliquotaICMS(aliquotaICMSProprio);
        itemPedido.setAliquotaICMSST(aliquotaICMSDestino);
    }
}
