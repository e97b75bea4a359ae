/*
 * For installs below schema version 10000028, changes the codFilial column of
 * ClienteFilialVendedor from Integer to String through the inherited alteraTipoColuna. It then
 * passes the table name to SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaClienteFilialVendedor extends BaseMigration{

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {


        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000028 = 10000028;
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000028) {
            alteraTipoColuna(schema, "codFilial", Integer.class, String.class);
            // This runs only after the type change and takes its name from nomeTabela, so the mark
            // names the same table that was altered.
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }


    }

    @Override
    protected String nomeTabela() {
        return "ClienteFilialVendedor";
    }

}
