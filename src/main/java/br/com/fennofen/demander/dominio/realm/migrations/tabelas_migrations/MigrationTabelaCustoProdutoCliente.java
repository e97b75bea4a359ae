/*
 * Migration step for the CustoProdutoCliente schema: only when versao is below 4000000 does it
 * pass field id with the boxed type Integer.class, matching the model's Integer id, to
 * addNovaChavePrimaria.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaCustoProdutoCliente extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versao) {
        if(versao < 4000000L){

            //agora a chave primaria usa o id
            addNovaChavePrimaria(schema, "id", Integer.class);
        }
    }

    @Override
    protected String nomeTabela() {
        return "CustoProdutoCliente";
    }
}
