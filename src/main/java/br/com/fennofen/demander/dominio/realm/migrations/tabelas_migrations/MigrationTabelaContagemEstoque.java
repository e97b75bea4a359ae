/*
 * Handles the table named ContagemEstoqueRealm by passing the String column uniqueID to the
 * inherited addNovaChavePrimaria for installs whose schema version is below 4,000,000.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaContagemEstoque extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            addNovaChavePrimaria(schema, "uniqueID", String.class);
        }

    }

    /**
     * The returned name carries a Realm suffix that the class name does not have.
     */
    @Override
    protected String nomeTabela() {
        return "ContagemEstoqueRealm";
    }

}
