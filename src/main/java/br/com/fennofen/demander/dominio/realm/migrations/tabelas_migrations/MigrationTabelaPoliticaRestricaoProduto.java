/*
 * Creates the PoliticaRestricaoProduto table and then flags it for synchronization, both only when
 * the stored schema is older than 10000019. The builder takes its table name from nomeTabela(), so
 * that method is the single place the name is defined in this class.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaPoliticaRestricaoProduto extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        // Creation and the sync flag share one gate, so a schema at 10000019 or later gets
        // neither.
        if(oldVersion < 10000019) {

            // uid is the String primary key. codVendedor and codCliente are Integer while
            // codProduto and codFilial are String, so the code columns are not all of one type.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela(nomeTabela())
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("id").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codProduto").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codVendedor").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codFilial").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codCliente").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("comportamento").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("motivo").comClasse(String.class))
                    .executar();

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

        }

    }

    @Override
    protected String nomeTabela() {
        return "PoliticaRestricaoProduto";
    }
}
