/*
 * Carries every value printed on a boleto. Each field is a String, and the instructions a String
 * array, kept exactly as set with no parsing, formatting or validation. The caller fills it
 * through the setters, and BoletoPrinter reads it through the getters when it prints, so each text
 * must already be in its final printed form. Fields that are never set stay null.
 */
package br.com.fennofen.impressao.leopard;

/**
 * The data of one boleto, as BoletoPrinter prints it.
 */
public class BoletoUtils {

    /**
     * Printed alone, with no label, right under the bank header line.
     */
    private String linhaDigitavel;
    /**
     * Source of the barcode: null or empty prints no barcode, and an odd-length value gets a
     * leading zero before it is sent.
     */
    private String numeroCodBarras;
    /**
     * Printed together with codBanco on the first header line as "name | code".
     */
    private String nomeBanco;
    private String codBanco;
    private String localPagamento;
    /**
     * Printed on a line of its own with no label, right after the payment location.
     */
    private String localOpcionalPagamento;
    private String vencimento;
    private String cedente;
    private String agenciaCodigoCedente;
    private String datadocumento;
    private String numeroDocumento;
    /**
     * Shares one printed line with aceite, separated by two spaces.
     */
    private String especieDoc;
    private String aceite;
    private String dataProcessameto;
    private String nossoNumero;
    /**
     * Shares one printed line with cip.
     */
    private String usoDoBanco;
    private String cip;
    /**
     * Shares one printed line with especieMoeda.
     */
    private String carteira;
    private String especieMoeda;
    /**
     * Shares a line with valor; both are printed verbatim, so any number formatting must be done
     * before they are set.
     */
    private String quantidade;
    private String valor;
    private String valorDocumento;
    /**
     * desconto, deducoes, multa, acrescimos and valorCobrado print in that order after the
     * instructions; nothing here sums them or checks the charged value against them.
     */
    private String desconto;
    private String deducoes;
    private String multa;
    private String acrescimos;
    private String valorCobrado;
    private String sacadoNome;
    /**
     * Printed alone, with no label, below the payer's name and CNPJ/CPF.
     */
    private String sacadoEndereco;
    /**
     * CEP, city and UF are joined by single spaces on one line and then trimmed, so an empty first
     * or last part leaves no space at the edge.
     */
    private String sacadoCep;
    private String sacadoCidade;
    private String sacadoUF;
    /**
     * Printed after the "CNPJ/CPF:" label exactly as given, with no mask applied here.
     */
    private String sacadoCnpj;
    /**
     * One printed line per entry; null and blank entries are skipped, and a null array prints only
     * the instructions heading.
     */
    private String[] instrucoesCedente;

    public String getLinhaDigitavel() {
        return linhaDigitavel;
    }

    public void setLinhaDigitavel(String linhaDigitavel) {
        this.linhaDigitavel = linhaDigitavel;
    }

    public String getNumeroCodBarras() {
        return numeroCodBarras;
    }

    public void setNumeroCodBarras(String numeroCodBarras) {
        this.numeroCodBarras = numeroCodBarras;
    }

    public String getNomeBanco() {
        return nomeBanco;
    }

    public void setNomeBanco(String nomeBanco) {
        this.nomeBanco = nomeBanco;
    }

    public String getCodBanco() {
        return codBanco;
    }

    public void setCodBanco(String codBanco) {
        this.codBanco = codBanco;
    }

    public String getLocalPagamento() {
        return localPagamento;
    }

    public void setLocalPagamento(String localPagamento) {
        this.localPagamento = localPagamento;
    }

    public String getLocalOpcionalPagamento() {
        return localOpcionalPagamento;
    }

    public void setLocalOpcionalPagamento(String localOpcionalPagamento) {
        this.localOpcionalPagamento = localOpcionalPagamento;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public String getCedente() {
        return cedente;
    }

    public void setCedente(String cedente) {
        this.cedente = cedente;
    }

    public String getAgenciaCodigoCedente() {
        return agenciaCodigoCedente;
    }

    public void setAgenciaCodigoCedente(String agenciaCodigoCedente) {
        this.agenciaCodigoCedente = agenciaCodigoCedente;
    }

    public String getDatadocumento() {
        return datadocumento;
    }

    public void setDatadocumento(String datadocumento) {
        this.datadocumento = datadocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getEspecieDoc() {
        return especieDoc;
    }

    public void setEspecieDoc(String especieDoc) {
        this.especieDoc = especieDoc;
    }

    public String getAceite() {
        return aceite;
    }

    public void setAceite(String aceite) {
        this.aceite = aceite;
    }

    public String getDataProcessameto() {
        return dataProcessameto;
    }

    public void setDataProcessameto(String dataProcessameto) {
        this.dataProcessameto = dataProcessameto;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    public String getUsoDoBanco() {
        return usoDoBanco;
    }

    public void setUsoDoBanco(String usoDoBanco) {
        this.usoDoBanco = usoDoBanco;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getCarteira() {
        return carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    public String getEspecieMoeda() {
        return especieMoeda;
    }

    public void setEspecieMoeda(String especieMoeda) {
        this.especieMoeda = especieMoeda;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValorDocumento() {
        return valorDocumento;
    }

    public void setValorDocumento(String valorDocumento) {
        this.valorDocumento = valorDocumento;
    }

    public String getDesconto() {
        return desconto;
    }

    public void setDesconto(String desconto) {
        this.desconto = desconto;
    }

    public String getDeducoes() {
        return deducoes;
    }

    public void setDeducoes(String deducoes) {
        this.deducoes = deducoes;
    }

    public String getMulta() {
        return multa;
    }

    public void setMulta(String multa) {
        this.multa = multa;
    }

    public String getAcrescimos() {
        return acrescimos;
    }

    public void setAcrescimos(String acrescimos) {
        this.acrescimos = acrescimos;
    }

    public String getValorCobrado() {
        return valorCobrado;
    }

    public void setValorCobrado(String valorCobrado) {
        this.valorCobrado = valorCobrado;
    }

    public String getSacadoNome() {
        return sacadoNome;
    }

    public void setSacadoNome(String sacadoNome) {
        this.sacadoNome = sacadoNome;
    }

    public String getSacadoEndereco() {
        return sacadoEndereco;
    }

    public void setSacadoEndereco(String sacadoEndereco) {
        this.sacadoEndereco = sacadoEndereco;
    }

    public String getSacadoCep() {
        return sacadoCep;
    }

    public void setSacadoCep(String sacadoCep) {
        this.sacadoCep = sacadoCep;
    }

    public String getSacadoCidade() {
        return sacadoCidade;
    }

    public void setSacadoCidade(String sacadoCidade) {
        this.sacadoCidade = sacadoCidade;
    }

    public String getSacadoUF() {
        return sacadoUF;
    }

    public void setSacadoUF(String sacadoUF) {
        this.sacadoUF = sacadoUF;
    }

    public String getSacadoCnpj() {
        return sacadoCnpj;
    }

    public void setSacadoCnpj(String sacadoCnpj) {
        this.sacadoCnpj = sacadoCnpj;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getInstrucoesCedente() {
        return instrucoesCedente;
    }

    /**
     * Keeps a reference to the caller's array, so changing its entries later changes what gets
     * printed.
     */
    public void setInstrucoesCedente(String[] instrucoesCedente) {
        this.instrucoesCedente = instrucoesCedente;
    }
}
