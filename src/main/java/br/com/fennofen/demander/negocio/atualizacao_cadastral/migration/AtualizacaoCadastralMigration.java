/*
 * Creates the AtualizacaoCadastral table for schemas older than version 10_000_014. It declares
 * each column with its type, with uid as the primary key, then flags the table for
 * synchronization. The columns match the fields of the AtualizacaoCadastral model.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.migration;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

import java.util.Date;

@SuppressWarnings("ALL")
public class AtualizacaoCadastralMigration extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoAtual) {
        // Schemas at 10_000_014 or later skip this block, so the table is created only once, on
        // upgrade from an older version.
        if (versaoAtual < 10_000_014) {
            new CriacaoColunaRealm()
                    .comSchema(schema)
                    .comTabela(nomeTabela())

                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idAtualizacaoCadastral").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uniqueIdCliente").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("jsonDados").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataHoraAprovacao").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataHoraSolicitacao").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idStatus").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("precisaExportar").comClasse(boolean.class))
            .executar();

            // The table starts empty, so it is marked in preferences to be synchronized. The name
            // passed here must equal nomeTabela.
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("AtualizacaoCadastral");
        }
    }



    @Override
    protected String nomeTabela() {
        // Must match the model class name, since the schema table is looked up by this string.
        return "AtualizacaoCadastral";
    }
}
