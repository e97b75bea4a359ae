/*
 * Stores product lots (code, product, stock balance, expiry date, active flag) in the SQLite
 * "ProdutoLote" table and answers expiry questions about them. It lists the usable lots of a
 * product and the lots near expiry, and it classifies a single lot. The near-expiry list and
 * AlertaValidade both measure days to expiry with SQLite julianday against today's date. Both then
 * compare that count with the alert-day setting of the logged-in seller's client, so the two stay
 * consistent.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoLote;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class ProdutoLoteDAO extends CustomDAO<ProdutoLote> {

	protected static ProdutoLoteDAO instance = new ProdutoLoteDAO();
	/**
	 * Result codes of AlertaValidade: 0 expired, 1 within the alert window, 2 fine.
	 */
	public final int VALIDADE_VENCIDA = 0;
	public final int VALIDADE_ALERTA = 1;
	public final int VALIDADE_OK = 2;

	protected String Tabela() {
		return "ProdutoLote";
	}
	protected String colunaDeleteUpdate() {
		return "idRetaguarda";
	}
	protected String valorDeleteUpdate(ProdutoLote pl) {
		return String.valueOf(pl.getIdRetaguarda());
	}
	public static synchronized ProdutoLoteDAO getInstance() {
		if(instance.db == null || !instance.db.isOpen()){
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected ProdutoLote fillObject(Cursor c) {
		ProdutoLote obj = new ProdutoLote();
		obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
		obj.setIdRetaguarda(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
		obj.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
		obj.setCodProduto(c.getString(c.getColumnIndexOrThrow("codProduto")));
		obj.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
		obj.setSaldoEstoque(c.getDouble(c.getColumnIndexOrThrow("saldoEstoque")));
		obj.setValidade(Data.StrSqlLiteToDateTime(c.getString(c.getColumnIndexOrThrow("validade"))));
		obj.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo"))==1?true:false);
		return obj;
	}

	@Override
	protected ContentValues getContentValues(ProdutoLote obj) {
		ContentValues cv = new ContentValues();
		// Unlike the other tables here, the SQLite id is written too, so an update keeps the
		// object's id.
		cv.put("id", obj.getSQLLiteId());
		cv.put("idRetaguarda", obj.getIdRetaguarda());
		cv.put("codigo", obj.getCodigo());
		cv.put("codProduto", obj.getCodProduto());
		cv.put("descricao", obj.getDescricao());
		cv.put("saldoEstoque", obj.getSaldoEstoque());
		cv.put("validade", Data.DateTimeToSqlLite(obj.getValidade()));
		cv.put("ativo", obj.getAtivo());
		return cv;
	}

	@Override
	public ProdutoLote criarByTokenizer(StringTokenizer s) {
		int idRetaguarda = MStringTokenizer.converterParaInt(s);
		ProdutoLote pl = new ProdutoLote();
		pl.setIdRetaguarda(idRetaguarda);
		pl.setCodigo(MStringTokenizer.converterParaString(s));
		pl.setCodProduto(MStringTokenizer.converterParaString(s));
		pl.setDescricao(MStringTokenizer.converterParaString(s));
		pl.setSaldoEstoque(MStringTokenizer.converterParaDouble(s));
		pl.setValidade(MStringTokenizer.converterParaData(s));
		pl.setAtivo(MStringTokenizer.converterParaBoolean(s));
		return pl;
	}

	public List<ProdutoLote> ListarByProduto(Produto produto) {
		// Only active lots with positive stock. They are ordered by expiry ascending so the
		// earliest-expiring lot comes first, then by larger stock, then by description.
		String clausulaWhere = "codProduto = ? AND ativo = '1' AND saldoEstoque > 0";
		String[] args = new String[] {String.valueOf(produto.getCodigo())};
		return cursorToList(db.query(this.Tabela(), null, clausulaWhere, args, null, null, "validade, saldoEstoque desc, descricao"));
	}
	
	public List<ProdutoLote> ListarAlertasByProduto(Produto produto) {
		
		String clausulaWhere = "codProduto = ? AND ativo = '1'";
		// Days to expiry are measured from the start of today (Date('now') is UTC midnight). Lots
		// already expired give a negative difference and are also included. Example: with 30 alert
		// days, a lot expiring in 12 days gives 12 <= 30 and is listed.
		clausulaWhere += " AND (julianday(validade) - julianday(Date('now'))) <= " +
				Util.getVendedorLogado().getClienteFennofen().getDiasAlertaValidadeProdutos() + " AND saldoEstoque > 0";
		String[] args = new String[] {String.valueOf(produto.getCodigo())};
		return cursorToList(db.query(this.Tabela(), null, clausulaWhere, args, null, null, "validade, saldoEstoque desc, descricao"));
	}
	
	/**
	 * Verifica a validade do Lote informado em relação ao Alerta parametrizado.
	 * @return 0-Vencido / 1-Alerta / 2-OK;
	 */
	public int AlertaValidade(ProdutoLote pl) {
		int dateDiff = 0;
		int ret = 0;
		
		Cursor cursor = null;
		try {
			// A lot with no expiry date is treated as fine without querying.
			if(pl.getValidade() == null) {
				ret = VALIDADE_OK;
			} else {
				String clausulaWhere = "id = " + pl.getSQLLiteId();
				// The query works on the stored row, so the object must already be saved and carry
				// its SQLite id.
				String[] columns = new String[] {"(julianday(validade) - julianday(Date('now'))) as diferenca"};
				cursor = db.query(this.Tabela(), columns, clausulaWhere, null, null, null, null);
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					// getInt truncates the fractional day difference toward zero, so a lot
					// expiring later today reads as 0 and counts as expired. If no row matches,
					// dateDiff stays 0 and the result is also expired.
					dateDiff =  cursor.getInt(cursor.getColumnIndexOrThrow("diferenca"));
				}
				
				if(dateDiff <= 0) {
					ret = VALIDADE_VENCIDA;
				} else if(dateDiff <= Util.getVendedorLogado().getClienteFennofen().getDiasAlertaValidadeProdutos()) {
					ret = VALIDADE_ALERTA;
				} else {
					ret = VALIDADE_OK;
				}
			}
		} finally {
			// Closed in finally so the cursor is released even when a lookup throws.
			if (cursor != null) { cursor.close(); }
		}
		return ret;
	}
}
