/*
 * Handles the EstoqueFilial table by passing the Integer column idEstoqueFilial to the inherited
 * addNovaChavePrimaria for installs whose schema version is below 4,000,000.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaEstoqueFilial extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        // An install at 3,999,999 runs the step, and one at exactly 4,000,000 does not.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            addNovaChavePrimaria(schema, "idEstoqueFilial", Integer.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "EstoqueFilial";
    }

}
