/*
 * A spinner of the active Status records from the DAO. It can select an entry by SQLite id, and
 * its getter can treat position 0 as no choice.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Status;

import java.util.List;

public class MyStatusPedidoSpinner extends Spinner {

	List<Status> lista;
	MyAdapterStatus adapter;
	boolean mostrarOpcaoDefault = false;
	String opcaoDefault = "";

	public MyStatusPedidoSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The adapter shows the default option but the field stays false, so getObjetoSelecionado
		// does not treat position 0 as empty for spinners built this way.
		adapter = new MyAdapterStatus(CarregaLista(), context, true);

		this.setAdapter(adapter);

	}

	public MyStatusPedidoSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault) {
		super(context, attrs);

		this.mostrarOpcaoDefault = mostrarOpcaoDefault;

		adapter = new MyAdapterStatus(CarregaLista(), context, this.mostrarOpcaoDefault);

		this.setAdapter(adapter);

	}

	/**
	 * Compares each entry's SQLite id as an int and selects the first match. An unknown id leaves
	 * the selection as it was.
	 */
	public void setIdStatusSelecionado(int idStatus) {
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i).getSQLLiteId().intValue() == idStatus) {
				this.setSelection(i);
				break;
			}
		}
	}

	public List<Status> CarregaLista() {		
		lista = StatusDAO.getInstance().ListarSomenteAtivos("");
		return lista;
	}

	public Status getObjetoSelecionado() {
		// Returns null at position 0 only when mostrarOpcaoDefault is set.
		if (this.mostrarOpcaoDefault && this.getSelectedItemPosition() == 0) {
			return null;
		}
		return (Status) this.getSelectedItem();
	}

	public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
		this.mostrarOpcaoDefault = mostrarOpcaoDefault;
	}

	public void setOpcaoDefault(String opcaoDefault) {
		this.opcaoDefault = opcaoDefault;
	}

}
