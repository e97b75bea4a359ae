/*
 * Computes the tax amounts for one order item: IPI, an extra fee, the seller's own ICMS, ICMS-ST,
 * and the item total including them. Callers fill quantity, table unit price, discount,
 * apportioned freight and accessory expenses, rates and calculation modes through the setters,
 * then call the public Calcular methods. Nothing is cached, so each call recomputes from the
 * current fields. The order-type configuration and price list are read from the PedidoEmEdicao
 * singleton when an instance is built, so an order must already be in edition at that point. Each
 * tax is zero unless the order type lists its option, and a price list that already includes taxes
 * narrows or zeroes the taxable base.
 */
package br.com.fennofen.demander.negocio.imposto;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.io.Serializable;
import java.math.BigDecimal;

public class CalculoImpostos implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private double qtdeVendida;
    private double valorUnitarioTabela;
    private double valorTotalDesconto;
    
    private double valorUnitarioIPI;
    private double percBaseCalculoIPI;
    private double aliquotaIPI;
    
    private double MVA;
    
    private double percBaseCalculoICMSProprio;
    private double aliquotaICMSProprio;
    private double percBaseCalculoICMSDestino;
    private double aliquotaICMSDestino;
    
    /**
     * Decimal places used by every rounding or truncation step in this class.
     */
    private int qtdeCasasDecimais = 2;
    
    private boolean destacarDescontoNaNota;
    
    /**
     * Set to true by CalcularValorTotal_ICMS_ST when destination ICMS is below own ICMS. The
     * calculations never reset it back to false; only the setter does.
     */
    private boolean calculoIcmsStInvalido = false;
    
    private ModalidadeCalculoST modalidadeCalculoST = ModalidadeCalculoST.semPrecoDePauta;
    
    private double precoPauta;
    
    /**
     * Kept as a boxed Double and unboxed in the percComparacaoPrecoPauta mode, so it must be set
     * before that mode is used.
     */
    private Double percComparacaoPrecoPauta;
    private double percReducaoPrecoPauta;
    
    private TipoCalculoImposto modalidadeCalculoIPI = TipoCalculoImposto.ALIQUOTA_IPI;
    
	private double taxaAdicional;
	private TipoCalculoImposto modalidadeTaxaAdicional = TipoCalculoImposto.NAO_EXISTE;
    
    private double valorFreteRateado;
    
    /**
     * Taken once from the order being edited when the object is created; when it is null,
     * naoCalcularImpostoPeloTipoDePedido makes every tax zero.
     */
    private final ConfigTipoPedido configTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();
    
    /**
     * Also captured at construction; its isPrecoComImpostos flag decides whether the item price
     * already carries the taxes.
     */
    private final ListaPreco listaPreco = PedidoEmEdicao.getInstance().getListaPreco();

    private double valorDespAcessRateada = 0.0;
    
    /**
     * When true, the IPI total is added to the ICMS-ST base in the calculation without a reference
     * price.
     */
    private boolean utilizarIPINaBaseCalcST = true;
    
    /**
     * Example for the rate mode with no freight: quantity 10 at 5.00 gives a base of 50.00, a base
     * percentage of 100 keeps 50.00, and a rate of 10 yields 5.00.
     */
    public double CalcularValorTotalIPI() {       

    	if (naoCalcularImpostoPeloTipoDePedido("IPI"))
    		return 0D;
    	
    	switch (modalidadeCalculoIPI) {
			case ALIQUOTA_IPI:	    		
				// When the price list already includes taxes, only freight and expenses are taxed,
				// and only if the configuration counts them in the base.
				if(isImpostoInclusoNaListaDePreco())
				{
					// Se o valor do imposto estiver incluso na lista de preço, 
					// só é calculado imposto sobre o valor do frete e despesas acessórias
					if (ConfiguracoesAdicionais.getInstance().isConsiderarFreteBaseCalculoImposto()) {
						return CalcularImposto(valorFreteRateado + valorDespAcessRateada, getPercBaseCalculoIPI(), getAliquotaIPI());
					}	
					else {
						return 0D;
					}
				}
				else
				{
					return CalcularImposto(calcularValorBaseParaIpiETaxaAdicional() , getPercBaseCalculoIPI(), getAliquotaIPI());
				}
				
			case VALOR_UNIDADE_IPI:
		        // The factors go through String.valueOf into BigDecimal so the product avoids
		        // binary float noise, e.g. 3 × 0.1 gives exactly 0.3 instead of
		        // 0.30000000000000004.
		        return arredondarOuTruncar(new BigDecimal(String.valueOf(qtdeVendida)).multiply(new BigDecimal(String.valueOf(valorUnitarioIPI))).doubleValue(), qtdeCasasDecimais);
				
			case NAO_EXISTE:
				return 0D;	
			default:
			break;
		}
    	return 0D;
	
	}
    
    public double CalcularTaxaAdicional() {

    	if (naoCalcularImpostoPeloTipoDePedido("TAXA_ADICIONAL"))
    		return 0D;
    	
    	switch (modalidadeTaxaAdicional) {
			case PERCENTUAL:
				if(isImpostoInclusoNaListaDePreco()){

					// Se o valor do imposto estiver incluso na lista de preço, 
					// só é calculado imposto sobre o valor do frete e despesas acessórias
					if (ConfiguracoesAdicionais.getInstance().isConsiderarFreteBaseCalculoImposto()) {
						// A base percentage of 100 leaves the value whole, so only taxaAdicional
						// acts as the percentage.
						return CalcularImposto(valorFreteRateado + valorDespAcessRateada, 100D, getTaxaAdicional());
					}	
					else {
						return 0D;
					}					
				}
				else
				{

					// Unlike IPI, the total discount is subtracted here whether or not it is
					// highlighted on the invoice: base 50.00 minus discount 5.00 at a 2% fee gives
					// 0.90.
					return CalcularImposto(calcularValorBaseParaIpiETaxaAdicional()-getValorTotalDesconto(), 100D, getTaxaAdicional());
				}
				
			case VALOR_FIXO:
				// Fixed value per unit, multiplied as plain doubles rather than through BigDecimal
				// as the IPI unit mode does.
				return arredondarOuTruncar(qtdeVendida * taxaAdicional, qtdeCasasDecimais);
				
			case NAO_EXISTE:
				return 0D;	
			default:
				break;
		}

    	return 0D;
	}

	/**
	 * Products at table price plus freight and expenses when the configuration counts them; it
	 * always rounds through Calculo.arredondar, not the client-dependent helper.
	 */
	private double calcularValorBaseParaIpiETaxaAdicional(){
		
		double valorFreteDespesas = 0.0;
		if (ConfiguracoesAdicionais.getInstance().isConsiderarFreteBaseCalculoImposto()) {
	        valorFreteDespesas = valorFreteRateado + valorDespAcessRateada;			
		}
    	
        return Calculo.arredondar((qtdeVendida * valorUnitarioTabela) + valorFreteDespesas, qtdeCasasDecimais);
	}
	/**
	 * ICMS-ST is destination ICMS minus own ICMS: 18.50 − 12.00 gives 6.50. A negative result such
	 * as 10.00 − 12.00 returns 0 and marks the calculation as invalid.
	 */
	public double CalcularValorTotal_ICMS_ST(){

    	if (naoCalcularImpostoPeloTipoDePedido("ICMS_ST"))
    		return 0D;
    	
    	double valorIcmsProprio = CalcularValorICMSProprio();
    	double valorIcmsDestino = CalcularValorICMSDestino();

    	double valorIcmsSt = arredondarOuTruncar(new BigDecimal(String.valueOf(valorIcmsDestino)).subtract(new BigDecimal(String.valueOf(valorIcmsProprio))).doubleValue(), qtdeCasasDecimais);
    	if(valorIcmsSt<0D) {
   			calculoIcmsStInvalido = true;
	    	return 0D;
    	}
            
        return valorIcmsSt;
	}
    
	/**
	 * Base from the reference price: price 4.00 × quantity 10 = 40.00, and a 10% reduction leaves
	 * 36.00.
	 */
	private double obterValorBaseModalidadeCalculoSTComPrecoPauta() {
        double precoPautaVendaTotal = getPrecoPauta() * getQtdeVendida();
        double valorReduzidoPautaTotal = arredondarOuTruncar(precoPautaVendaTotal - CalcularXPorcentoDe(getPercReducaoPrecoPauta(), precoPautaVendaTotal), qtdeCasasDecimais);
        
        return valorReduzidoPautaTotal;
	}

	/**
	 * Base without a reference price: (IPI + products + freight) grown by the MVA margin. Products
	 * 50.00 plus IPI 5.00 with MVA 40 gives 55.00 × 140% = 77.00.
	 */
	private double obterValorBaseModalidadeCalculoSTSemPrecoPauta() {
        // base de calculo
        double baseCalculoST = 0D;
        
        // caso utilizarIPINaBaseCalcST seja true, ajusta com o valor total do ipi
        double valorTotalIPI = 0D;
        if (isUtilizarIPINaBaseCalcST()) {
        	valorTotalIPI = CalcularValorTotalIPI();
        }
        
        // verifica se imposto esta incluso na lista de preco
        if (isImpostoInclusoNaListaDePreco()) {
        	baseCalculoST = baseCalculoST + valorTotalIPI;
		} else {
			baseCalculoST = baseCalculoST + valorTotalIPI + calcularValorBaseParaICMS();
		}
        
        return  arredondarOuTruncar(CalcularXPorcentoDe(MVA + 100D, baseCalculoST), qtdeCasasDecimais);
	}

	/**
	 * Picks the ST base according to the mode, then applies the destination base percentage and
	 * rate to it through CalcularImposto.
	 */
	private double CalcularValorICMSDestino() {
		
		double baseCalculo;
		
		ModalidadeCalculoST modalidadeCalculoST = getModalidadeCalculoST();
		switch(modalidadeCalculoST) 
		{
			case comPrecoDePauta:
			{
				baseCalculo = obterValorBaseModalidadeCalculoSTComPrecoPauta();
				
				break;
			}
			case semPrecoDePauta:
			{
				baseCalculo = obterValorBaseModalidadeCalculoSTSemPrecoPauta();
				
				break;
			}
			case pmPf:
			{
				// This mode uses whichever of the two bases is higher.
				baseCalculo = Math.max
				(
					obterValorBaseModalidadeCalculoSTComPrecoPauta(), 
					obterValorBaseModalidadeCalculoSTSemPrecoPauta()
				);
				break;
			}
			case percComparacaoPrecoPauta:
			{
				
				// IPI per unit sold. With quantity zero the double division yields NaN or Infinity
				// rather than throwing, and that result then drives the comparison below.
				double custoUnitario = CalcularValorTotalIPI()/getQtdeVendida();
				
				double precoPautaReduzido = precoPauta - CalcularXPorcentoDe(getPercReducaoPrecoPauta(), precoPauta);
				
				// Example: unit price 5.00 plus IPI 0.50 per unit, reference price 8.00 reduced
				// 10% to 7.20, comparison percentage 70 gives 5.04. Since 5.50 ≥ 5.04, the base
				// without a reference price is used.
				if(getValorUnitarioTabela() + custoUnitario >= getPercComparacaoPrecoPauta() * precoPautaReduzido / 100)
				{
					baseCalculo = obterValorBaseModalidadeCalculoSTSemPrecoPauta();
				}
				else
				{
					baseCalculo = obterValorBaseModalidadeCalculoSTComPrecoPauta();
				}
				
				break;
			}
			default:
			{  
				// An unhandled mode gives a zero base, hence zero destination ICMS.
				baseCalculo = 0;
				break;
			}
		}
		
		return CalcularImposto(baseCalculo, getPercBaseCalculoICMSDestino(), getAliquotaICMSDestino());
	}
    
    public double CalcularValorICMSProprio() {

    	// Own ICMS is gated by the same ICMS_ST option, since it only serves as the deduction in
    	// the ST calculation.
    	if (naoCalcularImpostoPeloTipoDePedido("ICMS_ST"))
    		return 0D;
    	    	
    	if(isImpostoInclusoNaListaDePreco())
		{
    		return 0D;
		}
    	double valorFreteDespesas = 0.0;
		if (ConfiguracoesAdicionais.getInstance().isConsiderarFreteBaseCalculoImposto()) {
	        valorFreteDespesas = valorFreteRateado + valorDespAcessRateada;			
		}
    	
    	// Base is the product value minus any discount highlighted on the invoice, plus freight
    	// and expenses when configured; example 200.00 at 100% base and 12% rate gives 24.00.
    	return CalcularImposto(CalcularValorProdutosComDescontoNaNota() + valorFreteDespesas, getPercBaseCalculoICMSProprio(), getAliquotaICMSProprio());
	}
    
	/**
	 * Same computation as calcularValorBaseParaIpiETaxaAdicional, kept separate for the ICMS-ST
	 * base.
	 */
	private double calcularValorBaseParaICMS(){

		double valorFreteDespesas = 0.0;
		if (ConfiguracoesAdicionais.getInstance().isConsiderarFreteBaseCalculoImposto()) {
			valorFreteDespesas = valorFreteRateado + valorDespAcessRateada;			
		}
    	
        return Calculo.arredondar((qtdeVendida * valorUnitarioTabela) + valorFreteDespesas, qtdeCasasDecimais);
	}

    /**
     * Calling this also runs the ICMS-ST calculation, so it can set calculoIcmsStInvalido as a
     * side effect.
     */
    public double CalcularValorTotalComImpostos() {  	
        return Calculo.arredondar(CalcularValorProdutosComDescontoNaNota() + CalcularValorTotalIPI() + CalcularValorTotal_ICMS_ST() + CalcularTaxaAdicional() , qtdeCasasDecimais);
    }

    private double CalcularValorProdutosComDescontoNaNota() {
        return arredondarOuTruncar(CalcularValorProdutosNaNota() - CalcularValorDescontoNaNota(), qtdeCasasDecimais);
    }

    private double CalcularValorProdutosNaNota() {
        return Calculo.arredondar(qtdeVendida * valorUnitarioTabela, qtdeCasasDecimais);    
    }
    
    /**
     * The discount reduces the invoice product value only when destacarDescontoNaNota is set.
     */
    private double CalcularValorDescontoNaNota() {
        if(destacarDescontoNaNota)
            return arredondarOuTruncar(getValorTotalDesconto(), qtdeCasasDecimais);
        else
            return 0D;
    }
    
    /**
     * Applies the base percentage, then the rate, rounding only the final value: base 200.00 at
     * 80% is 160.00, and at a 12% rate gives 19.20.
     */
    private double CalcularImposto(double valorBase, double percBaseCalculo, double aliquota) {
        return arredondarOuTruncar(CalcularXPorcentoDe(aliquota, CalcularXPorcentoDe(percBaseCalculo, valorBase)), qtdeCasasDecimais);
    }

    private double CalcularXPorcentoDe(double percentual, double valor) {
        return (valor * percentual)/100D;
    }
    
	private boolean isImpostoInclusoNaListaDePreco(){

		return getListaPreco().isPrecoComImpostos();
	}

	/**
	 * Returns true, meaning skip the tax, when there is no order-type configuration or its
	 * calculation options do not contain the given key.
	 */
	private boolean naoCalcularImpostoPeloTipoDePedido(String opcaoImposto){

		if(configTipoPedido == null)
			return true;

		return ! configTipoPedido.getOpcoesCalculoImposto().contains(opcaoImposto);
	}

    /**
     * One specific client code gets truncation and every other client gets rounding; the client is
     * looked up on every call.
     */
    private double arredondarOuTruncar(final double valor, final int qtdeCasasDecimais) {
    	if(Util.getClienteFennofen().getCodigo().equals("5584"))
    		return Calculo.truncar(valor, qtdeCasasDecimais);
    	else
    		return Calculo.arredondar(valor, qtdeCasasDecimais);
    }
    
                
    public double getQtdeVendida() {
        return qtdeVendida;
    }

    public void setQtdeVendida(double qtdeVendida) {
        this.qtdeVendida = qtdeVendida;
    }

    public double getValorUnitarioTabela() {
        return valorUnitarioTabela;
    }

    public void setValorUnitarioTabela(double valorUnitarioTabela) {
        this.valorUnitarioTabela = valorUnitarioTabela;
    }

    public double getValorTotalDesconto() {
        return valorTotalDesconto;
    }

    public void setValorTotalDesconto(double valorTotalDesconto) {
        this.valorTotalDesconto = valorTotalDesconto;
    }

    public double getValorUnitarioIPI() {
        return valorUnitarioIPI;
    }

    public void setValorUnitarioIPI(double valorUnitarioIPI) {
        this.valorUnitarioIPI = valorUnitarioIPI;
    }

    public double getPercBaseCalculoIPI() {
        return percBaseCalculoIPI;
    }

    public void setPercBaseCalculoIPI(double percBaseCalculoIPI) {
        this.percBaseCalculoIPI = percBaseCalculoIPI;
    }

    public double getAliquotaIPI() {
        return aliquotaIPI;
    }

    public void setAliquotaIPI(double aliquotaIPI) {
        this.aliquotaIPI = aliquotaIPI;
    }

    public double getMVA() {
        return MVA;
    }

    public void setMVA(double mva) {
        this.MVA = mva;
    }

    public double getPercBaseCalculoICMSProprio() {
        return percBaseCalculoICMSProprio;
    }

    public void setPercBaseCalculoICMSProprio(double percBaseCalculoICMSProprio) {
        this.percBaseCalculoICMSProprio = percBaseCalculoICMSProprio;
    }
    
    public double getAliquotaICMSProprio() {
        return aliquotaICMSProprio;
    }

    public void setAliquotaICMSProprio(double aliquotaICMSProprio) {
    	this.aliquotaICMSProprio = aliquotaICMSProprio;
    }    
    
    public double getPercBaseCalculoICMSDestino() {
    	return percBaseCalculoICMSDestino;
    }

    public void setPercBaseCalculoICMSDestino(double percBaseCalculoICMSDestino) {
        this.percBaseCalculoICMSDestino = percBaseCalculoICMSDestino;
    }    
    
    public double getAliquotaICMSDestino() {
        return aliquotaICMSDestino;
    }
    
    public int getQtdeCasasDecimais() {
        return qtdeCasasDecimais;
    }

    public void setQtdeCasasDecimais(int qtdeCasasDecimais) {
        this.qtdeCasasDecimais = qtdeCasasDecimais;
    }
        
    public boolean getDestacarDescontoNaNota() {
        return destacarDescontoNaNota;
    }

    public void setDestacarDescontoNaNota(boolean destacarDescontoNaNota) {
        this.destacarDescontoNaNota = destacarDescontoNaNota;
    }
    
    public boolean isCalculoIcmsStInvalido() {
		return calculoIcmsStInvalido;
	}

	public void setCalculoIcmsStInvalido(boolean calculoIcmsStInvalido) {
		this.calculoIcmsStInvalido = calculoIcmsStInvalido;
	}

	public void setAliquotaICMSDestino(double aliquotaICMSDestino) {
		this.aliquotaICMSDestino = aliquotaICMSDestino;
	}

	public ModalidadeCalculoST getModalidadeCalculoST() {
		return modalidadeCalculoST;
	}
	
	public void setModalidadeCalculoST(ModalidadeCalculoST modalidadeCalculoST) {
		this.modalidadeCalculoST = modalidadeCalculoST;
	}

	public double getPrecoPauta() {
		return precoPauta;
	}
	
	public Double getPercComparacaoPrecoPauta() {
		return percComparacaoPrecoPauta;
	}
	public void setPercComparacaoPrecoPauta(Double percComparacaoPrecoPauta) {
		this.percComparacaoPrecoPauta = percComparacaoPrecoPauta;
	}
	

	/**
	 * A null input is stored as 0, so the reference-price bases become zero.
	 */
	public void setPrecoPauta(Double precoPautaEntrada) {
		this.precoPauta = precoPautaEntrada == null ? 0D : precoPautaEntrada;
	}

	public double getPercReducaoPrecoPauta() {
		return percReducaoPrecoPauta;
	}
	
	/**
	 * A null reduction is stored as 0, meaning the reference price is not reduced.
	 */
	public void setPercReducaoPrecoPauta(Double percReducaoEntrada) {
		this.percReducaoPrecoPauta = percReducaoEntrada == null ? 0D : percReducaoEntrada;
	}

	public TipoCalculoImposto getModalidadeCalculoIPI() {
		return modalidadeCalculoIPI;
	}

	public void setModalidadeCalculoIPI(TipoCalculoImposto modalidadeCalculoIPI) {
		this.modalidadeCalculoIPI = modalidadeCalculoIPI;
	}

	/**
	 * Accessor pair for the extra-fee mode, whose names carry an Enum prefix unlike the field.
	 */
	public TipoCalculoImposto getEnumModalidadeTaxaAdicional() {
		return modalidadeTaxaAdicional;
	}

	public void setEnumModalidadeTaxaAdicional(
			TipoCalculoImposto modalidadeTaxaAdicional) {
		this.modalidadeTaxaAdicional = modalidadeTaxaAdicional;
	}
	
	public double getTaxaAdicional() {
		return taxaAdicional;
	}

	public void setTaxaAdicional(double taxaAdicional) {
		this.taxaAdicional = taxaAdicional;
	}
	
	public double getValorFreteRateado() {
		return valorFreteRateado;
	}

	public void setValorFreteRateado(double valorFreteRateado) {
		this.valorFreteRateado = valorFreteRateado;
	}

	public ListaPreco getListaPreco() {
		return listaPreco;
	}

	public ConfigTipoPedido getConfigTipoPedido() {
		return configTipoPedido;
	}
	
	public double getValorDespAcessRateada() {
		return valorDespAcessRateada;
	}

	public void setValorDespAcessRateada(double valorDespAcessRateada) {
		this.valorDespAcessRateada = valorDespAcessRateada;
	}

	public void setUtilizarIPINaBaseCalcST(boolean utilizarIPINaBaseCalcST) {
		this.utilizarIPINaBaseCalcST = utilizarIPINaBaseCalcST;
	}

	public boolean isUtilizarIPINaBaseCalcST() {
		return utilizarIPINaBaseCalcST;
	}	
}
