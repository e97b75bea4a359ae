/*
 * Holds one order type's settings and turns its integer mode codes and comma-separated strings
 * into the yes/no answers used while an order is entered. The margin and package-breaking modes
 * are compared against the integer constants declared at the top. The allowed price lists and the
 * editable statuses are split on commas. The delivery-window helpers derive dates from the current
 * day each time they are called. Only ignorarValidacaoDescontoComSaldoFlexHabilitado and
 * sugerirPrazoEntrega read state outside this object: the global additional settings, the current
 * client and the field-obligation table.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ConfigTipoPedido extends IdObject {
    /**
     * Codes for codTipoValidacaoQuebraEmbalagem; each is tested by exactly one of the three
     * quebra-embalagem predicates below, and any other value, including the default 0, satisfies
     * none of them.
     */
    public final static int NAO_VALIDAR_QUEBRA_EMBALAGEM = 1;
    public final static int IMPEDIR_VENDA_QUEBRA_EMBALAGEM = 2;
    public final static int ALERTAR_VENDEDOR_QUEBRA_EMABALAGAEM = 3;

    /**
     * Codes for comportamentoMargemContribuicao. There is no 3, and the predicates below do not
     * treat unlisted values alike: for 0 or 3, calcularMargemContribuicao is true while
     * exibirMargemContribuicao and naoValidarMargemContribuicao are false.
     */
    public final static int NAO_VALIDAR = 1;
    public final static int EXIBIR_E_VALIDAR = 2;
    public final static int EXIBIR_MAS_NAO_VALIDAR = 4;

    public static final String TAG_IPI = "IPI";
    public static final String TAG_ICMS_ST = "ICMS_ST";
    public static final String TAG_TAXA_ADICIONAL = "TAXA_ADICIONAL";

    public static final int THL_NENHUMA = 0;
    public static final int THL_SEMPRE = 1;
    public static final int THL_DESCONTO_MAXIMO = 2;
    public static final int THL_MARGIM_CONTRIBUICAO = 3;
    public static final int THL_DESCONTO_MAX_E_MARGIM = 4;

    private static final long serialVersionUID = 1L;

    private int codTipoPedido;
    private String descTipoPedido;
    private Double percCustoVariavel;
    private String codCondicaoPagamento;
    private String operacaoFlex;
    private boolean consideraPedido;
    private boolean consideraLimiteCredito;
    private boolean emitirNfe;
    private int tipoPedidoRelacionadoEstoque;
    private String codStatusNaoLiberado;
    private String codStatusLiberadoParaERP;
    private String listasPrecoLiberadas;
    private String opcoesCalculoImposto;
    private String statusPermiteEdicao;

    private int codTipoValidacaoQuebraEmbalagem;
    private boolean ativo;
    private boolean exigeVinculoComPedido;
    private int idClienteFennofen;
    private boolean permiteEdicaoAposSincronizado;
    private boolean exigeAtualizacaoCadastral;
    private double valorMinimoHierarquia;
    private boolean exigeOrdemDeCompra;
    private int comportamentoMargemContribuicao;
    private boolean consideraNasUltimasVendas;
    private int comportamentoControleEstoque;
    private int tipoHierarquiaLiberacao;
    private int prazoEntregaDefault;


    /**
     * Delivery lead times in days; 0 means not set, which temIntervaloEntregaValido and the two
     * date methods handle as a special case.
     */
    private int prazoMinimoEntrega;
    private int prazoMaximoEntrega;
    private int qtdeMinimaUnidades;

    public int getComportamentoControleEstoque() {
        return comportamentoControleEstoque;
    }

    public void setComportamentoControleEstoque(int comportamentoControleEstoque) {
        this.comportamentoControleEstoque = comportamentoControleEstoque;
    }

    public int getPrazoEntregaDefault() {
        return prazoEntregaDefault;
    }

    public void setPrazoEntregaDefault(int prazoEntregaDefault) {
        this.prazoEntregaDefault = prazoEntregaDefault;
    }

    public boolean isConsideraNasUltimasVendas() {
        return consideraNasUltimasVendas;
    }

    public void setConsideraNasUltimasVendas(boolean consideraNasUltimasVendas) {
        this.consideraNasUltimasVendas = consideraNasUltimasVendas;
    }

    public int getComportamentoMargemContribuicao() {
        return comportamentoMargemContribuicao;
    }

    public void setComportamentoMargemContribuicao(int comportamentoMargemContribuicao) {
        this.comportamentoMargemContribuicao = comportamentoMargemContribuicao;
    }

    /**
     * True for 1 (NAO_VALIDAR) and 4 (EXIBIR_MAS_NAO_VALIDAR), so mode 4 shows the margin without
     * enforcing it.
     */
    public boolean naoValidarMargemContribuicao() {
        return getComportamentoMargemContribuicao() == NAO_VALIDAR || getComportamentoMargemContribuicao() == EXIBIR_MAS_NAO_VALIDAR;
    }

    /**
     * Anything but 1 asks for the margin to be computed, so 2, 4 and also unlisted codes such as 0
     * all return true; the margin is therefore computed whenever it is shown or validated.
     */
    public boolean calcularMargemContribuicao() {
        return (getComportamentoMargemContribuicao() != NAO_VALIDAR);
    }

    /**
     * True only for 2 and 4; for example mode 4 gives exibir true, calcular true and naoValidar
     * true.
     */
    public boolean exibirMargemContribuicao() {
        return (getComportamentoMargemContribuicao() == EXIBIR_E_VALIDAR || getComportamentoMargemContribuicao() == EXIBIR_MAS_NAO_VALIDAR);
    }

    /**
     * Splits on commas without trimming, so "A, B" yields "A" and " B". Null or empty gives a new
     * ArrayList, while the non-empty case returns the fixed-size list from Arrays.asList, which
     * rejects add and remove; String.split also drops trailing empty entries, so "A,B," gives two
     * items.
     */
    public List<String> obterListasPrecoLiberadas() {
        if (Util.isEmpty(getListasPrecoLiberadas())) {
            return new ArrayList<>();
        }
        return Arrays.asList(getListasPrecoLiberadas().split(","));
    }

    public String getListasPrecoLiberadas() {
        return listasPrecoLiberadas;
    }

    public void setListasPrecoLiberadas(String listasPrecoLiberadas) {
        this.listasPrecoLiberadas = listasPrecoLiberadas;
    }

    public String getCodStatusNaoLiberado() {
        return codStatusNaoLiberado;
    }

    public void setCodStatusNaoLiberado(String codStatusNaoLiberado) {
        this.codStatusNaoLiberado = codStatusNaoLiberado;
    }

    public String getCodStatusLiberadoParaERP() {
        return codStatusLiberadoParaERP;
    }

    public void setCodStatusLiberadoParaERP(String codStatusLiberadoParaERP) {
        this.codStatusLiberadoParaERP = codStatusLiberadoParaERP;
    }

    public boolean impedirVendaComQuebraEmbalagem() {
        return (getCodTipoValidacaoQuebraEmbalagem() == IMPEDIR_VENDA_QUEBRA_EMBALAGEM);
    }

    public boolean somenteAlertarQuebraEmbalagem() {
        return (getCodTipoValidacaoQuebraEmbalagem() == ALERTAR_VENDEDOR_QUEBRA_EMABALAGAEM);
    }

    public boolean naoValidarQuebraEmbalagem() {
        return (getCodTipoValidacaoQuebraEmbalagem() == NAO_VALIDAR_QUEBRA_EMBALAGEM);
    }

    public String getOpcoesCalculoImposto() {
        return opcoesCalculoImposto;
    }

    public void setOpcoesCalculoImposto(String opcoesCalculoImposto) {
        this.opcoesCalculoImposto = opcoesCalculoImposto;
    }

    public int getTipoHierarquiaLiberacao() {
        return tipoHierarquiaLiberacao;
    }

    public void setTipoHierarquiaLiberacao(int tipoHierarquiaLiberacao) {
        this.tipoHierarquiaLiberacao = tipoHierarquiaLiberacao;
    }

    /**
     * Only the negation of the impedir check, so codes 0, 1 and 3 all allow the sale; code 3
     * allows it with a warning.
     */
    public boolean podeVendarComQuebraEmbalagem() {
        return !impedirVendaComQuebraEmbalagem();
    }

    public int getCodTipoValidacaoQuebraEmbalagem() {
        return codTipoValidacaoQuebraEmbalagem;
    }

    public void setCodTipoValidacaoQuebraEmbalagem(int codTipoValidacaoQuebraEmbalagem) {
        this.codTipoValidacaoQuebraEmbalagem = codTipoValidacaoQuebraEmbalagem;
    }

    public String getStatusPermiteEdicao() {
        return statusPermiteEdicao;
    }

    public void setStatusPermiteEdicao(String statusPermiteEdicao) {
        this.statusPermiteEdicao = statusPermiteEdicao;
    }

    public boolean isConsideraLimiteCredito() {
        return consideraLimiteCredito;
    }

    public void setConsideraLimiteCredito(boolean consideraLimiteCredito) {
        this.consideraLimiteCredito = consideraLimiteCredito;
    }

    /**
     * Null is mapped to an empty string so callers such as
     * ignorarValidacaoDescontoComSaldoFlexHabilitado can call equals on the result without a null
     * check.
     */
    public String getOperacaoFlex() {
        return operacaoFlex == null ? "" : operacaoFlex;
    }

    public void setOperacaoFlex(String operacaoFlex) {
        this.operacaoFlex = operacaoFlex;
    }

    public boolean isPermiteEdicaoAposSincronizado() {
        return permiteEdicaoAposSincronizado;
    }

    public void setPermiteEdicaoAposSincronizado(boolean permiteEdicaoAposSincronizado) {
        this.permiteEdicaoAposSincronizado = permiteEdicaoAposSincronizado;
    }

    public boolean isExigeVinculoComPedido() {
        return exigeVinculoComPedido;
    }

    public void setExigeVinculoComPedido(boolean exigeVinculoComPedido) {
        this.exigeVinculoComPedido = exigeVinculoComPedido;
    }

    public int getIdClienteFennofen() {
        return idClienteFennofen;
    }

    public void setIdClienteFennofen(int idClienteFennofen) {
        this.idClienteFennofen = idClienteFennofen;
    }

    public int getCodTipoPedido() {
        return codTipoPedido;
    }

    public void setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
    }

    public String getCodCondicaoPagamento() {
        return codCondicaoPagamento;
    }

    public void setCodCondicaoPagamento(String codCondicaoPagamento) {
        this.codCondicaoPagamento = codCondicaoPagamento;
    }

    public String getDescTipoPedido() {
        return descTipoPedido;
    }

    public void setDescTipoPedido(String descTipoPedido) {
        this.descTipoPedido = descTipoPedido;
    }

    public boolean isConsideraPedido() {
        return consideraPedido;
    }

    public boolean naoConsideraPedido(){
        return !consideraPedido;
    }

    public void setConsideraPedido(boolean consideraPedido) {
        this.consideraPedido = consideraPedido;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void setEmitirNfe(boolean emitirNfe) {
        this.emitirNfe = emitirNfe;
    }

    public boolean isEmitirNfe() {
        return emitirNfe;
    }

    public int getTipoPedidoRelacionadoEstoque() {
        return tipoPedidoRelacionadoEstoque;
    }

    public Double getPercCustoVariavel() {
        return percCustoVariavel;
    }

    public void setPercCustoVariavel(Double percCustoVariavel) {
        this.percCustoVariavel = percCustoVariavel;
    }

    public boolean isExigeAtualizacaoCadastral() {
        return exigeAtualizacaoCadastral;
    }

    public void setExigeAtualizacaoCadastral(boolean exigeAtualizacaoCadastral) {
        this.exigeAtualizacaoCadastral = exigeAtualizacaoCadastral;
    }

    public double getValorMinimoHierarquia() {
        return valorMinimoHierarquia;
    }

    public void setValorMinimoHierarquia(double valorMinimoHierarquia) {
        this.valorMinimoHierarquia = valorMinimoHierarquia;
    }

    /**
     * Formats as code, space-hyphen-space, description: 12 and "Venda" give "12 - Venda"; a null
     * description prints as "null".
     */
    public String getCodigoAndDescricao() {
        return String.format("%1$s - %2$s", codTipoPedido, descTipoPedido);
    }

    /**
     * Unlike the other setters this one returns the instance, so calls can be chained.
     */
    public ConfigTipoPedido setTipoPedidoRelacionadoEstoque(int tipoPedidoRelacionadoEstoque) {
        this.tipoPedidoRelacionadoEstoque = tipoPedidoRelacionadoEstoque;
        return this;
    }

    public int getPrazoMinimoEntrega() {
        return prazoMinimoEntrega;
    }

    public void setPrazoMinimoEntrega(int prazoMinimoEntrega) {
        this.prazoMinimoEntrega = prazoMinimoEntrega;
    }

    public int getPrazoMaximoEntrega() {
        return prazoMaximoEntrega;
    }

    public void setPrazoMaximoEntrega(int prazoMaximoEntrega) {
        this.prazoMaximoEntrega = prazoMaximoEntrega;
    }

    public int getQtdeMinimaUnidades() {
        return qtdeMinimaUnidades;
    }

    public void setQtdeMinimaUnidades(int qtdeMinimaUnidades) {
        this.qtdeMinimaUnidades = qtdeMinimaUnidades;
    }

    public boolean getExigeOrdemDeCompra() {
        return exigeOrdemDeCompra;
    }

    public void setExigeOrdemDeCompra(boolean exigeOrdemDeCompra) {
        this.exigeOrdemDeCompra = exigeOrdemDeCompra;
    }

    /**
     * An empty status or an unset statusPermiteEdicao both allow editing; otherwise the status
     * must match one entry of the comma-separated list. With "A,B", status "B" returns true and
     * "C" returns false.
     */
    public boolean permiteEdicaoByStatus(String status) {
        if (Util.isEmpty(status))
            return true;

        if (Util.isEmpty(statusPermiteEdicao))
            return true;

        // Comparison uses equals, so matching is exact and case-sensitive.
        for (String opcao : StringUtils.converterParaArrayList(statusPermiteEdicao, ",")) {
            if (opcao.equals(status))
                return true;
        }

        return false;
    }

    /**
     * All three conditions must hold: the global flex-balance calculation is enabled, this type's
     * flex operation is not "naoApurarFlex", and the current client allows exceeding the minimum
     * discount. The client is consulted only when the first two checks pass.
     */
    public boolean ignorarValidacaoDescontoComSaldoFlexHabilitado() {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
            return false;

        if (getOperacaoFlex().equals("naoApurarFlex"))
            return false;

        return Util.getClienteFennofen().isPermitirExcederDescontoMinimo();
    }

    public boolean sugerirPrazoEntrega() {
        // obrigatoriedade 3: campo de previsão de entrega não é exibido
        if (ObrigatoriedadeCampo.getObrigatoriedade("actPedidoCad", "edtPrevisaoEntrega") == 3)
            return false;

        // A default lead time of 0 or less means no date is suggested.
        return getPrazoEntregaDefault() > 0;
    }

    /**
     * Both lead times at 0 means no window was configured, so the answer is false. With only a
     * minimum (max 0), any nonzero minimum is valid, e.g. min 5, max 0 gives true; otherwise the
     * minimum may not exceed the maximum, so min 2, max 7 gives true and min 5, max 3 gives false.
     */
    public boolean temIntervaloEntregaValido() {
        if (getPrazoMinimoEntrega() == 0 && getPrazoMaximoEntrega() == 0) {
            return false;
        }

        if (getPrazoMaximoEntrega() == 0) {
            return (getPrazoMinimoEntrega() != 0);
        }

        return getPrazoMinimoEntrega() <= getPrazoMaximoEntrega();
    }

    /**
     * With no window configured the earliest date is today; otherwise it is today plus the minimum
     * counted in business days, so a window of min 0, max 10 still goes through somarDiasUteis
     * with 0 days.
     */
    public Date obterDataMinimaEntrega() {
        if (getPrazoMinimoEntrega() == 0 && getPrazoMaximoEntrega() == 0)
            return Data.Hoje();

        return DataUtils.somarDiasUteis(Data.Hoje(), getPrazoMinimoEntrega());
    }

    /**
     * A maximum of 0 means no upper bound, represented as today plus 3650 calendar days, roughly
     * ten years; any other maximum is added as business days, like the minimum.
     */
    public Date obterDataMaximaEntrega() {
        if (getPrazoMaximoEntrega() == 0)
            return Data.somarDias(Data.Hoje(), 3650);

        return DataUtils.somarDiasUteis(Data.Hoje(), getPrazoMaximoEntrega());
    }
}
