/*
 * Converts order-type configuration between rows of the ConfigTipoPedido SQLite table, records
 * read from a token stream, and ConfigTipoPedido objects, and answers which order types may be
 * used. Listings are built as raw SQL in three parts: a select prefix, a WHERE body, and an ORDER
 * BY. The WHERE body combines the active flag, the typed filter, the restrictions of the client in
 * the order being edited, and the types released to the logged-in salesperson. Each filter piece
 * also records a readable description, and listar clears those descriptions before it builds.
 * Validation and permission checks call listar("") so that they see the same restrictions as the
 * listing.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ConfigTipoPedidoDAO extends CustomDAO<ConfigTipoPedido> {

	/**
	 * Created eagerly with no database handle, so callers must go through getInstance, which sets
	 * db before it is used.
	 */
	protected static ConfigTipoPedidoDAO instance = new ConfigTipoPedidoDAO();
	/**
	 * Synchronized so that concurrent callers do not both reopen the handle; a null or closed
	 * handle is replaced with a fresh writable database.
	 */
	public static synchronized ConfigTipoPedidoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected String Tabela() {
		return "ConfigTipoPedido";
	}

	@Override
	protected String colunaDeleteUpdate() {
		// Updates and deletes match rows by the back-office id rather than the local SQLite id.
		return "idRetaguarda";
	}

	@Override
	protected String valorDeleteUpdate(ConfigTipoPedido obj) {
		return String.valueOf(obj.getIdRetaguarda());
	}

	@Override
	protected ConfigTipoPedido fillObject(Cursor c) {
		ConfigTipoPedido obj = new ConfigTipoPedido();

		// Flags are stored as integers, and only the value 1 reads as true; 0 or any other value
		// gives false.
		obj.setSQLLiteId(c.getInt(c.getColumnIndex("id")));
		obj.setIdRetaguarda(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
		obj.setIdClienteFennofen(c.getInt(c.getColumnIndexOrThrow("idClienteFennofen")));
		obj.setCodTipoPedido(c.getInt(c.getColumnIndexOrThrow("codTipoPedido")));
		obj.setCodCondicaoPagamento(c.getString(c.getColumnIndexOrThrow("codCondicaoPagamento")));
		obj.setDescTipoPedido(c.getString(c.getColumnIndexOrThrow("descTipoPedido")));
		obj.setConsideraPedido(c.getInt(c.getColumnIndexOrThrow("consideraPedido")) == 1 ? true : false);
		obj.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo")) == 1 ? true : false);
		obj.setExigeVinculoComPedido(c.getInt(c.getColumnIndexOrThrow("exigeVinculoComPedido")) == 1 ? true : false);
		// The column is named emissaoNfe while the model property is EmitirNfe, so both names must
		// change together.
		obj.setEmitirNfe(c.getInt(c.getColumnIndexOrThrow("emissaoNfe")) == 1 ? true : false);
		obj.setPermiteEdicaoAposSincronizado(c.getInt(c.getColumnIndexOrThrow("permiteEdicaoAposSincronizado")) == 1 ? true : false);
		obj.setTipoPedidoRelacionadoEstoque(c.getInt(c.getColumnIndexOrThrow("tipoPedidoRelacionadoEstoque")));
		obj.setOperacaoFlex(c.getString(c.getColumnIndexOrThrow("operacaoFlex")));
		obj.setConsideraLimiteCredito(c.getInt(c.getColumnIndex("consideraLimiteCredito")) == 1);
		obj.setExigeAtualizacaoCadastral(c.getInt(c.getColumnIndex("exigeAtualizacaoCadastral")) == 1);
		obj.setStatusPermiteEdicao(c.getString(c.getColumnIndex("StatusPermiteEdicao")));
		obj.setCodTipoValidacaoQuebraEmbalagem(c.getInt(c.getColumnIndex("codTipoValidacaoQuebraEmbalagem")));
		obj.setTipoHierarquiaLiberacao(c.getInt(c.getColumnIndex("tipoHierarquiaLiberacao")));
		obj.setOpcoesCalculoImposto(c.getString(c.getColumnIndex("opcoesCalculoImposto")));
		obj.setPercCustoVariavel(c.getDouble(c.getColumnIndex("percCustoVariavel")));
		obj.setValorMinimoHierarquia(c.getDouble(c.getColumnIndex("valorMinimoHierarquia")));
		obj.setPrazoMinimoEntrega(c.getInt(c.getColumnIndex("prazoMinimoEntrega")));
		obj.setPrazoMaximoEntrega(c.getInt(c.getColumnIndex("prazoMaximoEntrega")));
		obj.setQtdeMinimaUnidades(c.getInt(c.getColumnIndex("qtdeMinimaUnidades")));
		obj.setCodStatusNaoLiberado(c.getString(c.getColumnIndexOrThrow("codStatusNaoLiberado")));
		obj.setCodStatusLiberadoParaERP(c.getString(c.getColumnIndexOrThrow("codStatusLiberadoParaERP")));
		obj.setListasPrecoLiberadas(c.getString(c.getColumnIndexOrThrow("listasPrecoLiberadas")));
		obj.setComportamentoMargemContribuicao(c.getInt(c.getColumnIndexOrThrow("comportamentoMargemContribuicao")));
		obj.setExigeOrdemDeCompra(c.getInt(c.getColumnIndexOrThrow("exigeOrdemDeCompra")) == 1 ? true : false);
		obj.setConsideraNasUltimasVendas(c.getInt(c.getColumnIndexOrThrow("consideraNasUltimasVendas")) == 1);
		obj.setPrazoEntregaDefault(c.getInt(c.getColumnIndexOrThrow("prazoEntregaDefault")));
		obj.setComportamentoControleEstoque(c.getInt(c.getColumnIndexOrThrow("comportamentoControleEstoque")));

		return obj;
	}

	@Override
	protected ContentValues getContentValues(ConfigTipoPedido obj) {
		ContentValues contentValues = new ContentValues();

		// Most flags are written as 1 or 0 explicitly; consideraLimiteCredito and
		// consideraNasUltimasVendas pass the boolean itself, which Android's SQLite binding also
		// stores as 1 or 0.
		contentValues.put("id", obj.getSQLLiteId());
		contentValues.put("idRetaguarda", obj.getIdRetaguarda());
		contentValues.put("idClienteFennofen", obj.getIdClienteFennofen());
		contentValues.put("codTipoPedido", obj.getCodTipoPedido());
		contentValues.put("codCondicaoPagamento", obj.getCodCondicaoPagamento());
		contentValues.put("descTipoPedido", obj.getDescTipoPedido());
		contentValues.put("consideraPedido", obj.isConsideraPedido() ? 1 : 0);
		contentValues.put("ativo", obj.isAtivo() ? 1 : 0);
		contentValues.put("exigeVinculoComPedido", obj.isExigeVinculoComPedido() ? 1 : 0);
		contentValues.put("emissaoNfe", obj.isEmitirNfe() ? 1 : 0);
		contentValues.put("permiteEdicaoAposSincronizado", obj.isPermiteEdicaoAposSincronizado() ? 1 : 0);
		contentValues.put("exigeAtualizacaoCadastral", obj.isExigeAtualizacaoCadastral() ? 1 : 0);
		contentValues.put("tipoPedidoRelacionadoEstoque", obj.getTipoPedidoRelacionadoEstoque());
		contentValues.put("operacaoFlex", obj.getOperacaoFlex());
		contentValues.put("consideraLimiteCredito", obj.isConsideraLimiteCredito());
		contentValues.put("StatusPermiteEdicao", obj.getStatusPermiteEdicao());
		contentValues.put("codTipoValidacaoQuebraEmbalagem", obj.getCodTipoValidacaoQuebraEmbalagem());
		contentValues.put("tipoHierarquiaLiberacao", obj.getTipoHierarquiaLiberacao());
		contentValues.put("opcoesCalculoImposto", obj.getOpcoesCalculoImposto());
		contentValues.put("percCustoVariavel", obj.getPercCustoVariavel());
		contentValues.put("valorMinimoHierarquia", obj.getValorMinimoHierarquia());
		contentValues.put("prazoMinimoEntrega", obj.getPrazoMinimoEntrega());
		contentValues.put("prazoMaximoEntrega", obj.getPrazoMaximoEntrega());
		contentValues.put("qtdeMinimaUnidades", obj.getQtdeMinimaUnidades());
		contentValues.put("codStatusNaoLiberado", obj.getCodStatusNaoLiberado());
		contentValues.put("codStatusLiberadoParaERP", obj.getCodStatusLiberadoParaERP());
		contentValues.put("listasPrecoLiberadas", obj.getListasPrecoLiberadas());
		contentValues.put("comportamentoMargemContribuicao", obj.getComportamentoMargemContribuicao());
		contentValues.put("exigeOrdemDeCompra", obj.getExigeOrdemDeCompra());
		contentValues.put("consideraNasUltimasVendas", obj.isConsideraNasUltimasVendas());
		contentValues.put("prazoEntregaDefault", obj.getPrazoEntregaDefault());
		contentValues.put("comportamentoControleEstoque", obj.getComportamentoControleEstoque());

		return contentValues;
	}

	@Override
	public ConfigTipoPedido criarByTokenizer(StringTokenizer stringTokenizer) {
		// Fields must be read in the exact order of the incoming record, which differs from the
		// column order; for example, percCustoVariavel comes before exigeAtualizacaoCadastral
		// here. Each converter call consumes one token.
		int idRetaguarda = MStringTokenizer.converterParaInt(stringTokenizer);
		ConfigTipoPedido configTipoPedido = new ConfigTipoPedido();
		configTipoPedido.setIdRetaguarda(idRetaguarda);
		configTipoPedido.setIdClienteFennofen(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setCodTipoPedido(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setCodCondicaoPagamento(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setDescTipoPedido(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setConsideraPedido(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setAtivo(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setExigeVinculoComPedido(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setEmitirNfe(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setPermiteEdicaoAposSincronizado(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setTipoPedidoRelacionadoEstoque(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setOperacaoFlex(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setConsideraLimiteCredito(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setStatusPermiteEdicao(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setCodTipoValidacaoQuebraEmbalagem(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setTipoHierarquiaLiberacao(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setOpcoesCalculoImposto(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setPercCustoVariavel(MStringTokenizer.converterParaDouble(stringTokenizer));
		configTipoPedido.setExigeAtualizacaoCadastral(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setValorMinimoHierarquia(MStringTokenizer.converterParaDouble(stringTokenizer));
		configTipoPedido.setPrazoMinimoEntrega(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setPrazoMaximoEntrega(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setQtdeMinimaUnidades(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setCodStatusNaoLiberado(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setCodStatusLiberadoParaERP(MStringTokenizer.converterParaString(stringTokenizer));
		// Consumes the token between codStatusLiberadoParaERP and listasPrecoLiberadas; without it
		// every later field would shift by one position.
		MStringTokenizer.pular(stringTokenizer); // campo ignorado
		configTipoPedido.setListasPrecoLiberadas(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setComportamentoMargemContribuicao(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setExigeOrdemDeCompra(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setConsideraNasUltimasVendas(MStringTokenizer.converterParaBoolean(stringTokenizer));
		configTipoPedido.setPrazoEntregaDefault(MStringTokenizer.converterParaInt(stringTokenizer));
		configTipoPedido.setComportamentoControleEstoque(MStringTokenizer.converterParaInt(stringTokenizer));

		return configTipoPedido;
	}


	@Override
	public ConfigTipoPedido FindOneByCodigo(int codTipoPedido) {
		// Plain lookup by code with LIMIT 1, without the active, client or salesperson filters
		// that obterUmByCodigo applies.
		Cursor c = db().query(Tabela(), null, "codTipoPedido = '" + codTipoPedido + "'", null, null, null, null, "1");
		return cursorToObject(c);
	}

	/**
	 * Defaults to listing only active types.
	 */
	public RetornoListagem<ConfigTipoPedido> listar(String filtroDigitado) {
		return listar(filtroDigitado, true);
	}

	/**
	 * Same restrictions as the listing, narrowed to one code. For codigo 5 it appends " AND
	 * codTipoPedido = '5' ", then the ORDER BY and LIMIT 1, so the result is the first match in
	 * listing order.
	 */
	public ConfigTipoPedido obterUmByCodigo(int codigo) {

		String sql = "";
		sql += addSelectPadrao();
		sql += montarWherePadrao("", true);
		sql += " AND " + "codTipoPedido" + " = '" + codigo + "' ";
		sql += addOrderBy();
		sql += " LIMIT 1 ";

		Cursor c = db.rawQuery(sql, null);
		return cursorToObject(c);
	}

	public RetornoListagem<ConfigTipoPedido> listar(String filtroDigitado, boolean somenteAtivos) {

		// Every addWhere helper appends a description, so stale entries from the previous listing
		// are cleared first.
		limparDescFiltroAplicado();

		String sql = "";
		sql += addSelectPadrao();
		sql += montarWherePadrao(filtroDigitado, somenteAtivos);
		sql += addOrderBy();

		List<ConfigTipoPedido> lista = cursorToList(db.rawQuery(sql, null));
		// Returns the rows together with the SQL text, the applied filter descriptions, and the
		// row count.
		return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
	}

	/**
	 * The body starts without the WHERE keyword, so the select prefix must end with it. Every
	 * later piece is either blank or begins with " AND".
	 */
	private String montarWherePadrao(String filtroDigitado, boolean somenteAtivos) {

		String sql = "";


		// When inactive types are allowed, "1 = 1" is a neutral first condition, so the following
		// " AND" pieces still form valid SQL.
		sql += somenteAtivos ?
				addWhereFiltroPorAtivos() :
				" 1 = 1 ";

		sql += addWhereFiltroDigitado(filtroDigitado);
		sql += addWhereTiposPedidosDoCliente();
		sql += addWhereTiposPedidoDoVendedor();

		return sql;

	}

	private String addWhereFiltroPorAtivos() {

		// The active flag is compared against the text '1'.
		String addWhere = String.format(" %s = '1' ", "ativo");
		addDescFiltroAplicado(RString.obter(R.string.somente_ativos), addWhere);
		return addWhere;
	}

	/**
	 * Empty input adds no condition and records no description. Otherwise a row matches if its
	 * code or its description satisfies the patterns built by the Util helpers.
	 */
	private String addWhereFiltroDigitado(String digitado) {
		String addWhereString = " ";

		if (Util.isEmpty(digitado)) {
			return addWhereString;
		}

		// ###### CONSTRUINDO O filtro por codigo e string #####
		addWhereString = String.format(
				" AND ( %s%s OR %s%s ) ",
				"codTipoPedido", Util.ajustarFiltroBuscaInicioDesc(digitado),
				"descTipoPedido", Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(digitado))
		);

		addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), addWhereString);
		return addWhereString;
	}

	private String addWhereTiposPedidoDoVendedor() {
		List lista = Util.getVendedorLogado().obterListaTiposPedidoLiberados();

		// An empty release list means the salesperson is not restricted, so all types stay
		// visible.
		if (lista.isEmpty()) {
			return "";
		}

		// Esse trecho filtra os tipos de pedidos liberados para o vendedor logado

		// ###### CONSTRUINDO O filtro por tipos pedidos liberados #####
		String addWhereString = String.format(
				" AND %s IN ( %s ) ",
				"codTipoPedido",
				ListUtils.listaStringEmStringSql(lista)
		);

		addDescFiltroAplicado(RString.obter(R.string.tipos_pedido_liberado), addWhereString);
		return addWhereString;
	}

	/**
	 * Uses the client of the order being edited. With no client, there is no restriction. If the
	 * client has its own type and blocks others, only that code is allowed. If the client has no
	 * additional types, there is no restriction. Otherwise, the additional types plus the client's
	 * own code are allowed.
	 */
	private String addWhereTiposPedidosDoCliente() {
		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
		if (cliente == null) {
			return " ";
		}

		if (Util.isNotEmptyOrZero(cliente.getCodTipoPedido()) && cliente.isBloqueiaTipoPedido()) {

			// ###### CONSTRUINDO QUE TRAZ SOMENTE O TIPO DE PEDIDO BLOQUEADO #####
			String addWhereString = String.format(
					" AND %s =  %s  " ,
					"codTipoPedido",
					cliente.getCodTipoPedido()
			);

			addDescFiltroAplicado( RString.obter(R.string.tipo_de_pedido_bloqueado_no_cliente), addWhereString);
			return addWhereString;

		} else if(Util.isEmpty(cliente.getTipoPedidoAdicionais())) {
			return " ";
		}

		// ###### CONSTRUINDO O filtro por tipos pedidos LIBERADOS DO CLIENTE #####
		List lista = ListUtils.converterStringEmLista(cliente.getTipoPedidoAdicionais());
		// Adds the client's own type so that it stays selectable alongside the additional ones.
		// For example, if the converter yields 7 and 9 and the client's code is 3, the IN list
		// covers 7, 9 and 3.
		if (Util.isNotEmptyOrZero(cliente.getCodTipoPedido())) {
			lista.add(String.valueOf(cliente.getCodTipoPedido()));
		}

		// Guards against a converter that yields no items, which would otherwise produce an empty
		// IN clause.
		if (lista.isEmpty()) {
			return " ";
		}

		String addWhereString = String.format(
				" AND %s IN ( %s ) ",
				"codTipoPedido",
				ListUtils.listaStringEmStringSql(lista)
		);

		addDescFiltroAplicado( RString.obter(R.string.tipos_de_pedido_adicionais_do_cliente), addWhereString);
		return addWhereString;
	}

	private String addOrderBy() {
		// Types marked consideraPedido come first; within each group, types are ordered by
		// ascending code.
		return String.format(
				" ORDER BY %s DESC, %s ASC ",
				"consideraPedido", "codTipoPedido"
		);
	}

	/**
	 * Reads every type with consideraPedido = 1 through the inherited column lookup, with no
	 * active or client filter. Returns a single space when there are none; otherwise returns the
	 * codes formatted by Util for SQL.
	 */
	public String getCodigosPedidos() {

		List<String> codigosPedidos = new ArrayList<>();

		List<ConfigTipoPedido> tiposPedidos = ListarByColunaValor("consideraPedido", "1", "");
		for (ConfigTipoPedido tipo : tiposPedidos) {
			codigosPedidos.add(String.valueOf(tipo.getCodTipoPedido()));
		}

		if (codigosPedidos.isEmpty()) {
			return " ";
		}

		return Util.obterListaValoresParaSql(codigosPedidos);
	}

	/**
	 * Retorna os códigos dos tipos de pedido marcados como <b>consideraNasUltimasVendas</b>,
	 * no formato de lista para SQL.
	 */
	public String getCodigosConsideraUltimasCompras() {

		// This query applies no active, client or salesperson filter.
		String sql = String.format("SELECT %s FROM %s WHERE %s = 1", "codTipoPedido", Tabela(), "consideraNasUltimasVendas");
		Cursor c = db.rawQuery(sql, null);

		return cursorToColumnStringSql(c, "codTipoPedido");
	}

	/**
	 * The listing uses the client held by the order in edit, while the error message is chosen
	 * from the client passed in. Because && binds tighter than ||, the client-specific message is
	 * used when the client has a nonzero own code or has additional types.
	 */
	public void validarTiposPedido(Cliente cliente) throws Exception {

		RetornoListagem<ConfigTipoPedido> tiposPedidosExistentes = listar("");

		// VERIFICAR SE POSSUI ALGUM TIPO DE PEDIDO ATIVO
		if (tiposPedidosExistentes.getLista().isEmpty()) {

			// LANCAR MENSAGEM DEPENDENDO DO PEDIDO TIPO
			if (cliente != null && (Util.isNotEmpty(String.valueOf(cliente.getCodTipoPedido())) && cliente.getCodTipoPedido() != 0 || Util.isNotEmpty(cliente.getTipoPedidoAdicionais()))) {
				throw new ETryedExceptionSemSentry(RString.obter(R.string.o_tipo_de_pedido_do_cliente_esta_inativo_ou_nao_existe));
			} else { // NAO TEM TIPO DEPENDENTE
				throw new ETryedExceptionSemSentry(RString.obter(R.string.empresa_nao_possui_nenhum_tipo_pedido_ativo));
			}

		} else {

			// VERIFICAR SE POSSUI ALGUM TIPO DE PEDIDO COM A PROPRIEDADE 'consideraPedido' MARCADA
			List<ConfigTipoPedido> listaTipoPedido = ListarByColunaValor("consideraPedido", "1", "");

			// This check runs over the whole table, ignoring the active, client and salesperson
			// filters that the first check applied.
			if (listaTipoPedido.isEmpty()) {
				throw new ETryedExceptionSemSentry(RString.obter(R.string.empresa_nao_possui_nenhum_tipo_pedido_marcado_como_pedido));
			}
		}

	}

	/**
	 * Compares only codTipoPedido against the restricted listing, and it queries the database
	 * again on every call.
	 */
	public boolean isConfigTipoPedidoPermitido(ConfigTipoPedido tipoPedido) {
		List<ConfigTipoPedido> tiposPemitidos = listar("").getLista();

		for (ConfigTipoPedido tipoPedidoPermitido : tiposPemitidos) {
			if (tipoPedidoPermitido.getCodTipoPedido() == tipoPedido.getCodTipoPedido()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Static, and it uses the table directly, so client and salesperson restrictions are not
	 * applied. It returns true when no row has the code or when the row found is inactive.
	 */
	public static boolean naoPodeUtilizarNoPedido(int codTipoPedido) {
		if (Util.isEmpty(String.valueOf(codTipoPedido))) {
			return true;
		}

		ConfigTipoPedido configTipoPedido =
				ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", String.valueOf(codTipoPedido));

		if (configTipoPedido == null) {
			return true;
		}

		return !configTipoPedido.isAtivo();
	}
}
