/*
 * Maps ClienteVendedor rows, each pairing a client code with a seller code, between SQLite
 * cursors, ContentValues and tokenized lines through the CustomDAO hooks. Callers reach the shared
 * instance through getInstance, which reopens the database when its handle is missing or closed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteVendedor;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class ClienteVendedorDAO extends CustomDAO<ClienteVendedor> {

	public static ClienteVendedorDAO instance = new ClienteVendedorDAO();

    @Override
    protected String Tabela() {
        return "ClienteVendedor";
    }

    @Override
    protected String colunaDeleteUpdate(){
        // Updates and deletes locate rows by the text key idClienteVendedor, not by the local id
        // or idRetaguarda.
        return "idClienteVendedor";
    }

    @Override
    protected String valorDeleteUpdate(ClienteVendedor obj) {
        return obj.getIdClienteVendedor();
    }

	/**
	 * Synchronized so that two threads cannot both see a closed handle and fetch a new database at
	 * once. A handle closed elsewhere is replaced on the next call.
	 */
	public static synchronized ClienteVendedorDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()) {
			instance.db = DBHelper.getInstance(
					MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}

	@Override
	protected ClienteVendedor fillObject(Cursor cursor) {
		final ClienteVendedor entidade = new ClienteVendedor();

		// getColumnIndexOrThrow makes a missing column fail with IllegalArgumentException instead
		// of reading index -1.
		entidade.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        entidade.setIdRetaguarda(cursor.getInt(cursor.getColumnIndexOrThrow("idRetaguarda")));
		entidade.setIdClienteVendedor((cursor.getString(cursor.getColumnIndexOrThrow("idClienteVendedor"))));
        entidade.setCodCliente(cursor.getInt(cursor.getColumnIndexOrThrow("codCliente")));
        entidade.setCodVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("codVendedor")));

		return entidade;
	}
	
	@Override
	protected ContentValues getContentValues(ClienteVendedor obj) {
		ContentValues content = new ContentValues();
		// The local id column is not written, only the key and the three data columns.
		content.put("idClienteVendedor", obj.getIdClienteVendedor());
		content.put("idRetaguarda", obj.getIdRetaguarda());
		content.put("codCliente", obj.getCodCliente());
		content.put("codVendedor", obj.getCodVendedor());

		return content; 
	}
	
	@Override
	public ClienteVendedor criarByTokenizer(StringTokenizer st){
		// Reads exactly three tokens, in this order: key text, client code, seller code.
		// idRetaguarda is not read from the line.
		ClienteVendedor obj = new ClienteVendedor();

		obj.setIdClienteVendedor(MStringTokenizer.converterParaString(st));
        obj.setCodCliente(MStringTokenizer.converterParaInt(st));
        obj.setCodVendedor(MStringTokenizer.converterParaInt(st));
		return obj;
		
	}
	
}
