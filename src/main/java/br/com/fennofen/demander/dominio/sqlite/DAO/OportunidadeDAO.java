/*
 * Reads and writes purchase-opportunity rows in the SQLite "Oportunidade" table and lists those
 * flagged as opportunities for the selected seller's clients. Rows reach the table from delimited
 * text through criarByTokenizer or from objects through getContentValues, and fillObject maps
 * cursor rows back to objects. The query methods build one shared SQL shape: Oportunidade joined
 * to Cliente, the client filter from ClienteDAO, the optional exclusion from
 * getFiltroRemoverClienteComPedido, and the opportunity flag. Callers obtain the shared instance
 * through getInstance, which opens the database handle the queries use.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Oportunidade;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class OportunidadeDAO extends CustomDAO<Oportunidade> {

	/**
	 * Single shared instance, created eagerly; its db handle is filled in or reopened by
	 * getInstance.
	 */
	protected static OportunidadeDAO instance = new OportunidadeDAO();

	protected String Tabela() {
		return "Oportunidade";
	}
	protected String colunaDeleteUpdate() {
		return "idOportunidade";
	}
	protected String valorDeleteUpdate(Oportunidade o) {
		return String.valueOf(o.getIdOportunidade());
	}
	/**
	 * Synchronized so two threads cannot both see a null or closed handle and open it twice; every
	 * call checks the handle again, so a closed database is reopened before it is returned.
	 */
	public static synchronized OportunidadeDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected Oportunidade fillObject(Cursor cursor) {
		Oportunidade o = new Oportunidade();
		o.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		o.setIdOportunidade(cursor.getInt(cursor.getColumnIndexOrThrow("idOportunidade")));
		o.setUniqueIdCliente(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdCliente")));
		o.setIntervaloMedio(cursor.getDouble(cursor.getColumnIndexOrThrow("intervaloMedio")));
		o.setDataUltimaCompra(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataUltimaCompra"))));
		o.setIntervaloUltimaCompra(cursor.getInt(cursor.getColumnIndexOrThrow("intervaloUltimaCompra")));
		// Only a stored 1 gives true; 0, any other number or NULL read as 0 gives false.
		o.setOportunidade(cursor.getInt(cursor.getColumnIndexOrThrow("oportunidade"))==1?true:false);
		o.setQtdeMediaItens(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeMediaItens")));
		o.setValorMedio(cursor.getDouble(cursor.getColumnIndexOrThrow("valorMedio")));
		o.setValorUltimoPedido(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUltimoPedido")));
		o.setQtdePedidosAvaliados(cursor.getInt(cursor.getColumnIndexOrThrow("qtdePedidosAvaliados")));
		return o;
	}

	@Override
	protected ContentValues getContentValues(Oportunidade o) {
		// "id" is not put here, so the SQLite row id is not written from the object on insert or
		// update.
		ContentValues cv = new ContentValues();
		cv.put("idOportunidade", o.getIdOportunidade());
		cv.put("uniqueIdCliente", o.getUniqueIdCliente());
		cv.put("intervaloMedio", o.getIntervaloMedio());
		cv.put("dataUltimaCompra", Data.DateTimeToSqlLite(o.getDataUltimaCompra()));
		cv.put("intervaloUltimaCompra", o.getIntervaloUltimaCompra());
		// The Boolean put here is read back by fillObject as an int, with 1 meaning true.
		cv.put("oportunidade", o.isOportunidade());
		cv.put("qtdeMediaItens", o.getQtdeMediaItens());
		cv.put("valorMedio", o.getValorMedio());
		cv.put("valorUltimoPedido", o.getValorUltimoPedido());
		cv.put("qtdePedidosAvaliados", o.getQtdePedidosAvaliados());
		return cv;
	}

	@Override
	public Oportunidade criarByTokenizer(StringTokenizer s) {
		// Fields are read in this fixed order from the one tokenizer, so the token order of each
		// input line must match it; the SQLite id is not set here.
		int idOportunidade = MStringTokenizer.converterParaInt(s);
		Oportunidade o = new Oportunidade();
		o.setIdOportunidade(idOportunidade);
		o.setUniqueIdCliente(MStringTokenizer.converterParaString(s));
		o.setIntervaloMedio(MStringTokenizer.converterParaDouble(s));
		o.setDataUltimaCompra(MStringTokenizer.converterParaData(s));
		o.setIntervaloUltimaCompra(MStringTokenizer.converterParaInt(s));
		o.setOportunidade(MStringTokenizer.converterParaBoolean(s));
		o.setQtdeMediaItens(MStringTokenizer.converterParaDouble(s));
		o.setValorMedio(MStringTokenizer.converterParaDouble(s));
		o.setValorUltimoPedido(MStringTokenizer.converterParaDouble(s));
		o.setQtdePedidosAvaliados(MStringTokenizer.converterParaInt(s));
		return o;
	}

	/**
	 * Recupera as Oportunidades a partir de pesquisa do Cliente
	 * @param pesquisa
	 * @param ordenacao
	 * @param codigoCidade
	 * @param codigoRegiao
	 */
	public List<Oportunidade> obterOportunidades(String pesquisa, String ordenacao, String codigoCidade, String codigoRegiao) {
		// The client filter depends on which seller is selected at call time, so results change
		// when the selection changes.
		Vendedor vendedor = Util.getVendedorSelecionado();
		
		// The appended fragments after the client clause all start with AND, so that clause must
		// already open the WHERE. ordenacao goes straight into ORDER BY and must be a valid
		// ordering expression over the OP or C columns.
		StringBuilder sql = new StringBuilder()
			.append(" SELECT * FROM " + this.Tabela() + " OP ")
			.append(" INNER JOIN Cliente C  ON OP.uniqueIdCliente = C.uniqueId")
			.append(ClienteDAO.getInstance().getClausulaWherePesquisaCliente(vendedor, pesquisa, codigoCidade, codigoRegiao, false, true, "", ""))
			.append(getFiltroRemoverClienteComPedido())		
			.append(" AND OP.oportunidade = 1 ")
			.append(" ORDER BY " + ordenacao);

		Cursor cursor = db.rawQuery(sql.toString(), null);
		return cursorToList(cursor);
	}
	
	/**
	 * Recupera os Códigos das Cidades da lista de Oportunidades
	 */
	public List<Integer> obterCodCidadesOportunidades() {
		// Uses the same filters as obterOportunidades but with empty search, city and region, so
		// it returns every city that has at least one listed opportunity, each code once.
		Vendedor vendedor = Util.getVendedorSelecionado();
		StringBuilder sql = new StringBuilder()
					.append(" SELECT DISTINCT C.codCidade FROM " + this.Tabela() + " OP ")
					.append(" INNER JOIN Cliente C  ON OP.uniqueIdCliente = C.uniqueId")
					.append(ClienteDAO.getInstance().getClausulaWherePesquisaCliente(vendedor, "", "", "", false, true, "", ""))
					.append(getFiltroRemoverClienteComPedido())		
					.append(" AND OP.oportunidade = 1 ");
		
		Cursor cursor = db.rawQuery(sql.toString(), null);
		return cursorToColumnIntegerList(cursor, "codCidade");
	}
	
	 /**
	  * Returns an empty builder when the preference is off, so callers can append the result
	  * without checking. When the preference is on, it adds a NOT IN over the uniqueIdCliente
	  * values that PedidoDAO returns.
	  */
	 public StringBuilder getFiltroRemoverClienteComPedido() {
		StringBuilder sb = new StringBuilder();
		if(Preferences.getPreferenceAsBoolean(Preferences.Config.removerClienteComPedido)) {
			sb.append(" AND uniqueIdCliente NOT IN ( " + Util.obterListaValoresParaSql(PedidoDAO.getInstance().ClientesComPedidoNosUltimosDiasByColuna(0, "uniqueIdCliente")) + ")");			
		} else {
			sb.append("");
		}
		return sb;
	}

	/**
	 * Counts the same rows that obterCodCidadesOportunidades draws its cities from, with no
	 * search, city or region narrowing.
	 */
	public int countOportunidades() {
		Vendedor vendedor = Util.getVendedorSelecionado();
		StringBuilder sql = new StringBuilder()
			.append(" SELECT COUNT(1) FROM " + this.Tabela() + " OP ")
			.append(" INNER JOIN Cliente C  ON OP.uniqueIdCliente = C.uniqueId")
			.append(ClienteDAO.getInstance().getClausulaWherePesquisaCliente(vendedor, "", "", "", false, true, "", ""))
			.append(getFiltroRemoverClienteComPedido())		
			.append(" AND OP.oportunidade = 1 ");

		Cursor cursor = db.rawQuery(sql.toString(), null);
		return cursorToCount(cursor);
		
	}
}
