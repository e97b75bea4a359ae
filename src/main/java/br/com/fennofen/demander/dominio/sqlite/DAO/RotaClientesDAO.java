/*
 * Stores and queries the clients assigned to sales routes, filtered by seller, search text, city,
 * neighbourhood and recent activity. ListarClientesRota and ListarUniqueIdClienteDeClientesNaRota
 * build nearly the same SQL: RotaClientes joined to Cliente, with the search WHERE clause taken
 * from ClienteDAO. Both can also exclude clients that had a recent order or a visit without a
 * sale. Deleting a row also writes a record into RotaClientes_Deletado flagged for export, which
 * RotaClientesDeletadosDAO lists. Imported rows are parsed token by token in criarByTokenizer.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class RotaClientesDAO extends CustomDAO<RotaClientes> {

	protected static RotaClientesDAO instance = new RotaClientesDAO();

	@Override
	protected String Tabela() {
		return "RotaClientes";
	}

	@Override
	protected String colunaDeleteUpdate() {
		// Deletes and updates match on the uniqueId column, using the value returned by
		// valorDeleteUpdate.
		return "uniqueId";
	}

	@Override
	protected String valorDeleteUpdate(RotaClientes r) {
		return r.getUniqueId();
	}

	public static synchronized RotaClientesDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		return instance;
	}

	@Override
	protected RotaClientes fillObject(Cursor c) {
		RotaClientes obj = new RotaClientes();
		obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
		obj.setCodRota(c.getString(c.getColumnIndexOrThrow("codRota")));
		obj.setCodCliente(c.getString(c.getColumnIndexOrThrow("codCliente")));
		obj.setCpfCNPJCliente(c.getString(c.getColumnIndexOrThrow("cpfCNPJCliente")));
		obj.setPosicao(c.getInt(c.getColumnIndexOrThrow("posicao")));
		obj.setCodVendedor(c.getInt(c.getColumnIndexOrThrow("codVendedor")));
		// Booleans are stored as 1/0, and any stored value other than 1 reads as false.
		obj.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo")) == 1);
		obj.setPrecisaExportar(c.getInt(c.getColumnIndexOrThrow("precisaExportar")) == 1);
		obj.setUniqueIdCliente(c.getString(c.getColumnIndexOrThrow("uniqueIdCliente")));
		obj.setUniqueId(c.getString(c.getColumnIndexOrThrow("uniqueId")));
		obj.setUniqueIdRota(c.getString(c.getColumnIndexOrThrow("uniqueIdRota")));

		return obj;
	}

	@Override
	protected ContentValues getContentValues(RotaClientes obj) {
		ContentValues args = new ContentValues();
		args.put("codRota", obj.getCodRota());
		args.put("codCliente", obj.getCodCliente());
		args.put("cpfCNPJCliente", obj.getCpfCNPJCliente());
		args.put("posicao", obj.getPosicao());
		args.put("codVendedor", obj.getCodVendedor());
		args.put("ativo", obj.getAtivo() ? 1 : 0);
		args.put("precisaExportar", obj.getPrecisaExportar() ? 1 : 0);
		args.put("uniqueIdCliente", obj.getUniqueIdCliente());
		args.put("uniqueId", obj.getUniqueId());
		args.put("uniqueIdRota", obj.getUniqueIdRota());

		return args;
	}

	@Override
	public RotaClientes criarByTokenizer(StringTokenizer strTk) {

		String codRota = MStringTokenizer.converterParaString(strTk);
		String cpfCNPJCliente = MStringTokenizer.converterParaString(strTk);
		String codCliente = MStringTokenizer.converterParaString(strTk);
		Integer posicao = MStringTokenizer.converterParaInt(strTk);
		String codVendedor = MStringTokenizer.converterParaString(strTk);
		boolean ativo = MStringTokenizer.converterParaBoolean(strTk);
		String uniqueIdCliente = MStringTokenizer.converterParaString(strTk);

		String uniqueId = MStringTokenizer.converterParaString(strTk);
		String uniqueIdRota  = MStringTokenizer.converterParaString(strTk);

		RotaClientes obj = new RotaClientes();
		obj.setCodRota(codRota);
		obj.setCpfCNPJCliente(cpfCNPJCliente);
		obj.setCodCliente(codCliente);
		obj.setPosicao(posicao);
		// codVendedor is read as text and parsed here, so a non-numeric token throws
		// NumberFormatException; precisaExportar is not set from the tokens.
		obj.setCodVendedor(Integer.parseInt(codVendedor));
		obj.setAtivo(ativo);

		obj.setUniqueIdCliente(uniqueIdCliente);
		obj.setUniqueId(uniqueId);
		obj.setUniqueIdRota(uniqueIdRota);

		return obj;
	}

	public List<RotaClientes> ListarParaExpotacao(){
		// Returns every row flagged precisaExportar = 1, with no ordering.
		return cursorToList( db.query(Tabela(), null, "precisaExportar = 1" , null, null, null, null) );
	}

	@Override
	public boolean excluir(RotaClientes obj) {
		// The deletion is only logged when the base delete reports success, so a failed delete
		// leaves no entry for export.
		boolean ok = super.excluir(obj);

		if(ok)
		{
			RotaClientesDAO.getInstance().InserirRegistroDeletado(obj);
		}

		return ok;
	}

	@Override
	public RotaClientes FindOneByUniqueId(String UniqueIdCliente) {
		String sql = "SELECT * FROM "+ Tabela();

		sql += " WHERE uniqueId = ?" ;

		return cursorToObject(db.rawQuery(sql, new String[]{ UniqueIdCliente }));
	}

	public RotaClientes obterRotaClienteDoCliente(String uniqueIdCliente, String uniqueIdRota){

		// Passing true for retornaTodos and incluiVisitaSemVenda skips both exclusion subqueries,
		// so numDias 0 has no effect; the list is scanned in Java and null is returned when no row
		// has that client.
		List<RotaClientes> rotaClientes = ListarClientesRota("", uniqueIdRota, 0, true,
				true, "", "", "");
		RotaClientes obj = null;
		for (RotaClientes r: rotaClientes){
			if(r.getUniqueIdCliente().equals(uniqueIdCliente)){
				obj = r;
				break;
			}
		}
		return obj;
	}

	public List<RotaClientes> ListarClientesRota(String filtroDigitado, String uniqueIdRota, int numDias, boolean retornaTodos,
												 boolean incluiVisitaSemVenda, String parametroPesquisa,
												 String codCidade, String codBairro)
	{
		Vendedor vendedorSelecionado = Util.getVendedorSelecionado();

		String joinCliente = " INNER JOIN Cliente C " +
				" ON RC.uniqueIdCliente" +
				" = C.uniqueId";
		StringBuilder sql = new StringBuilder();
		List<String> parametros = new ArrayList<String>();
		sql.append("SELECT RC.* FROM " + Tabela() + " RC");
		sql.append(joinCliente);

		// Managers get only the typed-text filter, and other sellers get ClienteDAO's full search
		// clause for the selected seller; every condition appended below starts with AND, so the
		// text returned here has to leave a WHERE open.
		if(Util.getVendedorLogado().isGerente())
        {
			sql.append(ClienteDAO.getInstance().addWherePorFiltroDigitado(filtroDigitado) );

		} else
		{
			sql.append(ClienteDAO.getInstance().getClausulaWherePesquisaCliente(
					vendedorSelecionado, filtroDigitado, "", "", false, true,
					parametroPesquisa, ""));
		}

		sql.append(" AND RC.uniqueIdRota = ?");
		parametros.add(uniqueIdRota);
		// Rows are limited to the selected seller even when a manager is logged in.
		sql.append(" AND RC.codVendedor = " + vendedorSelecionado.getCodigo());
		// The subquery is correlated through cpfCNPJCliente: a route client is dropped when any
		// order for the same CPF/CNPJ has dataEmissao within the last numDias days, and LIMIT 1
		// stops at the first match because one is enough.
		if(!retornaTodos) //Retira clientes que ja tiveram pedido no intervalo de dias
		{
			sql.append(" AND RC.codCliente NOT IN  (");
			sql.append("SELECT cr.codCliente");
			sql.append("  FROM "+ Tabela() + " cr INNER JOIN Pedido ped");
			sql.append("  ON cr.cpfCNPJCliente = ped.cpfCNPJCliente");



			// When this setting is on, the join here and the consideraPedido = 1 test below go
			// together, so only orders whose type counts as an order remove a client.
			if(ConfiguracoesAdicionais.retirarClienteDaRotaParaTiposPedidoNaoConsideraPedido()) //pega apenas os clientes de pedidos que considera pedido (não pega clientes de tipo pedido que NÃO consideram pedido)
			{ sql.append(" INNER JOIN ConfigTipoPedido ctp  ON  ped.codTipoPedido = ctp.codTipoPedido"); }






			// With numDias 7 this compares against DATETIME('NOW', '-7 DAYS') up to now; SQLite's
			// NOW is UTC, so dataEmissao has to be stored in the same time base for the window to
			// line up.
			sql.append(" WHERE ped.dataEmissao BETWEEN DATETIME('NOW', '-"+numDias+" DAYS') AND DATETIME('NOW') ");

			if(ConfiguracoesAdicionais.retirarClienteDaRotaParaTiposPedidoNaoConsideraPedido()) //pega apenas os clientes de pedidos que considera pedido (não pega clientes de tipo pedido que NÃO consideram pedido)
			{ sql.append(" AND ctp.consideraPedido = 1 "); }




			sql.append(" AND cr.cpfCNPJCliente = RC.cpfCNPJCliente");

			sql.append(" LIMIT 1) ");
		}

		if(Util.isNotEmpty(codCidade))
		{
			sql.append(" AND C.codCidade = ?");
			parametros.add(codCidade);
		}

		if(!Util.isEmpty(codBairro)){
			// codBairro is bound as the LIKE pattern as given, so it matches a partial name only
			// if the caller includes % wildcards.
			sql.append(" AND C.bairro like ?");
			parametros.add(codBairro);
		}

		// Drops clients with a VisitaSemVenda record in the same numDias window.
		if(!incluiVisitaSemVenda)
		{
			sql.append(" AND RC.uniqueIdCliente NOT IN  (");
			sql.append("SELECT crr.uniqueIdCliente");
			sql.append("  FROM "+ Tabela() + " crr INNER JOIN VisitaSemVenda VI");
			sql.append("  ON crr.uniqueIdCliente = VI.uniqueIdCliente");
			sql.append(" where VI.dataHora BETWEEN DATETIME('NOW', '-"+numDias+" DAYS') AND DATETIME('NOW') ");
			sql.append(" AND crr.uniqueIdCliente = VI.uniqueIdCliente) ");
		}

		// Position order keeps the clients in route sequence.
		sql.append(" ORDER BY RC.posicao");

		return cursorToList(db.rawQuery(sql.toString(), parametros.toArray(new String[0])));
	}

	/**
	 * Applies the same filters as ListarClientesRota except the neighbourhood filter, and returns
	 * distinct client uniqueIds with no ordering.
	 */
	public List<String> ListarUniqueIdClienteDeClientesNaRota(String filtroDigitado, String uniqueIdRota,
									int numDias, boolean retornaTodos, boolean incluiVisitaSemVenda,
									String parametroPesquisa, String codCidade)
	{
		Vendedor vendedorSelecionado = Util.getVendedorSelecionado();

		String joinCliente = " INNER JOIN Cliente C " +
				" ON RC.uniqueIdCliente" +
				" = C.uniqueId";

		StringBuilder sql = new StringBuilder();
		List<String> parametros = new ArrayList<String>();
		sql.append("SELECT DISTINCT uniqueIdCliente FROM " + Tabela() + " RC");
		sql.append(joinCliente);

		if(Util.getVendedorLogado().isGerente())
        {
			sql.append(ClienteDAO.getInstance().addWherePorFiltroDigitado(filtroDigitado) );

		} else
		{
			sql.append(ClienteDAO.getInstance().getClausulaWherePesquisaCliente(
					vendedorSelecionado, filtroDigitado, "", "", false, true,
					parametroPesquisa, ""));
		}

		sql.append(" AND RC.uniqueIdRota = ?");
		parametros.add(uniqueIdRota);
		sql.append(" AND RC.codVendedor = " + vendedorSelecionado.getCodigo());

		if(!retornaTodos) //Retira clientes que ja tiveram pedido no intervalo de dias
		{
			sql.append(" AND RC.codCliente NOT IN  (");
			sql.append("SELECT cr.codCliente");
			sql.append("  FROM "+ Tabela() + " cr INNER JOIN Pedido ped");
			sql.append("  ON cr.cpfCNPJCliente = ped.cpfCNPJCliente");



			if(ConfiguracoesAdicionais.retirarClienteDaRotaParaTiposPedidoNaoConsideraPedido()) //pega apenas os clientes de pedidos que considera pedido (não pega clientes de tipo pedido que NÃO consideram pedido)
			{ sql.append(" INNER JOIN ConfigTipoPedido ctp  ON  ped.codTipoPedido = ctp.codTipoPedido"); }






			sql.append(" WHERE ped.dataEmissao BETWEEN DATETIME('NOW', '-"+numDias+" DAYS') AND DATETIME('NOW') ");

			if(ConfiguracoesAdicionais.retirarClienteDaRotaParaTiposPedidoNaoConsideraPedido()) //pega apenas os clientes de pedidos que considera pedido (não pega clientes de tipo pedido que NÃO consideram pedido)
			{ sql.append(" AND ctp.consideraPedido = 1 "); }




			sql.append(" AND cr.cpfCNPJCliente = RC.cpfCNPJCliente");

			sql.append(" LIMIT 1) ");
		}

		if(Util.isNotEmpty(codCidade))
		{
			sql.append(" AND C.codCidade = ? ");
			parametros.add(codCidade);
		}

		if(!incluiVisitaSemVenda)
		{
			sql.append(" AND RC.uniqueIdCliente NOT IN  (");
			sql.append("SELECT crr.uniqueIdCliente");
			sql.append("  FROM "+ Tabela() + " crr INNER JOIN VisitaSemVenda VI");
			sql.append("  ON crr.uniqueIdCliente = VI.uniqueIdCliente");
			sql.append(" where VI.dataHora BETWEEN DATETIME('NOW', '-"+numDias+" DAYS') AND DATETIME('NOW') ");
			sql.append(" AND crr.uniqueIdCliente = VI.uniqueIdCliente) ");
		}

		return cursorToColumnStringList(db.rawQuery(sql.toString(), parametros.toArray(new String[0])), "uniqueIdCliente" );
	}

	/**
	 * Returns every row for the route's uniqueId, with no seller, client or activity filter.
	 */
	public List<RotaClientes> ListarClientesRota(Rota rota){
		String sql = "uniqueIdRota = ? ";
		return cursorToList(db.query(Tabela(), null, sql, new String[]{ rota.getUniqueId() }, null, null, null));
	}

	/**
	 * Matches by codRota rather than uniqueIdRota and joins Cliente by cpfCNPJ. The seller and
	 * route conditions extend the ON clause. COUNT always yields one row, so moveToFirst and
	 * getInt(0) are valid even when nothing matches.
	 */
	public Boolean ExisteClientesRotaMapa(String codRota){
		String codVendedor = Util.getVendedorSelecionado().getCodigo();

		String sql = "SELECT COUNT(1) FROM "+ Tabela() + " RC";
		String joinCliente = " INNER JOIN Cliente C" +
				" ON RC.cpfCNPJCliente" +
				" = C.cpfCNPJ";
		sql += joinCliente;

		sql += " AND RC.codVendedor = " + codVendedor;
		sql += " AND RC.codRota = ?";

		sql += " LIMIT 1 ";

		Cursor result = db.rawQuery(sql, new String[]{ codRota });
		result.moveToFirst();
		Boolean retorno = result.getInt(0) > 0;

		result.close();

		return retorno;
	}

	/**
	 * Writes a RotaClientes_Deletado row with precisaExportar fixed at 1 so that
	 * ListarExcluidosParaExpotacao picks it up; codVendedor is concatenated, and the other four
	 * values are bound in the order of the placeholders.
	 */
	public void InserirRegistroDeletado(RotaClientes obj){
		String sql = "INSERT INTO " + Tabela() + "_Deletado (" +
												"cpfCNPJCliente, " +
												"codRota, " +
												"codVendedor," +
												"precisaExportar," +
												"uniqueId, " +
												"uniqueIdRota" +
												") " +
					 " VALUES (?, ?, " +
							obj.getCodVendedor() +
							", 1, ?, ?);";

		db.execSQL(sql, new Object[]{ obj.getCpfCNPJCliente(), obj.getCodRota(), obj.getUniqueId(), obj.getUniqueIdRota() });
	}
}
