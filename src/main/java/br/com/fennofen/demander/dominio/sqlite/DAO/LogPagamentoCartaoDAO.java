/*
 * Stores and reads card-payment log records in the SQLite table LogPagamentoCartao through one
 * shared DAO instance, whose inherited db handle getInstance reopens on demand. fillObject turns a
 * cursor row into a LogPagamentoCartao and getContentValues does the reverse with the same column
 * names, with booleans stored as 1/0. The "= 1" queries rely on that encoding: one checks whether
 * an order already has a successful charge, and another lists rows still flagged for export.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import br.com.fennofen.demander.dominio.sqlite.model.LogPagamentoCartao;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class LogPagamentoCartaoDAO extends CustomDAO<LogPagamentoCartao> {
	/**
	 * Created once when the class loads; its db field stays unset until getInstance fills it, so
	 * callers should go through getInstance rather than this field.
	 */
	protected static LogPagamentoCartaoDAO instance = new LogPagamentoCartaoDAO();

	/**
	 * Synchronized so concurrent callers do not both reopen the handle. A null or closed db is
	 * replaced by a fresh writable database from DBHelper, so the instance survives the database
	 * being closed elsewhere.
	 */
	public synchronized static LogPagamentoCartaoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen())
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		return instance;
	}

	@Override
	protected LogPagamentoCartao fillObject(Cursor result) {
		LogPagamentoCartao item = new LogPagamentoCartao();
		// The id column is only read here; getContentValues never writes it, so its value on
		// insert is left to the table.
		item.setSQLLiteId(result.getInt(result.getColumnIndexOrThrow("id")));
		item.setUniqueID(result.getString(result.getColumnIndexOrThrow("uniqueID")));
		item.setUniqueIDPedido(result.getString(result.getColumnIndexOrThrow("uniqueIDPedido")));
		item.setIdentificadorTransacao(result.getString(result.getColumnIndexOrThrow("identificadorTransacao")));
		item.setCodVendedor(result.getString(result.getColumnIndexOrThrow("codVendedor")));
		item.setValorTransacao(result.getDouble(result.getColumnIndexOrThrow("valorTransacao")));
		// Dates are kept as text, and this parse mirrors the DateToSqlLite call in
		// getContentValues.
		item.setDataHoraTransacao(
				Data.StrSqlLiteToDateTime(result.getString(result.getColumnIndexOrThrow("dataHoraTransacao"))));
		// Column and property names differ here and below: qtdeParcelas maps to QtdeParcela,
		// mesAnoVencimentoCartao to MesAnoVencimento, and idFormaPagamentoCartao to
		// IdPagamentoCartao.
		item.setQtdeParcela(result.getInt(result.getColumnIndexOrThrow("qtdeParcelas")));
		item.setBandeiraCartao(result.getString(result.getColumnIndexOrThrow("bandeiraCartao")));
		item.setNumCartao(result.getString(result.getColumnIndexOrThrow("numCartao")));
		item.setMesAnoVencimento(result.getString(result.getColumnIndexOrThrow("mesAnoVencimentoCartao")));
		item.setMetodoPagamento(result.getString(result.getColumnIndexOrThrow("metodoPagamento")));
		item.setIdPagamentoCartao(result.getInt(result.getColumnIndexOrThrow("idFormaPagamentoCartao")));
		// Only the integer 1 becomes true; 0 or any other value becomes false.
		item.setPrecisaExportar(result.getInt(result.getColumnIndexOrThrow("precisaExportar")) == 1);
		item.setPagamentoSucesso(result.getInt(result.getColumnIndexOrThrow("pagamentoSucesso")) == 1);
		item.setMensagem(result.getString(result.getColumnIndexOrThrow("mensagem")));
		return item;
	}

	@Override
	protected ContentValues getContentValues(LogPagamentoCartao item) {
		// Keys must match the column names fillObject reads, or a saved record will not load back
		// the same.
		ContentValues values = new ContentValues();
		values.put("uniqueID", item.getUniqueID());
		values.put("uniqueIDPedido", item.getUniqueIDPedido());
		values.put("identificadorTransacao", item.getIdentificadorTransacao());
		values.put("codVendedor", item.getCodVendedor());
		values.put("valorTransacao", item.getValorTransacao());
		values.put("dataHoraTransacao", Data.DateToSqlLite(item.getDataHoraTransacao()));
		values.put("qtdeParcelas", item.getQtdeParcela());
		values.put("bandeiraCartao", item.getBandeiraCartao());
		values.put("numCartao", item.getNumCartao());
		values.put("mesAnoVencimentoCartao", item.getMesAnoVencimento());
		values.put("metodoPagamento", item.getMetodoPagamento());
		values.put("idFormaPagamentoCartao", item.getIdPagamentoCartao());
		// Written as 1/0 so the "= 1" filters in jaEfetuouCobranca and ListarParaExpotacao match.
		values.put("precisaExportar", item.isPrecisaExportar() ? 1 : 0);
		values.put("pagamentoSucesso", item.isPagamentoSucesso() ? 1 : 0);
		values.put("mensagem", item.getMensagem());
		return values;
	}

	public void createOrUpdateObject(StringTokenizer str, int idVendedor, int idPlanoVisita) {
	}

	@Override
	public LogPagamentoCartao criarByTokenizer(StringTokenizer dadosSeparados) {
		return null;
	}

	@Override
	protected String colunaDeleteUpdate() {
		return null;
	}

	@Override
	protected String valorDeleteUpdate(LogPagamentoCartao item) {
		return null;
	}

	/**
	 * Counts this order's rows with pagamentoSucesso = 1; for example, two failed attempts and one
	 * success give 1, so the result is true. The uniqueID is quoted by sqlEscapeString, and a null
	 * id becomes the text "null".
	 */
	private boolean jaEfetuouCobranca(Pedido pedido) {
		// A cobrança foi aceita pelo cartão?
		int qtdeCobrancasOk = Lookup("COUNT(1)", "LogPagamentoCartao",
				"uniqueIDPedido =" + DatabaseUtils.sqlEscapeString(String.valueOf(pedido.getUniqueID()))
						+ "  AND pagamentoSucesso = 1 ");
		return (qtdeCobrancasOk > 0);
	}

	public boolean naoEfetuouCobranca(Pedido pedido) {
		return !jaEfetuouCobranca(pedido);
	}

	public List<LogPagamentoCartao> ListarParaExpotacao() {
		// Takes all columns of every row still flagged precisaExportar = 1 and converts them with
		// the inherited cursorToList.
		return cursorToList(db.query(Tabela(), null, "precisaExportar = 1 ", null, null, null, null));
	}

	@Override
	protected String Tabela() {
		return "LogPagamentoCartao";
	}
}
