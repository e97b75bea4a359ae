/*
 * Creates the ConfigAtualizacaoCadastral table during schema migration when upgrading from a
 * version before 10_000_014. The builder gets the schema and table name, adds one column per
 * setting with its Java type, and runs once all columns are listed. The new empty table is then
 * flagged for synchronization.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.migration;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

import java.util.Date;

public class ConfigAtualizacaoCadastralMigration extends BaseMigration {


    @Override
    protected void migration(RealmSchema schema, long versaoAtual) {
        // Shares its version threshold with AtualizacaoCadastralMigration, so both tables appear
        // in the same upgrade step.
        if (versaoAtual < 10_000_014) {

            // The columns are added in the builder before executar runs. A column added after that
            // call would not be created.
            new CriacaoColunaRealm()
                    .comSchema(schema)
                    .comTabela(nomeTabela())

                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idConfigAtualizacaoCadastral").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codStatusModulo").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codStatusAguardando").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codStatusAtualizacaoRejeitada").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codStatusAtualizacaoAprovada").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataLimiteTestes").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("intervaloAtualizacao").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("exigeAprovacao").comClasse(boolean.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("mensagemPreAtualizacao").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("mensagemPosAtualizacao").comClasse(String.class))

            .executar();

            // The string is written out here rather than taken from nomeTabela, so both must be
            // kept equal.
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ConfigAtualizacaoCadastral");
        }
    }

    @Override
    protected String nomeTabela() {
        // Used by comTabela above, so it sets the name of the schema table that is created.
        return "ConfigAtualizacaoCadastral";
    }
}
