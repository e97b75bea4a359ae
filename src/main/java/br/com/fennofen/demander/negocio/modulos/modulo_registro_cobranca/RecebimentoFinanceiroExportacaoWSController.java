/*
 * Sends the receipts returned by RecebimentoFinanceiro.listarParaExportacao to the web service,
 * one POST at a time. It uses the Realm and the progress callback that must both be set through
 * the fluent setters before executar is called. A reply starting with SUCESSO= carries the server
 * id, which is written to the receipt along with a cleared export flag before progress is
 * reported. Any other reply becomes an exception that ends the loop, so the remaining receipts
 * wait for a later run and the failure goes to onErro.
 */
package br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaLogExportacao;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RecebimentoFinanceiroExportacaoWSController {
    /**
     * Both fields are read by executar without checks; the Realm is the one the export list is
     * queried from.
     */
    Realm realm;
    IAtualizaLogExportacao atualizaLogExportacao;

    public RecebimentoFinanceiroExportacaoWSController() {
    }

    public RecebimentoFinanceiroExportacaoWSController setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public RecebimentoFinanceiroExportacaoWSController setAtualizaLogExportacao(IAtualizaLogExportacao atualizaLogExportacao) {
        this.atualizaLogExportacao = atualizaLogExportacao;
        return this;
    }

    public void executar() {
        String retorno;
        int progressoTotal;
        int progresso;
        try {
            RealmResults<RecebimentoFinanceiro> listaPaNExportar = RecebimentoFinanceiro.listarParaExportacao(realm);
            // With nothing to send, neither onAtualizar nor onErro is called.
            if (listaPaNExportar.isEmpty()) return;

            progresso = 0;
            progressoTotal = 0;
            for (RecebimentoFinanceiro recebimento : listaPaNExportar) {
                progressoTotal++;
                retorno = executarPost(recebimento);

                if (retorno.trim().startsWith("SUCESSO=")) {
                    // Takes the text after the first '=', so SUCESSO=42 gives 42. A non-numeric id
                    // throws here and, like a rejected reply, is reported through onErro and stops
                    // the remaining receipts.
                    final int idRetorno = Integer.parseInt(retorno.trim().split("=")[1]);

                    // The update runs in a separately opened Realm that try-with-resources closes.
                    // A failure there is only captured by MyException, so the loop goes on and
                    // progress for this receipt is still reported.
                    try (Realm realm = RealmUtils.getRealm()) {
                        realm.executeTransaction(realm1 -> {
                            recebimento.setIdRecebimentoFinanceiro(idRetorno);
                            recebimento.setPrecisaExportar(false);
                            realm1.insertOrUpdate(recebimento);
                        });
                    } catch (Exception ex) {
                        MyException.capturarException(ex);
                    }

                    // progresso is incremented after being added, so the values reported for the
                    // first three receipts are 1+0=1, 2+1=3 and 3+2=5.
                    atualizaLogExportacao.onAtualizar(RString.obter(R.string.recebimento_financeiro), progressoTotal + progresso++);
                } else throw new Exception(retorno);
            }
        } catch (Exception exception) {
            atualizaLogExportacao.onErro(RString.obter(R.string.recebimento_financeiro), exception);
        }
    }

    /**
     * Builds the POST body from Util.getDefaultPostParameters plus the receipt's fields and
     * returns the reply string from MyRequisicaoPost unchanged. Numbers go through String.valueOf,
     * the date uses the Data.DateTimeToSqlLite format and the printed flag is sent as 1 or 0.
     */
    private String executarPost(RecebimentoFinanceiro registroCobranca) throws Exception {
        List nameValuePairList;
        nameValuePairList = Util.getDefaultPostParameters();
        nameValuePairList.add(new BasicNameValuePair("uniqueId", registroCobranca.getUniqueId()));
        nameValuePairList.add(new BasicNameValuePair("codTituloFinanceiro", registroCobranca.getCodTituloFinanceiro()));
        nameValuePairList.add(new BasicNameValuePair("numParcela", registroCobranca.getNumParcela()));
        nameValuePairList.add(new BasicNameValuePair("codVendedor", String.valueOf(registroCobranca.getCodVendedor())));
        nameValuePairList.add(new BasicNameValuePair("codFormaPagamento", registroCobranca.getCodFormaPagamento()));
        nameValuePairList.add(new BasicNameValuePair("observacao", registroCobranca.getObservacao()));
        nameValuePairList.add(new BasicNameValuePair("valor", String.valueOf(registroCobranca.getValor())));
        nameValuePairList.add(new BasicNameValuePair("dataRecebimento", Data.DateTimeToSqlLite(registroCobranca.getDataRecebimento())));
        nameValuePairList.add(new BasicNameValuePair("reciboImpresso", registroCobranca.getReciboImpresso() ? "1" : "0"));

        return new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.cobranca.example/app/producao/webservice/integracao/common/recebimento_financeiro.php")
                .setListaParametros(nameValuePairList)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();
    }

}
