/*
 * Reads the log of route-client deletions kept in RotaClientes_Deletado, mapping each row onto a
 * RotaClientes. RotaClientesDAO.InserirRegistroDeletado writes these rows when a route client is
 * deleted, with precisaExportar set to 1. ListarExcluidosParaExpotacao returns the rows still
 * flagged. The shared instance reopens its database in getInstance before use.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class RotaClientesDeletadosDAO extends CustomDAO<RotaClientes> {

	protected static RotaClientesDeletadosDAO instance = new RotaClientesDeletadosDAO();

	@Override
	protected String Tabela() {
		return "RotaClientes_Deletado";
	}

	@Override
	protected String colunaDeleteUpdate() {
		return null;
	}

	@Override
	protected String valorDeleteUpdate(RotaClientes r) {
		return null;
	}

	public static synchronized RotaClientesDeletadosDAO getInstance() {
		// Synchronized, and the shared instance's db is replaced whenever it is null or closed.
		if (instance.db == null || !instance.db.isOpen()) instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		return instance;
	}

	@Override
	protected RotaClientes fillObject(Cursor c) {
		RotaClientes obj = new RotaClientes();
		obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
		obj.setCodRota(c.getString(c.getColumnIndexOrThrow("codRota")));
		obj.setCpfCNPJCliente(c.getString(c.getColumnIndexOrThrow("cpfCNPJCliente")));
		obj.setCodVendedor(c.getInt(c.getColumnIndexOrThrow("codVendedor")));
		obj.setPrecisaExportar(c.getInt(c.getColumnIndexOrThrow("precisaExportar")) == 1);
		obj.setUniqueIdCliente(c.getString(c.getColumnIndexOrThrow("uniqueIdCliente")));
		obj.setUniqueId(c.getString(c.getColumnIndexOrThrow("uniqueId")));
		obj.setUniqueIdRota(c.getString(c.getColumnIndexOrThrow("uniqueIdRota")));

		return obj;
	}

	@Override
	protected ContentValues getContentValues(RotaClientes obj) {
		// The column set matches fillObject apart from id.
		ContentValues args = new ContentValues();
		args.put("codRota", obj.getCodRota());
		args.put("cpfCNPJCliente", obj.getCpfCNPJCliente());
		args.put("codVendedor", obj.getCodVendedor());
		args.put("precisaExportar", obj.getPrecisaExportar() ? 1 : 0);
		args.put("uniqueIdCliente", obj.getUniqueIdCliente());
		args.put("uniqueId", obj.getUniqueId());
		args.put("uniqueIdRota", obj.getUniqueIdRota());

		return args;
	}

	@Override
	public RotaClientes criarByTokenizer(StringTokenizer strTk) {
		return null;
	}

	/**
	 * Returns every logged deletion still flagged precisaExportar = 1, with no ordering.
	 */
	public List<RotaClientes> ListarExcluidosParaExpotacao(){
		return cursorToList( db.query(Tabela(), null, "precisaExportar = 1" , null, null, null, null) );
	}
}
