/*
 * Deletes every row of one Realm table whose key column equals the next token of an id list, with
 * the table and column read from an IdImpRealm. All three chained setters must be called before
 * executar; each executar call takes at most one token, so a caller walks a list by calling it
 * repeatedly with the same tokenizer. Realm deletes only inside a write transaction and none is
 * opened here, so the caller must hold one on dynamicRealm.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.infraestrutura.MySentry;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.DynamicRealm;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;

import java.util.StringTokenizer;

public class ExclusaoRealmObject {

    private DynamicRealm dynamicRealm;
    private StringTokenizer tokenizer;
    private IdImpRealm idImportacaoRealm;

    public ExclusaoRealmObject setDynamicRealm(DynamicRealm dynamicRealm) {
        this.dynamicRealm = dynamicRealm;
        return this;
    }

    public ExclusaoRealmObject setTokenizer(StringTokenizer tokenizer) {
        this.tokenizer = tokenizer;
        return this;
    }

    public ExclusaoRealmObject setIdImportacaoRealm(IdImpRealm idImportacaoRealm) {
        this.idImportacaoRealm = idImportacaoRealm;
        return this;
    }

    public void executar() {
        if (idImportacaoRealm == null)
            return;

        final String nomeDaTabela = idImportacaoRealm.getNomeTabela();
        if (Util.isEmpty(nomeDaTabela))
            return;

        final String colunaDaTabela = idImportacaoRealm.getColunaUpdateDelete();
        if (Util.isEmpty(colunaDaTabela))
            return;

        // Consumes one token from the shared tokenizer per call, when one remains.
        if (!tokenizer.hasMoreTokens())
            return;
        final String idOuNomeDoObjeto = tokenizer.nextToken();
        if (Util.isEmpty(idOuNomeDoObjeto))
            return;

        final RealmObjectSchema tabela = dynamicRealm.getSchema().get(nomeDaTabela);

        final RealmFieldType tipo = tabela.getFieldType(colunaDaTabela);
        if (tipo == null)
            return;

        try {
            // The token is converted to the column's type so equalTo can match: "42" becomes
            // Integer 42 for INTEGER and "12.5" becomes Double 12.5 for DOUBLE, while any other
            // type compares the raw text.
            switch (tipo) {
                case INTEGER:
                    dynamicRealm.where(nomeDaTabela).equalTo(colunaDaTabela, Integer.valueOf(Integer.parseInt(idOuNomeDoObjeto))).findAll().deleteAllFromRealm();
                    break;
                case DOUBLE:
                    dynamicRealm.where(nomeDaTabela).equalTo(colunaDaTabela, Double.valueOf(idOuNomeDoObjeto)).findAll().deleteAllFromRealm();
                    break;
                default:
                    dynamicRealm.where(nomeDaTabela).equalTo(colunaDaTabela, idOuNomeDoObjeto).findAll().deleteAllFromRealm();
                    break;
            }
        } catch (Exception e) {
            // A failed parse or delete is not rethrown; the report carries table, column and
            // token, while the original exception contributes only its messages, not its stack.
            String dadosDoErro = String.format("Tabela: %s. Coluna: %s. Token: %s", nomeDaTabela, colunaDaTabela, idOuNomeDoObjeto);
            String especificacao = String.format("%s. %s. Dados da importação: %s", e.getMessage(), e.getLocalizedMessage(), dadosDoErro);
            MySentry.captureException(new Exception(especificacao));
        }
    }

}
