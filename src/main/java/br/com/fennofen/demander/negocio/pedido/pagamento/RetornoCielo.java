/*
 * Plain holder for the fields of a card transaction return, filled through setters and read by the
 * builder that logs the payment. All fields are strings except the installment count. Its one
 * piece of logic, isSucesso, reports success only when both retornoAplicacao and codResposta are
 * non-empty and equal fixed codes.
 */
package br.com.fennofen.demander.negocio.pedido.pagamento;

import br.com.fennofen.demander.infraestrutura.util.Util;

public class RetornoCielo {

    /**
     * Compared with "R00" in isSucesso, and a null or empty value means failure.
     */
    private String retornoAplicacao;
    private String tipoTransacao;
    /**
     * Kept as text, and the logging builder converts it only when it is not null.
     */
    private String valor;
    private String mensagem;
    private String codAutorizacao;
    private String nomeBandeira;
    private String nsu;
    /**
     * idTransacao becomes the log's transaction identifier, and dataServidor is only stored here.
     */
    private String idTransacao, dataServidor;

    private String referencia;
    private String comprovanteCliente;

    /**
     * Copied into the log's card number field.
     */
    private String pan;
    private String captura;
    private String codProdutoMatriz;
    private String versaoAppFinanceira;
    /**
     * Compared with "000" in isSucesso, and a null or empty value means failure.
     */
    private String codResposta;
    /**
     * Copied straight into the log's installment count.
     */
    private int parcelas;

    public int getParcelas() {
        return parcelas;
    }

    public void setParcelas(int parcelas) {
        this.parcelas = parcelas;
    }

    /**
     * The empty checks come first so that a null never reaches equals. Example: "R00" with "000"
     * is success, while "R00" with any other or empty response code is failure.
     */
    public boolean isSucesso() {
        if(Util.isEmpty(this.retornoAplicacao))
            return false;

        if(Util.isEmpty(this.codResposta))
            return false;

        // Both codes must match exactly, because equals is case-sensitive and does not trim.
        if (this.retornoAplicacao.equals("R00") && this.codResposta.equals("000"))
            return true;
        else return false;
    }

    public String getVersaoAppFinanceira() {
        return versaoAppFinanceira;
    }

    public void setVersaoAppFinanceira(String versaoAppFinanceira) {
        this.versaoAppFinanceira = versaoAppFinanceira;
    }

    public String getCodAutorizacao() {
        return codAutorizacao;
    }

    public void setCodAutorizacao(String codAutorizacao) {
        this.codAutorizacao = codAutorizacao;
    }

    public String getCodProdutoMatriz() {
        return codProdutoMatriz;
    }

    public void setCodProdutoMatriz(String codProdutoMatriz) {
        this.codProdutoMatriz = codProdutoMatriz;
    }

    public String getCodResposta() {
        return codResposta;
    }

    public void setCodResposta(String codResposta) {
        this.codResposta = codResposta;
    }

    public String getComprovanteCliente() {
        return comprovanteCliente;
    }

    public void setComprovanteCliente(String comprovanteCliente) {
        this.comprovanteCliente = comprovanteCliente;
    }

    public String getDataServidor() {
        return dataServidor;
    }

    public void setDataServidor(String dataServidor) {
        this.dataServidor = dataServidor;
    }

    public String getIdTransacao() {
        return idTransacao;
    }

    public void setIdTransacao(String idTransacao) {
        this.idTransacao = idTransacao;
    }

    public String getNomeBandeira() {
        return nomeBandeira;
    }

    public void setNomeBandeira(String nomeBandeira) {
        this.nomeBandeira = nomeBandeira;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getRetornoAplicacao() {
        return retornoAplicacao;
    }

    public void setRetornoAplicacao(String retornoAplicacao) {
        this.retornoAplicacao = retornoAplicacao;
    }

    public String getTipoTransacao() {
        return tipoTransacao;
    }

    public void setTipoTransacao(String tipoTransacao) {
        this.tipoTransacao = tipoTransacao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getCaptura() {
        return captura;
    }

    public void setCaptura(String captura) {
        this.captura = captura;
    }

    /**
     * Copied as-is into the log's message field.
     */
    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
