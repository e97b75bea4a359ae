/*
 * Handles the ConfigChaveValorCliente table. Its only schema step is a key change through the
 * inherited addNovaChavePrimaria, gated by the stored schema version that arrives as
 * versaoRealmAppAtual.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaConfigChaveValorCliente extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        // Only installs below 4,000,000 run this. The key is the int column
        // idConfigChaveValorClienteFennofen, kept exactly as spelled.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            // The key column is passed as the primitive int.class, where some other tables in this
            // package pass Integer.class.
            addNovaChavePrimaria(schema, "idConfigChaveValorClienteFennofen", int.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "ConfigChaveValorCliente";
    }

}
