/*
 * For installs below schema version 10000013, adds the Integer column idDescontoValorPedido to
 * DescontoValorPedido, then marks the table through
 * SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaDescontoValorPedido extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000013 = 10000013;
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000013) {
            addColuna(schema, "idDescontoValorPedido", Integer.class);
            // This is called after the column is added and uses the name from nomeTabela. An
            // install at 10000012 runs both calls, and one at 10000013 runs neither.
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(this.nomeTabela());
        }


    }

    @Override
    protected String nomeTabela() {
        return "DescontoValorPedido";
    }

}
