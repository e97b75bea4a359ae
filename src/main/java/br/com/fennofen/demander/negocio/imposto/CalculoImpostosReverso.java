/*
 * Finds the unit sale price whose taxed unit price, as CalculoImpostos computes it, equals a
 * target price with taxes (valorUnitComImp). Callers set the tax configuration, table price,
 * discount flag, unit IPI, quantity and target through the setters, then call
 * calcularValorUnitarioDeVenda. That method derives the IPI and ICMS-ST shares of the taxed total
 * at table price, returns the target unchanged when there is no tax, and otherwise strips the
 * estimated taxes for a first guess. It then refines the guess by a stepwise search, recording
 * every tried candidate in listaValores so the closest one not above the target can be returned.
 */
package br.com.fennofen.demander.negocio.imposto;

import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalculoImpostosReverso {
    /**
     * Never cleared, so candidates from earlier calls on the same instance stay in the list and
     * can be chosen by retornarMelhorValorUnitarioEncontradoAteAgora.
     */
    private final List<Conjunto> listaValores = new ArrayList<>();

    private TributacaoConfig tributacaoConfig;
    private double valorUnitarioDeTabela;
    private boolean destacarDesconto;
    private double valorUnidadeIPI;
    private double qtdeVenda;
    private double valorUnitComImp;

    /**
     * IPI and ICMS-ST as fractions of the taxed total, filled by
     * calcularEInicializarFatoresDeIpiIcms before any other step reads them.
     */
    private double fatorIcmsSt;
    private double fatorIpi;


    /**
     * All setters must be called first, and qtdeVenda must be non-zero, since several steps divide
     * by it.
     */
    public double calcularValorUnitarioDeVenda() {
        calcularEInicializarFatoresDeIpiIcms();

        if (naoTemImposto()) {
            return this.valorUnitComImp;
        } else {
            double primeiraSugestao = calcularPrimeiraSugestao();
            // The first guess is rounded to 2 places before the search, so the coarse steps start
            // from cents.
            primeiraSugestao = Calculo.arredondar(primeiraSugestao, 2);

            return recursive_calcularValorUnitarioDeVenda(primeiraSugestao, 1);
        }
    }

    /**
     * The builder reads this object, so the shares are measured at table price with a zero
     * discount; e.g. a taxed total of 110 with IPI 10 and ICMS-ST 5 gives fatorIpi 0.0909 and
     * fatorIcmsSt 0.0455.
     */
    private void calcularEInicializarFatoresDeIpiIcms() {
        CalculoImpostos calculo = new CalculoImpostosBuilder(this).construirCalculoImpostos();

        double totalComImp = calculo.CalcularValorTotalComImpostos();

        // Guards the divisions; a zero or negative taxed total leaves both shares at zero.
        if (totalComImp > 0) {
            double totalIpi = calculo.CalcularValorTotalIPI();
            double totalIcmsSt = calculo.CalcularValorTotal_ICMS_ST();
            this.fatorIpi = totalIpi / totalComImp;
            this.fatorIcmsSt = totalIcmsSt / totalComImp;
        } else {
            this.fatorIpi = 0;
            this.fatorIcmsSt = 0;
        }
    }

    private boolean naoTemImposto() {
        boolean ipiIsZero = this.fatorIpi == 0;
        boolean icmsStIsZero = this.fatorIcmsSt == 0;
        // A missing tax configuration counts as no additional tax.
        boolean taxaAdicionalIsZero = (this.tributacaoConfig != null) ? Util.isEmptyOrZero(Double.valueOf(this.tributacaoConfig.getTaxaAdicional())) : true;

        return ipiIsZero && icmsStIsZero && taxaAdicionalIsZero;
    }

    /**
     * E.g. target 11.50, quantity 2, fatorIpi 0.1, fatorIcmsSt 0.05, PERCENTUAL tax 10: total
     * 23.00, IPI 2.30, ICMS-ST 1.15, (23.00 - 1.15 - 2.30) / 1.1 = 17.7727, divided by 2 gives
     * 8.8863, truncated to the product's decimal places.
     */
    private double calcularPrimeiraSugestao() {
        if (isValorDeImpostoZero()) {
            return this.valorUnitComImp;
        } else {
            double valorTotal = Calculo.truncar(this.valorUnitComImp * this.qtdeVenda, 2);
            double valIpi = calcularValorDoIpi(valorTotal);
            double valorIcms_ST = Calculo.truncar(valorTotal * this.fatorIcmsSt, 2);
            double primeiraSugestao;

            if(this.tributacaoConfig != null){
                double taxaFixaPercentual = this.tributacaoConfig.getTaxaAdicional();
                double taxaFixaFixo;

                // In VALOR_FIXO mode the additional tax is one amount subtracted from the whole
                // total, not per unit.
                if(this.tributacaoConfig.getEnumModalidadeTaxaAdicional() == TipoCalculoImposto.VALOR_FIXO){
                    taxaFixaFixo = taxaFixaPercentual;
                    primeiraSugestao = Calculo.arredondar((valorTotal - valorIcms_ST - valIpi - taxaFixaFixo) , 12);
                }else if(this.tributacaoConfig.getEnumModalidadeTaxaAdicional() == TipoCalculoImposto.PERCENTUAL){
                    taxaFixaFixo = (taxaFixaPercentual / 100)+1; //converte a taxa de percentual para fator
                    primeiraSugestao = (valorTotal - valorIcms_ST - valIpi)/taxaFixaFixo;
                }else{
                    // Any other additional-tax mode gives a first guess of 0, leaving the search
                    // to climb from there.
                    primeiraSugestao = 0;
                }
            } else{
                primeiraSugestao = valorTotal - valorIcms_ST - valIpi;
            }


            int qtdeCasas = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();
            return Calculo.truncar(primeiraSugestao / this.qtdeVenda, qtdeCasas);
        }
    }

    /**
     * Expects tributacaoConfig to be set, since its IPI mode is read without a null check.
     */
    private double calcularValorDoIpi(double valorTotal) {
        double IPI;
        if (this.tributacaoConfig.getEnumModalidadeCalculoIPI() == TipoCalculoImposto.VALOR_UNIDADE_IPI) {
            // E.g. quantity 3 and 0.35 per unit: 1.05 + 0.001 = 1.051, truncated to 1.05, so a
            // product landing a hair below 1.05 in floating point still yields 1.05.
            IPI = (this.qtdeVenda * getValorUnidadeIPI()) + 0.001;  //Pequeno acrescimo para o truncamento nao arredondar pra baixo
        } else {
            IPI = valorTotal * this.fatorIpi;
        }
        return Calculo.truncar(IPI, 2);
    }


    //region RECURSIVO_calcularValorUnitarioDeVenda
    private double recursive_calcularValorUnitarioDeVenda(double valorUnitario, int tentativa) {
        // Level 1 steps by 1, level 2 by 0.1, down to 0.000001 at level 7; after that the best
        // recorded candidate is returned.
        if (tentativa > 7) {
            return retornarMelhorValorUnitarioEncontradoAteAgora();
        }

        double valorUnitComImpCalculado = calcularValorUnitario_comValorUnitarioDe(valorUnitario);

        //Adiciona o valor calculado na lista
        adicionarNaLista(valorUnitario, valorUnitComImpCalculado);

        // Only an exact floating-point match ends the search early.
        if (valorUnitComImpCalculado == this.valorUnitComImp) {
            return valorUnitario;
        } else {
            // Steps up when the computed taxed price is below the target, down when it is above.
            boolean aumentarValor = !(valorUnitComImpCalculado > this.valorUnitComImp);

            double passo_vUnitarioDeVenda = (1 / (Math.pow(10, (tentativa - 1))));
            double valorUnitarioDeVenda = valorUnitario;
            for (int i = 1; i <= 10; i++) {
                valorUnitarioDeVenda = (aumentarValor) ? valorUnitarioDeVenda + passo_vUnitarioDeVenda : valorUnitarioDeVenda - passo_vUnitarioDeVenda;
                // Rounds each candidate to tentativa + 2 places, e.g. 4 places at level 2, so
                // steps of 0.1 don't pile up binary error.
                valorUnitarioDeVenda = Calculo.arredondarB(valorUnitarioDeVenda, tentativa + 2).doubleValue();
                valorUnitComImpCalculado = calcularValorUnitario_comValorUnitarioDe(valorUnitarioDeVenda);

                //Adiciona o valor calculado na lista
                adicionarNaLista(valorUnitarioDeVenda, valorUnitComImpCalculado);

                // The walk stops at an exact match or at the first step that crosses the target;
                // without a crossing it takes up to 10 steps.
                if (valorUnitComImpCalculado == this.valorUnitComImp) {
                    return valorUnitarioDeVenda;
                } else if (aumentarValor && valorUnitComImpCalculado > this.valorUnitComImp) {
                    break;
                } else if (!aumentarValor && valorUnitComImpCalculado < this.valorUnitComImp) {
                    break;
                }

                // Only reached when no crossing happened, so after a break valorUnitario holds the
                // last candidate on the near side of the target.
                valorUnitario = valorUnitarioDeVenda;
            }


            // Steps back one step from where the walk stopped and searches that interval with a
            // step ten times finer.
            double valor = (aumentarValor) ? valorUnitarioDeVenda - passo_vUnitarioDeVenda : valorUnitarioDeVenda + passo_vUnitarioDeVenda;
            valor = Calculo.arredondarB(valor, tentativa + 3).doubleValue();

            double result = recursive_calcularValorUnitarioDeVenda(valor, tentativa + 1);
            valorUnitComImpCalculado = calcularValorUnitario_comValorUnitarioDe(result);
            //Adiciona o valor calculado na lista
            adicionarNaLista(result, valorUnitComImpCalculado);
            // If the refined value yields more than the target, this falls back to the value on
            // the lower side of the crossing at this level.
            if (valorUnitComImpCalculado > this.valorUnitComImp) return (aumentarValor) ? valorUnitario : valorUnitarioDeVenda;
            else return result;
        }
    }

    private void adicionarNaLista(double valorUnitario, double valorUnitConImp){
        Conjunto conjunto = new Conjunto();
        conjunto.valorUnitario = valorUnitario;
        conjunto.valorUnitarioComImposto = valorUnitConImp;
        this.listaValores.add(conjunto);
    }

    /**
     * Picks the candidate whose taxed price is at or below the target and closest to it.
     */
    private double retornarMelhorValorUnitarioEncontradoAteAgora() {
        // The list is never empty here, because each level records at least one candidate before
        // recursing; if every candidate exceeds the target, the first one recorded is returned.
        Conjunto valorComMenorDiferenca = this.listaValores.get(0);
        double diferenca = Double.MAX_VALUE;

        for(Conjunto conjunto : this.listaValores){
            double diferencaAtual = this.valorUnitComImp - conjunto.valorUnitarioComImposto;

            //Verifica se a diferenca atual nao eh negativa e eh menor que a diferenca anterior
            if(diferencaAtual >= 0 && diferencaAtual < diferenca){
                diferenca = diferencaAtual;
                valorComMenorDiferenca = conjunto;
            }
        }

        return valorComMenorDiferenca.valorUnitario;
    }

    /**
     * Evaluates one candidate: splits it into price and discount the way invoice-discount mode
     * needs, runs the full tax calculation and divides the taxed total by the quantity.
     */
    public double calcularValorUnitario_comValorUnitarioDe(double valorUnitarioDeVenda) {
        double valorUnitarioParaCalculoImposto = getValorUnitarioParaCalculoImposto(valorUnitarioDeVenda);
        valorUnitarioParaCalculoImposto = getValorUnitarioParaCalculoImposto(valorUnitarioParaCalculoImposto);
        double valorTotalDescontoParaCalculoImposto = getValorTotalDescontoParaCalculoImposto(valorUnitarioDeVenda);

        CalculoImpostos cImpostos = new CalculoImpostosBuilder(this.getQtdeVenda()
                , valorUnitarioParaCalculoImposto
                , this.getValorUnidadeIPI()
                , valorTotalDescontoParaCalculoImposto
                , this.isDestacarDesconto()
                , this.getTributacaoConfig())
                            .construirCalculoImpostos();


        return cImpostos.CalcularValorTotalComImpostos() / this.getQtdeVenda();
    }

    /**
     * E.g. table 10, candidate 9.5, quantity 4: discount 2.00, so with the flag on the tax is
     * computed on 10 with 2.00 apart; a candidate at or above the table price gives no positive
     * discount and is used as is.
     */
    private double getValorUnitarioParaCalculoImposto(double valorunitarioComDescosto) {
        double valorTotalDesconto = calcularValorTotalDesconto(valorunitarioComDescosto);

        if (this.isDestacarDesconto()
                && valorTotalDesconto > 0
                && this.getValorUnitarioDeTabela() > 0) {
            return this.getValorUnitarioDeTabela();
        }

        return valorunitarioComDescosto;
    }

    private double getValorTotalDescontoParaCalculoImposto(double valorunitarioComDescosto) {
        double valorTotalDesconto = calcularValorTotalDesconto(valorunitarioComDescosto);

        if (this.isDestacarDesconto() && valorTotalDesconto > 0) {
            return valorTotalDesconto;
        }

        return 0;
    }

    /**
     * Negative when the candidate is above the table price; rounded to 2 places.
     */
    private double calcularValorTotalDesconto(double valUnit){
        double desc = this.getValorUnitarioDeTabela() - valUnit;
        double valorTotalDesconto = desc * getQtdeVenda();
        return Calculo.arredondarB(valorTotalDesconto, 2).doubleValue();
    }

    /**
     * Same zero test as naoTemImposto, made on BigDecimal values built with 12 as the scale
     * argument.
     */
    private boolean isValorDeImpostoZero() {

        BigDecimal icms_ST = BigDecimalUtils.CriarBigDecimal(this.fatorIcmsSt, 12);
        BigDecimal ipi = BigDecimalUtils.CriarBigDecimal(this.fatorIpi, 12);

        BigDecimal taxaFixa = new BigDecimal(0);
        if(this.getTributacaoConfig() != null){
            taxaFixa = BigDecimalUtils.CriarBigDecimal(this.getTributacaoConfig().getTaxaAdicional(), 12);
        }

        return ((icms_ST.doubleValue() == 0 && ipi.doubleValue() == 0 && taxaFixa.doubleValue() == 0) );
    }
    //endregion


    public void setTributacaoConfig(TributacaoConfig tributacaoConfig) {
        this.tributacaoConfig = tributacaoConfig;
    }

    /**
     * This setter, setValorunitComImp and setValorUnitComImp all write the same target field.
     */
    public void setValorUnitarioComImpostos(double valorUnitarioComImpostos) {
        this.valorUnitComImp = valorUnitarioComImpostos;
    }

    //region GET/SET
    public void setValorUnidadeIPI(double valorUnidadeIPI) {
        this.valorUnidadeIPI = valorUnidadeIPI;
    }

    public void setQtdeVenda(double qtdeVenda) {
        this.qtdeVenda = qtdeVenda;
    }

    public double getValorunitComImp() { return this.valorUnitComImp; }

    public void setValorunitComImp(double val) { this.valorUnitComImp = val; }

    public TributacaoConfig getTributacaoConfig(){
        return this.tributacaoConfig;
    }

    public double getValorUnidadeIPI() {
        return this.valorUnidadeIPI;
    }

    public double getQtdeVenda() {
        return this.qtdeVenda;
    }

    public double getValorUnitComImp() {
        return valorUnitComImp;
    }

    public void setValorUnitComImp(double valorUnitComImp) {
        this.valorUnitComImp = valorUnitComImp;
    }

    public double getValorUnitarioDeTabela() {
        return valorUnitarioDeTabela;
    }

    public void setValorUnitarioDeTabela(double valorUnitarioDeTabela) {
        this.valorUnitarioDeTabela = valorUnitarioDeTabela;
    }

    public boolean isDestacarDesconto() {
        return destacarDesconto;
    }

    public void setDestacarDesconto(boolean destacarDesconto) {
        this.destacarDesconto = destacarDesconto;
    }

    /**
     * Always 0, which makes the builder's CalculoImpostosReverso constructor compute the tax
     * shares without discount.
     */
    public double getValorTotalDesconto(){
        return 0;
    }
    //endregion

    class Conjunto{
        /**
         * A tried unit sale price paired with the taxed unit price computed for it.
         */
        double valorUnitario;
        double valorUnitarioComImposto;
    }
}
