/*
 * Runs the Realm schema upgrade once setRealm and setOldVersion have been called. executar first
 * drops tables that older schemas had. It marks every table for full synchronisation when the
 * upgrade comes from one specific version. Then it runs each table's migration in a fixed order,
 * passing the old version so each one decides which of its own steps to apply. The constants are
 * the schema versions in sequence, and versaoAtual is the newest one.
 */
package br.com.fennofen.demander.dominio.realm.migrations;

import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaCamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaClienteFilialVendedor;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaConfiguracaoTela;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaCotaCarregamentoVendedor;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaDescontoValorPedido;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaDivisaoVendas;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaEvento;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaFaixaFrete;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaGrupoProdutoHierarquia;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaHierarquiaLiberacao;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaHierarquiaLiberacaoDetalhe;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaItemPedidoRealm;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaLogFuncionalidadePadrao;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaPoliticaPrecoNivel1;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaPoliticaPrecoNivel2;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaPoliticaPrecoNivel3;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaPoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaSegmento;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaTipoCliente;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaTipoDesconto;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaTipoFrete;
import br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations.MigrationTabelaTributacaoConfig;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.migration.AtualizacaoCadastralMigration;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.migration.ConfigAtualizacaoCadastralMigration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MyRealmMigration {
    /**
     * Schema version numbers, each one above the previous, from 10000010 to 10000030; the
     * comparisons in executar depend on this ascending order.
     */
    final public static int versao_40190000 = 10000010;
    final public static int versao_40200000 = 10000011;
    final public static int versao_40210000 = 10000012;
    final public static int versao_40230000 = 10000013;
    final public static int versao_40280000 = 10000014;
    final public static int versao_40370000 = 10000015;
    final public static int versao_40420000 = 10000016;
    final public static int versao_40430000 = 10000017;
    final public static int versao_40430001 = 10000018;
    final public static int versao_40450000 = 10000019;
    final public static int versao_40460000 = 10000020;
    final public static int versao_40470000 = 10000021;
    final public static int versao_40470002 = 10000022;
    final public static int versao_40490000 = 10000023;
    final public static int versao_40490001 = 10000024;
    final public static int versao_40520000 = 10000025;
    final public static int versao_40550000 = 10000026;
    final public static int versao_40560000 = 10000027;
    final public static int versao_50010001 = 10000028;
    final public static int versao_50020000 = 10000029;
    final public static int versao_50020001 = 10000030;
    /**
     * Refers to the newest schema version; a new version needs a new constant above the last one,
     * with this reference moved to it.
     */
    final public static int versaoAtual = versao_50020001;

    /**
     * Both fields must be set before executar: without setRealm, getSchema is called on a null
     * realm, and an unset oldVersion is 0, which is below every constant, so every conditional
     * drop runs.
     */
    DynamicRealm realm;
    long oldVersion;


    public MyRealmMigration setRealm( DynamicRealm realm ) {
        this.realm = realm;
        return this;
    }

    public MyRealmMigration setOldVersion( long oldVersion ) {
        this.oldVersion = oldVersion;
        return this;
    }

    public void executar() {
        // Example with oldVersion 10000020: CustoProdutoCliente stays because 10000020 is not
        // below 10000019, and the MixProdutos tables stay because it is not below 10000020.
        // ValorVolumeVenda is dropped because 10000020 is below 10000023. With 10000016, all four
        // tables are dropped.
        RealmSchema schema = realm.getSchema();

        removerTabelaCustoProdutoCliente( schema );
        removerTabelaMixProduto( schema );

        if ( oldVersion < versao_40490000 ) {
            schema.remove( "ValorVolumeVenda" );
        }

        // Runs after the drops, so the tables removed above are not among those marked.
        sincronizarTodasTabelasDoRealm( schema );

        // Each table migration gets a new instance and the same schema and oldVersion; they run
        // one after another on that one schema, so a later one sees the changes made by the
        // earlier ones.
        new MigrationTabelaTipoDesconto().execute(schema, oldVersion);
        new MigrationTabelaTipoFrete().execute(schema, oldVersion);
        new MigrationTabelaSegmento().execute(schema, oldVersion);
        new MigrationTabelaFaixaFrete().execute(schema, oldVersion);
        new MigrationTabelaCotaCarregamentoVendedor().execute(schema, oldVersion);
        new MigrationTabelaPoliticaRestricaoProduto().execute(schema, oldVersion);
        new MigrationTabelaDivisaoVendas().execute(schema, oldVersion);
        new MigrationTabelaTipoCliente().execute(schema, oldVersion);
        new MigrationTabelaPoliticaPrecoNivel1().execute(schema, oldVersion);
        new MigrationTabelaPoliticaPrecoNivel2().execute(schema, oldVersion);
        new MigrationTabelaPoliticaPrecoNivel3().execute(schema, oldVersion);
        new MigrationTabelaHierarquiaLiberacaoDetalhe().execute(schema, oldVersion);
        new MigrationTabelaHierarquiaLiberacao().execute(schema, oldVersion);
        new MigrationTabelaEvento().execute(schema, oldVersion);
        new MigrationTabelaLogFuncionalidadePadrao().execute(schema, oldVersion);
        new MigrationTabelaConfiguracaoTela().execute(schema, oldVersion);
        new MigrationTabelaItemPedidoRealm().execute(schema, oldVersion);
        new MigrationTabelaGrupoProdutoHierarquia().execute(schema, oldVersion);
        new MigrationTabelaTributacaoConfig().execute(schema, oldVersion);
        new MigrationTabelaClienteFilialVendedor().execute(schema, oldVersion);
        new MigrationTabelaDescontoValorPedido().execute(schema, oldVersion);
        new AtualizacaoCadastralMigration().execute(schema, oldVersion);
        new ConfigAtualizacaoCadastralMigration().execute(schema, oldVersion);
        new MigrationTabelaCamposAuxiliares().execute(schema, oldVersion);

    }

    /**
     * Marks every class in the schema only when the upgrade starts at exactly versao_40430000; an
     * upgrade from any earlier or later version skips this step.
     */
    private void sincronizarTodasTabelasDoRealm( RealmSchema schema ) {
        if ( oldVersion != versao_40430000) {
            return;
        }
        //marca todas tabelas para ser sincronizada
        for ( RealmObjectSchema objectSchema : schema.getAll() ) {
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar( objectSchema.getClassName() );
        }
    }

    /**
     * Drops CustoProdutoCliente only for schemas older than versao_40450000.
     */
    private void removerTabelaCustoProdutoCliente( RealmSchema schema ) {
        if( oldVersion >= versao_40450000) {
            return;
        }
        schema.remove("CustoProdutoCliente");
    }


    /**
     * Drops both MixProdutos tables together, only for schemas older than versao_40460000.
     */
    private void removerTabelaMixProduto( RealmSchema schema ) {
        if( oldVersion >= versao_40460000) {
            return;
        }
        schema.remove("MixProdutos");
        schema.remove("MixProdutosDetalhamento");
    }

}
