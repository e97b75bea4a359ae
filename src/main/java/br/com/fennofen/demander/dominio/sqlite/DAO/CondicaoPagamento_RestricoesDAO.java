/*
 * Stores order-type restrictions on payment conditions in the table
 * "CondicaoPagamento_Restricoes". Each row links a restriction code to an order type code and the
 * payment condition code that the order type may not use. CondicaoPagamentoDAO.listar calls
 * ListarCondicoesRestritasByCodTipoPedido to exclude those conditions. The singleton reconnects
 * the same way as the other DAOs.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento_Restricoes;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Util;

import java.util.List;
import java.util.StringTokenizer;

public class CondicaoPagamento_RestricoesDAO extends CustomDAO<CondicaoPagamento_Restricoes>{
	
	protected static CondicaoPagamento_RestricoesDAO instance = new CondicaoPagamento_RestricoesDAO();
	
	@Override
	protected String Tabela() {
		return "CondicaoPagamento_Restricoes";
	}

	@Override
	protected String colunaDeleteUpdate() {
		return "codigo";
	}

	@Override
	protected String valorDeleteUpdate(CondicaoPagamento_Restricoes model) {
		return model.getCodigo();
	}
	
	/**
	 * Synchronized lazy reconnection: a closed or missing handle is replaced by a new writable
	 * database from DBHelper.
	 */
	public static synchronized CondicaoPagamento_RestricoesDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()){
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}
	
	@Override
	protected CondicaoPagamento_Restricoes fillObject(Cursor cursor) {
		CondicaoPagamento_Restricoes restricoes = new CondicaoPagamento_Restricoes();
		restricoes.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		restricoes.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
		restricoes.setCodTipoPedido(cursor.getInt(cursor.getColumnIndexOrThrow("codTipoPedido")));
		restricoes.setCodCondicaoPagamento(cursor.getString(cursor.getColumnIndexOrThrow("codCondicaoPagamento")));
		
		return restricoes;
	}

	@Override
	protected ContentValues getContentValues(CondicaoPagamento_Restricoes model) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("codigo", model.getCodigo());
		initialValues.put("codTipoPedido", model.getCodTipoPedido());
		initialValues.put("codCondicaoPagamento", model.getCodCondicaoPagamento());
		return initialValues;
	}

	@Override
	public CondicaoPagamento_Restricoes criarByTokenizer(StringTokenizer st) {
		// Tokens are read in order: restriction code, order type code as an integer, payment
		// condition code.
		String id = MStringTokenizer.converterParaString(st);
		CondicaoPagamento_Restricoes ret = new CondicaoPagamento_Restricoes();
		ret.setCodigo(id);
		ret.setCodTipoPedido(MStringTokenizer.converterParaInt(st));
		ret.setCodCondicaoPagamento(MStringTokenizer.converterParaString(st));
		return ret;
	}
	
	public List<CondicaoPagamento_Restricoes> ListarCondicoesRestritasByCodTipoPedido(int codTipoPedido) {
		// The order type is an int and is concatenated directly into the query, which returns
		// every restriction row for it, possibly none.
		Cursor mCursor = db.rawQuery("SELECT * FROM "+ Tabela()+" WHERE "+ "codTipoPedido"+" = "+codTipoPedido,null);
		return cursorToList(mCursor);
	}

	public List<String> listarCodigosCondPagRestritos(int codTipoPedido){
		// Passes the restriction rows of the order type to ListUtils.obterListaCodigosCondPag and
		// returns its list of codes.
		return ListUtils.obterListaCodigosCondPag(ListarCondicoesRestritasByCodTipoPedido(codTipoPedido));
	}
	
	protected CondicaoPagamento_Restricoes FindOneByTipoPedidoAndCondicao(int codTipoPedido, String codCondicao) {
		// Order type 0 or an empty condition code returns null without querying.
		if(codTipoPedido == 0 || Util.isEmpty(codCondicao))
			return null;

		String sql = " SELECT * "
		+" FROM "+Tabela()
		+" WHERE "+"codTipoPedido" +" = "+codTipoPedido
		+" \tAND "+"codCondicaoPagamento"+" = ?"
		+" LIMIT 1";
		// The condition code is bound as a "?" parameter, while the type is concatenated; LIMIT 1
		// keeps only the first matching row.
		return cursorToObject(db.rawQuery(sql, new String[]{codCondicao}));
	}
}
