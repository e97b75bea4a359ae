/*
 * For installs whose schema version is below 10000027, adds the String column jsonCamposAuxiliares
 * to the Evento table through the inherited addColuna.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaEvento extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000027 = 10000027;
        // An install at 10000026 runs the step, while 10000027 and above skip it.
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000027) {
            addColuna(schema, "jsonCamposAuxiliares", String.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "Evento";
    }

}
