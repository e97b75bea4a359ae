/*
 * Builds and migrates the app's local SQLite database through Android's SQLiteOpenHelper.
 * getInstance hands out one shared helper, and the framework calls onCreate for a new file or
 * onUpgrade when the stored version is lower than the app's version code. onCreate runs one CREATE
 * statement per table, most of them returned as strings by the Script methods, seeds Estado,
 * creates two views, and then builds the indexes and one unique key. onUpgrade walks a chain of
 * version thresholds that add missing columns, rebuild whole tables from their current scripts
 * while copying rows, and update sync and preference state, then rebuilds every index. Shared
 * helpers at the end check columns, name and create indexes, and rebuild tables.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import br.com.fennofen.demander.dominio.sqlite.model.AcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVendaDetalhamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigValorMinimoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoNaoEsquecer;
import br.com.fennofen.demander.dominio.sqlite.model.TipoAcaoVenda;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;
import br.com.fennofen.demander.infraestrutura.util.Consts;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.FileUtils;
import br.com.fennofen.framework.util.SqlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The framework compares the stored user_version with the version passed to super on the first
 * getWritableDatabase or getReadableDatabase call, and that comparison decides whether onCreate or
 * onUpgrade runs. SQLiteOpenHelper runs both inside a transaction it opens, so an exception
 * anywhere in them rolls back the whole creation or upgrade and leaves the old version number in
 * place.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Relative file name, resolved inside the app's databases directory. A different name would
     * point the helper at a new file, and onCreate would run on it.
     */
    public static final String DATABASE_NAME = "forcadevenda.db";
    /**
     * Holds the helper that getInstance creates. onUpgrade calls the table scripts through this
     * field rather than through this, so the rebuild steps rely on it being set when an upgrade
     * runs.
     */
    public static DBHelper instance;

    /**
     * The context passed to the constructor, stored next to the one SQLiteOpenHelper itself
     * receives.
     */
    Context ctx;

    /* metodo static acessado para criar uma unica instancia */
    public static synchronized DBHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new DBHelper(ctx);
        }
        return instance;
    }


    /**
     * Util.getVersionCode() becomes the schema version. Each app build whose code is higher than
     * the stored one triggers onUpgrade, and a lower code reaches SQLiteOpenHelper's default
     * onDowngrade, which throws. The null argument selects the default cursor factory.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, Util.getVersionCode());
        this.ctx = context;
    }

    /**
     * Runs once, for a database file that doesn't exist yet. The order matters: every table is
     * created before CriaIndices, because createIndex issues CREATE INDEX without IF NOT EXISTS on
     * tables such as Transportadora and ConfigTipoPedido, which are near the end of this list. The
     * unique key on ItemPedido is added last.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // criação das tabelas
        db.execSQL(scriptTabelaSqlFiltroCodProdutos());
        // Each column that the upgrade steps add later (for example valorDescarga,
        // permiteAlterarDespesaAcessoria and exigeOrdemDeCompra here) is already in these scripts,
        // so a new install gets the final shape directly and never passes through onUpgrade.
        db.execSQL(ScriptTabelaCliente());
        db.execSQL(scriptTabelaCidade());
        // Estado is created and filled inside a method that receives the database, because its
        // seed INSERTs have to run right after its CREATE.
        ExecutarScriptsTabelaEstado(db);
        db.execSQL(ScriptTabelaRegiao());
        db.execSQL(ScriptTabelaStatus());
        // The Pedido and ItemPedido scripts take the table name as a parameter. Here both get the
        // base names that CriaIndices, criarChavesUnicas and the two views refer to.
        db.execSQL(ScriptTabelaPedido("Pedido"));
        db.execSQL(ScriptTabelaItemPedido("ItemPedido"));
        // Same columns as ItemPedido, produced by renaming the table in that script's text.
        db.execSQL(ScriptTabelaItemPedidoTemp());
        // The empty suffix yields the table Produto; ListaPrecoProduto is built the same way a few
        // lines down.
        db.execSQL(ScriptTabelaProduto(""));
        db.execSQL(ScriptTabelaProdutoLote());
        db.execSQL(ScriptTabelaGrupoProduto());
        db.execSQL(ScriptTabelaMarca());
        db.execSQL(ScriptTabelaListaPreco());
        db.execSQL(ScriptTabelaListaPrecoProduto(""));
        db.execSQL(scriptTabelaEstoqueTipoPedidoVendedor());
        db.execSQL(ScriptTabelaCondicaoPagamento());
        db.execSQL(ScriptTabelaFormaPagamento());
        db.execSQL(ScriptTabelaPrazoCondicaoPagamento());
        db.execSQL(ScriptTabelaValorConfiguracao());
        db.execSQL(ScriptTabelaFilialUnidade());
        db.execSQL(ScriptTabelaVendedor());
        db.execSQL(ScriptTabelaMotivo());
        db.execSQL(ScriptTabelaVisitaSemVenda());
        db.execSQL(ScriptTabelaClienteFennofen());
        db.execSQL(ScriptTabelaRota());
        db.execSQL(ScriptTabelaRotaClientes());
        db.execSQL(ScriptTabelaObrigatoriedadeCampo());
        db.execSQL(ScriptTabelaRotaClientes_Deletado());
        db.execSQL(ScriptTabelaRota_Deletado());
        db.execSQL(ScriptTabelaComissaoNivel());
        db.execSQL(ScriptTabelaComissaoNivel_Deletado());
        db.execSQL(ScriptTabelaComissaoConfig());
        db.execSQL(ScriptTabelaComissaoConfig_Deletado());
        db.execSQL(ScriptTabelaTipoClienteTributario());
        db.execSQL(ScriptTabelaContagemEstoque());
        db.execSQL(ScriptTabelaEquipeDeVenda());
        db.execSQL(ScriptTabelaEquipeDeVenda_Vendedor());
        db.execSQL(ScriptTabelaEquipeDeVenda_Gerente());
        db.execSQL(ScriptTabelaClienteVendedor());
        db.execSQL(ScriptTabelaGradeProduto());
        db.execSQL(ScriptTabelaItemPedidoGrade());
        db.execSQL(ScriptTabelaItemPedidoGradeTemp());
        db.execSQL(scriptTabelaPerspectivaMeta());
        db.execSQL(scriptTabelaNivelPerspectivaMeta());
        db.execSQL(scriptTabelaValorMeta());
        db.execSQL(scriptTabelaConfigTipoPedido());
        // AcaoVenda, its detail and type tables, ProdutoNaoEsquecer and ConfigValorMinimoPedido
        // get their statements from SqlUtils, which builds them from the model classes. If
        // SqlUtils throws, the script method catches it and returns an empty string instead of
        // propagating.
        db.execSQL(scriptTabelaAcaoVenda());
        db.execSQL(scriptTabelaAcaoVendaDetalhamento());
        db.execSQL(scriptTabelaTipoAcaoVenda());
        db.execSQL(scriptTabelaCondicaoPagamento_Resticoes());
        // vw_listaAcaoVenda selects from AcaoVenda, AcaoVendaDetalhamento, TipoAcaoVenda, Cliente
        // and Pedido, all of which are created earlier in this method.
        db.execSQL(scriptViewAcaoVendas());
        db.execSQL(scriptTabelaMonitoramentoGPS());
        // vw_historicoVenda reads ItemPedido, Produto and Pedido, all created above.
        db.execSQL(scriptViewHistoricoVenda());
        db.execSQL(scriptTabelaProdutoNaoEsquecer());
        db.execSQL(scriptTabelaConfigValorMinimoPedido());
        db.execSQL(scriptTabelaFaturamento());
        db.execSQL(scriptTabelaTransportadora());
        db.execSQL(scriptTabelaTamanho());
        db.execSQL(scriptTabelaVW_DadosBaseMeta());
        db.execSQL(scriptTabelaMonitoramentoRealm());
        db.execSQL(scriptTabelaLogImportacaoTabela());
        db.execSQL(ScriptTabelaOportunidade());
        // CriaIndices is static and also runs at the end of onUpgrade. Because it drops each index
        // before creating it, it can run on a database that already has them.
        CriaIndices(db);
        // At this point ItemPedido is still empty, so building the unique index can't fail on
        // duplicate rows.
        criarChavesUnicas(db);
    }

    /**
     * Allows only one ItemPedido row per product in an order: a second row with the same
     * uniqueIDPedido and codProduto violates the index, while rows with a NULL in either column
     * never clash, because SQLite treats NULLs as distinct. IF NOT EXISTS makes a repeat call
     * harmless. Within this class only onCreate calls it, and ItemPedidoTemp gets no such key.
     */
    private void criarChavesUnicas(SQLiteDatabase db){
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS indiceTabelaProdutoPedido ON ItemPedido (uniqueIDPedido, codProduto)");
    }


    /**
     * The threshold blocks are not exclusive: each block whose threshold is above oldVersion runs,
     * from top to bottom. A database stored at 40460000 skips the first four blocks, because
     * 40460000 < 40460000 is false, and runs every block from 40470000 on. New steps go below the
     * last one with a higher threshold, so each step sees the columns and tables created by the
     * steps before it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Marcação das tabelas para serem sincronizadas conforme a versão que foi realizada mudanças
        if (oldVersion < 40420001) {
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("VW_ObrigatoriedadeCampo");
        }
        if (oldVersion < 40440000) {
            // String.format only puts the table name into the text, giving DROP TABLE IF EXISTS
            // LogPagamentoCartao, which does nothing when that table is absent. The same pattern
            // drops EstoqueProntaEntregaTemporaria two statements later.
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", "LogPagamentoCartao"));
            // This is a plain CREATE TABLE, so it relies on databases below this threshold not yet
            // having SqlFiltroCodProdutos. onCreate uses the same script, so both paths give the
            // same table.
            db.execSQL(scriptTabelaSqlFiltroCodProdutos());
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", "EstoqueProntaEntregaTemporaria"));
        }
        if (oldVersion < 40450000) {
            adicionarColuna(db, "Vendedor", "regraPedidoClienteOutroVendedor", " VARCHAR(30) DEFAULT 'CONFORME_CONFIG_EMPRESA' ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Vendedor");
            adicionarColuna(db, "Pedido", "numPedidoERP", " TEXT NULL ");
        }
        if (oldVersion < 40460000) {
            // ItemPedido and ItemPedidoTemp are built from one script, so each column added to one
            // is added to the other as well, keeping the two tables identical.
            adicionarColuna(db, "ItemPedido", "valorTotalICMSProprio", " DOUBLE ");
            adicionarColuna(db, "ItemPedidoTemp", "valorTotalICMSProprio", " DOUBLE ");
        }
        if (oldVersion < 40470000) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // each NOT NULL column added in these steps carries a DEFAULT. Existing FilialUnidade
            // rows read 1 here and existing Cliente rows read valorDescarga 0.
            adicionarColuna(db, "FilialUnidade", "validarCotaCarregamento", " INTEGER(1) DEFAULT 1 NOT NULL ");
            adicionarColuna(db, "Cliente", "valorDescarga", " DOUBLE NOT NULL DEFAULT 0 ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("FilialUnidade");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("CotaCarregamentoVendedor");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Cliente");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Segmento");
        }
        if (oldVersion < 40470001) {
            // Vendedor is marked under several thresholds. A database stored below 40450000 passes
            // all of those blocks, so the same table name is passed to
            // marcarPrefTabelaParaSincronizar three times in one upgrade.
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Vendedor");
        }
        if (oldVersion < 40480002) {
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("PoliticaRestricaoProduto");
        }
        if (oldVersion < 40490000) {
            // With DOUBLE NULL DEFAULT 0, existing item lines read a rate of 0 rather than NULL,
            // although later writes may still store NULL.
            adicionarColuna(db, "ItemPedido", "aliquotaIPI", " DOUBLE NULL DEFAULT 0 ");
            adicionarColuna(db, "ItemPedidoTemp", "aliquotaIPI", " DOUBLE NULL DEFAULT 0 ");

            adicionarColuna(db, "ItemPedido", "aliquotaICMS", " DOUBLE NULL DEFAULT 0 ");
            adicionarColuna(db, "ItemPedidoTemp", "aliquotaICMS", " DOUBLE NULL DEFAULT 0 ");

            adicionarColuna(db, "ItemPedido", "aliquotaICMSST", " DOUBLE NULL DEFAULT 0 ");
            adicionarColuna(db, "ItemPedidoTemp", "aliquotaICMSST", " DOUBLE NULL DEFAULT 0 ");

            adicionarColuna(db, "ConfigTipoPedido", "listasPrecoLiberadas", " VARCHAR(500) ");
            // This type string has no leading space, but adicionarColuna inserts one between the
            // column name and the type, so the ALTER statement is still well formed.
            adicionarColuna(db, "ConfigTipoPedido", "comportamentoMargemContribuicao", "INT NOT NULL DEFAULT 1 ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ConfigTipoPedido");

            // valorTotalRedespacho on Pedido is added in the same step as valorUnitarioRedespacho
            // on both item tables, so an order and its lines get their redespacho columns
            // together.
            adicionarColuna(db, "Pedido", "valorTotalRedespacho", " DOUBLE NOT NULL DEFAULT 0 ");
            adicionarColuna(db, "ItemPedido", "valorUnitarioRedespacho", " DOUBLE NOT NULL DEFAULT 0 ");
            adicionarColuna(db, "ItemPedidoTemp", "valorUnitarioRedespacho", " DOUBLE NOT NULL DEFAULT 0 ");
        }
        if (oldVersion < 40500000) {
            // Every existing ListaPreco row reads utilizaRedespacho 0 and every existing Cliente
            // row reads permiteAlterarDespesaAcessoria 1, because both columns are NOT NULL with
            // those defaults.
            adicionarColuna(db, "ListaPreco", "utilizaRedespacho", " INTEGER(1) DEFAULT 0 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ListaPreco");

            adicionarColuna(db, "Cliente", "permiteAlterarDespesaAcessoria", " INTEGER(1) DEFAULT 1 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Cliente");
        }
        if (oldVersion < 40520000) {
            // DEFAULT NULL: existing FilialUnidade rows read NULL for tiposFreteLiberados. The
            // four Transportadora columns below have no default, so existing rows read NULL for
            // them too.
            adicionarColuna(db, "FilialUnidade", "tiposFreteLiberados", " TEXT DEFAULT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("FilialUnidade");

            adicionarColuna(db, "Transportadora", "CNPJ", " VARCHAR(18) ");
            adicionarColuna(db, "Transportadora", "codCidade", " INT ");
            adicionarColuna(db, "Transportadora", "endereco", " VARCHAR(255) ");
            adicionarColuna(db, "Transportadora", "telefone", " VARCHAR(30) ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Transportadora");
        }
        if (oldVersion < 40530000) {
            // Pedido.codRota is nullable with a NULL default, so existing orders read no route.
            adicionarColuna(db, "Pedido", "codRota", " INTEGER DEFAULT NULL ");

            adicionarColuna(db, "Vendedor", "tiposPedidoLiberados", " TEXT ");
            adicionarColuna(db, "Vendedor", "comportamentoSaldoFlex", " INTEGER ");

            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Vendedor");
        }
        if (oldVersion < 40550000) {
            // codTipoTransportadora and the two exigeOrdemDeCompra columns are NOT NULL with
            // default 0, so every existing row reads 0 as soon as the column exists.
            adicionarColuna(db, "Transportadora", "codTipoTransportadora", " INT DEFAULT 0 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Transportadora");

            adicionarColuna(db, "Cliente", "exigeOrdemDeCompra", " INT DEFAULT 0 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Cliente");

            adicionarColuna(db, "ConfigTipoPedido", "exigeOrdemDeCompra", " INT DEFAULT 0 NOT NULL ");
            adicionarColuna(db, "ConfigTipoPedido", "prazoEntregaDefault", " INT DEFAULT 0 NOT NULL ");
            // consideraNasUltimasVendas starts at 1 on every existing row; the UPDATE below then
            // lowers it where the order type doesn't count.
            adicionarColuna(db, "ConfigTipoPedido", "consideraNasUltimasVendas", " INTEGER(1) DEFAULT 1 NOT NULL ");

            //quando o pedido não considera pedido, então não considera nas ultimas vendas
            String comando = " UPDATE ConfigTipoPedido SET consideraNasUltimasVendas = 0 WHERE consideraPedido = 0 ";
            // It has to run after consideraNasUltimasVendas is added just above, since before that
            // the SET target doesn't exist. Rows whose consideraPedido is NULL keep 1, because
            // NULL = 0 is not true in SQL.
            db.execSQL(comando);

            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ConfigTipoPedido");
        }
        if (oldVersion < 40560000) {
            // valorUnitarioRedespacho here is nullable with no default, unlike the item columns of
            // the same name, so existing price rows read NULL.
            adicionarColuna(db, "ListaPrecoProduto", "valorUnitarioRedespacho", " DOUBLE NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ListaPrecoProduto");
        }
        if (oldVersion < 40560003) {
            // NOT NULL DEFAULT -1 gives every existing ConfigTipoPedido row the value -1.
            adicionarColuna(db, "ConfigTipoPedido", "comportamentoControleEstoque", " INT DEFAULT -1 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ConfigTipoPedido");

            // Rebuilds ProdutoLote from the current script through the static instance and copies
            // the rows across by column name. The script must still list every column the old
            // table has; otherwise the copy's INSERT names a column the new table lacks and fails.
            recriarTabelaComNovaEstrutura(db, instance.ScriptTabelaProdutoLote(), "ProdutoLote");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ProdutoLote");
        }
        if (oldVersion < 40570001) {
            // EstoqueTipoPedidoVendedor is rebuilt the same way, so its current script has to keep
            // every column its older form had.
            recriarTabelaComNovaEstrutura(db, instance.scriptTabelaEstoqueTipoPedidoVendedor(), "EstoqueTipoPedidoVendedor");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("EstoqueTipoPedidoVendedor");
        }
        if (oldVersion < 40570002) {
            // codCliente and codVendedor are NOT NULL without a default in the new
            // ClienteVendedor, so the copy succeeds only if the old table has both columns and no
            // NULLs in them.
            recriarTabelaComNovaEstrutura(db, instance.ScriptTabelaClienteVendedor(), "ClienteVendedor");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("ClienteVendedor");
        }
        if (oldVersion < 40580000) {
            // qtdeAnexos is NOT NULL with default 0, so each existing Produto row reads 0.
            adicionarColuna(db, "Produto", "qtdeAnexos", " INT DEFAULT 0 NOT NULL ");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Produto");
        }
        if (oldVersion < 50000000) {
            // Not a schema change. It sets Preferences.Config.precisaAssistirVideoNovaMarca to
            // true for databases coming from below this threshold; onCreate never sets it, so a
            // fresh install doesn't get it from this class.
            Preferences.SavePreference(Preferences.Config.precisaAssistirVideoNovaMarca, true);
        }
        if (oldVersion < 50000001) {
            // Removes the naoExibeNovidadeHistoricoCompras preference key for databases upgraded
            // from below this threshold; no schema change is involved.
            Preferences.removePreference("naoExibeNovidadeHistoricoCompras");
        }
        if (oldVersion < 50010001) {
            // recriando as tabelas com a nova estrutura
            recriarTabelaComNovaEstrutura(db, instance.ScriptTabelaCliente(), "Cliente");
            recriarTabelaComNovaEstrutura(db, instance.ScriptTabelaPedido("Pedido"), "Pedido");
            recriarTabelaComNovaEstrutura(db, instance.ScriptTabelaEquipeDeVenda(), "EquipeDeVenda");

            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("Cliente");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("EquipeDeVenda");
        }
        // Runs on every upgrade, whatever the old version. Indexes move with a table when it is
        // renamed and are dropped with the _old copy, so the tables rebuilt above lose theirs.
        // Because createIndex drops before creating, this pass restores those indexes and adds any
        // index that is new in CriaIndices.
        CriaIndices(db);
    }


    /* ****************************************************************************************************************** */

    protected String scriptTabelaLogImportacaoTabela() {
        // Log table for imports. Each row holds an import id, a timestamp, a table name, and the
        // total and imported record counts, and id auto-increments.
        String scriptTabela = "";

        scriptTabela +=
                "CREATE TABLE LogImportacaoTabela              " +
                        "( " +
                        "id                         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "idImportacao               VARCHAR(100) NULL," +
                        "dataHora                   DATETIME NULL," +
                        "tabela                     VARCHAR(100) NULL," +
                        "qtdeRegistrosTotal         INTEGER NULL," +
                        "qtdeRegistrosImportados    INTEGER NULL " +
                        " " +
                        ") ";
        return scriptTabela;
    }

    /**
     * Despite its prefix, this is created as a plain table rather than a view, so it holds only
     * the rows inserted into it.
     */
    protected String scriptTabelaVW_DadosBaseMeta() {
        String scriptTabela = "";

        scriptTabela +=
                "CREATE TABLE VW_DadosBaseMeta            " +
                        "     ( " +
                        "     id                         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "     valorTotalProdutosComDesconto          DOUBLE NULL," +
                        "     valorTotalComImpostos                  DOUBLE NULL," +
                        "     codProduto                             VARCHAR(100) NULL," +
                        "     qtde                                   DOUBLE NULL," +
                        "     pesoLiquido                            DOUBLE NULL," +
                        "     pesoBruto                              DOUBLE NULL," +
                        "     codVendedor                            INTEGER NULL," +
                        "     codCliente                             INTEGER NULL," +
                        "     codFilialUnidade                       VARCHAR(15) NULL," +
                        "     codCidade                              VARCHAR(100) NULL," +
                        "     codEstado                              VARCHAR(100) NULL," +
                        "     codMarca                               VARCHAR(100) NULL," +
                        "     codGrupoProduto                        VARCHAR(100) NULL" +
                        "                                       " +
                        ") ";
        return scriptTabela;
    }

    /**
     * The final shape of Cliente. onUpgrade reuses this script to rebuild the table, so any column
     * an older Cliente has must stay listed here, or the copy in recriarTabelaComNovaEstrutura
     * fails. It is returned without a trailing semicolon, as execSQL takes a single statement.
     */
    protected String ScriptTabelaCliente() {
        String scriptCliente = "";

        scriptCliente +=
                "CREATE TABLE Cliente (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, idRetaguarda INTEGER," +
                        "codigo TEXT, codCondicaoPagamento TEXT, codFormaPagamento VARCHAR(20), codRegiao INTEGER, codVendedor INTEGER, codFilial VARCHAR(15) NULL, codListaPreco VARCHAR(20), codCidade INTEGER," +
                        "nomeRazao TEXT, nomeFantasia TEXT, tipoPessoa TEXT, cpfCNPJ TEXT, rgIE TEXT, inscMunicipal TEXT," +
                        "telefone1 TEXT, telefone2 TEXT, fax TEXT, emailComprador TEXT, emailNfe TEXT, emailFinanceiro TEXT, contato TEXT, " +
                        "endereco TEXT, numero INTEGER, complemento TEXT, cep TEXT, bairro TEXT, uf TEXT, limiteCredito DOUBLE, observacao TEXT, ativo INTEGER, bloqueado INTEGER, intervaloVisitas TEXT, campoLivre1 TEXT, vendedoresRelacionados TEXT, campoLivre2 TEXT, campoLivre3 TEXT, latitude TEXT DEFAULT NULL, longitude TEXT DEFAULT NULL, bloqueiaFilialUnidade INT(1) DEFAULT 0," +
                        "bloqueiaListaPreco INT(1) DEFAULT 0,bloqueiaCondPagamento INT(1) DEFAULT 0,bloqueiaFormaPagamento INT(1) DEFAULT 0," +
                        "inscricaoEstadualPessoaFisica VARCHAR(30) DEFAULT NULL,codTipoClienteTributario VARCHAR(20),precisaExportar INTEGER, prospecto INTEGER NOT NULL DEFAULT 0, uniqueId TEXT, dataInsercao TEXT, idAlteracaoERP TEXT, percAcordoComercial DOUBLE NOT NULL DEFAULT 0, nomeRazaoPesquisa TEXT, nomeFantasiaPesquisa TEXT, codTransportadora VARCHAR(15), codRedespacho VARCHAR(15), segmentosRelacionados TEXT, jsonCamposAuxiliares TEXT, cro TEXT, percentualDescontoMaximo DOUBLE NOT NULL DEFAULT 0, valorDescarga DOUBLE NOT NULL DEFAULT 0, dataNascimento DATE, codFaixaFrete VARCHAR(30), codGrupoEconomico VARCHAR(30), checkinDias INT NULL, checkinRaio INT NULL, listaPrecosAdicionais VARCHAR(255), condicoesAdicionais VARCHAR(255), precisaCadastrarCheckout INTEGER(1) DEFAULT 0, uniqueIdEventoCheckin TEXT NULL," +
                        "observacaoIntegracao TEXT NULL, percMargemContribuicao DOUBLE NOT NULL DEFAULT 0, codTipoCliente VARCHAR(30), codTipoPedido INT DEFAULT NULL, bloqueiaTipoPedido INT(1) DEFAULT 0, tipoPedidoAdicionais TEXT, " +
                        "codDivisaoVendas VARCHAR(30), " +
                        "permiteAlterarDespesaAcessoria INTEGER(1) DEFAULT 1 NOT NULL, exigeOrdemDeCompra INT(1) DEFAULT 0 " +
                        " " +
                        ") ";
        return scriptCliente;
    }

    /**
     * id INTEGER PRIMARY KEY without AUTOINCREMENT is an alias for rowid: an explicit id is stored
     * as given, and when none is given SQLite picks one above the current maximum, so a deleted
     * highest id can be reused.
     */
    protected String ScriptTabelaClienteFennofen() {

        // SQLite ignores the sizes in INTEGER(1), INTEGER(11) and VARCHAR(n); they limit neither
        // the value nor the length stored. Columns with DEFAULT and no value in an INSERT take
        // that default, for example 300 for intervaloMonitoramentoGPS.
        String script = "CREATE TABLE ClienteFennofen (" +
                "id INTEGER  PRIMARY KEY," +
                "codigo INTEGER," +
                "nomeFantasia TEXT," +
                "nomeRazao TEXT," +
                "CNPJ TEXT," +
                "IE TEXT," +
                "endereco TEXT," +
                "capturarPosGeoNoPedido INTEGER(1) DEFAULT 0," +
                "email TEXT," +
                "cidade TEXT," +
                "telefones TEXT," +
                "site TEXT," +
                "permiteCadastroCliente INT," +
                "codStatusNaoLiberado VARCHAR(30)," +
                "codStatusLiberadoParaERP VARCHAR(30)," +
                "buscaInicioDesc INT(1) DEFAULT 0," +
                "permiteEdicaoCliente INT," +
                "controlaStatusPedido INTEGER  DEFAULT 0," +
                "periodoExibicao INTEGER  DEFAULT 5," +
                "controlaPedidosPorFaixa INTEGER(1) DEFAULT 1," +
                "comportamentoDescontoEmPromocao INTEGER(11) DEFAULT 2 ," +
                "bloquearPedidoClenteInadimplente INT," +
                "periodoInadimpTolerado INTEGER(11)  DEFAULT 5," +
                "PermitePedidoClienteInativo INT," +
                "assuntoEmailPedido TEXT," +
                "corpoEmailPedidoPDF TEXT," +
                "bloquearPdfPedidoNaoSincronizado INTEGER DEFAULT 0," +
                "controlaFretePedido INTEGER(1) DEFAULT 0 ," +
                "gerentesSeVem INTEGER(1) DEFAULT 0 ," +
                "DiasAlertaValidadeProdutos INTEGER DEFAULT 7 ," +
                "ativo INTEGER(1) DEFAULT 1 ," +
                "habilitarModuloComissionamento INTEGER(1) DEFAULT 0 ," +
                "destacarDescontoNaNota INTEGER(1) DEFAULT 1," +
                "qtdeCasasDecimaisProduto INTEGER(2) DEFAULT 5," +
                "ocultarMarca INTEGER(1) DEFAULT 0," +
                "sugerirUltimoPreco INTEGER(1) DEFAULT 0," +
                "fazerCalculoReversivo INTEGER(1) DEFAULT 0," +
                "moduloContagemEstoqueAtivo INTEGER(1) DEFAULT 0," +
                "ocultarFiltroPromocoes INTEGER(1) DEFAULT 0," +
                "ocultarFiltroLotesVencendo INTEGER(1) DEFAULT 0," +
                "ocultarFiltroLancamentos INTEGER(1) DEFAULT 0," +
                "comportamentoSaldoEstoque INTEGER(1) DEFAULT 1," +
                "comportamentoQuebraEmbalagem INTEGER(1) DEFAULT 3," +
                "habilitarModoPedidoRapido INTEGER(1) DEFAULT 1," +
                "solicitarTipoPedido INTEGER(1) DEFAULT 1 ," +
                "exibirNomeFantasiaBotoes INTEGER(1) DEFAULT 1 ," +
                "habilitarModuloRotas INTEGER(1) DEFAULT 0 ," +
                "calcularValorUnidadeEmbalagem INTEGER(1) DEFAULT 0 ," +
                "moduloMetasHabilitado INTEGER(1) DEFAULT 0 ," +
                "considerarValorImpostosNaMeta INTEGER(1) DEFAULT 0 ," +
                "exibirTelaLiberacaoPedidos INTEGER(1) DEFAULT 0 ," +
                "dataLimiteExibicaoBanner TEXT NULL, " +
                "calcularImpostos INTEGER(1) DEFAULT 0, " +
                "permitirDescontoGeralPorPedido INTEGER(1) NOT NULL DEFAULT 1, " +
                "tipoValidacaoDescontoMaximoPorPedido INTEGER(1) NOT NULL DEFAULT 1, " +
                "percentualDescontoMaximoPorPedido DOUBLE NULL DEFAULT 1, " +
                "tipoRateioDescontoPorPedido INTEGER(1) NOT NULL DEFAULT 2, " +
                "ocultarPrecoDeTabelaTelaPedido INTEGER(1) NOT NULL DEFAULT 0, " +
                "habilitarModuloSaldoFlex INTEGER(1) NOT NULL DEFAULT 0, " +
                "habilitarModuloAcaoVendas INTEGER(1) NOT NULL DEFAULT 0, " +
                "saldoFlexMensal INTEGER(1) NOT NULL DEFAULT 0, " +
                "tempoVidaHistoricoEmMeses INTEGER NULL DEFAULT 0, " +
                "ocultarMenuDuplicarPedido INTEGER NULL DEFAULT 0, " +
                "habilitarMonitoramentoGPS INTEGER NULL DEFAULT 0, " +
                "intervaloMonitoramentoGPS INTEGER NULL DEFAULT 300, " +
                "habilitarProspeccao INTEGER(1) NOT NULL DEFAULT 0, " +
                "destacarClientesNovos INTEGER NOT NULL DEFAULT 0, " +
                "qtdeDiasClienteNovo INTEGER NOT NULL DEFAULT 60, " +
                "tipoConfigClienteNovo INTEGER NOT NULL DEFAULT 0, " +
                "habilitarEventos INTEGER NOT NULL DEFAULT 0, " +
                "campoFocoItemPedido TEXT NOT NULL DEFAULT 'Valor', " +
                "comportamentoNovaTelaPedido INTEGER(1) DEFAULT 2, " +
                "incrementarQtdePorEmbalagem INTEGER(1) DEFAULT 0, " +
                "nomeModuloMetas VARCHAR(50) NOT NULL DEFAULT 'Expectativa de Vendas', " +
                "saldoFlexPrecoTabela INTEGER(1) DEFAULT 0," +
                "permitirExcederDescontoMinimo INTEGER(1) DEFAULT 0, " +
                "wsNfeBoletoLink VARCHAR(500) NULL, " +
                "wsNfeBoletoPorta VARCHAR(50) NULL, " +
                "wsNfeBoletoUsuario VARCHAR(50) NULL, " +
                "wsNfeBoletoSenha VARCHAR(50) NULL, " +
                "wsNfeBoletoAtivo INTEGER(1) NULL DEFAULT 0, " +
                "moduloWebserviceNfe INTEGER(1) NULL DEFAULT 0, " +
                "moduloCobrancaCartao INTEGER(1) NUll DEFAULT 0, " +
                "moduloVisita INTEGER(1) NOT NUll DEFAULT 0, " +
                "qtdeDiasMaximoSemSincronizar INTEGER NOT NUll DEFAULT 15, " +
                "soListaProdutosComFotoDemander INTEGER(1) NOT NUll DEFAULT 0, " +
                "comportamentoDescMaximo INTEGER(11) NOT NUll DEFAULT 1, " +
                "soListarProdutoMaiorZero INTEGER(1) NOT NULL DEFAULT 0, " +
                "avisoEstoqueTipoPedidoVendedor INTEGER(1) NOT NULL DEFAULT 0, " +
                "obrigatoriedadeDeSincronizacao INTEGER NOT NULL DEFAULT 0, " +
                "token VARCHAR(500) NULL, " +
                "possuiIntegracaoErp INTEGER(1) DEFAULT 0 " +
                ")";
        return script;
    }

    /**
     * Rota uses a rowid-alias id without AUTOINCREMENT, so ids come from the insert or from
     * SQLite's next rowid. ativo defaults to 0, so a route inserted without it is inactive.
     */
    protected String ScriptTabelaRota() {
        String scriptTabela = "";

        scriptTabela =
                "CREATE TABLE Rota (" +
                        "id                     INTEGER NOT NULL PRIMARY KEY, " +
                        "codigo                 INT, " +
                        "descricao              VARCHAR(100), " +
                        "codVendedor            TEXT, " +
                        "precisaExportar        INTEGER(1), " +
                        "uniqueId               TEXT, " +
                        "ativo                  INTEGER(1) DEFAULT 0 NOT NULL" +
                        ")";
        return scriptTabela;
    }

    /**
     * Holds a subset of Rota's columns, without descricao or ativo. Its id is also a plain rowid
     * alias, independent of Rota's ids.
     */
    protected String ScriptTabelaRota_Deletado() {
        String scriptTabela = "";

        scriptTabela =
                "CREATE TABLE Rota_Deletado ( " +
                        "id                     INTEGER NOT NULL PRIMARY KEY, " +
                        "codigo                 INT, " +
                        "codVendedor            TEXT, " +
                        "precisaExportar        INTEGER(1), " +
                        "uniqueId               TEXT" +
                        ")";
        return scriptTabela;
    }

    protected String ScriptTabelaObrigatoriedadeCampo() {
        String scriptTabela = "";

        // idObrigatoriedadeCampo is NOT NULL without a default, so every insert must supply it.
        // The other columns accept NULL.
        scriptTabela =
                "CREATE TABLE ObrigatoriedadeCampo (" +
                        "id                     INTEGER NOT NULL PRIMARY KEY, " +
                        "idObrigatoriedadeCampo INTEGER NOT NULL, " +
                        "descricaoCampo         VARCHAR(100), " +
                        "idClienteFennofen         TEXT, " +
                        "idTipoObrigatoriedade  INTEGER(1)" +
                        ")";
        return scriptTabela;
    }

    protected String ScriptTabelaRotaClientes() {
        String scriptTabela = "";

        // posicao is NOT NULL with no default, so each inserted row must give its position; ativo
        // defaults to 1. Rows refer to their route both by codRota and by uniqueIdRota, both plain
        // text with no foreign key declared.
        scriptTabela =
                "CREATE TABLE RotaClientes (" +
                        "id                     INTEGER NOT NULL PRIMARY KEY, " +
                        "codRota                TEXT, " +
                        "codCliente             TEXT, " +
                        "cpfCNPJCliente         TEXT, " +
                        "posicao                INTEGER NOT NULL, " +
                        "codVendedor            INTEGER," +
                        "ativo                  INTEGER(1) NOT NULL DEFAULT 1, " +
                        "precisaExportar        INTEGER(1), " +
                        "uniqueIdCliente        TEXT, " +
                        "uniqueId               TEXT, " +
                        "uniqueIdRota           TEXT" +
                        ")";
        return scriptTabela;
    }

    protected String ScriptTabelaRotaClientes_Deletado() {
        String scriptTabela = "";

        // Has the same identifying columns as RotaClientes, without codCliente, posicao and ativo.
        scriptTabela =
                "CREATE TABLE RotaClientes_Deletado (" +
                        "id                     INTEGER NOT NULL PRIMARY KEY, " +
                        "codRota                TEXT, " +
                        "cpfCNPJCliente         TEXT, " +
                        "codVendedor            INTEGER," +
                        "precisaExportar        INTEGER(1), " +
                        "uniqueIdCliente        TEXT, " +
                        "uniqueId               TEXT, " +
                        "uniqueIdRota           TEXT" +
                        ")";
        return scriptTabela;
    }

    protected String scriptTabelaCidade() {
        String scriptCidade = "";

        // ativo defaults to 1 and rejects NULL, so a city inserted without it counts as active.
        scriptCidade +=
                "CREATE TABLE Cidade (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER, " +
                        "descricao TEXT, " +
                        "uf VARCHAR(10), " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL)";
        return scriptCidade;
    }

    protected String scriptTabelaSqlFiltroCodProdutos() {
        String sqlFiltroProdutos;

        // Used by both onCreate and the 40440000 upgrade step, so the table has the same shape on
        // both paths.
        sqlFiltroProdutos =
                "CREATE TABLE SqlFiltroCodProdutos " +
                        "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "tipo TEXT, " +
                        "filtro TEXT ) ";

        return sqlFiltroProdutos;
    }

    protected String ScriptTabelaRegiao() {
        String scriptRegiao = "";

        // codigo is NOT NULL without a default, so every inserted region needs one.
        scriptRegiao +=
                "CREATE TABLE Regiao (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER NOT NULL, " +
                        "descricao TEXT)";
        return scriptRegiao;
    }

    protected String ScriptTabelaPedido(String nomeTabela) {
        String scriptPedido = "";

        // nomeTabela is placed into the statement unquoted, so it must be a plain identifier:
        // ScriptTabelaPedido("Pedido") yields CREATE TABLE Pedido (id .... uniqueID is INTEGER
        // UNIQUE NOT NULL; ItemPedido.uniqueIDPedido, vw_listaAcaoVenda and vw_historicoVenda all
        // join on it, although no foreign key is declared.
        scriptPedido += "CREATE TABLE " + nomeTabela + " (" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "codigo INTEGER, " +
                "uniqueID INTEGER UNIQUE NOT NULL, " +
                "codCliente INTEGER," +
                "codFormaPagamento VARCHAR(20),codCondicaoPagamento TEXT,codListaPreco VARCHAR(20),codStatus INTEGER," +
                "codFilial VARCHAR(15) NULL," +
                "codVendedor INTEGER,codVendedorEmissor INTEGER,codPortador INTEGER,cpfCNPJCliente TEXT," +
                "numPedido INTEGER,sequencialVendedor INTEGER,numOrdemCompra TEXT," +
                "dataEmissao DATE,previsaoEntrega DATE,qtdeItens INTEGER," +
                "valorProdutosComDescAcres DOUBLE,valorTotalPedido DOUBLE," +
                "valorProdutosSemDescAcres DOUBLE," +
                "codTipoPedido INTEGER," +
                "latitude TEXT DEFAULT NULL, " +
                "longitude TEXT DEFAULT NULL, " +
                "IMEI TEXT," +
                "operacaoFiscal INTEGER," +
                "observacao TEXT," +
                "observacaoCliente TEXT, " +
                "campoLivre1 TEXT," +
                "campoLivre2 TEXT," +
                "campoLivre3 TEXT," +
                "precisaReenviar INTEGER," +
                "precisaExportar INTEGER," +
                "TipoFrete INTEGER,valorFrete DOUBLE,origemPedido INTEGER,valorIPI DOUBLE DEFAULT 0,valorICMS_ST DOUBLE DEFAULT 0," +
                "cancelado INTEGER(1) DEFAULT 0 NOT NULL, " +
                "sincronizar INTEGER(1) DEFAULT 1 NOT NULL, " +
                "tipoDesconto TEXT NOT NULL DEFAULT '%', " +
                "percentualDescontoDoPedido DOUBLE NOT NULL DEFAULT 0, " +
                "valorDescontoDoPedido DOUBLE NOT NULL DEFAULT 0, " +
                "percJurosCondPag DOUBLE NULL DEFAULT 0, " +
                "numPedidoOrigem TEXT, " +
                "provider TEXT DEFAULT NULL, " +
                "valorTotalComissao DOUBLE NOT NULL DEFAULT 0, " +
                "valorDespesasAcessorias DOUBLE NOT NULL DEFAULT 0, " +
                "uniqueIDPedidoPrincipal TEXT NULL," +
                "codTransportadora VARCHAR(30) NULL, " +
                "codRedespacho VARCHAR(30) NULL, " +
                "jsonCamposAuxiliares TEXT, " +
                "idSegmento TEXT, " +
                "codEnderecoEntrega INTEGER NULL, " +
                "uniqueIdEnderecoEntrega TEXT NULL, " +
                "usouTabelaDesconto BOOLEAN NULL, " +
                "codTipoDesconto TEXT DEFAULT NULL, "+
                "totalTaxaAdicional DOUBLE DEFAULT NULL, " +
                "codMixProduto TEXT NULL, " +
                "pesoBruto DOUBLE NOT NULL DEFAULT 0, " +
                "pesoLiquido DOUBLE NOT NULL DEFAULT 0, " +
                "cubagem DOUBLE NOT NULL DEFAULT 0, " +
                "valorTotalRedespacho DOUBLE NOT NULL DEFAULT 0, " +
                "valorAbaterBCComissao DOUBLE DEFAULT NULL, " +
                "uniqueIdEnderecoFaturamento VARCHAR(30) NULL, " +
                "uniqueIdEnderecoCobranca VARCHAR(30) NULL, " +
                "observacaoIntegracao TEXT NULL, " +
                "percMargemContribuicao DOUBLE NOT NULL DEFAULT 0, " +
                "custoReposicaoNaVenda DOUBLE NOT NULL DEFAULT 0, " +
                "codStatusLiberacao INTEGER NOT NULL DEFAULT 1, " +
                "motivoBloqueio TEXT NULL, " +

                "idUserLiberacao INTEGER NULL DEFAULT 0," +
                "motivoLiberacao TEXT NULL, " +

                "pedidoImpresso BOOLEAN NULL, " +
                "uniqueIdCliente TEXT NULL, " +
                "descontoDestacado DOUBLE NOT NULL DEFAULT 0.0, " +
                "jsonDescontosAcrescimos TEXT NULL, " +
                "numPedidoERP TEXT NULL, " +
                "percDescontoSobreDesconto DOUBLE NOT NULL DEFAULT 0.0, " +
                "codRota INTEGER DEFAULT NULL " +
                ") ";
        return scriptPedido;
    }

    protected String ScriptTabelaStatus() {
        String scriptStatus = "";

        // codigo is NOT NULL with no default; ativo defaults to 1 and consideraLimiteCredito
        // defaults to 0.
        scriptStatus +=
                "CREATE TABLE Status (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, codigo INTEGER NOT NULL, descricao TEXT, ativo INTEGER(1) DEFAULT 1 NOT NULL, consideraLimiteCredito INTEGER(1) DEFAULT 0 NOT NULL " +
                        " ) ";
        return scriptStatus;
    }

    protected String ScriptTabelaItemPedido(String nomeTabela) {
        String scriptItemPedido = "";

        // uniqueIDPedido points to Pedido.uniqueID, and that pair with codProduto is the unique
        // key from criarChavesUnicas. Two column names come from Consts at run time, so they are
        // part of the text that ScriptTabelaItemPedidoTemp rewrites.
        scriptItemPedido += "CREATE TABLE " + nomeTabela + " (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, codigo INTEGER, uniqueIDPedido INTEGER, codProduto VARCHAR(30), codListaPreco VARCHAR(30), codPedido INTEGER, qtde DOUBLE, tipoAcrescimoDesconto INTEGER, " +
                "percentualDesconto DOUBLE, percentualAcrescimo DOUBLE, valorDesconto DOUBLE, valorAcrescimo DOUBLE, " +
                "valorUnitarioSemDesconto DOUBLE, valorUnitarioComDesconto DOUBLE, valorTotalProdutosComDesconto DOUBLE, " +
                "observacao TEXT," +
                "valorTotalIPI DOUBLE, valorTotalICMSProprio DOUBLE, valorTotalICMSST DOUBLE, valorTotalComImpostos DOUBLE, valorUnitarioComImpostos DOUBLE, precisaExportar INTEGER," +
                "jsonGrade TEXT, " +
                "uniqueID TEXT, " +
                "motivoBloqueio TEXT NULL, " +
                "valorTotalDescontoRateado DOUBLE NOT NULL DEFAULT 0, " +
                "valorProdutosSemRateioDesconto DOUBLE NOT NULL DEFAULT 0, " +
                "valorUnitarioSemRateioDesconto DOUBLE NOT NULL DEFAULT 0, " +
                "qtdeCancelado DOUBLE NOT NULL DEFAULT 0, " +
                "qtdeFaturado DOUBLE NOT NULL DEFAULT 0, " +
                "valorFlexMovimentado DOUBLE NOT NULL DEFAULT 0, " +
                "valorTotalProdutosSemPercCondPag DOUBLE NULL DEFAULT 0, " +
                "numOpcaoPrecoPreFixado INTEGER NULL DEFAULT 0, " +
                "dataHoraCadastro DATE DEFAULT NULL, " +
                "tipoTelaEmissao INTEGER NULL, " +
                "percComissao DOUBLE NOT NULL DEFAULT 0, " +
                "valorTotalComissao DOUBLE NOT NULL DEFAULT 0, " +
                "descontoManual INTEGER(1) NOT NULL DEFAULT 0, " +
                "qtdeEmbalagem DOUBLE, " +
                "usouTabelaDesconto BOOLEAN NULL, " +
                "valorUnitarioListaPreco DOUBLE NULL, " +
                "valorTaxaAdicional DOUBLE DEFAULT NULL, " +
                Consts.TEM_DESCONTO_MIX +" BOOLEAN NULL, " +
                "valorAbaterBCComissao DOUBLE DEFAULT NULL, " +
                Consts.VALOR_PRODUTOS_COMPLETO +" DOUBLE, " +
                "pesoBruto DOUBLE NOT NULL DEFAULT 0, " +
                "pesoLiquido DOUBLE NOT NULL DEFAULT 0, " +
                "cubagem DOUBLE NOT NULL DEFAULT 0, " +
                "valorFreteSugerido DOUBLE NOT NULL DEFAULT 0, " +
                "valorFrete DOUBLE NOT NULL DEFAULT 0, " +
                "valorUnitarioRedespacho DOUBLE NOT NULL DEFAULT 0, " +
                "quantidadeAnterior DOUBLE, " +
                "percMargemContribuicao DOUBLE NULL DEFAULT 0, " +
                "custoReposicaoNaVenda DOUBLE NULL DEFAULT 0, " +
                "valorUnitarioSemDescontoSobreDesconto DOUBLE NULL DEFAULT 0, " +
                "aliquotaIPI DOUBLE NULL DEFAULT 0, " +
                "aliquotaICMS DOUBLE NULL DEFAULT 0, " +
                "aliquotaICMSST DOUBLE NULL DEFAULT 0, " +
                "jsonDescontosAcrescimos TEXT, " +
                "chaveComposta TEXT," +
                "percDescontoDigitado DOUBLE NULL" +
                ") ";

        return scriptItemPedido;
    }

    protected String ScriptTabelaItemPedidoTemp() {
        // Derives the temp table by replacing every occurrence of ItemPedido in the text, which
        // turns the header into CREATE TABLE ItemPedidoTemp with identical columns. This holds
        // only while no column name contains ItemPedido, because such a name would be rewritten as
        // well.
        String scriptItemPedidoTemp = ScriptTabelaItemPedido("ItemPedido");
        scriptItemPedidoTemp = scriptItemPedidoTemp.replace("ItemPedido", "ItemPedidoTemp");
        return scriptItemPedidoTemp;
    }

    protected String ScriptTabelaProduto(String sufixo) {

        // codigo is TEXT UNIQUE, so two rows can't share a product code, although several rows
        // with a NULL code can. The suffix is appended directly to the name: sufixo "Aux" yields
        // CREATE TABLE ProdutoAux (, which gets none of the indexes CriaIndices builds on Produto.
        String script = "CREATE TABLE Produto" + sufixo + " ( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, codigo TEXT UNIQUE," +
                "codGrupoProduto TEXT,codMarca INTEGER,descricao TEXT,saldoEstoque DOUBLE,unidadeVenda TEXT," +
                "permiteDesconto INTEGER,percentualComissao DOUBLE,precoVenda DOUBLE," +
                "aliquotaIPI DOUBLE,bcIPI DOUBLE,aliquotaICMSST DOUBLE,bcICMSST DOUBLE,mva DOUBLE," +
                "campoLivre1 TEXT,campoLivre2 TEXT,campoLivre3 TEXT," +
                "controlePorLote INTEGER DEFAULT 0 NOT NULL," +
                "dataAlteracaoSincronizacao DATE DEFAULT NULL," +
                "dataAlteracao DATE DEFAULT NULL," +
                "referencia TEXT," +
                "qtdeMinima DECIMAL NOT NULL DEFAULT 1," +
                "codNCM TEXT," +
                "precoPauta DECIMAL," +
                "ativo INTEGER(1) DEFAULT 1 NOT NULL," +
                "observacao TEXT," +
                "imgPath TEXT," +
                "descricaoPesquisa TEXT," +
                "codTamanho TEXT," +
                "temFoto INTEGER(1) DEFAULT 0 NOT NULL," +
                "segmentosRelacionados TEXT," +
                "codProdutoPrincipal TEXT DEFAULT NULL," +
                "descProdutoPrincipal TEXT DEFAULT NULL," +
                "codSegmentoGrade TEXT DEFAULT NULL," +
                "codTipoGrade1 TEXT DEFAULT NULL," +
                "codTipoGrade2 TEXT DEFAULT NULL," +
                "codTipoGrade3 TEXT DEFAULT NULL," +
                "codTipoGrade4 TEXT DEFAULT NULL," +
                "estoqueCalculado DOUBLE," +
                "temFotoParaEnviar DOUBLE," +
                "codigoBarras VARCHAR(20)," +
                "qtdeAnexos INT DEFAULT 0 NOT NULL " +
                " )";
        return script;
    }

    protected String ScriptTabelaProdutoLote() {
        // onUpgrade also rebuilds ProdutoLote from this script, so any column that older
        // ProdutoLote tables have must remain listed here.
        String script = "CREATE TABLE ProdutoLote (" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, idRetaguarda INTEGER," +
                "codigo TEXT,codProduto TEXT,descricao TEXT,saldoEstoque DOUBLE,validade DATE," +
                "ativo INTEGER(1) DEFAULT 1 NOT NULL" +
                ")";
        return script;

    }

    protected String ScriptTabelaGrupoProduto() {
        String scriptGrupoProduto = "";

        // descricao is declared INTEGER, which gives it INTEGER affinity: SQLite stores text that
        // looks like a whole number as an integer and keeps any other text as text.
        scriptGrupoProduto +=
                "CREATE TABLE GrupoProduto (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo TEXT, " +
                        "descricao INTEGER, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "codGrupoPai TEXT" +
                        ") ";

        return scriptGrupoProduto;
    }

    protected String ScriptTabelaMarca() {
        String script = "";

        // Marca.descricao also has INTEGER affinity, so it follows the same conversion rule as in
        // GrupoProduto.
        script +=
                "CREATE TABLE Marca (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER," +
                        "descricao INTEGER, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL" +
                        ")";
        return script;
    }

    protected String ScriptTabelaFilialUnidade() {
        String scriptUnidade = "";

        // Already includes tiposFreteLiberados and validarCotaCarregamento, the two columns the
        // upgrade steps add to older FilialUnidade tables.
        scriptUnidade +=
                "CREATE TABLE FilialUnidade (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo TEXT," +
                        "descricao TEXT, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "cpfCnpj TEXT, " +
                        "nomeRazao TEXT, " +
                        "nomeFantasia TEXT, " +
                        "IE TEXT, " +
                        "endereco TEXT, " +
                        "cidade TEXT, " +
                        "telefones TEXT, " +
                        "email TEXT, " +
                        "tiposFreteLiberados TEXT, " +
                        "validarCotaCarregamento INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "site TEXT " +
                        ")";
        return scriptUnidade;
    }

    protected String ScriptTabelaListaPrecoProduto(String sufixo) {
        String scriptListaPrecoProduto = "";

        // Like Produto, the suffix is appended straight to ListaPrecoProduto, and the indexes
        // built by CriaIndices cover only the unsuffixed table.
        scriptListaPrecoProduto +=
                "CREATE TABLE ListaPrecoProduto" + sufixo + " (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, codigo INTEGER," +
                        "unidade TEXT,qtdeEmbalagem INTEGER,codListaPreco VARCHAR(20)," +
                        "codProduto VARCHAR(30),percentualDescontoMaximo DOUBLE DEFAULT NULL," +
                        "permiteVendaFracionaria INTEGER(1) NOT NULL DEFAULT 0," +
                        "promocaoValor DOUBLE default null, promocaoDataInicio DATE default null,promocaoDataFim DATE default null," +
                        "valor DOUBLE, multiplosPermitidosPorEmbalagem VARCHAR(100), lancamentoAte DATE NULL," +
                        "valorIpiPorUnidade DOUBLE NOT NULL DEFAULT 0.0, opcoesDePrecoPreFixado TEXT NULL, " +
                        "precoTravado DOUBLE DEFAULT NULL, " +
                        "codCliente VARCHAR(30) DEFAULT '', " +
                        "pesoBruto DOUBLE NOT NULL DEFAULT 0, " +
                        "pesoLiquido DOUBLE NOT NULL DEFAULT 0, " +
                        "cubagem DOUBLE NOT NULL DEFAULT 0, " +
                        "percAcrescimoMaximo DOUBLE NOT NULL DEFAULT 0, " +
                        "custoReposicao DOUBLE NOT NULL DEFAULT 0, " +
                        "dataAlteracao DATE DEFAULT NULL, " +
                        "dataAlteracaoSincronizacao DATE DEFAULT NULL, " +
                        "unidadeEmbalagem TEXT NULL, " +
                        "jsonPrecoPorQuantidade TEXT NULL, " +
                        "valorUnitarioRedespacho DOUBLE NULL" +
                        " )";
        return scriptListaPrecoProduto;
    }

    protected String scriptTabelaMonitoramentoRealm() {
        // Single-row-per-event table with an auto-increment id; compactou is declared INTEGER(1),
        // a size SQLite doesn't enforce.
        return "CREATE TABLE MonitoramentoRealm (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, dataHora DATE, tamanho DOUBLE, erro TEXT, compactou INTEGER(1) )";
    }

    protected String scriptTabelaEstoqueTipoPedidoVendedor() {
        // saldoEstoque defaults to NULL rather than 0. This same script is the target structure
        // for the 40570001 rebuild.
        return "CREATE TABLE EstoqueTipoPedidoVendedor (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, codigo VARCHAR(50), dataGeracao DATE, codTipoPedido INTEGER(11), codVendedor INTEGER(11), codProduto VARCHAR(30), saldoEstoque DOUBLE DEFAULT NULL )";
    }

    protected String ScriptTabelaListaPreco() {
        String script = "";

        // Already includes utilizaRedespacho, which the 40500000 step adds to older tables.
        // valorPedidoMinimo is NOT NULL with default 0.
        script +=
                "CREATE TABLE ListaPreco ( " +
                        "id                     INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "codigo                         VARCHAR(20),descricao                      TEXT," +
                        " ativo                          INTEGER(1) DEFAULT 1 NOT NULL," +
                        " codFilialUnidade             VARCHAR(15)," +
                        " temFreteEmbutidoNoValor    INTEGER(1) DEFAULT 0 NOT NULL," +
                        "precoComImpostos             INTEGER(1) DEFAULT 0 NOT NULL,condicoesAdicionais           TEXT," +
                        " valorPedidoMinimo            DOUBLE NOT NULL DEFAULT 0," +
                        " utilizaRedespacho             INTEGER(1) DEFAULT 0 NOT NULL " +
                        " ) ";
        return script;
    }

    protected String ScriptTabelaOportunidade(){
        String script = "";
        // intervaloMedio, qtdeMediaItens, valorMedio and valorUltimoPedido default to 0 and reject
        // NULL, so an INSERT may leave them out; the other numeric columns accept NULL.
        script += "CREATE TABLE Oportunidade ( " +
                        "id                     INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "idOportunidade                INTEGER(11), " +
                        "uniqueIdCliente              VARCHAR(50)," +
                        "intervaloMedio                DOUBLE NOT NULL DEFAULT 0, dataUltimaCompra             DATE, " +
                        "intervaloUltimaCompra        INTEGER(11), oportunidade    BOOLEAN DEFAULT FALSE NOT NULL," +
                        "qtdeMediaItens         DOUBLE NOT NULL DEFAULT 0," +
                        "valorMedio                    DOUBLE NOT NULL DEFAULT 0, valorUltimoPedido            DOUBLE NOT NULL DEFAULT 0, qtdePedidosAvaliados   INTEGER(11) " +
                        " ) ";
        return script;
    }

    protected String ScriptTabelaCondicaoPagamento() {
        String scriptCondicaoPagamento = "";

        // ativo defaults to 1; bloqueiaUsoDemander and consideraLimiteCredito default to 0 and
        // reject NULL.
        scriptCondicaoPagamento +=
                "CREATE TABLE CondicaoPagamento (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo TEXT, " +
                        "descricao TEXT," +
                        "consideraVenda INTEGER, " +
                        "percentualAcrescimo DOUBLE, " +
                        "percentualDesconto DOUBLE, " +
                        "valorPedidoMinimo DOUBLE DEFAULT 0, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "percJurosDesconto DOUBLE NOT NULL DEFAULT 0, " +
                        "bloqueiaUsoDemander  INTEGER(1) DEFAULT 0 NOT NULL, " +
                        "prazoMedioPagamento  DOUBLE, " +
                        "consideraLimiteCredito INTEGER(1) DEFAULT 0 NOT NULL " +
                        " ) ";
        return scriptCondicaoPagamento;
    }

    protected String scriptTabelaCondicaoPagamento_Resticoes() {
        // Each row pairs an order-type code with a payment-condition code; neither column is
        // constrained, so duplicate pairs are accepted.
        String script = "CREATE TABLE CondicaoPagamento_Restricoes ( " +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "codigo INTEGER, " +
                "codTipoPedido INTEGER, " +
                "codCondicaoPagamento TEXT" +
                ")";
        return script;
    }

    protected String ScriptTabelaPrazoCondicaoPagamento() {
        String scriptPrazoCondicaoPagamento = "";

        // parcelas is stored as TEXT and intervalo as DOUBLE; the rows refer to their condition
        // through codCondicaoPagamento only.
        scriptPrazoCondicaoPagamento +=
                "CREATE TABLE PrazoCondicaoPagamento (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER, " +
                        "codCondicaoPagamento TEXT," +
                        "parcelas TEXT," +
                        "intervalo DOUBLE" +
                        ")";
        return scriptPrazoCondicaoPagamento;
    }

    protected String ScriptTabelaFormaPagamento() {
        String scriptFormaPagamento = "";

        // idOperadoraCartao is nullable with a NULL default; consideraLimiteCredito defaults to 0
        // and rejects NULL.
        scriptFormaPagamento +=
                "CREATE TABLE FormaPagamento (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo VARCHAR(20), " +
                        "descricao TEXT, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "valorPedidoMinimo DOUBLE NULL DEFAULT 0, " +
                        "percJurosDesconto DOUBLE NULL DEFAULT 0, " +
                        "idOperadoraCartao INTEGER(11) DEFAULT NULL NULL , " +
                        "consideraLimiteCredito INTEGER(1) DEFAULT 0 NOT NULL " +
                        " ) ";
        return scriptFormaPagamento;
    }

    protected String ScriptTabelaValorConfiguracao() {
        String scriptValorConfiguracao = "";

        // Each row stores a value as TEXT under a codConfiguracao, with ativo defaulting to 1.
        scriptValorConfiguracao +=
                "CREATE TABLE ValorConfiguracao (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER, " +
                        "valor TEXT, " +
                        "codConfiguracao INTEGER, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL" +
                        ")";
        return scriptValorConfiguracao;
    }

    /**
     * Creates Estado and seeds 27 rows, one per getComandoInserirEstado call. Calling it on a
     * database that already has Estado fails at the CREATE, since that statement has no IF NOT
     * EXISTS.
     */
    protected void ExecutarScriptsTabelaEstado(SQLiteDatabase db) {

        String table = "Estado";

        /* Script de criacao de tabela */
        String scriptEstado = "CREATE TABLE " + table + " (" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "codigo TEXT, " +
                "uf TEXT, " +
                "descricao TEXT" +
                ")";

        db.execSQL(scriptEstado);

        //Scripts de inclusao de dados na tabela estado
        db.execSQL(getComandoInserirEstado("Acre", "AC"));
        db.execSQL(getComandoInserirEstado("Alagoas", "AL"));
        db.execSQL(getComandoInserirEstado("Amapá", "AP"));
        db.execSQL(getComandoInserirEstado("Amazonas", "AM"));
        db.execSQL(getComandoInserirEstado("Bahia", "BA"));
        db.execSQL(getComandoInserirEstado("Ceará", "CE"));
        db.execSQL(getComandoInserirEstado("Distrito Federal", "DF"));
        db.execSQL(getComandoInserirEstado("Espírito Santo", "ES"));
        db.execSQL(getComandoInserirEstado("Goiás", "GO"));
        db.execSQL(getComandoInserirEstado("Maranhão", "MA"));
        db.execSQL(getComandoInserirEstado("Mato Grosso", "MT"));
        db.execSQL(getComandoInserirEstado("Mato Grosso do Sul", "MS"));
        db.execSQL(getComandoInserirEstado("Minas Gerais", "MG"));
        db.execSQL(getComandoInserirEstado("Pará", "PA"));
        db.execSQL(getComandoInserirEstado("Paraíba", "PB"));
        db.execSQL(getComandoInserirEstado("Paraná", "PR"));
        db.execSQL(getComandoInserirEstado("Pernambuco", "PE"));
        db.execSQL(getComandoInserirEstado("Piauí", "PI"));
        db.execSQL(getComandoInserirEstado("Rio de Janeiro", "RJ"));
        db.execSQL(getComandoInserirEstado("Rio Grande do Norte", "RN"));
        db.execSQL(getComandoInserirEstado("Rio Grande do Sul", "RS"));
        db.execSQL(getComandoInserirEstado("Rondônia", "RO"));
        db.execSQL(getComandoInserirEstado("Roraima", "RR"));
        db.execSQL(getComandoInserirEstado("Santa Catarina", "SC"));
        db.execSQL(getComandoInserirEstado("São Paulo", "SP"));
        db.execSQL(getComandoInserirEstado("Sergipe", "SE"));
        db.execSQL(getComandoInserirEstado("Tocantins", "TO"));
    }

    /**
     * The acronym fills both uf and codigo: ("Acre", "AC") produces INSERT INTO Estado (uf,
     * codigo, descricao) VALUES ('AC', 'AC', 'Acre'). The values are placed inside the quotes
     * without escaping, so they must not contain a single quote.
     */
    private String getComandoInserirEstado(String descricao, String sigla) {
        String table = "Estado";
        return String.format("INSERT INTO %s (%s, %s, %s) VALUES ('%s', '%s', '%s')",
                table, "uf", "codigo", "descricao", sigla, sigla, descricao);
    }

    protected String ScriptTabelaVendedor() {
        String scriptVendedor = "";

        // nome is declared INTEGER and so follows INTEGER affinity, as in Marca. The last three
        // columns match the ones the upgrade steps add to older Vendedor tables.
        scriptVendedor +=
                "CREATE TABLE Vendedor (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER, " +
                        "IMEI TEXT, " +
                        "capturarPosGeoNoPedido INTEGER(1) DEFAULT 0, " +
                        "nome INTEGER, " +
                        "codTipoUsuario INTEGER, " +
                        "email TEXT," +
                        "senha TEXT," +
                        "numPedidoInicial INTEGER," +
                        "numPedidoAtual INTEGER," +
                        "numPedidoFinal INTEGER," +
                        "listasDePreco VARCHAR(200)," +
                        "codHierarquiaLiberacaoPedido VARCHAR(50)," +
                        "idClienteFennofen INTEGER," +
                        "gruposProduto VARCHAR(200) DEFAULT NULL," +
                        "permiteAdicionarRota INTEGER(1) NOT NULL DEFAULT 0," +
                        "permiteAdicionarRotaClientes INTEGER(1) NOT NULL DEFAULT 0," +
                        "permiteControlarRota INTEGER(1) NOT NULL DEFAULT 0," +
                        "permiteControlarRotaClientes INTEGER(1) NOT NULL DEFAULT 0," +
                        "idVendedor INTEGER(11) NOT NULL DEFAULT 0," +
                        "idUsuario INTEGER, " +
                        "ativo INTEGER, " +
                        "ocultarGruposDeProduto INTEGER(1) DEFAULT 0 NOT NULL, " +
                        "saldoFlex DOUBLE DEFAULT 0 NOT NULL, " +
                        "modoMestre INTEGER(1) NOT NULL DEFAULT 0, " +
                        "segmentosRelacionados TEXT, " +
                        "mobileApiToken TEXT, " +
                        "modoParceiro INTEGER(1) NOT NULL DEFAULT 0, " +
                        "filiais VARCHAR(200), " +
                        "permiteCadastroDeFotoDeProduto INTEGER(1) NOT NULL DEFAULT 0, " +
                        "codVendedorPai TEXT DEFAULT NULL, " +
                        "checkinRaio INTEGER, " +
                        "checkinDias INTEGER, " +
                        "comportamentoCoordenadasEnderecoPedido INTEGER NOT NULL DEFAULT 0, " +
                        "comportamentoBotaoDashboard INTEGER NOT NULL DEFAULT 0, " +
                        "comportamentoPainelIndicadores INTEGER NOT NULL DEFAULT 0, " +
                        "exigeCheckinCheckout INTEGER(1) NOT NULL DEFAULT 0, " +
                        "exigeFotoEventos INTEGER(1) NOT NULL DEFAULT 0, " +
                        "permiteCadastroCliente INTEGER(1) NOT NULL DEFAULT 0, " +
                        "permiteEdicaoCliente INTEGER(1) NOT NULL DEFAULT 0, " +
                        "exigeCapturaGPSEventos INTEGER(1) NOT NULL DEFAULT 0, " +
                        "permiteRegistroCobranca INTEGER(1) NOT NULL DEFAULT 0, " +
                        "comportamentoTipoImpressao INTEGER NOT NULL DEFAULT 0, " +
                        "exibirLiberacaoPedidos INTEGER NOT NULL DEFAULT 0, " +
                        "exigeCheckout INTEGER(1) NOT NULL DEFAULT 0, " +
                        "saldoFlexAcumulado DOUBLE NOT NULL DEFAULT 0, " +
                        "valorPedidoMinimo DOUBLE NOT NULL DEFAULT 0, " +
                        "jsonPoliticaUtilizacao TEXT, " +
                        "regraPedidoClienteOutroVendedor VARCHAR(30) DEFAULT 'CONFORME_CONFIG_EMPRESA', " +
                        "tiposPedidoLiberados TEXT, " +
                        "comportamentoSaldoFlex INTEGER " +
                        " )";

        return scriptVendedor;
    }

    protected String ScriptTabelaMotivo() {
        String scriptMotivo = "";

        // ativo defaults to 1 and rejects NULL; the other columns accept NULL.
        scriptMotivo +=
                "CREATE TABLE Motivo" +
                        "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        " codigo INTEGER," +
                        "descricao TEXT," +
                        " ativo INTEGER(1) DEFAULT 1 NOT NULL)";

        return scriptMotivo;
    }

    protected String ScriptTabelaVisitaSemVenda() {
        String scriptVisitasSemVendas = "";

        // Rows refer to the client both by codCliente and by uniqueIdCliente, and the table also
        // stores position and GPS precision; no column other than id is constrained.
        scriptVisitasSemVendas +=
                "CREATE TABLE VisitaSemVenda (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo INTEGER, " +
                        "codCliente TEXT, " +
                        "codMotivo INTEGER, " +
                        "codVendedor INTEGER, " +
                        "dataHora DATE, " +
                        "observacao TEXT, " +
                        "precisaExportar INTEGER, " +
                        "latitude TEXT, " +
                        "longitude TEXT, " +
                        "provider TEXT, " +
                        "uniqueIdCliente TEXT, " +
                        "realizado INTEGER, " +
                        "precisaoGPS DOUBLE, " +
                        "cpfCnpjCliente TEXT )";

        return scriptVisitasSemVendas;
    }

    protected String ScriptTabelaComissaoNivel() {
        String script = "";

        // Auto-increment id plus idRetaguarda, which CriaIndices indexes.
        script += "CREATE TABLE ComissaoNivel (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "idRetaguarda INTEGER, " +
                        "nivel INTEGER, " +
                        "descricao TEXT)";

        return script;
    }

    protected String ScriptTabelaComissaoNivel_Deletado() {
        String script = "";

        // A plain rowid-alias id with a code and a hash text; ComissaoConfig_Deletado below has
        // the same shape.
        script += "CREATE TABLE ComissaoNivel_Deletado ( " +
                "id   INTEGER NOT NULL PRIMARY KEY, " +
                "codigo              INT, " +
                "hash                TEXT)";

        return script;
    }

    protected String ScriptTabelaComissaoConfig() {
        String script = "";

        // Each filter is a nullable text code, and the percentage and quantity ranges are stored
        // as start/end DOUBLE pairs; nothing here checks that a start is at or below its end.
        script += "CREATE TABLE ComissaoConfig (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "idRetaguarda INTEGER, " +
                        "codVendedor TEXT, " +
                        "codEstado TEXT, " +
                        "codCidade TEXT, " +
                        "codRegiao TEXT, " +
                        "codCliente TEXT, " +
                        "codGrupoCliente TEXT, " +
                        "codGrupoProduto TEXT, " +
                        "codMarca TEXT, " +
                        "codProduto TEXT, " +
                        "codListaPreco TEXT, " +
                        "codCondicaoPagamento TEXT, " +
                        "codFormaPagamento TEXT, " +
                        "codTipoPessoa TEXT, " +
                        "faixaInicioPercentual DOUBLE, " +
                        "faixaFimPercentual DOUBLE, " +
                        "faixaInicioQtde DOUBLE, " +
                        "faixaFimQtde DOUBLE, " +
                        "percentualComissao DOUBLE, " +
                        "codFilialUnidade VARCHAR(15))";

        return script;
    }

    protected String ScriptTabelaComissaoConfig_Deletado() {
        String script = "";

        script += "CREATE TABLE ComissaoConfig_Deletado ( " +
                "id   INTEGER NOT NULL PRIMARY KEY, " +
                "codigo              INT, " +
                "hash                TEXT)";

        return script;
    }

    protected String ScriptTabelaContagemEstoque() {
        String script;

        // The UNIQUE (codCliente, codProduto, data) constraint allows one count per client,
        // product and date; a second plain INSERT for the same triple fails. precisaExportar is
        // NOT NULL with no default, so every insert must set it.
        script = "CREATE TABLE ContagemEstoque ( " +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "uniqueID VARCHAR(50) NOT NULL, " +
                "codCliente INTEGER NOT NULL, " +
                "codProduto VARCHAR(30) NOT NULL, " +
                "data DATE NOT NULL, " +
                "qtdeEmEstoque DOUBLE NOT NULL DEFAULT 0, " +
                "precisaExportar BOOLEAN NOT NULL, " +
                "excluidoNoMobile BOOLEAN NOT NULL DEFAULT 0, " +
                " UNIQUE (codCliente, codProduto, data));";

        return script;
    }

    protected String ScriptTabelaEquipeDeVenda() {
        String script;

        // onUpgrade rebuilds this table from the same script, copying whatever columns the old
        // table has.
        script = "CREATE TABLE EquipeDeVenda ( " +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "idRetaguarda INTEGER, " +
                "codFilial VARCHAR(15), " +
                "codigo TEXT, " +
                "descricao TEXT, " +
                "ativo INTEGER " +
                " );";

        return script;
    }

    protected String ScriptTabelaEquipeDeVenda_Vendedor() {
        String script;

        // Links a team code to a seller code as text; idRetaguarda is indexed by CriaIndices.
        script = "CREATE TABLE EquipeDeVenda_Vendedor ( " +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "idRetaguarda INTEGER, " +
                "codEquipeVenda TEXT, " +
                "codVendedor TEXT, " +
                "ativo INTEGER " +
                ");";

        return script;
    }

    protected String ScriptTabelaEquipeDeVenda_Gerente() {
        String script;

        // Same shape as EquipeDeVenda_Vendedor, with codGerente in place of codVendedor.
        script = "CREATE TABLE EquipeDeVenda_Gerente ( " +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "idRetaguarda INTEGER, " +
                "codEquipeVenda TEXT, " +
                "codGerente TEXT, " +
                "ativo INTEGER " +
                ");";

        return script;
    }

    protected String ScriptTabelaTipoClienteTributario() {
        String script = "";

        // ativo defaults to 1 and rejects NULL.
        script += "CREATE TABLE TipoClienteTributario ("
                + "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
                + "codigo TEXT, "
                + "descricao TEXT, "
                + "ativo INTEGER(1) DEFAULT 1 NOT NULL" +
                ")";

        return script;
    }

    protected String ScriptTabelaGradeProduto(String nomeTabela) {
        String storyhGrade;

        // nomeTabela is placed into the statement unquoted; the no-argument overload passes
        // GradeProduto.
        storyhGrade = "CREATE TABLE "+nomeTabela+" " +
                "( id                     INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "idRetaguarda INTEGER, " +
                "codProduto TEXT, " +
                "codProdutoGrade TEXT, " +
                "descricao TEXT, " +
                "ativo INTEGER(1) DEFAULT 1 NOT NULL" +
                ");";

        return storyhGrade;
    }

    protected String ScriptTabelaGradeProduto() {
        // Fixes the table name so that onCreate gets GradeProduto.
        return ScriptTabelaGradeProduto("GradeProduto");
    }

    private String ScriptTabelaItemPedidoGrade() {
        String scriptItemPedidoGrade = "";

        // Private, so only this class builds it; ScriptTabelaItemPedidoGradeTemp derives its temp
        // twin from this text.
        scriptItemPedidoGrade = "CREATE TABLE ItemPedidoGrade " +
                "( id                     INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "idRetaguarda INTEGER, " +
                "codItemPedido TEXT, " +
                "codProduto TEXT, " +
                "codPedido TEXT, " +
                "codProdutoGrade TEXT, " +
                "qtde  DOUBLE " +
                ");";

        return scriptItemPedidoGrade;
    }

    protected String ScriptTabelaItemPedidoGradeTemp() {
        // Replaces every ItemPedidoGrade in the text, which renames only the table, since no
        // column here contains that word.
        return ScriptTabelaItemPedidoGrade().replace("ItemPedidoGrade", "ItemPedidoGradeTemp");
    }

    /**
     * Each index is dropped and recreated, so calling this from both onCreate and onUpgrade
     * rebuilds the full set. Every listed table and column must exist when it runs, because the
     * CREATE INDEX in createIndex errors on a missing one.
     */
    public static void CriaIndices(SQLiteDatabase db) {
        // One list is reused for the three composite indexes; it is cleared before each group
        // because createIndexComposto reads every entry.
        List<String> listColunas = new ArrayList<>();
        //Tabela Pedido
        createIndex(db,"Pedido","id");
        createIndex(db,"Pedido","cpfCNPJCliente");
        createIndex(db,"Pedido","codigo");
        createIndex(db,"Pedido","uniqueID");
        createIndex(db,"Pedido","numPedido");
        createIndex(db,"Pedido","codCliente");
        createIndex(db,"Pedido","codVendedorEmissor");
        createIndex(db,"Pedido","codVendedor");
        createIndex(db,"Pedido","dataEmissao");
        createIndex(db,"Pedido","codTipoPedido");
        createIndex(db,"Pedido","uniqueIdCliente");

        //Tabela ItemPedidoTemp
        createIndex(db,"ItemPedidoTemp","id");
        createIndex(db,"ItemPedidoTemp","codigo");
        createIndex(db,"ItemPedidoTemp","codProduto");
        createIndex(db,"ItemPedidoTemp","uniqueIDPedido");

        //Tabela ItemPedido
        createIndex(db,"ItemPedido","id");
        createIndex(db,"ItemPedido","codigo");
        createIndex(db,"ItemPedido","codProduto");
        createIndex(db,"ItemPedido","uniqueIDPedido");

        // Vendedor.codigo is listed again near the end of this method; that second call drops and
        // rebuilds the same INDEX_Vendedor_codigo.
        createIndex(db,"Vendedor","codigo");

        //Indice composto de Pedido
        listColunas.clear();
        listColunas.add("cpfCNPJCliente");
        listColunas.add("codCliente");
        // Produces INDEX_Pedido_cpfCNPJCliente_codCliente on (cpfCNPJCliente, codCliente).
        createIndexComposto(db,"Pedido",listColunas);

        //Indice composto de Cliente
        listColunas.clear();
        listColunas.add("cpfCNPJ");
        listColunas.add("codigo");
        createIndexComposto(db,"Cliente",listColunas);

        //Indice composto de Pedido
        listColunas.clear();
        listColunas.add("dataEmissao");
        listColunas.add("numPedido");
        createIndexComposto(db,"Pedido",listColunas);

        // Produto
        createIndex(db, "Produto", "codigo");
        createIndex(db, "Produto", "codGrupoProduto");
        createIndex(db, "Produto", "codMarca");
        createIndex(db, "Produto", "descricao");
        createIndex(db, "Produto", "ativo");

        // Cliente
        createIndex(db, "Cliente", "codigo");
        createIndex(db, "Cliente", "nomeFantasia");
        createIndex(db, "Cliente", "cpfCNPJ");
        createIndex(db, "Cliente", "codCidade");
        createIndex(db, "Cliente", "codVendedor");
        createIndex(db, "Cliente", "ativo");
        // vendedoresRelacionados is a TEXT column, so this index orders rows by the whole stored
        // string.
        createIndex(db, "Cliente", "vendedoresRelacionados");

        // ListaPreco
        createIndex(db, "ListaPreco", "codigo");

        // Rota
        createIndex(db, "Rota", "codVendedor");

        // RotaClientes
        createIndex(db, "RotaClientes", "codVendedor");
        createIndex(db, "RotaClientes", "codRota");
        createIndex(db, "RotaClientes", "codCliente");
        createIndex(db, "RotaClientes", "cpfCNPJCliente");

        //Indice composto de ListaPrecoProduto
        listColunas.clear();
        listColunas.add("codProduto");
        listColunas.add("codListaPreco");
        listColunas.add("codCliente");
        // Produces INDEX_ListaPrecoProduto_codProduto_codListaPreco_codCliente. Its name differs
        // from the two-column indexes below, so all of them coexist.
        createIndexComposto(db, "ListaPrecoProduto", listColunas);

        // ListaPrecoProduto
        createIndex(db, "ListaPrecoProduto", "codListaPreco", "codCliente");
        createIndex(db, "ListaPrecoProduto", "codProduto", "codListaPreco");
        createIndex(db, "ListaPrecoProduto", "codigo");
        createIndex(db, "ListaPrecoProduto", "codProduto");
        createIndex(db, "ListaPrecoProduto", "codListaPreco");
        createIndex(db, "ListaPrecoProduto", "codCliente");

        //--- Comissões
        createIndex(db, "ComissaoNivel", "idRetaguarda");
        createIndex(db, "ComissaoConfig", "idRetaguarda");
        createIndex(db, "EquipeDeVenda", "idRetaguarda");
        createIndex(db, "EquipeDeVenda_Vendedor", "idRetaguarda");
        createIndex(db, "EquipeDeVenda_Gerente", "idRetaguarda");

        //Tabela Transportadoras
        createIndex(db, "Transportadora", "codigo");

        //VisitaSemVenda
        createIndex(db, "VisitaSemVenda", "codigo");
        //ListaPrecoProduto
        createIndex(db, "ListaPrecoProduto", "codigo");
        //Motivo
        createIndex(db, "Motivo", "codigo");
        //GrupoProduto
        createIndex(db, "GrupoProduto", "codigo");
        //Marca
        createIndex(db, "Marca", "codigo");
        //FormaPagameto
        createIndex(db, "FormaPagamento", "codigo");
        //FilialUnidade
        createIndex(db, "FilialUnidade", "codigo");
        //Cidade
        createIndex(db, "Cidade", "codigo");
        //Condição de pagamento
        createIndex(db, "CondicaoPagamento", "codigo");
        //Usuario
        createIndex(db, "Vendedor", "codigo");
        //Config tipo pedido
        createIndex(db, "ConfigTipoPedido", "codTipoPedido");

    }

    /**
     * The name is INDEX_<table>_<column>, so Pedido and id give INDEX_Pedido_id. Dropping first
     * lets the plain CREATE INDEX succeed on every call. Both names are concatenated unquoted and
     * must be plain identifiers.
     */
    public static void createIndex(SQLiteDatabase db, String nomeTabela, String nomeColuna) {
        db.execSQL("DROP INDEX IF EXISTS INDEX_" + nomeTabela + "_" + nomeColuna + ";");
        db.execSQL("CREATE INDEX INDEX_" + nomeTabela + "_" + nomeColuna + " ON " + nomeTabela + " (" + nomeColuna + ");");
    }

    /**
     * Two passes over the same list: one joins the columns with "_" for the index name, the other
     * joins them with ", " for the column list. An empty list makes the substring call throw
     * StringIndexOutOfBoundsException before any SQL runs.
     */
    public static void createIndexComposto(SQLiteDatabase db, String nomeTabela, List<String> listColuna) {
        Iterator iterator = listColuna.iterator();
        String nomeIndice = "";
        while (iterator.hasNext()) {
            String coluna = (String) iterator.next();
            nomeIndice += coluna + "_";
        }
        // Strips the trailing underscore: ["dataEmissao", "numPedido"] builds
        // "dataEmissao_numPedido_" and leaves "dataEmissao_numPedido".
        nomeIndice = nomeIndice.substring(0, nomeIndice.length()-1);
        db.execSQL("DROP INDEX IF EXISTS INDEX_" + nomeTabela + "_" + nomeIndice +  ";");
        String listColunas = "";
        iterator = listColuna.iterator();
        while (iterator.hasNext()) {
            listColunas += (String) iterator.next() + ", ";
        }
        // Strips the trailing comma and space: "dataEmissao, numPedido, " becomes "dataEmissao,
        // numPedido".
        listColunas = listColunas.substring(0, listColunas.length() - 2);
        // Completes the example: CREATE INDEX INDEX_Pedido_dataEmissao_numPedido ON Pedido
        // (dataEmissao, numPedido);, in the column order given by the list.
        db.execSQL("CREATE INDEX INDEX_" + nomeTabela + "_" + nomeIndice + " ON " + nomeTabela + " (" + listColunas + ");");
    }

    public static void createIndex(SQLiteDatabase db, String nomeTabela, String coluna1, String coluna2) {
        // Since the index was just dropped, the IF NOT EXISTS that follows always creates it
        // again.
        db.execSQL("DROP INDEX IF EXISTS INDEX_" + nomeTabela + "_" + coluna1 + "_" + coluna2 + ";");
        db.execSQL("CREATE INDEX IF NOT EXISTS INDEX_" + nomeTabela + "_" + coluna1 + "_" + coluna2 + " ON " + nomeTabela + " (" + coluna1 + ", " + coluna2 + ");");
    }

    protected String ScriptTabelaClienteVendedor() {
        String script;

        // codCliente and codVendedor are NOT NULL without a default, which the 40570002 rebuild
        // relies on when it copies old rows.
        script =
                "CREATE TABLE ClienteVendedor (id INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda INTEGER, " +
                        "idClienteVendedor TEXT, " +
                        "codCliente INTEGER NOT NULL, " +
                        "codVendedor INTEGER NOT NULL " +
                        ");";
        return script;
    }

    private String scriptTabelaPerspectivaMeta() {
        String script;

        // The method name and the table name differ in word order: this builds MetaPerspectiva.
        // ativo is declared BOOLEAN, which SQLite stores with NUMERIC affinity.
        script =
                "CREATE TABLE MetaPerspectiva ( " +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda INTEGER, " +
                        "codigo TEXT, " +
                        "descricao TEXT, " +
                        "ativo BOOLEAN" +
                        ");";

        return script;
    }

    private String scriptTabelaNivelPerspectivaMeta() {
        String script;

        // Levels refer to their perspective by the codMetaPerspectiva text; no foreign key is
        // declared.
        script =
                "CREATE TABLE MetaNivelPerspectiva ( " +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda INTEGER, " +
                        "codMetaPerspectiva TEXT, " +
                        "nivel INT, " +
                        "descricao TEXT" +
                        ");";

        return script;
    }

    private String scriptTabelaValorMeta() {
        String script;

        // dataInicio and dataFim are TEXT, so comparing them works chronologically only if every
        // writer uses one sortable format.
        script =
                "CREATE TABLE MetaValor ( " +
                        "id                   INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda         INTEGER, " +
                        "codMetaPerspectiva   TEXT, " +
                        "dataInicio           TEXT, " +
                        "dataFim              TEXT, " +
                        "valorMeta            DOUBLE, " +
                        "qtdeMeta             DOUBLE, " +
                        "codVendedor          TEXT, " +
                        "codFilialUnidade     VARCHAR(15), " +
                        "codGrupoProduto      TEXT, " +
                        "codMarca             TEXT, " +
                        "codProduto           TEXT, " +
                        "codCidade            TEXT, " +
                        "codCliente           TEXT, " +
                        "codEstado            TEXT, " +
                        "pesoLiquidoMeta      DOUBLE, " +
                        "pesoBrutoMeta        DOUBLE, " +
                        "numDiasUteisMes      DOUBLE " +
                        " " +
                        ");";

        return script;
    }

    private String scriptTabelaMonitoramentoGPS() {
        String script;

        // Rows carry a uniqueIDMonitoramentoGPS alongside the rowid-alias id, plus precisaExportar
        // and the capture provider.
        script =
                "CREATE TABLE MonitoramentoGPS ( " +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda INTEGER, " +
                        "uniqueIDMonitoramentoGPS TEXT, " +
                        "codVendedor TEXT, " +
                        "idStatusMonitoramento INTEGER, " +
                        "dataHoraCaptura DATE, " +
                        "latitude TEXT, " +
                        "longitude TEXT, " +
                        "precisao DOUBLE, " +
                        "precisaExportar INTEGER, " +
                        "provider TEXT" +
                        ");";

        return script;
    }

    private String scriptTabelaFaturamento() {
        String script;

        // data is declared INT, so its values follow INTEGER affinity; ativo defaults to 1.
        script =
                "CREATE TABLE Faturamento ( " +
                        "id          INTEGER NOT NULL PRIMARY KEY, " +
                        "idRetaguarda             INT, " +
                        "codigo                   TEXT, " +
                        "codVendedor              INT, " +
                        "numPedido                INT, " +
                        "codCliente               INT, " +
                        "data                     INT, " +
                        "valorTotal               DOUBLE, " +
                        "numNota                  TEXT, " +
                        "ativo                    INT DEFAULT 1" +
                        ");";

        return script;
    }

    private String scriptTabelaConfigTipoPedido() {

        String table = "ConfigTipoPedido";
        String createTable = "";

        // The only script here with IF NOT EXISTS, so running it against a database that already
        // has ConfigTipoPedido is a no-op. opcoesCalculoImposto defaults to the text
        // 'IPI,ICMS_ST,TAXA_ADICIONAL'.
        createTable += "CREATE TABLE IF NOT EXISTS " + table + " ( " +
                "id                               INTEGER NOT NULL PRIMARY KEY, " +
                "idRetaguarda                     INT, " +
                "idClienteFennofen                   INT, " +
                "codTipoPedido                    INT, " +
                "codCondicaoPagamento             TEXT, " +
                "ativo                            INT, " +
                "exigeVinculoComPedido            INT NOT NULL DEFAULT 0, " +
                "codStatusNaoLiberado VARCHAR(30), " +
                "codStatusLiberadoParaERP VARCHAR(30), " +
                "consideraPedido                  INT, " +
                "consideraNasUltimasVendas        INTEGER(1) DEFAULT 1 NOT NULL, " +
                "descTipoPedido                   TEXT, " +
                "emissaoNfe                       INT NOT NULL DEFAULT 0, " +
                "codTipoValidacaoQuebraEmbalagem  INT NOT NULL DEFAULT 1, " +
                "tipoHierarquiaLiberacao          INT NOT NULL DEFAULT 0, " +
                "exigeAtualizacaoCadastral        INT NOT NULL DEFAULT 0, " +
                "prazoMinimoEntrega               INT NOT NULL DEFAULT 0, " +
                "prazoMaximoEntrega               INT NOT NULL DEFAULT 0, " +
                "qtdeMinimaUnidades               INT NOT NULL DEFAULT 0, " +
                "tipoPedidoRelacionadoEstoque     INT, " +
                "operacaoFlex TEXT NULL, " +
                "listasPrecoLiberadas             VARCHAR(500) DEFAULT NULL, " +
                "permiteEdicaoAposSincronizado    INT NOT NULL DEFAULT 0, " +
                "StatusPermiteEdicao              TEXT, " +
                "opcoesCalculoImposto             TEXT DEFAULT 'IPI,ICMS_ST,TAXA_ADICIONAL', " +
                "percCustoVariavel                DOUBLE NULL, " +
                "valorMinimoHierarquia            DOUBLE NOT NULL DEFAULT 0, " +
                "consideraLimiteCredito           INTEGER(1) DEFAULT 0 NOT NULL, " +
                "comportamentoMargemContribuicao  INT NOT NULL DEFAULT 1, " +
                " comportamentoControleEstoque    INT NOT NULL DEFAULT -1, " +
                "exigeOrdemDeCompra               INT DEFAULT 0 NOT NULL, "+
                "prazoEntregaDefault              INT DEFAULT 0 NOT NULL "+
                " ) ";
        return createTable;
    }

    protected String scriptTabelaTransportadora() {
        String scriptTransportadora = "";

        // Already has the five columns that the 40520000 and 40550000 steps add to older tables.
        scriptTransportadora +=
                "CREATE TABLE Transportadora (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo VARCHAR(30)," +
                        "descricao TEXT, " +
                        "ativo INTEGER(1) DEFAULT 1 NOT NULL, " +
                        "CNPJ VARCHAR(18), " +
                        "codCidade INT, " +
                        "endereco VARCHAR(255), " +
                        "telefone VARCHAR(30), " +
                        "codTipoTransportadora INT NOT NULL DEFAULT 0 " +
                        " )";
        return scriptTransportadora;
    }

    protected String scriptTabelaTamanho() {
        String scriptTamanho = "";

        // ordem is NOT NULL with no default, so every inserted size must state its order.
        scriptTamanho +=
                "CREATE TABLE Tamanho (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "codigo VARCHAR(50)," +
                        "ordem INTEGER(1) NOT NULL)";

        return scriptTamanho;
    }

    private String scriptTabelaAcaoVenda() {

        String scriptAcaoVenda = "";

        // If SqlUtils throws, the exception is swallowed and the empty initial value is returned;
        // nothing is logged.
        try {
            scriptAcaoVenda = SqlUtils.getComandoSQLCriacaoTabela(AcaoVenda.class, true);
        } catch (Exception e) {

        }

        return scriptAcaoVenda;
    }

    private String scriptTabelaAcaoVendaDetalhamento() {

        String script = "";

        // Same catch-and-return-empty handling as scriptTabelaAcaoVenda, here for
        // AcaoVendaDetalhamento.
        try {
            script = SqlUtils.getComandoSQLCriacaoTabela(AcaoVendaDetalhamento.class, true);
        } catch (Exception e) {

        }

        return script;
    }

    private String scriptTabelaTipoAcaoVenda() {

        String script = "";

        // Same handling again, here for TipoAcaoVenda.
        try {
            script = SqlUtils.getComandoSQLCriacaoTabela(TipoAcaoVenda.class, true);
        } catch (Exception e) {

        }

        return script;
    }

    private String scriptTabelaConfigValorMinimoPedido() {

        String script = "";

        // Unlike the three methods above, a failure is written to the DemanderLog file before the
        // empty initial value is returned.
        try {
            script = SqlUtils.getComandoSQLCriacaoTabela(ConfigValorMinimoPedido.class, true);
        } catch (Exception e) {
            FileUtils.escreverArquivoLog(e, "DemanderLog");
        }

        return script;
    }

    private String scriptTabelaProdutoNaoEsquecer() {
        String script = "";

        // Logs to DemanderLog on failure and returns the empty initial value, like
        // scriptTabelaConfigValorMinimoPedido.
        try {
            script = SqlUtils.getComandoSQLCriacaoTabela(ProdutoNaoEsquecer.class, true);
        } catch (Exception e) {
            FileUtils.escreverArquivoLog(e, "DemanderLog");
        }

        return script;
    }

    private String scriptViewAcaoVendas() {

        // One row per AcaoVenda, grouped by av.id. The INNER JOIN drops actions whose
        // uniqueIdCliente matches no client, while the LEFT JOINs keep actions without details or
        // order. GROUP_CONCAT joins the type descriptions with '; ' and gives NULL when there are
        // none. pesquisa is NULL when any of the four concatenated client fields is NULL.
        String script = "CREATE VIEW vw_listaAcaoVenda AS  " +
                "SELECT av.id, " +
                "av.dataHora, " +
                "av.codVendedor, " +
                "av.precisaExportar, " +
                "p.numPedido, " +
                "c.nomeFantasia, " +
                "c.codigo || c.nomeRazao || c.nomeFantasia || c.cpfCNPJ as pesquisa, " +
                "c.codigo, " +
                "c.cpfCNPJ, " +
                "GROUP_CONCAT(tav.descricao, '; ') as detalhamentoAcoes , " +
                "c.id as sqLiteIdCliente, " +
                "av.uniqueIdCliente as uniqueIdCliente " +
                "FROM AcaoVenda av  " +
                "INNER JOIN Cliente c on (av.uniqueIdCliente = c.uniqueId)  " +
                "LEFT JOIN AcaoVendaDetalhamento avd ON (av.uniqueID = avd.uniqueIDAcaoVenda)  " +
                "LEFT JOIN TipoAcaoVenda tav ON (avd.codTipoAcaoVenda = tav.codigo)  " +
                "LEFT JOIN Pedido p ON (av.uniqueIDPedido = p.uniqueID)  " +
                "GROUP BY av.id";
        return script;
    }

    private String scriptViewHistoricoVenda() {
        // Cancelled orders are excluded. For a line with qtde 4 and valorTotalProdutosComDesconto
        // 36, precoVendaMedio is 9; precoTabelaMedio works out to valorUnitarioSemDesconto. A line
        // with qtde 0 makes both divisions return NULL in SQLite rather than raise an error.
        String script = "CREATE VIEW vw_historicoVenda AS  " +
                "SELECT IP.codProduto AS codProduto, " +
                "      PT.descricao AS descricaoProduto, " +
                "      PD.codTipoPedido AS codTipoPedido, " +
                "      PD.codCliente AS codCliente, " +
                "      PT.codGrupoProduto, " +
                "      PD.dataEmissao AS dataEmissao, " +
                "      IP.qtde AS qtdeTotal, " +
                "      IP.valorTotalProdutosComDesconto / IP.qtde AS precoVendaMedio, " +
                "      IP.valorTotalProdutosComDesconto AS valorTotal, " +
                "      (IP.qtde * IP.valorUnitarioSemDesconto) / IP.qtde AS precoTabelaMedio " +
                "FROM ItemPedido IP " +
                "INNER JOIN Produto PT ON PT.codigo = IP.codProduto " +
                "INNER JOIN Pedido PD ON PD.uniqueID = IP.uniqueIDPedido " +
                "WHERE PD.cancelado = 0";

        return script;
    }


    /* ****************************************************************************************************************** */

    /**
     * Verifica existencia da coluna
     */
    public boolean ColunaJaExiste(SQLiteDatabase db, String nomeTabela, String nomeColuna) {

        String alterStatement = "PRAGMA table_info(" + nomeTabela + ")";
        Cursor cursor = db.rawQuery(alterStatement, null);
        try {
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String currentColumn = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // The comparison is case-sensitive Java equality, while SQLite treats column names
                // case-insensitively, so the name must be passed exactly as declared.
                if (currentColumn.equals(nomeColuna)) {
                    return true;
                }
                cursor.moveToNext();
            }
        } finally {
            // The finally block closes the cursor on the early return as well.
            cursor.close();
        }
        return false;
    }

    /**
     * Verifica se a coluna não existe
     */
    public boolean ColunaNaoExiste(SQLiteDatabase db, String nomeTabela, String nomeColuna) {
        return !ColunaJaExiste(db, nomeTabela, nomeColuna);
    }

    /**
     * Adiciona a coluna na tabela, caso ainda não exista
     */
    public void adicionarColuna(SQLiteDatabase db, String tabela, String coluna, String tipoDado) {
        // Makes each column addition idempotent, which lets an upgrade block run on a table that
        // already has the column. The type text is appended verbatim, so it carries any DEFAULT or
        // NOT NULL clause.
        if (ColunaNaoExiste(db, tabela, coluna)) {
            String alter = "ALTER TABLE " + tabela + " ADD " + coluna + " " + tipoDado + ";";
            db.execSQL(alter);
        }
    }

    /**
     * Recriar a tabela para incluir novas colunas indicadas na nova estrutura
     */
    private void recriarTabelaComNovaEstrutura(SQLiteDatabase db, String estrutura, String nomeTabela) {

        // Rebuilds a table by renaming it to <table>_old, running the new CREATE, copying the
        // shared columns and dropping the copy. The table must exist and the script must create a
        // table with exactly nomeTabela as its name; otherwise the rename or the INSERT fails.
        List<String> listaColuna;
        String listaColunas;

        // The column list is read before the rename, from the table in its old shape.
        listaColuna = getTableColumns(db, nomeTabela);
        // Joins the names with commas, for example id, codigo and descricao become
        // "id,codigo,descricao".
        listaColunas = TextUtils.join(",", listaColuna);

        /** aqui inicio o procedimento de recriando a tabela para adicionar as novas colunas */
        // Keeps views that name this table pointing at the table name, not at the _old copy.
        db.execSQL("PRAGMA legacy_alter_table=ON;");
        db.execSQL("ALTER TABLE " + nomeTabela + " RENAME TO " + nomeTabela + "_old;");
        db.execSQL("PRAGMA legacy_alter_table=OFF;");
        // From here on nomeTabela is the new, empty table; any column missing from the old list is
        // filled from its DEFAULT, or NULL if it has none, during the copy below.
        db.execSQL(estrutura);
        // For old columns id, codigo and descricao this runs INSERT INTO
        // ProdutoLote(id,codigo,descricao) SELECT id,codigo,descricao FROM ProdutoLote_old;. It
        // fails if the new table lacks one of those columns, or if a NOT NULL column without a
        // default is missing from the list.
        db.execSQL("INSERT INTO " + nomeTabela + "(" + listaColunas + ") SELECT " + listaColunas + " FROM " + nomeTabela + "_old;");
        // Dropping the copy also drops the indexes that moved with it during the rename, which is
        // why onUpgrade calls CriaIndices afterwards.
        db.execSQL("DROP TABLE " + nomeTabela + "_old;");

    }

    private List<String> getTableColumns(SQLiteDatabase db, String nomeTabela) {
        // Columns come back in declaration order, so the copy's INSERT and SELECT name them in the
        // same order.
        Cursor ti = db.rawQuery("pragma table_info(" + nomeTabela + ");", null);
        List<String> ar = new ArrayList<>();
        while (ti.moveToNext()) {
            int idx = ti.getColumnIndex("name");
            // Skips a row that has no name column instead of calling getString with -1.
            if(idx < 0){
                continue;
            }
            ar.add(ti.getString(idx));
        }
        ti.close();
        // Returns an empty list for a table that doesn't exist.
        return ar;
    }

}
