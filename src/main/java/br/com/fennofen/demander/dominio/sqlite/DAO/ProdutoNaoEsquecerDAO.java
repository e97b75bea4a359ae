/*
 * Keeps the "ProdutoNaoEsquecer" table of product codes with a start and end date. It maps rows to
 * objects and back and builds them from tokenized text. It can also list the entries whose period
 * covers today.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ProdutoNaoEsquecer;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.List;
import java.util.StringTokenizer;

public class ProdutoNaoEsquecerDAO extends CustomDAO<ProdutoNaoEsquecer> {

	protected static ProdutoNaoEsquecerDAO instance = new ProdutoNaoEsquecerDAO();

	protected String Tabela() {
		return "ProdutoNaoEsquecer";
	}
	protected String colunaDeleteUpdate() {
		return "idRetaguarda";
	}
	protected String valorDeleteUpdate(ProdutoNaoEsquecer pNaoEsquecer) {
		return String.valueOf(pNaoEsquecer.getIdRetaguarda());
	}
	public static synchronized ProdutoNaoEsquecerDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected ProdutoNaoEsquecer fillObject(Cursor c) {
		ProdutoNaoEsquecer obj = new ProdutoNaoEsquecer();
		obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
		obj.setIdRetaguarda(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
		obj.setCodProduto(c.getString(c.getColumnIndexOrThrow("codProduto")));
		obj.setDataInicio(Data.StrSqlLiteToDateTime(c.getString(c.getColumnIndexOrThrow("dataInicio"))));
		obj.setDataFim(Data.StrSqlLiteToDateTime(c.getString(c.getColumnIndexOrThrow("dataFim"))));
		return obj;
	}

	@Override
	protected ContentValues getContentValues(ProdutoNaoEsquecer obj) {
		ContentValues cv = new ContentValues();
		cv.put("id", obj.getSQLLiteId());
		cv.put("idRetaguarda", obj.getIdRetaguarda());
		cv.put("codProduto", obj.getCodProduto());
		cv.put("dataInicio", Data.DateTimeToSqlLite(obj.getDataInicio()));
		cv.put("dataFim", Data.DateTimeToSqlLite(obj.getDataFim()));
		return cv;
	}

	@Override
	public ProdutoNaoEsquecer criarByTokenizer(StringTokenizer s) {
		// Tokens are consumed in this order: id, product code, start date, end date.
		int idRetaguarda = MStringTokenizer.converterParaInt(s);
		ProdutoNaoEsquecer obj = new ProdutoNaoEsquecer();
		obj.setIdRetaguarda(idRetaguarda);
		obj.setCodProduto(MStringTokenizer.converterParaString(s));
		obj.setDataInicio(MStringTokenizer.converterParaData(s));
		obj.setDataFim(MStringTokenizer.converterParaData(s));
		return obj;
	}

	/**
	 * Retorna lista de ProdutoNaoEsquecer vigente no período da data atual.
	 */
	public List<ProdutoNaoEsquecer> listarProdutosNaoEsquecerAtivos() {
		// Comparison is by day only, so time parts are ignored and both ends are inclusive: an
		// entry that starts and ends on the same day is listed for that whole day. 'now' is UTC in
		// SQLite. A NULL start or end makes BETWEEN yield NULL, so that row is left out.
		String sql = "SELECT * FROM ProdutoNaoEsquecer N WHERE date('now') between date(N.dataInicio) AND date( N.dataFim ) ";
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToList(cursor);
	}
}
