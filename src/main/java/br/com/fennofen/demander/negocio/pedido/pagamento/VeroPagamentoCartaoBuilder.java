/*
 * Builds a LogPagamentoCartao from a card terminal's result Intent, ties it to the order and the
 * logged-in seller, and marks it for export. comPedido and comRetorno must be set before
 * construir.
 */
package br.com.fennofen.demander.negocio.pedido.pagamento;

import android.content.Intent;

import br.com.fennofen.demander.dominio.sqlite.model.LogPagamentoCartao;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

public class VeroPagamentoCartaoBuilder {
    private Pedido pedido;
    private Intent intentRetorno;

    public VeroPagamentoCartaoBuilder comPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public VeroPagamentoCartaoBuilder comRetorno(Intent intentRetorno) {
        this.intentRetorno = intentRetorno;
        return this;
    }

    public LogPagamentoCartao construir() throws Exception {
        String metodoPagamento = null;
        String bandeiraCartao = getExtraSemErro("BANDEIRA");
        String numCartao = null;
        String valorExtra = getExtraSemErro("VALOR");
        // A "0" is prefixed so that a missing VALOR still parses. Null gives "0" and 0.0, while
        // "12.50" becomes "012.50" and parses to 12.5.
        String valorTransacao = "0" + (valorExtra != null ? valorExtra : "");
        getExtraSemErro("AUTORIZACAO");
        getExtraSemErro("COMPROVANTE");
        getExtraSemErro("CNPJ_ADQUIRENTE");

        LogPagamentoCartao result = new LogPagamentoCartao();

        result.setIdPagamentoCartao(2);

        result.setPrecisaExportar(true);
        result.setUniqueID(result.gerarUniqueID());
        result.setUniqueIDPedido(this.pedido.getUniqueID());
        result.setCodVendedor(Util.getVendedorLogado().getCodigo());

        // Success is always recorded as true, and the identifier, card number, expiry and payment
        // method stay null. Only the brand and the value come from the Intent.
        result.setPagamentoSucesso(true);
        result.setIdentificadorTransacao(null);
        result.setValorTransacao(Double.parseDouble(valorTransacao));
        // The transaction time is the device time when the log is built.
        result.setDataHoraTransacao(Data.Agora());

        result.setBandeiraCartao(bandeiraCartao);
        result.setNumCartao(numCartao);
        result.setMesAnoVencimento(null);
        result.setMetodoPagamento(metodoPagamento);

        return result;
    }

    /**
     * Any exception from reading the Intent is caught and returned as null, including one thrown
     * when intentRetorno itself is null.
     */
    private String getExtraSemErro(final String key) {
        try {
            return intentRetorno.getStringExtra(key);
        } catch (Exception exceptio) {
            return null;
        }
    }
}
