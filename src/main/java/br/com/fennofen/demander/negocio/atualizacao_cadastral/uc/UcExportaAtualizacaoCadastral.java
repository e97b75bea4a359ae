/*
 * Sends every locally stored registration update still flagged for export to the web service and
 * records the id the server returns. executar loads the flagged records from the Realm, posts each
 * one's JSON through exportarAoWS, then in a transaction stores the returned id and clears the
 * flag, reporting progress to the log callback after each record. setRealm and
 * setAtualizaLogExportacao must be called before executar, since both are used without checks. The
 * first failure ends the loop and is reported once; records already handled keep their cleared
 * flag.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaLogExportacao;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;

import io.realm.Realm;

import java.util.List;

public class UcExportaAtualizacaoCadastral {

    private Realm realm;
    private IAtualizaLogExportacao atualizaLogExportacao;

    public UcExportaAtualizacaoCadastral setRealm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public UcExportaAtualizacaoCadastral setAtualizaLogExportacao(IAtualizaLogExportacao atualizaLogExportacao) {
        this.atualizaLogExportacao = atualizaLogExportacao;
        return this;
    }

    public void executar() {
        try {

            // Only records with precisaExportar true are loaded, and clearing that flag below is
            // what keeps a record from being sent again on the next run.
            List<AtualizacaoCadastral> atualizacoes = CustomRealmQuerys.obterTodosByColunaValor(realm, AtualizacaoCadastral.class, "precisaExportar", true);

            // With nothing pending it returns without calling the log callback at all.
            if (atualizacoes.isEmpty()) {
                return;
            }

            int indice = 0;
            for (AtualizacaoCadastral atualizacao : atualizacoes) {

                indice++;
                // The post's return string must be an integer; a non-numeric reply throws
                // NumberFormatException and goes to the catch below.
                int idAtualizacaoCadastral = Integer.parseInt(exportarAoWS(atualizacao));

                // One transaction per record, so each successful export is persisted even if a
                // later record fails.
                realm.executeTransaction(realm -> {
                    atualizacao.setIdAtualizacaoCadastral(idAtualizacaoCadastral);
                    atualizacao.setPrecisaExportar(false);
                    realm.insertOrUpdate(atualizacao);
                });

                // The progress value is always odd: first record 1, second 3, third 5.
                atualizaLogExportacao.onAtualizar(RString.obter(R.string.atualizacao_cadastral), (indice * 2) - 1);

            }

        } catch (Exception ex) {
            MyException.capturarException(ex);
            atualizaLogExportacao.onErro(RString.obter(R.string.atualizacao_cadastral),ex);
        }
    }

    /**
     * Posts the stored JSON of the update as the request body and returns a string that executar
     * parses as the new server id.
     */
    private String exportarAoWS(AtualizacaoCadastral atualizacaoCadastral) throws Exception {

        String url = "https://app.example/ws/mobile/atualizacao-cadastral?" + Util.getDefaultPostParametersUrl();

        return new MyRequisicaoPost()
                .setUrlRequisicao(url)
                .setParametroString(atualizacaoCadastral.getJsonDados())
                .setTipoRequisitor(MyTipoRequisicao.WS_PROGRAMADO_INSERCAO)
                .setTagRetorno("idAtualizacaoCadastral")
                .executarPost();
    }
}
