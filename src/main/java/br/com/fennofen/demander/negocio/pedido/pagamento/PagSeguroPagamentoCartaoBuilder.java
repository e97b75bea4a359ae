/*
 * Builds a LogPagamentoCartao from the extras of a card payment's result Intent, links it to the
 * order and the logged-in seller, and marks it for export. comPedido and comRetorno must be called
 * first. construir reads the FLAG_ extras through helpers that turn any exception from the Intent
 * into null, and then copies the values into the log.
 */
package br.com.fennofen.demander.negocio.pedido.pagamento;

import android.content.Intent;

import br.com.fennofen.demander.dominio.sqlite.model.LogPagamentoCartao;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class PagSeguroPagamentoCartaoBuilder {
    private Pedido pedido;
    private Intent intentRetorno;

    public PagSeguroPagamentoCartaoBuilder comPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public PagSeguroPagamentoCartaoBuilder comRetorno(Intent intentRetorno) {
        this.intentRetorno = intentRetorno;
        return this;
    }

    public LogPagamentoCartao construir() throws Exception {
        // String extras that are missing or fail to read come back as null instead of aborting the
        // build.
        String metodoPagamento = getExtraSemErro("FLAG_PAYMENT_METHOD");
        String bandeiraCartao = getExtraSemErro("FLAG_CARD_BRAND");
        String numCartao = getExtraSemErro("FLAG_CARD_HOLDER");
        // The amount and time are cast and later dereferenced directly, so the Intent must carry a
        // BigDecimal under FLAG_PAYMENT_AMOUNT and a Calendar under FLAG_PAYMENT_TIME.
        BigDecimal valorTransacao = (BigDecimal) getSerializableExtraSemErro("FLAG_PAYMENT_AMOUNT");
        // getIntExtra returns the default 0 when the installment extra is absent.
        int parcelas = getIntExtraSemErro("FLAG_INSTALLMENT_NUMBER");
        Calendar datahora = (Calendar)getSerializableExtraSemErro("FLAG_PAYMENT_TIME");

        LogPagamentoCartao result = new LogPagamentoCartao();

        result.setIdPagamentoCartao(1);

        result.setPrecisaExportar(true);
        result.setUniqueID(result.gerarUniqueID());
        result.setUniqueIDPedido(this.pedido.getUniqueID());
        result.setCodVendedor(Util.getVendedorLogado().getCodigo());

        // Success is always recorded as true here, and no extra is consulted for it.
        result.setPagamentoSucesso(true);
        result.setValorTransacao(valorTransacao.doubleValue());
        // The transaction time comes from the Calendar extra rather than from the device clock.
        result.setDataHoraTransacao(datahora.getTime());

        result.setQtdeParcela(parcelas);
        result.setBandeiraCartao(bandeiraCartao);
        result.setNumCartao(numCartao);
        result.setMesAnoVencimento(null);
        result.setMetodoPagamento(metodoPagamento);

        return result;
    }

    private String getExtraSemErro(final String key) {
        try {
            return intentRetorno.getStringExtra(key);
        } catch (Exception exceptio) {
            return null;
        }
    }

    private Serializable getSerializableExtraSemErro(final String key) {
        try {
            return intentRetorno.getSerializableExtra(key);
        } catch (Exception exceptio) {
            return null;
        }
    }

    /**
     * Returns 0 for an absent key through the default passed to getIntExtra, and null only when
     * reading the Intent throws.
     */
    private Integer getIntExtraSemErro(final String key) {
        try {
            return intentRetorno.getIntExtra(key, 0);
        } catch (Exception exceptio) {
            return null;
        }
    }
}
