/*
 * Converts per-state minimum order values between rows of the ConfigValorMinimoPedido table,
 * token-stream records and model objects, and looks them up by state. A lazily reopened singleton
 * holds the writable database handle that the inherited query methods use.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigValorMinimoPedido;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class ConfigValorMinimoPedidoDAO extends CustomDAO<ConfigValorMinimoPedido> {

	protected static ConfigValorMinimoPedidoDAO instance = new ConfigValorMinimoPedidoDAO();

	/**
	 * Synchronized; it replaces a null or closed handle before returning the shared instance.
	 */
	public static synchronized ConfigValorMinimoPedidoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected String Tabela() {
		return "ConfigValorMinimoPedido";
	}

	@Override
	protected String colunaDeleteUpdate() {
		// Updates and deletes match rows by the back-office id.
		return "idRetaguarda";
	}

	@Override
	protected String valorDeleteUpdate(ConfigValorMinimoPedido obj) {
		return String.valueOf(obj.getIdRetaguarda());
	}

	@Override
	protected ConfigValorMinimoPedido fillObject(Cursor c) {
		ConfigValorMinimoPedido obj = new ConfigValorMinimoPedido();

		obj.setSQLLiteId(c.getInt(c.getColumnIndex("id")));
		obj.setIdRetaguarda(c.getInt(c.getColumnIndex("idRetaguarda")));
		obj.setUfEstado(c.getString(c.getColumnIndex("ufEstado")));
		obj.setValorMinimoPorPedido(c.getDouble(c.getColumnIndex("valorMinimoPorPedido")));

		return obj;
	}

	@Override
	protected ContentValues getContentValues(ConfigValorMinimoPedido obj) {
		ContentValues contentValues = new ContentValues();

		contentValues.put("id", obj.getSQLLiteId());
		contentValues.put("idRetaguarda", obj.getIdRetaguarda());
		contentValues.put("ufEstado", obj.getUfEstado());
		contentValues.put("valorMinimoPorPedido", obj.getValorMinimoPorPedido());

		return contentValues;
	}

	@Override
	public ConfigValorMinimoPedido criarByTokenizer(StringTokenizer stringTokenizer) {
		// Tokens are consumed in a fixed order: back-office id, state, then minimum value.
		// Reordering these calls would put values into the wrong fields.
		int idRetaguarda = MStringTokenizer.converterParaInt(stringTokenizer);
		ConfigValorMinimoPedido configTipoPedido = new ConfigValorMinimoPedido();
		configTipoPedido.setIdRetaguarda(idRetaguarda);
		configTipoPedido.setUfEstado(MStringTokenizer.converterParaString(stringTokenizer));
		configTipoPedido.setValorMinimoPorPedido(MStringTokenizer.converterParaDouble(stringTokenizer));
		return configTipoPedido;
	}

	/**
	 * Delegates to the inherited single-row lookup on the ufEstado column.
	 */
	public ConfigValorMinimoPedido findOneByUf(String uf) {
		return super.FindOne("ufEstado", uf);
	}

}
