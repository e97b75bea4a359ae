/*
 * For schemas older than 4000000, calls the inherited addNovaChavePrimaria with
 * idProdutoTipoPedido as an Integer column; nomeTabela() returns the table name ProdutoTipoPedido.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaProdutoTipoPedido extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 4000000) {
            addNovaChavePrimaria(schema, "idProdutoTipoPedido", Integer.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "ProdutoTipoPedido";
    }
}
