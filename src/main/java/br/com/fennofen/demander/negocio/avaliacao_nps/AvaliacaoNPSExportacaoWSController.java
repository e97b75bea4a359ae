/*
 * Sends at most one pending NPS evaluation to the server and then clears its export flag.
 * obterAvaliacaoParaExportacao selects the record. The POST carries the default parameters plus
 * score, comment, display count and last display time. Because the flag is cleared only after the
 * request returns, a failed request leaves it set and the same evaluation can be sent on a later
 * run. Every error, including non-Exception throwables, is reported through MyException and never
 * reaches the caller.
 */
package br.com.fennofen.demander.negocio.avaliacao_nps;

import android.util.Base64;

import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AvaliacaoNPSExportacaoWSController {
    public AvaliacaoNPSExportacaoWSController() {
    }

    public void executar() {
        try (Realm realm = RealmUtils.getRealm()) {
            AvaliacaoNPS avaliacaoNPS = AvaliacaoNPS.obterAvaliacaoParaExportacao(realm);

            if (avaliacaoNPS == null) {
                return;
            }

            List<NameValuePair> listaParametros = Util.getDefaultPostParameters();

            listaParametros.add(new BasicNameValuePair("id", String.valueOf(avaliacaoNPS.getId())));
            listaParametros.add(new BasicNameValuePair("nota", String.valueOf(avaliacaoNPS.getNotaNPS())));
            listaParametros.add(new BasicNameValuePair("comentario", avaliacaoNPS.getComentarioNPS()));
            // The comment is also sent Base64-encoded from its UTF-8 bytes, but only when it is
            // non-empty; the plain field above is sent either way.
            if(Util.isNotEmpty(avaliacaoNPS.getComentarioNPS())){
                listaParametros.add(new BasicNameValuePair("comentarioBase64", Base64.encodeToString(avaliacaoNPS.getComentarioNPS().getBytes("UTF-8"), Base64.DEFAULT)));
            }
            listaParametros.add(new BasicNameValuePair("qtdeExibicoes", String.valueOf(avaliacaoNPS.getQtdeExibicoes())));
            listaParametros.add(new BasicNameValuePair("dataUltimaExibicao", Data.DateTimeToSqlLite(avaliacaoNPS.getDataUltimaExibicao())));

            new MyRequisicaoPost()
                    .setUrlRequisicao("https://android.app.example/ws/avaliacao-nps/salvar-avaliacao-nps")
                    .setListaParametros(listaParametros)
                    .setTipoRequisitor(MyTipoRequisicao.AVALIACAO_NPS)
                    .executar();

            // Persists the cleared flag inside a transaction; this is the same flag the dialog
            // sets back to true on each display.
            realm.executeTransaction(realm1 -> {
                avaliacaoNPS.setPrecisaExportar(false);
                realm1.copyToRealmOrUpdate(avaliacaoNPS);
            });

        } catch (Throwable throwable) {
            MyException.capturarException(throwable);
        }
    }
}
