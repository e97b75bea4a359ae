/*
 * Turns a RetornoCielo result into a LogPagamentoCartao that is marked for export and tied to the
 * order and the logged-in seller. Call comPedido and comRetorno before construir, because it reads
 * both.
 */
package br.com.fennofen.demander.negocio.pedido.pagamento;

import br.com.fennofen.demander.dominio.sqlite.model.LogPagamentoCartao;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

public class CieloPagamentoCartaoBuilder {
    private Pedido pedido;
    private RetornoCielo retorno;

    public CieloPagamentoCartaoBuilder comPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public CieloPagamentoCartaoBuilder comRetorno(RetornoCielo retorno) {
        this.retorno = retorno;
        return this;
    }

    public LogPagamentoCartao construir() throws Exception {
        LogPagamentoCartao result = new LogPagamentoCartao();

        result.setIdPagamentoCartao(3);

        result.setPrecisaExportar(true);
        result.setUniqueID(result.gerarUniqueID());
        result.setUniqueIDPedido(this.pedido.getUniqueID());
        result.setCodVendedor(Util.getVendedorLogado().getCodigo());

        // Success is taken from RetornoCielo.isSucesso, so a failed return is still logged, with
        // pagamentoSucesso false.
        result.setPagamentoSucesso(this.retorno.isSucesso());
        result.setIdentificadorTransacao(this.retorno.getIdTransacao());

        // The value is set only when the return carries one, and the string is converted through
        // Util.adicionaPontuacaoDuasCasas.
        if(this.retorno.getValor() != null)
            result.setValorTransacao(Util.adicionaPontuacaoDuasCasas(this.retorno.getValor()));

        // The timestamp is the device time when the log is built, not a time taken from the
        // return.
        result.setDataHoraTransacao(Data.Agora());

        result.setQtdeParcela(this.retorno.getParcelas());
        // Card brand, expiry and payment method are left null, and the card number field takes the
        // return's pan.
        result.setBandeiraCartao(null);
        result.setNumCartao(this.retorno.getPan());
        result.setMesAnoVencimento(null);
        result.setMetodoPagamento(null);

        result.setMensagem(this.retorno.getMensagem());

        return result;
    }
}
