/*
 * Sends stored functionality log records of chosen types to a web service one at a time, deleting
 * each from Realm once its post returns. Callers configure the instance through chained setters:
 * the Realm, the progress and error listener, a table name used only to label listener calls, the
 * URL, the type ids, and optionally the field names for the three descriptions. executar lists the
 * pending records, posts each through exportarAoWS, and reports progress or the first failure to
 * the listener.
 */
package br.com.fennofen.demander.negocio.logs;

import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaLogExportacao;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.StringUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LogFuncionalidadePadraoExportacao {

    /**
     * Must be set before executar; it lists the pending records and runs each delete transaction.
     */
    private Realm realm;
    private IAtualizaLogExportacao atualizaLogExportacao;
    /**
     * Form field names for the three description values; the setters can rename them for a given
     * service, otherwise these defaults are posted.
     */
    private String nomeParamDesc1 = "descricao1";
    private String nomeParamDesc2 = "descricao2";
    private String nomeParamDesc3 = "descricao3";
    private String nomeTabela;
    private String url;
    /**
     * Type id filter handed unchanged to LogFuncionalidadePadrao.listarParaExportacao.
     */
    private Integer[] arrTipoLogs;

    public LogFuncionalidadePadraoExportacao setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setAtualizaLogExportacao(IAtualizaLogExportacao atualizaLogExportacao) {
        this.atualizaLogExportacao = atualizaLogExportacao;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setNomeTabela(String nomeTabela) {
        this.nomeTabela = nomeTabela;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setUrl(String url) {
        this.url = url;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setArrTipoLogs(Integer[] arrTipoLogs) {
        this.arrTipoLogs = arrTipoLogs;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setNomeParamDesc1(String nomeParamDesc1) {
        this.nomeParamDesc1 = nomeParamDesc1;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setNomeParamDesc2(String nomeParamDesc2) {
        this.nomeParamDesc2 = nomeParamDesc2;
        return this;
    }

    public LogFuncionalidadePadraoExportacao setNomeParamDesc3(String nomeParamDesc3) {
        this.nomeParamDesc3 = nomeParamDesc3;
        return this;
    }

    public void executar() {
        try {
            List<LogFuncionalidadePadrao> lista = LogFuncionalidadePadrao.listarParaExportacao(realm, arrTipoLogs);
            // Nothing to send: the listener gets neither a progress call nor an error call in this
            // case.
            if (lista.isEmpty()) {
                return;
            }
            int x = 0;
            for (LogFuncionalidadePadrao log : lista) {
                exportarAoWS(url, log);
                // The delete runs only after exportarAoWS has returned, so a record whose post
                // threw stays stored and is picked up again on a later run.
                realm.executeTransaction(realm1 -> log.deleteFromRealm());
                // progress advances by two per exported record
                atualizaLogExportacao.onAtualizar(nomeTabela, ++x);
                x++;
            }
        } catch (Exception ex) {
            // The first failure ends the loop; records already posted are gone, the rest remain,
            // and the listener receives the exception tagged with nomeTabela.
            MyException.capturarException(ex);
            atualizaLogExportacao.onErro(nomeTabela, ex);
        }
    }

    /*********************************** PRIVATE *****************************************************/
    private void exportarAoWS(String permalink, LogFuncionalidadePadrao logFuncionalidade) throws Exception {
        // The form body holds the logged-in seller's client id, the type id, sucesso as 1 or 0,
        // the three descriptions under the configured names, and erro.
        List<BasicNameValuePair> listaParametros = new ArrayList<>();
        listaParametros.add(new BasicNameValuePair("idClienteFennofen", Util.getVendedorLogado().getIdClienteFennofen()));
        listaParametros.add(new BasicNameValuePair("idTipoLogFuncionalidade", String.valueOf(logFuncionalidade.getIdTipoLogFuncionalidade())));
        listaParametros.add(new BasicNameValuePair("sucesso", logFuncionalidade.getSucesso() ? "1" : "0"));
        listaParametros.add(new BasicNameValuePair(nomeParamDesc1, StringUtils.replaceSpecial(logFuncionalidade.getDescricao1())));
        listaParametros.add(new BasicNameValuePair(nomeParamDesc2, StringUtils.replaceSpecial(logFuncionalidade.getDescricao2())));
        listaParametros.add(new BasicNameValuePair(nomeParamDesc3, StringUtils.replaceSpecial(logFuncionalidade.getDescricao3())));
        // When the error text fails Util.isNotEmpty the literal Nao is sent instead, so the erro
        // field is present in every post.
        if (Util.isNotEmpty(logFuncionalidade.getErro())) {
            listaParametros.add(new BasicNameValuePair("erro", StringUtils.replaceSpecial(logFuncionalidade.getErro())));
        } else {
            listaParametros.add(new BasicNameValuePair("erro", "Nao"));
        }
        new MyRequisicaoPost()
                .setUrlRequisicao(permalink)
                .setListaParametros(listaParametros)
                .setTipoRequisitor(MyTipoRequisicao.WS_CADASTRADO_INSERCAO)
                .executar();
    }
}
