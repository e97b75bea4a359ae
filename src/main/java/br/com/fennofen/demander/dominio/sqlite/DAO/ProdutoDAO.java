/*
 * Reads and writes product rows in the SQLite "Produto" table and builds the product search
 * queries used by the listing screens. A flattened table, ViewProdutosLista, is created from
 * Produto joined with price-list items and lookup tables, and the listing methods select from it
 * with a WHERE clause put together from many small filter builders. Those builders read
 * preferences, configuration and the order being edited, and record each clause through
 * addDescFiltroAplicado. Filters are written with the P., LP., GP. and M. aliases of the source
 * join, and removerAliasDeTabelas strips those prefixes before a query runs, because the flattened
 * table has plain column names. Two static helpers step a quantity up or down by packaging
 * multiples.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.realm.model.EstoqueFilial;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoNaoEsquecer;
import br.com.fennofen.demander.dominio.sqlite.model.SqlFiltroCodProdutos;
import br.com.fennofen.demander.infraestrutura.util.BooleanUtil;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.produto.CamposPesquisaProduto;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ProdutoDAO extends CustomDAO<Produto> {

	/**
	 * Shared singleton whose db connection is reopened by getInstance, so methods that use the db
	 * field directly expect the instance to have been obtained through getInstance.
	 */
	protected static ProdutoDAO instance = new ProdutoDAO();

	/**
	 * Values of configFiltro or getConfiguracaoDeFiltro that choose which columns the search text
	 * is matched against and how results are ordered; any other value adds no text filter and
	 * keeps the default order.
	 */
	public static final int FILTRO_PADRAO = 1;
	public static final int FILTRO_REFRENCIA = 2;
	public static final int FILTRO_CODIGO = 3;

	@Override
	protected String Tabela() {
		return "Produto";
	}

	@Override
	protected String colunaDeleteUpdate() {
		return "codigo";
	}

	@Override
	protected String valorDeleteUpdate(Produto object) {
		return object.getCodigo();
	}

	/**
	 * Opens a writable connection from DBHelper only when none is held or the held one was closed.
	 * Each call also turns SQLite locking off on that connection before returning the instance.
	 */
	public synchronized static ProdutoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}

		instance.db.setLockingEnabled(false);
		return instance;
	}



	@Override
	protected Produto fillObject(Cursor c) {
		Produto p = new Produto();
		p.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
		p.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
		p.setCodGrupoProduto(c.getString(c.getColumnIndexOrThrow("codGrupoProduto")));
		p.setCodMarca(c.getString(c.getColumnIndexOrThrow("codMarca")));
		p.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
		p.setSaldoEstoque(c.getDouble(c.getColumnIndexOrThrow("saldoEstoque")));
		p.setUnidadeVenda(c.getString(c.getColumnIndexOrThrow("unidadeVenda")));
		p.setPermiteDesconto(c.getInt(c.getColumnIndexOrThrow("permiteDesconto")));
		p.setPrecoVenda(c.getDouble(c.getColumnIndexOrThrow("precoVenda")));
		p.setPercentualComissao(c.getDouble(c.getColumnIndexOrThrow("percentualComissao")));
		p.setAliquotaIPI(c.getDouble(c.getColumnIndexOrThrow("aliquotaIPI")));
		p.setBcIPI(c.getDouble(c.getColumnIndexOrThrow("bcIPI")));
		p.setAliquotaICMSST(c.getDouble(c.getColumnIndexOrThrow("aliquotaICMSST")));
		p.setBcICMSST(c.getDouble(c.getColumnIndexOrThrow("bcICMSST")));
		p.setCodTamanho(c.getString(c.getColumnIndexOrThrow("codTamanho")));
		// Integer flags are stored as 0/1 and become true only when the value equals 1; NULL reads
		// as 0 and so gives false.
		p.setTemFoto(c.getInt(c.getColumnIndexOrThrow("temFoto")) == 1);
		p.setCampoLivre1(c.getString(c.getColumnIndexOrThrow("campoLivre1")));
		p.setCampoLivre2(c.getString(c.getColumnIndexOrThrow("campoLivre2")));
		p.setCampoLivre3(c.getString(c.getColumnIndexOrThrow("campoLivre3")));
		p.setAtivo(c.getInt(c.getColumnIndex("ativo")) == 1);
		p.setQtdeMinima(c.getDouble(c.getColumnIndexOrThrow("qtdeMinima")));
		p.setReferencia(c.getString(c.getColumnIndexOrThrow("referencia")));
		p.setDataAlteracao(Data.StrSqlLiteToDateTime(c
				.getString(c.getColumnIndexOrThrow("dataAlteracao"))));
		p.setDataAlteracaoSincronizacao(Data.StrSqlLiteToDateTime(c
				.getString(c.getColumnIndexOrThrow("dataAlteracaoSincronizacao"))));
		p.setControlePorLote(c.getInt(c.getColumnIndexOrThrow("controlePorLote")) == 1);
		p.setCodNCM(c.getString(c.getColumnIndexOrThrow("codNCM")));
		p.setPrecoPauta(c.getDouble(c.getColumnIndexOrThrow("precoPauta")));
		p.setObservacao(c.getString(c.getColumnIndexOrThrow("observacao")));
		p.setImgPath(c.getString(c.getColumnIndexOrThrow("imgPath")));
		p.setTemFoto(c.getInt(c.getColumnIndexOrThrow("temFoto")) == 1);
		p.setSegmentosRelacionados(c.getString(c.getColumnIndexOrThrow("segmentosRelacionados")));
		p.setCodProdutoPrincipal(c.getString(c.getColumnIndexOrThrow("codProdutoPrincipal")));
		p.setDescProdutoPrincipal(c.getString(c.getColumnIndexOrThrow("descProdutoPrincipal")));
        p.setCodSegmentoGrade(c.getString(c.getColumnIndexOrThrow("codSegmentoGrade")));
        p.setCodTipoGrade1(c.getString(c.getColumnIndexOrThrow("codTipoGrade1")));
        p.setCodTipoGrade2(c.getString(c.getColumnIndexOrThrow("codTipoGrade2")));
        p.setCodTipoGrade3(c.getString(c.getColumnIndexOrThrow("codTipoGrade3")));
        p.setCodTipoGrade4(c.getString(c.getColumnIndexOrThrow("codTipoGrade4")));
        p.setTemFotoParaEnviar(c.getInt(c.getColumnIndexOrThrow("temFotoParaEnviar")) == 1);
		p.setEstoqueCalculado(c.getDouble(c.getColumnIndexOrThrow("estoqueCalculado")));
		// The search text is rebuilt from descricao with replaceSpecial rather than read from the
		// descricaoPesquisa column.
		p.setDescricaoPesquisa(StringUtils.replaceSpecial(c.getString(c.getColumnIndexOrThrow("descricao"))));
		p.setCodigoBarras(c.getString(c.getColumnIndexOrThrow("codigoBarras")));
		p.setQtdeAnexos(c.getInt(c.getColumnIndexOrThrow("qtdeAnexos")));

		if (c.getColumnIndex("codListaPreco") != -1) {

			p.setCodListaPreco(c.getString(c.getColumnIndexOrThrow("codListaPreco")));
		}
		if (c.getColumnIndex("descMarca") != -1) {

			p.setDescMarca(c.getString(c.getColumnIndexOrThrow("descMarca")));
		}
		if (c.getColumnIndex("descGrupoProduto") != -1) {

			p.setDescGrupoProduto(c.getString(c.getColumnIndexOrThrow("descGrupoProduto")));
		}

		if (c.getColumnIndex("validade") != -1) {

			p.setValidade(Data.StrSqlLiteToDateTime(c
					.getString(c.getColumnIndexOrThrow("validade"))));
		}

        if (c.getColumnIndex("grade") != -1) {

            // In the flattened table, grade comes from the LEFT JOIN on active GradeProduto rows,
            // so it is NULL for products without a grid and reads as false.
            p.setGrade(c.getInt(c.getColumnIndexOrThrow("grade")) == 1);
        }

		// TemListaPrecoProduto is the constant 1 column added by getSelectPadrao, so its presence
		// marks a row that also carries price-list columns, which ListaPrecoProdutoDAO reads from
		// this same cursor.
		if (c.getColumnIndex("TemListaPrecoProduto") != -1) {

			p.setListaPrecoProduto(ListaPrecoProdutoDAO.CriarObjetoParaAdicionarNoProduto(c));
		}

		return p;
	}

	@Override
	protected ContentValues getContentValues(Produto p) {
		// Column map for inserts and updates, matching the Produto columns read by fillObject; it
		// has no id and none of the columns that exist only in ViewProdutosLista. Boolean values
		// are stored by SQLite as the integers 1 and 0, which is what fillObject compares against.
		ContentValues values = new ContentValues();
		values.put("codigo", p.getCodigo());
		values.put("codGrupoProduto", p.getCodGrupoProduto());
		values.put("codMarca", p.getCodMarca());
		values.put("descricao", p.getDescricao());
		values.put("saldoEstoque", p.getSaldoEstoque());
		values.put("unidadeVenda", p.getUnidadeVenda());
		values.put("permiteDesconto", p.getPermiteDesconto());
		values.put("percentualComissao", p.getPercentualComissao());
		values.put("aliquotaICMSST", p.getAliquotaICMSST());
		values.put("bcICMSST", p.getBcICMSST());
		values.put("aliquotaIPI", p.getAliquotaIPI());
		values.put("bcIPI", p.getBcIPI());
		values.put("codTamanho", p.getCodTamanho());
		values.put("temFoto", p.isTemFoto());
		values.put("campoLivre1", p.getCampoLivre1());
		values.put("campoLivre2", p.getCampoLivre2());
		values.put("campoLivre3", p.getCampoLivre3());
		values.put("precoVenda", p.getPrecoVenda());
		values.put("ativo", p.getAtivo());
		values.put("qtdeMinima", p.getQtdeMinima());
		values.put("referencia", p.getReferencia());
		values.put("dataAlteracao", Data.DateTimeToSqlLite(p.getDataAlteracao()));
		values.put("dataAlteracaoSincronizacao", Data.DateTimeToSqlLite(p.getDataAlteracaoSincronizacao()));
		values.put("controlePorLote", p.getControlePorLote());
		values.put("codNCM", p.getCodNCM());
		values.put("precoPauta", p.getPrecoPauta());
		values.put("observacao", p.getObservacao());
		values.put("imgPath", p.getImgPath());
		values.put("temFoto", p.isTemFoto());
		values.put("temFotoParaEnviar", p.getTemFotoParaEnviar());
		values.put("segmentosRelacionados", p.getSegmentosRelacionados());
		values.put("codProdutoPrincipal", p.getCodProdutoPrincipal());
		values.put("descProdutoPrincipal", p.getDescProdutoPrincipal());
        values.put("codSegmentoGrade", p.getCodSegmentoGrade());
        values.put("codTipoGrade1", p.getCodTipoGrade1());
        values.put("codTipoGrade2", p.getCodTipoGrade2());
        values.put("codTipoGrade3", p.getCodTipoGrade3());
        values.put("codTipoGrade4", p.getCodTipoGrade4());
		values.put("estoqueCalculado", p.getEstoqueCalculado());
		values.put("descricaoPesquisa", p.getDescricaoPesquisa());
		values.put("codigoBarras", p.getCodigoBarras());
		values.put("qtdeAnexos", p.getQtdeAnexos());
		return values;
	}

	@Override
	public Produto criarByTokenizer(StringTokenizer st) {
		Produto p = new Produto();
		String codProduto = MStringTokenizer.converterParaString(st);
		p.setCodigo(codProduto);
		p.setCodGrupoProduto(MStringTokenizer.converterParaString(st));
		p.setCodMarca(MStringTokenizer.converterParaString(st));
		p.setDescricao(MStringTokenizer.converterParaString(st));

		// A single stock token fills both saldoEstoque and estoqueCalculado, so the calculated
		// stock starts equal to the reported balance.
		Double estoque = MStringTokenizer.converterParaDouble(st);

		p.setSaldoEstoque(estoque);
		p.setEstoqueCalculado(estoque);

		p.setUnidadeVenda(MStringTokenizer.converterParaString(st));
		p.setPrecoVenda(MStringTokenizer.converterParaDouble(st));
		p.setPermiteDesconto(MStringTokenizer.converterParaInt(st));

		// dois campos ignorados
		st.nextToken();
		st.nextToken();

		p.setPercentualComissao(MStringTokenizer.converterParaDouble(st));
		p.setAliquotaICMSST(MStringTokenizer.converterParaDouble(st));
		p.setBcICMSST(MStringTokenizer.converterParaDouble(st));
		p.setCodTamanho(MStringTokenizer.converterParaString(st));
		p.setBcIPI(MStringTokenizer.converterParaDouble(st));
		p.setMVA(MStringTokenizer.converterParaDouble(st));
		p.setCampoLivre1(MStringTokenizer.converterParaString(st));
		p.setCampoLivre2(MStringTokenizer.converterParaString(st));
		p.setCampoLivre3(MStringTokenizer.converterParaString(st));
		p.setAtivo(MStringTokenizer.converterParaBoolean(st));
		p.setQtdeMinima(MStringTokenizer.converterParaDouble(st));
		p.setReferencia(MStringTokenizer.converterParaString(st));
		p.setDataAlteracao(MStringTokenizer.converterParaData(st));
		p.setControlePorLote(MStringTokenizer.converterParaBoolean(st));
		p.setCodNCM(MStringTokenizer.converterParaString(st));
		p.setPrecoPauta(MStringTokenizer.converterParaDouble(st));
		p.setObservacao(MStringTokenizer.converterParaString(st));
		p.setTemFoto(MStringTokenizer.converterParaBoolean(st));
		p.setSegmentosRelacionados(MStringTokenizer.converterParaString(st));
		p.setCodProdutoPrincipal(MStringTokenizer.converterParaString(st));
		p.setDescProdutoPrincipal(MStringTokenizer.converterParaString(st));
		p.setCodSegmentoGrade(MStringTokenizer.converterParaString(st));
		p.setCodTipoGrade1(MStringTokenizer.converterParaString(st));
		p.setCodTipoGrade2(MStringTokenizer.converterParaString(st));
		p.setCodTipoGrade3(MStringTokenizer.converterParaString(st));
		p.setCodTipoGrade4(MStringTokenizer.converterParaString(st));
		// Derived from the description already read; it consumes no token, so the next token read
		// is the barcode.
		p.setDescricaoPesquisa(StringUtils.replaceSpecial(p.getDescricao()));
		p.setCodigoBarras(MStringTokenizer.converterParaString(st));
		// One token between the barcode and the attachment count is consumed and discarded.
		MStringTokenizer.pular(st);
		p.setQtdeAnexos(MStringTokenizer.converterParaInt(st));
		// The synchronization timestamp is set to the current time, not read from the stream.
		p.setDataAlteracaoSincronizacao(Data.Agora());
		return p;
	}

	/**
	 * Rebuilds ViewProdutosLista in three steps whose order matters. The drop must come first
	 * because the create uses IF NOT EXISTS and would otherwise keep the old table. Indexes can
	 * only be added once the table exists. The table is a CREATE TABLE AS copy, so it reflects
	 * product and price data only as of this call.
	 */
	public void CriarTabelaTemporia() {
		removerTabelaViewProutosLista();
		recriarTabelaViewProdutosLista();
		criarIndicesTabelaViewProdutosLista();
	}

	private void removerTabelaViewProutosLista() {
		db().execSQL("DROP TABLE IF EXISTS ViewProdutosLista");
	}

	private void recriarTabelaViewProdutosLista() {
		// The appended condition extends the trailing "WHERE 1=1" of getSelectPadrao, so only
		// active products are copied into the table.
		String sql = "CREATE TABLE IF NOT EXISTS ViewProdutosLista AS " + getSelectPadrao();
		sql += " AND P.ativo=1";
		sql = sql.replaceAll("LIMIT 250", "");
		db().execSQL(sql);
	}

	private void criarIndicesTabelaViewProdutosLista() {
		// Indexes are created through a writable database taken from DBHelper rather than through
		// db(). The composite index on client, price list and active flag serves the
		// price-per-client subquery, which filters on the first two of those columns.
		SQLiteDatabase db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		List<String> lista = new ArrayList<>();
		lista.add("codClienteListaPrecoProduto");
		lista.add("codListaPreco");
		lista.add("ativo");
		DBHelper.createIndexComposto(db, "ViewProdutosLista", lista);
		DBHelper.createIndex(db, "ViewProdutosLista", "codigo");
		DBHelper.createIndex(db, "ViewProdutosLista", "id");
		DBHelper.createIndex(db, "ViewProdutosLista", "codListaPreco");
		DBHelper.createIndex(db, "ViewProdutosLista", "ativo");
	}

	/**
	 * Builds the SELECT that fills ViewProdutosLista. The INNER JOIN with ListaPrecoProduto gives
	 * one row per product per price-list entry, so products without a price entry are left out,
	 * and a product with entries in several lists or for several clients appears several times.
	 * The LEFT JOINs keep products that have no group, lot, size, grid or brand. The trailing
	 * "WHERE 1=1" lets callers append clauses that all start with AND.
	 */
	private String getSelectPadrao() {

		StringBuilder builder = new StringBuilder();
		// ProdutoLote columns are not selected, so a product with several lots yields identical
		// duplicate rows; DISTINCT collapses them unless the additional configuration turns it
		// off.
		if (ConfiguracoesAdicionais.isRetirarDistinctDaViewProdutoLista())
			builder.append("SELECT P.*, 1 as TemListaPrecoProduto, ");
		else
			builder.append("SELECT DISTINCT P.*, 1 as TemListaPrecoProduto, ");

		// LP.id, LP.codigo and LP.codCliente are renamed so they do not collide with P.id and
		// P.codigo from P.*; as a result, id and codigo in the flattened table remain the
		// product's own values, which fillObject relies on.
		builder.append(" LP.id as sqlLiteIdLista, " +
				" LP.codigo as codigoListaPreco, " +
				" LP.codCliente as codClienteListaPrecoProduto, ");

		// Each call emits "LP.x as x , " with its own trailing comma, so the column list runs on
		// into the GP. column appended below.
		AdicionarColuna(builder, "codListaPreco");
		AdicionarColuna(builder, "codProduto");
		AdicionarColuna(builder, "unidade");
		AdicionarColuna(builder, "qtdeEmbalagem");
		AdicionarColuna(builder, "percentualDescontoMaximo");
		AdicionarColuna(builder, "percAcrescimoMaximo");
		AdicionarColuna(builder, "valor");
		AdicionarColuna(builder, "permiteVendaFracionaria");
		AdicionarColuna(builder, "multiplosPermitidosPorEmbalagem");
		AdicionarColuna(builder, "promocaoValor");
		AdicionarColuna(builder, "promocaoDataInicio");
		AdicionarColuna(builder, "promocaoDataFim");
		AdicionarColuna(builder, "lancamentoAte");
		AdicionarColuna(builder, "valorIpiPorUnidade");
		AdicionarColuna(builder, "opcoesDePrecoPreFixado");
		AdicionarColuna(builder, "custoReposicao");

		// TM.ordem is exposed as ordem, the first sort key used by montarOrderBy, and PG.ativo as
		// grade is 1 only when an active grid row exists.
		return builder
				.append(" GP. descricao as descGrupoProduto,")
				.append(" M. descricao as descMarca,")
				.append(" PG. ativo as grade,")
				.append(" TM. ordem as ordem,")
				.append(" LP. precoTravado as precoTravado,")
				.append(" LP. unidadeEmbalagem as unidadeEmbalagem,")
				.append(" LP. valorUnitarioRedespacho as valorUnitarioRedespacho")
				.append(" FROM Produto P ")
				.append(" INNER JOIN ListaPrecoProduto LP ON P.codigo = LP.codProduto")
				.append(" LEFT JOIN GrupoProduto GP ON GP.codigo = P.codGrupoProduto")
				.append(" LEFT JOIN ProdutoLote PL ON PL.codProduto = P.codigo")
				.append(" LEFT OUTER JOIN Tamanho TM ON TM.codigo = P.codTamanho")
				.append(" LEFT JOIN GradeProduto PG ON PG.codProduto = P.codigo AND PG.ativo = 1")
				.append(" LEFT JOIN Marca M ON M.codigo = P.codMarca")
				.append(" WHERE 1=1")
				.toString();
	}

	/**
	 * Counts distinct product codes, so a product repeated by several price rows is counted once.
	 * Callers append the same WHERE clause they use for listing.
	 */
	private String getSQLCountTabelaTemp() {
		return " SELECT COUNT(DISTINCT(codProduto))" + " FROM " + "ViewProdutosLista" + " WHERE 1=1 ";
	}

	private String montarSelectPadrao() {
		// Selects every column of the flattened table. Filters appended after it still use the P.
		// and LP. prefixes and only run correctly once removerAliasDeTabelas has removed them.
		return String.format(" SELECT DISTINCT codProduto, %s.*" + " FROM %s" + " WHERE 1=1 ", "ViewProdutosLista", "ViewProdutosLista");
	}

	/**
	 * Returns 0 without querying when there is no price list, matching ListarTodosAtivos, which
	 * returns an empty list in that case.
	 */
	public int CountTodosAtivos(String descricao, String codListaPreco, String codGrupoProduto, Integer configFiltro, String segmentos, FilialUnidade filialUnidade) {
		if (Util.isEmpty(codListaPreco)) {
			return 0;
		}

		String sql = getSQLCountTabelaTemp();
		sql += addWhereListarTodosAtivos(descricao, codListaPreco, codGrupoProduto, configFiltro, segmentos, filialUnidade, null);
		sql = removerAliasDeTabelas(sql);
		// Uses the db field directly, so the instance must come from getInstance.
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToCount(cursor);

	}

	public List<Produto> ListarTodosAtivos(String descricao, String codListaPreco, String codGrupoProduto,
								   String campoOrdenacao, int skip, Integer configFiltro, String segmentos, FilialUnidade filialUnidadeSelecionada) throws ETryedException {

		return ListarTodosAtivos(descricao, codListaPreco, codGrupoProduto, campoOrdenacao, skip, null, configFiltro, segmentos, filialUnidadeSelecionada);
	}

	/**
	 * Returns one page of at most 100 rows; skip becomes an OFFSET, so skip 200 yields " LIMIT 100
	 * OFFSET 200" and returns rows 201 to 300. Unlike listarTodosParaEmissaoPedido it does not
	 * create ViewProdutosLista, so the table must already exist.
	 */
	public List<Produto> ListarTodosAtivos(String descricao, String codListaPreco, String codGrupoProduto,
								   String campoOrdenacao, int skip, List<ProdutoNaoEsquecer> produtoNaoEsquecers, Integer configFiltro, String segmentos, FilialUnidade filialUnidadeSelecionada) throws ETryedException {
		if (Util.isEmpty(codListaPreco)) {
			return new ArrayList<>();
		}

		String sql = montarSelectPadrao();
		sql += addWhereListarTodosAtivos(descricao, codListaPreco, codGrupoProduto, configFiltro, segmentos, filialUnidadeSelecionada, produtoNaoEsquecers);
		sql += montarOrderBy(campoOrdenacao, configFiltro, descricao);
		sql += getLimit100();
		sql += getSkipSeMaiorQueZero(skip);
		sql = removerAliasDeTabelas(sql);

		Cursor c = db.rawQuery(sql, null);
		return cursorToList(c);

	}

	/**
	 * Builds the WHERE clause for ListarTodosAtivos and CountTodosAtivos. A non-empty search text
	 * takes precedence; only when the text is empty is the first enabled of the promotion,
	 * expiring-lot and launch preferences applied. When the text is non-empty, configFiltro must
	 * be non-null because the switch unboxes it.
	 */
	public String addWhereListarTodosAtivos(String descricao, String codListaPreco,
											   String codGrupoProduto,
											   Integer configFiltro,
											   String segmentos,
											   FilialUnidade filialUnidadeSelecionada,
											   List<ProdutoNaoEsquecer> produtoNaoEsquecers) {
		// The promotion check here reads the TelaProdutos preference key, while the order-entry
		// path in addFiltrosPreferenciasDoUsuario reads ExibirSomenteProdutosComPromocao.
		boolean ckbPromocao = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocaoTelaProdutos, false);
		boolean ckbLotePerto = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
		boolean ckbLancamento = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);

		String where = " AND LP.codListaPreco = '" + escaparAspas(codListaPreco) + "'";

		// Public callers that pass an empty list code get an IS NOT NULL condition instead of an
		// equality test.
		if (Util.isEmpty(codListaPreco)) {
			where = " AND LP.codListaPreco IS NOT NULL ";
		}

		where += addFiltroGrupoProduto(codGrupoProduto);
		where += addFiltroSomenteProdutosComFoto();
		where += addFiltroPrecosPorCliente(codListaPreco);
		where += addFiltroValorMaiorQueZero();
		where += addFiltroProdutosSemEstoque(filialUnidadeSelecionada);
		where += addFiltroProdutosNaoEsquecer(produtoNaoEsquecers);


		if (!Util.isEmpty(descricao)) {
			switch (configFiltro) {
				case FILTRO_PADRAO:
					where += montarWhereFiltroPadrao(descricao);
					break;
				case FILTRO_REFRENCIA:
					where += montarWhereFiltroReferencia(descricao);
					break;
				case FILTRO_CODIGO:
					where += montarWhereFiltroPorCodigo(descricao);
					break;
			}
		} else if (ckbPromocao) {
			where += getWhereListarSomenteProdutosComPromocao();
		} else if(ckbLotePerto) {
			where += getWhereListarSomenteProdutosComLotesVencendo();
		} else if(ckbLancamento) {
			where += getWhereListarSomenteProdutosEmLancamento();
		}

		// A null segment string adds nothing, and an empty one adds only the blank that
		// addfiltroPorSegmentos returns.
		if (segmentos != null) {
			where += addfiltroPorSegmentos(segmentos);
		}

		where += " AND " + "P" + ".ativo = 1 ";

		return where;
	}

	private String getSkipSeMaiorQueZero(int skip) {
		if (skip > 0)
			return " OFFSET " + skip;
		else
			return " ";
	}

	/**
	 * A null or empty list adds no restriction at all. Otherwise the codes are quoted and
	 * comma-separated: codes A and B'1 give " AND P.codigo IN (  'A' ,  'B''1'  ) ".
	 */
	private String addFiltroProdutosNaoEsquecer(List<ProdutoNaoEsquecer> produtoNaoEsquecers) {

		String codigo = "";

		if (produtoNaoEsquecers == null)
			return "";
		if (produtoNaoEsquecers.isEmpty())
			return "";

		for (ProdutoNaoEsquecer produtoNaoEsquecer : produtoNaoEsquecers) {
			if (!codigo.isEmpty())
				codigo += ", ";
			codigo += " '" + escaparAspas(produtoNaoEsquecer.getCodProduto()) + "' ";
		}

		return " AND P.codigo IN ( " + codigo + " ) ";
	}

	/**
	 * Fetches a further page from SQL built earlier, such as the sqlFinal returned in
	 * RetornoListagem. SQLite accepts OFFSET only after LIMIT, so the given SQL must end with a
	 * LIMIT clause and carry no OFFSET of its own.
	 */
	public List<Produto> listarMaisProduto(String sql, int skip) {
		sql += String.format(" OFFSET %s ", skip);
		Cursor c = db.rawQuery(sql, null);
		return cursorToList(c);
	}

	/**
	 * Main order-entry search. It clears the recorded filter descriptions so that
	 * obterFiltrosAplicado reports only this query, and it makes sure ViewProdutosLista and the
	 * helper code tables exist before the WHERE is built, because several filters read them. A
	 * full page of 100 rows with b set to true triggers an extra count query using the same WHERE
	 * clause; with b false the total is left out.
	 */
	public RetornoListagem<Produto> listarTodosParaEmissaoPedido(CamposPesquisaProduto campos, boolean b) {

		limparDescFiltroAplicado();

		List<Produto> produtos;
		String sql = "";
		String where = "";

		recriarViewProdutosListaSePrecisar();
		recriarTabelasTemporarias();

		sql += montarSelectPadrao();
		where = addWhereListarTodosParaEmissaoPedido(campos);
		sql +=   where;
		sql += montarGroupBy();
		sql += montarOrderBy(campos.getCampoOrdenacao(), campos.getConfiguracaoDeFiltro(), campos.getDescricao());
		sql += montarLimit(campos);
		String sqlFinal = removerAliasDeTabelas(sql);

		Cursor c = db.rawQuery(sqlFinal, null);
		produtos = cursorToList(c);

		// 100 is the page size from getLimit100; a shorter page passes its own row count as the
		// total.
		if (produtos.size() < 100) {
			return new RetornoListagem<>(produtos, sqlFinal, obterFiltrosAplicado(), produtos.size());
		} else {
			if (!b) {
				return new RetornoListagem<>(produtos, sqlFinal, obterFiltrosAplicado());
			} else {
				// The count reuses the WHERE clause but not the GROUP BY, ORDER BY or LIMIT, and
				// counts distinct product codes instead of grouping.
				String sqlCount = getSQLCountTabelaTemp() + where;
				sqlCount = removerAliasDeTabelas(sqlCount);
				Cursor cursor = db.rawQuery(sqlCount, null);
				int totalRecords = cursorToCount(cursor);
				return new RetornoListagem<>(produtos, sqlFinal, obterFiltrosAplicado(), totalRecords);
			}
		}
	}

	/**
	 * Concatenates every order-entry filter in a fixed order. An inactive builder returns "" or "
	 * ", while an active one returns a clause starting with AND and records its description.
	 * ListarTodosCodGruposProduto also calls this method.
	 */
	public String addWhereListarTodosParaEmissaoPedido(CamposPesquisaProduto campos) {
		Integer idConfigTipoPedido = obterIdConfigTipoPedido(campos);
		// Without an order, the unique id is empty and the edit-mode "already added" filter then
		// compares against an empty id.
		String uniqueIDPedido = (campos.getPedido() != null) ? campos.getPedido().getUniqueID() : "";

		String where = "";
		where += addFiltroSomenteAtivos()
				+ addFiltroPorListaDePreco(campos)
				+ addFiltroGrupoProduto(campos.getCodGrupoProduto())
				+ addfiltroPorSegmentos(campos.getSegmento())
				+ addFiltroProdutosPorTipoPedido(idConfigTipoPedido)
				+ addFiltroProdutosSemEstoque(campos.getPedido())
				+ addFiltroEstoqueProntaEntrega()
				+ addFiltroPoliticaRestricaoProdutos()
				+ addFiltroValorMaiorQueZero()
				+ addFiltroSomenteProdutosComFoto()
				+ addFiltroPrecosPorCliente(campos.getCodListaPreco())
				+ obterWhereGradeProdutoMatriz(campos)
				+ addFiltroProdutoPrincipal(campos)
				+ addFiltroDescricao(campos)
				+ addFiltrosPreferenciasDoUsuario(campos, uniqueIDPedido)
				+ addFiltroGradeVariacoesListagem(campos)
		;
		return where;

	}

	private String addFiltroSomenteAtivos() {
		String filtro = String.format(" AND P.%s = 1 ", "ativo");
		addDescFiltroAplicado(RString.obter(R.string.somente_ativos), filtro);
		return filtro;
	}

	/**
	 * When isEstoqueCliente is set, no list filter is added, so rows from every price list
	 * qualify.
	 */
	private String addFiltroPorListaDePreco(CamposPesquisaProduto campos) {
		if(campos.isEstoqueCliente())
			return "";
		String filtro = String.format(" AND LP.%s = '%s' ", "codListaPreco", escaparAspas(campos.getCodListaPreco()));
		addDescFiltroAplicado(RString.obter(R.string.lista_de_preco), filtro);
		return filtro;
	}

	/**
	 * Considera também os grupos filhos do grupo informado.
	 */
	private String addFiltroGrupoProduto(String codGrupoProduto) {
		// Besides the chosen group, this method applies the selected seller's group list, whose
		// codes may be separated by ";" or ",". It uses NOT IN when the seller hides those groups
		// and IN otherwise. The description is recorded only when the seller has such a list, not
		// when only codGrupoProduto is given.
		String where = " ";

		if (Util.isNotEmpty(codGrupoProduto)) {
			// The chosen group is expanded by GrupoProdutoDAO into its own code plus its child
			// group codes.
			List<String> codsGrupos = GrupoProdutoDAO.getInstance().obterCodigosDestesPaisComSeusFilhos(codGrupoProduto);
			where += " " + String.format(" AND P.%s IN (%s) ", "codGrupoProduto", ListUtils.converterListStringParaStringSql(codsGrupos));
		}

		String codGruposVetados = Util.getVendedorSelecionado().getGruposProduto();

		if (Util.isNotEmpty(codGruposVetados)) {
			String operador = (Util.getVendedorSelecionado().isOcultarGruposDeProduto() ? "NOT IN" : "IN");
			codGruposVetados = codGruposVetados.replaceAll(";", ",");
			List<String> codigos = ListUtils.converterStringEmLista(codGruposVetados, ",");
			where += String.format(" AND P.%s %s (%s) ", "codGrupoProduto", operador, ListUtils.listaStringEmStringSql(codigos));
		}

		if (Util.isNotEmpty(Util.getVendedorSelecionado().getGruposProduto())) {
			addDescFiltroAplicado(RString.obter(R.string.grupo_de_produto), where);
		}

		return where;
	}

	/**
	 * A product passes when its segmentosRelacionados is empty once spaces are removed, or when it
	 * lists any requested code as a whole item. Wrapping both sides in commas prevents partial
	 * matches: the stored value "1, 12" becomes ",1,12," and matches '%,12,%' but not '%,2,%'. The
	 * loop leaves a trailing "OR" with no space, which the substring call cuts off.
	 */
	private String addfiltroPorSegmentos(String segmentos) {
		if (Util.isEmpty(segmentos)) {
			return " ";
		}

		String where;
		String[] vtSegmentos = segmentos.split(",");
		where = " AND ((REPLACE(segmentosRelacionados, ' ', '') = '') OR ";

		for (String codSegmento : vtSegmentos) {
			if (!Util.isEmpty(codSegmento)) {
				where += "(','|| replace(segmentosRelacionados, ' ', '') || ',' like '%," + escaparAspas(codSegmento) + ",%') OR";
			}
		}

		where = where.substring(0, where.length() - 2) + ") ";
		addDescFiltroAplicado(RString.obter(R.string.segmentos_de_produtos), where);
		return where;
	}

	/**
	 * Adds a clause only when the order-type configuration exists for the given back-office id and
	 * a non-empty produtoTipoPedido fragment is stored. That fragment, filled by
	 * recriarTabelasTemporarias, is placed inside IN ( ) as it is.
	 */
	private String addFiltroProdutosPorTipoPedido(Integer idConfigTipoPedido) {

		ConfigTipoPedido configTipoPedido = ConfigTipoPedidoDAO.getInstance().FindOneByIdRetaguarda(idConfigTipoPedido);

		if (configTipoPedido == null) {
			return "";
		}

		SqlFiltroCodProdutos sqlFiltroCodProdutos = SqlFiltroCodProdutosDAO.getInstance().listarByTipo(SqlFiltroCodProdutos.Tipo.produtoTipoPedido);
		
		if (sqlFiltroCodProdutos == null) {
			return "";
		}

		if (Util.isEmpty(sqlFiltroCodProdutos.getFiltro())) {
			return "";
		}

		String where = String.format(" AND ViewProdutosLista.%s IN ( %s ) ", "codigo", sqlFiltroCodProdutos.getFiltro());
		addDescFiltroAplicado(RString.obter(R.string.produtos_por_tipo_pedido), where);
		return where;
	}

	/**
	 * Takes either a Pedido or a FilialUnidade. Stock filtering is considered only when the
	 * hide-without-stock configuration or the show-only-with-stock preference is on. The stock
	 * source is then picked by priority: calculated stock first, then company balance, then branch
	 * stock.
	 */
	private String addFiltroProdutosSemEstoque(Object origem) {

		List<Boolean> condicoesParaDeixarLivre = new ArrayList<>();
		condicoesParaDeixarLivre.add(ConfiguracoesAdicionais.getInstance().isOcultarProdutosSemEstoque());
		condicoesParaDeixarLivre.add(Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComEstoque, false));


		// When the SE_TODOS_FALSE check over both flags succeeds, no stock filter is added.
		if (BooleanUtil.verificarCondicoes(condicoesParaDeixarLivre, BooleanUtil.TipoCondicao.SE_TODOS_FALSE))
			return " ";


		if (ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
			addDescFiltroAplicado(RString.obter(R.string.estoque_calculado), " AND ViewProdutosLista.estoqueCalculado > 0 ");
			return " AND ViewProdutosLista.estoqueCalculado > 0 ";
		} else if (ConfiguracaoControleEstoque.obter().isEstoqueProduto()) {
			addDescFiltroAplicado(RString.obter(R.string.estoque_da_empresa), " AND ViewProdutosLista.saldoEstoque > 0 ");

			return " AND ViewProdutosLista.saldoEstoque > 0 ";

		} else if (ConfiguracaoControleEstoque.obter().isEstoqueFilial()) {
			// With branch stock and no origin, an empty IN list is emitted, which matches no row
			// in SQLite, and no description is recorded.
			if (origem == null) {
				return " AND ViewProdutosLista.codProduto IN () ";
			}

			FilialUnidade filialUnidade = null;
			if (origem instanceof Pedido) {
				filialUnidade = ((Pedido) origem).getFilialUnidade();
			} else if (origem instanceof FilialUnidade) {
				filialUnidade = (FilialUnidade) origem;
			}

			// An origin of another type, or an order with no branch, leaves the listing unfiltered
			// by stock.
			if (filialUnidade == null) {
				return " ";
			}

			// The product codes with stock in the branch come from EstoqueFilial and are placed
			// inside IN ( ) as they are.
			String query = String.format(" AND ViewProdutosLista.codProduto IN ( %s ) ", EstoqueFilial.obterCodProdutosComEstoqueDaFilial(filialUnidade.getCodigo()));
			addDescFiltroAplicado(RString.obter(R.string.estoque_por_filial), query);
			return query;
		}

		return " ";

	}

	/**
	 * Restricts the listing to the ready-delivery codes stored by recriarTabelasTemporarias; it
	 * applies only when the stock configuration is ready-delivery and a stored fragment exists.
	 */
	private String addFiltroEstoqueProntaEntrega() {
		if (!ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
			return "";
		}

		SqlFiltroCodProdutos sqlFiltroCodProdutos = SqlFiltroCodProdutosDAO.getInstance().listarByTipo(SqlFiltroCodProdutos.Tipo.estoqueProntaEntrega);

		if (sqlFiltroCodProdutos == null) {
			return "";
		}

		String where = String.format("AND ViewProdutosLista.codProduto IN ( %s ) ", sqlFiltroCodProdutos.getFiltro());
		addDescFiltroAplicado(RString.obter(R.string.estoque_pronta_entrega), where);
		return where;
	}

	/**
	 * Excludes the restricted product codes, and only when the order being edited has a branch,
	 * which is also when recriarTabelasTemporarias fills that fragment. SQLite column names ignore
	 * case, so codproduto matches codProduto.
	 */
	private String addFiltroPoliticaRestricaoProdutos() {

		if (PedidoEmEdicao.getInstance().getFilialUnidade() == null) {
			return " ";
		}

		SqlFiltroCodProdutos sqlFiltroCodProdutos = SqlFiltroCodProdutosDAO.getInstance().listarByTipo(SqlFiltroCodProdutos.Tipo.politicaRestricao);

		if (sqlFiltroCodProdutos == null) {
			return " ";
		}

		if (Util.isEmpty(sqlFiltroCodProdutos.getFiltro())) {
			return " ";
		}

		String where = String.format(" AND ViewProdutosLista.codproduto NOT IN ( %s ) ", sqlFiltroCodProdutos.getFiltro());
		addDescFiltroAplicado(RString.obter(R.string.politica_de_restricao_de_produto), where);
		return where;
	}

	private String addFiltroValorMaiorQueZero() {
		// valor is the price-list value column, so items priced at zero are hidden only when the
		// client configuration asks for it.
		if (!Util.getClienteFennofen().isSoListaProdutosValorMaiorZero())
			return "";
		else {
			String filtro = String.format(" AND %s > 0.0 ", "valor");
			addDescFiltroAplicado(RString.obter(R.string.valor_do_produto_zerado), filtro);
			return filtro;
		}
	}

	private String addFiltroSomenteProdutosComFoto() {
		if (!Util.getClienteFennofen().isSoListaProdutosComFotoDemander())
			return "";
		else {
			String filtro = String.format(" AND %s = 1 ", "temFoto");
			addDescFiltroAplicado(RString.obter(R.string.somente_produtos_com_foto), filtro);
			return filtro;
		}
	}

	/**
	 * Always adds a clause and records it. With no client in the order being edited, or when the
	 * client has no client-specific prices, only generic rows pass, meaning rows with an empty
	 * codClienteListaPrecoProduto. Otherwise the client's own rows pass, along with generic rows
	 * for products that have no client row in the given list. If product 10 has both a generic row
	 * and a client 5 row in list A, client 5 sees only the client row, while a product with only a
	 * generic row still appears.
	 */
	private String addFiltroPrecosPorCliente(String codListaPrecoProduto) {

		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
		String where = " AND ( ViewProdutosLista.codClienteListaPrecoProduto = '' ) ";

		if (cliente != null && !ListaPrecoProdutoDAO.getInstance().naoTemListaPrecoProdutoPoCliente(cliente.getCodigo())) {
			where = " AND ( " +
					"ViewProdutosLista.codClienteListaPrecoProduto = " + cliente.getCodigo() +
					" OR " +
					"( ViewProdutosLista.codClienteListaPrecoProduto = ''  " +
					"AND ViewProdutosLista.id NOT IN (  " +
					"SELECT sub.id FROM ViewProdutosLista sub WHERE  sub.codClienteListaPrecoProduto = " + cliente.getCodigo() + " AND sub.codListaPreco = '" + escaparAspas(codListaPrecoProduto) + "' " +
					") " +
					") " +
					") ";
		}

		addDescFiltroAplicado(RString.obter(R.string.precos_por_cliente), where);
		return where;

	}

	private String obterWhereGradeProdutoMatriz(CamposPesquisaProduto campos) {
		String filtro = "";
		// Only principal products, meaning those with no principal code, or only variations of the
		// listed principals; any other filter type adds nothing and records nothing.
		switch (campos.getTipoFiltroGradeMatriz()) {
			case PRODUTOS_PRINICPAIS:
				filtro = " AND ( ViewProdutosLista.codProdutoPrincipal = '' OR ViewProdutosLista.codProdutoPrincipal IS NULL) ";
				break;
			case PRODUTOS_VARIACOES:
				filtro = String.format(" AND ViewProdutosLista.codProdutoPrincipal IN ( %s ) ", ListUtils.converterListStringParaStringSql(campos.getListaCodProdutosPrincipais()));
				break;
		}

		if (Util.isEmpty(filtro)) {
			return "";
		}

		addDescFiltroAplicado(RString.obter(R.string.grade_de_produtos), filtro);
		return filtro;
	}

	private String addFiltroProdutoPrincipal(CamposPesquisaProduto campos) {
		if (Util.isEmpty(campos.getCodProdutoPrincipal())) {
			return " ";
		}

		String filtro = String.format(" AND P.%s = '%s' ", "codProdutoPrincipal", escaparAspas(campos.getCodProdutoPrincipal()));
		addDescFiltroAplicado(RString.obter(R.string.produto_principal), filtro);
		return filtro;
	}

	/**
	 * Dispatches on the filter type without checking the text, because each builder it calls
	 * returns "" for an empty description.
	 */
	private String addFiltroDescricao(CamposPesquisaProduto campos) {
		switch (campos.getConfiguracaoDeFiltro()) {
			case FILTRO_PADRAO:
				return montarWhereFiltroPadrao(campos.getDescricao());
			case FILTRO_REFRENCIA:
				return montarWhereFiltroReferencia(campos.getDescricao());
			case FILTRO_CODIGO:
				return montarWhereFiltroPorCodigo(campos.getDescricao());
			default:
				return " ";
		}
	}

	/**
	 * Runs of spaces are collapsed so that splitting on single spaces yields no empty words. The
	 * code column is matched against the whole phrase, and each other column must contain every
	 * word. For "caneta azul", codigo like '%caneta azul%' is tried, OR descricao containing both
	 * words, and so on for the other columns; the words must all occur in the same column.
	 */
	private String montarWhereFiltroPadrao(String descricao) {
		if (Util.isEmpty(descricao)) {
			return "";
		}

		descricao = descricao.trim();

		while (descricao.contains("  ")) {
			descricao = descricao.replace("  ", " ");
		}

		String where = " AND (" +
				obterWhereLikeMagico("ViewProdutosLista.codigo", descricao, null) + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.descricao", descricao, "AND")  + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.descricaoPesquisa", descricao, "AND") + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.referencia", descricao, "AND") + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.campoLivre1", descricao, "AND") + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.campoLivre2", descricao, "AND") + " OR " +
				obterWhereLikeMagico("ViewProdutosLista.codigoBarras", descricao, "AND");

		// campoLivre3 and observacao are searched only when the additional configuration enables
		// them.
		if (ConfiguracoesAdicionais.getInstance().filtrarCampoLivre3EObservacaoNosProdutos()) {
			where += " OR " +
					obterWhereLikeMagico("ViewProdutosLista.campoLivre3", descricao, "AND") + " OR " +
					obterWhereLikeMagico("ViewProdutosLista.observacao", descricao, "AND");
		}

		where += ") ";

		addDescFiltroAplicado(RString.obter(R.string.filtro_descricao_padrao), where);
		return where;
	}

	/**
	 * Builds the LIKE condition for one column. When the BuscaInicioDescricao preference is set,
	 * the operator is ignored and the whole text becomes a single prefix match. A null or empty
	 * operator gives one contains match for the whole text. Otherwise each space-separated word
	 * becomes a contains match, and the words are joined by the operator.
	 */
	private String obterWhereLikeMagico(String campo, String descricao, String operador) {
		if (Util.isEmpty(descricao)) {
			return " (1=1) ";
		}

		// escapa aspas simples do texto pesquisado
		descricao = descricao.replace("'", "''");

		if (Preferences.getPreferenceAsBoolean(Preferences.Config.BuscaInicioDescricao)) {
			return " ( " + campo + " like '" + descricao + "%' ) ";
		} else {
			if (Util.isEmpty(operador)) {
				return " ( " + campo + " like '%" + descricao + "%' ) ";
			}

			String where = " ( ";
			String[] vetor = descricao.split(" ");
			for (String parteDescricao : vetor) {
				where += campo + " like '%" + parteDescricao + "%' " + operador + " ";
			}

			where = where.substring(0, where.length() - (operador.length() + 1)) + " ) ";
			return where;
		}
	}

	private String montarWhereFiltroReferencia(String descricao) {
		if (Util.isEmpty(descricao)) {
			return "";
		}

		// The P. prefix is removed later by removerAliasDeTabelas, and every word must appear in
		// the reference.
		String filtro = String.format(" AND (%s) ", obterWhereLikeMagico("P.referencia", descricao, "AND"));
		addDescFiltroAplicado(RString.obter(R.string.filtro_descricao_referencia), filtro);
		return filtro;
	}

	private String montarWhereFiltroPorCodigo(String descricao) {
		if (Util.isEmpty(descricao)) {
			return "";
		}

		String filtro = String.format(" AND (%s) ", obterWhereLikeMagico("P.codigo", descricao, "AND"));
		addDescFiltroAplicado(RString.obter(R.string.filtro_descricao_codigo), filtro);
		return filtro;
	}

	/**
	 * Applies at most one preference filter, the first enabled one in this order. "Already bought"
	 * needs a client, so without a client the chain moves on to the next enabled preference.
	 */
	private String addFiltrosPreferenciasDoUsuario(CamposPesquisaProduto campos, String uniqueIDPedido) {
		boolean ckbJaComprados = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaComprados, false);
		boolean ckbJaAdicionados = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosJaAdicionados, false);
		boolean ckbPromocao = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComPromocao, false);
		boolean ckbLotePerto = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosComLotesVencendo, false);
		boolean ckbLancamento = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirSomenteProdutosEmLancamento, false);

		if (ckbJaComprados && campos.getCliente() != null) {
			return getWhereListarSomenteProdutosJaComprados(campos.getCliente().getCodigo(), campos.getCliente().getCpfCnpj());
		} else if (ckbJaAdicionados) {
			return getWhereListarSomenteProdutosJaAdicionados(campos.isModoEdicaoPedido(), uniqueIDPedido);
		} else if (ckbPromocao) {
			return getWhereListarSomenteProdutosComPromocao();
		} else if (ckbLotePerto) {
			return getWhereListarSomenteProdutosComLotesVencendo();
		} else if (ckbLancamento) {
			return getWhereListarSomenteProdutosEmLancamento();
		} else {
			return " ";
		}
	}

	/**
	 * For each grid level from 1 to 4 that has selected values, an OR group over P.codTipoGrade1
	 * to P.codTipoGrade4 is added, and the groups are joined by AND. Level 1 values A and B with
	 * level 3 value X give ( (grade1 = 'A') OR (grade1 = 'B') ) AND ( (grade3 = 'X') ) inside the
	 * outer parentheses.
	 */
	private String addFiltroGradeVariacoesListagem(CamposPesquisaProduto campos) {
		if (campos.getTipoGradeVariacoesListas() == null) {
			return "";
		}

		String where = " AND (";
		boolean isPrimeiroWhere = true;
		for (int i = 1; i <= 4; i++) {
			if (campos.getTipoGradeVariacoesListas().getListaPeloNivel(i).size() > 0) {

				if (!isPrimeiroWhere) {
					where += " AND (";
				} else {
					where += " (";
				}

				for (int j = 0; j < campos.getTipoGradeVariacoesListas().getListaPeloNivel(i).size(); j++) {

					if (j != 0) {
						where += " OR ";
					}

					where += String.format(" (P.%s%d = '%s') ", "codTipoGrade", i, escaparAspas(String.valueOf(campos.getTipoGradeVariacoesListas().getListaPeloNivel(i).get(j))));
					isPrimeiroWhere = false;
				}

				where += ") ";
			}
		}

		// When temVariacoes is false, a comparison with the literal 'NADA_PARA_PROCURAR' is added
		// inside the parentheses, so only a product whose first grid code is that exact text
		// passes.
		if (!campos.getTipoGradeVariacoesListas().temVariacoes()) {
			where += " P.codTipoGrade1 = 'NADA_PARA_PROCURAR' ";
		}

		where += " ) ";

		addDescFiltroAplicado(RString.obter(R.string.grade_listagem), where);
		return where;
	}

	private String getWhereListarSomenteProdutosComPromocao() {
		// Requires a positive promotion value and the current timestamp inside the promotion
		// window. A missing start or end date leaves that side of the window open, and when both
		// are missing the promotion counts as always running.
		String where = " AND LP.promocaoValor IS NOT NULL AND LP.promocaoValor > 0 " +
				"AND  " +
				"(((SELECT strftime('%Y-%m-%d %H:%M:%S')) " +
				"BETWEEN " +
				" (SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataInicio)) AND " +
				" (SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataFim ))" +
				") " +
				"OR " +
				" ((SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataInicio)) IS NULL " +
				"AND (SELECT strftime('%Y-%m-%d %H:%M:%S')) < promocaoDataFim) " +
				"OR " +
				" ((SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataFim )) IS NULL AND " +
				" (SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataInicio)) < (SELECT strftime('%Y-%m-%d %H:%M:%S')))" +
				" OR " +
				"((SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataFim )) IS NULL AND  " +
				"(SELECT strftime('%Y-%m-%d %H:%M:%S', promocaoDataInicio)) IS NULL))";

		addDescFiltroAplicado(RString.obter(R.string.em_promocao), where);
		return where;
	}

	private String getWhereListarSomenteProdutosJaComprados(String codCliente, String cpfCnpj) {
		// Keeps products that appear on this client's orders whose precisaExportar is 0 and whose
		// type code is among those returned by ConfigTipoPedidoDAO.getCodigosPedidos.
		String where = " AND ViewProdutosLista.codigo IN ( " +
				"SELECT IP.codProduto FROM ItemPedido IP  " +
				"INNER JOIN Pedido PE ON IP.uniqueIDPedido = PE.uniqueID " +
				"WHERE  ";

		// Orders are matched by client code, except when the code is "0", in which case the
		// CPF/CNPJ stored on the order is used instead.
		if (!codCliente.equals("0")){
			where += "PE.codCliente" + " = " + codCliente;
		}
		else{
			where += "PE.cpfCNPJCliente = '" + escaparAspas(cpfCnpj) + "'";
		}

		where += " AND  PE.precisaExportar = 0 " +
				"AND  PE.codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") " +
				")";
		addDescFiltroAplicado(RString.obter(R.string.ja_comprados), where);
		return where;
	}

	private String getWhereListarSomenteProdutosJaAdicionados(boolean modoEdicaoPedido, String uniqueIDPedido) {
		String where = "";
		// In edit mode the saved ItemPedido rows of that order are used; otherwise the
		// ItemPedidoTemp rows of the order being created.
		if (modoEdicaoPedido) {
			where = " AND ViewProdutosLista.codigo IN ( " +
					"SELECT IPT.codProduto ";
			where += "FROM ItemPedido IPT WHERE uniqueIDPedido='" + escaparAspas(uniqueIDPedido) + "')";

		} else {
			where = " AND P.codigo IN ( " +
					"SELECT IPT.codProduto FROM ItemPedidoTemp IPT )";
		}
		addDescFiltroAplicado(RString.obter(R.string.ja_adicionados), where);
		return where;
	}

	private String getWhereListarSomenteProdutosComLotesVencendo() {
		// Keeps lot-controlled products that have a lot with positive stock whose validity date is
		// at most the configured number of days away. The julianday difference is negative for
		// lots already past their date, so those lots are included too.
		String where = " AND controlePorLote = 1 AND " +
				"ViewProdutosLista.codProduto in " +
				"(select ProdutoLote.codProduto from ProdutoLote where (julianday(validade) - julianday(Date('now'))) <= " +
				Util.getVendedorLogado().getClienteFennofen().getDiasAlertaValidadeProdutos() +
				" AND ProdutoLote.saldoEstoque > 0)";

		addDescFiltroAplicado(RString.obter(R.string.lote_vencendo), where);
		return where;
	}

	private String getWhereListarSomenteProdutosEmLancamento() {
		// Keeps products whose launch end date is today or later, comparing against today's date
		// in the SQLite text format.
		String where = " AND " +
				"lancamentoAte >= " +
				"'" + Data.DateTimeToSqlLite(Data.Hoje()) + "' ";

		addDescFiltroAplicado(RString.obter(R.string.lancamentos), where);
		return where;
	}

	/**
	 * Strips the alias prefixes only where they follow a space or "(", so ViewProdutosLista. and
	 * sub. are left alone, and " P." does not match inside " LP.". For example, " AND
	 * LP.codListaPreco = 'X'" becomes " AND  codListaPreco = 'X'", and "LOWER(P.descricao)"
	 * becomes "LOWER(descricao)".
	 */
	private String removerAliasDeTabelas(String sql) {
		sql = sql.replaceAll(" LP\\.", " ");
		sql = sql.replaceAll("\\(LP\\.", "(");
		sql = sql.replaceAll(" GP\\.", " ");
		sql = sql.replaceAll("\\(GP\\.", "(");
		sql = sql.replaceAll(" P\\.", " ");
		sql = sql.replaceAll("\\(P\\.", "(");
		sql = sql.replaceAll(" M\\.", " ");
		sql = sql.replaceAll("\\(M\\.", "(");

		return sql;
	}

	/**
	 * Lowers the quantity by one packaging multiple and, when the result is off the grid, rounds
	 * it to the nearest multiple. A non-positive quantity returns 0, and a non-positive multiple
	 * is treated as 1. For example, with a multiple of 3, 7 becomes 4, which is snapped to 3, and
	 * 10 becomes 7, which is snapped to 6. The result is then rounded to the client's number of
	 * decimal places.
	 */
	public static double DiminuiQtdeProduto(double quantidade, double multiplosPermitidosPorEmbalagem) {
		double novaQtde = 0;

		if (quantidade <= 0) return novaQtde;
		if (multiplosPermitidosPorEmbalagem <= 0)
			multiplosPermitidosPorEmbalagem = 1;


		novaQtde = quantidade - multiplosPermitidosPorEmbalagem;

		if (novaQtde % multiplosPermitidosPorEmbalagem != 0) {
			novaQtde = (int) Math.round(novaQtde / multiplosPermitidosPorEmbalagem) * multiplosPermitidosPorEmbalagem;
		}

		return Calculo.arredondarB(novaQtde, Util.getClienteFennofen().getQtdeCasasDecimaisProduto()).doubleValue();
	}

	/**
	 * Raises the quantity to the next packaging multiple; a non-positive multiple is treated as 1.
	 * With a multiple of 3, 6 becomes 9, and 7 first becomes 10, whose remainder of 1 sends it to
	 * (floor(7/3)+1)*3 = 9. The remainder is rounded first, and a remainder that rounds to the
	 * multiple itself, which floating-point modulo can leave just below the multiple, counts as
	 * being on the grid.
	 */
	public static double IncrementarQtdeProduto(double quantidade, double multiplosPermitidosPorEmbalagem) {
		if (multiplosPermitidosPorEmbalagem <= 0)
			multiplosPermitidosPorEmbalagem = 1;

		double novaQtde = quantidade + multiplosPermitidosPorEmbalagem;
		double resto = Calculo.arredondar((novaQtde % multiplosPermitidosPorEmbalagem), Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
		if (resto != 0 && resto != multiplosPermitidosPorEmbalagem) {
			novaQtde = (Math.floor(quantidade / multiplosPermitidosPorEmbalagem) + 1)
					* multiplosPermitidosPorEmbalagem;
		}

		return Calculo.arredondarB(novaQtde, Util.getClienteFennofen().getQtdeCasasDecimaisProduto()).doubleValue();
	}

	public List<Produto> listarProdutosComFotoParaEnviar() {
		// Reads the base Produto table, so the optional columns from the flattened table stay
		// unset on the results.
		String sql = "SELECT * FROM Produto WHERE temFotoParaEnviar = 1 ";
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToList(cursor);
	}

	public boolean temPrecoDeProdutoPorCliente() {
		// Checks whether any client-specific price row exists in the flattened table, reading at
		// most one row.
		String sql = "Select * from ViewProdutosLista  where codClienteListaPrecoProduto IS NOT NULL AND codClienteListaPrecoProduto <> '' LIMIT 1";
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToList(cursor).size() > 0;
	}

	public List<Produto> listarTodosProdutosDoCodigo(String codProduto, String codCliente) {
		// Returns every flattened row for the product, one per price-list entry, that is either
		// the client's own price or a generic one, whether its client field is empty or NULL.
		String sql = "SELECT * FROM ViewProdutosLista WHERE codigo = ? " +
				"AND  ( codClienteListaPrecoProduto = ? " +
				"OR codClienteListaPrecoProduto = '' " +
				"OR codClienteListaPrecoProduto IS NULL " +
				" ) " +
				"AND ativo = 1 ";

		sql += addFiltroValorMaiorQueZero();

		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(codProduto), String.valueOf(codCliente)});
		return cursorToList(cursor);
	}

	public Produto getListaPrecoProdutoEnquadrada(double qtdeDeItens, String codProduto, String codCliente) {

		// Returns a single row, taking the highest codListaPreco first, whose valor band contains
		// qtdeDeItens. The band runs from valor less percentualDescontoMaximo percent to valor
		// plus percAcrescimoMaximo percent. With valor 10, a discount of 10 and an increase of 20,
		// the band is 9 to 12, so 11 matches. No match returns whatever cursorToObject gives for
		// an empty cursor.
		String sql = " SELECT * FROM ViewProdutosLista " +
				"WHERE codigo = ? " +
				"AND  ( codClienteListaPrecoProduto = ? " +
				"OR codClienteListaPrecoProduto = '' " +
				"OR codClienteListaPrecoProduto IS NULL " +
				" ) " +
				"AND ativo = 1 " +
				"AND " + qtdeDeItens + " >= ( valor - ( valor * " +
				"( percentualDescontoMaximo/100 ) ) ) " +
				"AND " + qtdeDeItens + " <= ( valor + ( valor * " +
				"( percAcrescimoMaximo/100 ) ) ) " +
				"ORDER BY codListaPreco DESC " +
				"LIMIT 1 ";

		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(codProduto), String.valueOf(codCliente)});
		return cursorToObject(cursor);
	}

	public List<Produto> obterProdutosPorCodGrupoProduto(String codGrupoProduto) {
		// Reads active products directly from the base table, so the price-list columns are not
		// filled.
		String sql = "SELECT * FROM PRODUTO " +
				"WHERE ativo = 1 " +
				"AND codGrupoProduto = ? ";

		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(codGrupoProduto)});
		return cursorToList(cursor);
	}

	public Produto obterProdutoNoGrupoProduto(String codGrupoProduto, String codProduto) {
		String sql = "SELECT * FROM PRODUTO " +
				"WHERE ativo = 1 " +
				"AND codGrupoProduto = ? " +
				"AND  codigo = ? " +
				"LIMIT 1";

		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(codGrupoProduto), String.valueOf(codProduto)});
		return cursorToObject(cursor);
	}

	/**
	 * Fetches products through ListarByColunaValor with descricaoPesquisa, an empty value and
	 * "100". It fills their search text, saves them, and calls itself again until a fetch returns
	 * no rows. The recursion ends only if each saved product stops matching, which is why a
	 * description that cleans to empty still receives the fallback resource text.
	 */
	public void preencherDescPesquisaDosProdutosSemDescPesquisa() {
		List<Produto> produtos = obterListaProdutosSemDescricaoPesquisa();

		if (produtos.isEmpty())
			return;

		for (Produto produto : produtos) {
			String descricaoTratada = StringUtils.replaceSpecial(produto.getDescricao());
			if (Util.isEmpty(descricaoTratada)) {
				produto.setDescricaoPesquisa(RString.obter(R.string.produto_sem_descricao));
			} else {
				produto.setDescricaoPesquisa(descricaoTratada);
			}
		}

		salvar(produtos);

		preencherDescPesquisaDosProdutosSemDescPesquisa();
	}

	private List<Produto> obterListaProdutosSemDescricaoPesquisa() {
		return getInstance()
				.ListarByColunaValor(
						"descricaoPesquisa",
						"",
						"100");

	}

	private void AdicionarColuna(StringBuilder builder, String coluna) {
		// Each entry ends with " , ", so this method cannot produce the last column of a select
		// list.
		builder.append(" LP." + coluna + " as " + coluna + " , ");
	}

	private String escaparAspas(String valor) {
		// Doubles single quotes so the value stays inside a SQL string literal, turning D'água
		// into D''água. A null value stays null.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Refills the helper code tables used by the type, ready-delivery and restriction filters, but
	 * only when the order being edited flags it. The work needs both an order-type configuration
	 * and a client; if either is missing the method returns with the flag still set, so the next
	 * search tries again. The seller and client codes go through Integer.parseInt here and must be
	 * numeric.
	 */
	private void recriarTabelasTemporarias() {

		if (!PedidoEmEdicao.getInstance().precisaRecriarTabelasCodProdutosTemp()) {
			return;
		}

		ConfigTipoPedido configTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();

		if (configTipoPedido == null) {
			return;
		}

		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

		if (cliente == null) {
			return;
		}

		String codRegiao = Util.getVendedorSelecionado().getCodigo();

		if (ConfiguracaoControleEstoque.obter().isEstoqueProntaEntrega()) {
			SqlFiltroCodProdutosDAO.getInstance().popularTabelaComCodProdutosProntaEntrega(configTipoPedido.getCodTipoPedido(), codRegiao);
		}

		SqlFiltroCodProdutosDAO.getInstance().popularTabelaComCodProdutosPorTipoPedido(configTipoPedido.getCodTipoPedido());

		if (PedidoEmEdicao.getInstance().getFilialUnidade() != null) {
			SqlFiltroCodProdutosDAO.getInstance().popularTabelaComCodProdutosPoliticaRestricao(Integer.parseInt(codRegiao), PedidoEmEdicao.getInstance().getFilialUnidade().getCodigo(), Integer.parseInt(cliente.getCodigo()));
		}

		// Clearing the flag lets later searches for the same order reuse the filled tables.
		PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(false);
	}

	private void recriarViewProdutosListaSePrecisar() {
		// Creates the flattened table only when sqlite_master has no table by that name; an
		// existing table is never refreshed here.
		String sql = String.format("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='%s';", "ViewProdutosLista");
		int qtde = cursorToCount(db.rawQuery(sql, null));

		if (qtde == 0) CriarTabelaTemporia();
	}

	/**
	 * Lists the distinct group codes that pass the order-entry filters. It first clears the group
	 * and the order on the caller's campos object, so every group is listed, the caller sees those
	 * fields changed, and the stock filter runs without an origin. No paging or ordering is
	 * applied.
	 */
	public List<String> ListarTodosCodGruposProduto(CamposPesquisaProduto campos) {
		List<String> codsGrupoProduto;
		String sql;

		campos.setCodGrupoProduto("");
		campos.setPedido(null);

		sql = String.format(" SELECT DISTINCT codGrupoProduto" + " FROM %s" + " WHERE 1=1 ", "ViewProdutosLista");


		sql += addWhereListarTodosParaEmissaoPedido(campos);

		sql = removerAliasDeTabelas(sql);

		Cursor c = db.rawQuery(sql, null);
		codsGrupoProduto = cursorToColumnStringList(c, "codGrupoProduto");

		return codsGrupoProduto;
	}

	/**
	 * Returns 0 whenever the fields, the order or its type configuration are missing.
	 */
	private int obterIdConfigTipoPedido(CamposPesquisaProduto campos) {
		if (campos == null) {
			return 0;
		}

		if (campos.getPedido() == null) {
			return 0;
		}

		if (campos.getPedido().getConfigTipoPedido() == null) {
			return 0;
		}

		return campos.getPedido().getConfigTipoPedido().getIdRetaguarda();
	}

	/**
	 * Groups by product code, so a product with several price rows comes back once; SQLite takes
	 * the other columns of each group from one of its rows.
	 */
	private String montarGroupBy() {
		String where = String.format("GROUP BY %s.%s", "ViewProdutosLista", "codigo");
		addDescFiltroAplicado(RString.obter(R.string.agrupador), where);
		return where;
	}

	/**
	 * The default order is the size order followed by the lowercase description. With search text,
	 * the standard filter uses campoOrdenacao after ordem when one is given, while the reference
	 * and code filters sort by that column alone. Without search text, a given campoOrdenacao
	 * replaces the description part. campoOrdenacao is inserted into the SQL as it is.
	 */
	private String montarOrderBy(String campoOrdenacao, int configFiltro, String descricao) {
		String where = " ORDER BY P.ordem, LOWER(P.descricao) ";
		if (!Util.isEmpty(descricao)) {
			switch (configFiltro) {
				case FILTRO_PADRAO:
					if (!Util.isEmpty(campoOrdenacao)) {
						where = " ORDER BY P.ordem, " + campoOrdenacao;
					}
					break;

				case FILTRO_REFRENCIA:
					where = " ORDER BY LOWER(P.referencia) ";
					break;

				case FILTRO_CODIGO:
					where = " ORDER BY LOWER(P.codigo) ";
					break;
			}
		} else {
			if (!Util.isEmpty(campoOrdenacao)) {
				where = " ORDER BY P.ordem, " + campoOrdenacao;
			}
		}

		addDescFiltroAplicado(RString.obter(R.string.ordenacao), where);
		return where;
	}

	private String montarLimit(CamposPesquisaProduto campos) {
		// When the limit is removed, neither LIMIT nor OFFSET is added, so the whole result comes
		// back; such SQL cannot be passed to listarMaisProduto.
		if (campos.isRemoverLimit()) {
			return " ";
		}

		String filtro = getLimit100();
		addDescFiltroAplicado(RString.obter(R.string.limite), filtro);
		return filtro + getSkipSeMaiorQueZero(campos.getQtdeSkip());

	}

	private String getLimit100() {
		return " LIMIT 100 ";
	}

	public List<Produto> obterProdutosDoProdutoPrincipal(String codProdutoPrincipal) {
		// Reads the active variations of a principal product from the base table.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = 1", "Produto", "codProdutoPrincipal", "ativo");
		return cursorToList(db.rawQuery(sql, new String[]{String.valueOf(codProdutoPrincipal)}));
	}
}
