/*
 * A spinner listing each MetaPerspectiva the DAO returns for a null argument. It can select an
 * entry by description and code and gives access to the loaded list.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;

import java.util.List;

public class MyMetaPerspectivaSpinner extends Spinner {

	List<MetaPerspectiva> lista;
	PerspectivaAdapter adapter;
	boolean mostrarOpcaoDefault = false;
	String opcaoDefault = "";

	public MyMetaPerspectivaSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The adapter is told to show the default option while the mostrarOpcaoDefault field stays
		// false. So getObjetoSelecionado returns the item at position 0 unless
		// setMostrarOpcaoDefault(true) is called.
		adapter = new PerspectivaAdapter(CarregaLista(), context, true);

		this.setAdapter(adapter);

	}

	public MyMetaPerspectivaSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault) {
		super(context, attrs);

		this.mostrarOpcaoDefault = mostrarOpcaoDefault;

		adapter = new PerspectivaAdapter(CarregaLista(), context, this.mostrarOpcaoDefault);

		this.setAdapter(adapter);

	}

	public void setMetaPerspectivaSelecionado(MetaPerspectiva metaPerspectiva) {
		for (int i = 0; i < lista.size(); i++) {
			// Both description and code must match. The first hit is selected, and a miss leaves
			// the selection unchanged.
			if (lista.get(i).getDescricao().equals(metaPerspectiva.getDescricao()) && lista.get(i).getCodigo().equals(metaPerspectiva.getCodigo())) {
				this.setSelection(i);
				break;
			}
		}
	}

	public List<MetaPerspectiva> CarregaLista() {
		lista = MetaPerspectivaDAO.getInstance().listaPerspectivas(null);
		return lista;
	}

	/**
	 * Returns the list from the last CarregaLista call, which is the one the adapter was built
	 * from unless CarregaLista was called again.
	 */
	public List<MetaPerspectiva> getLista() {
		return lista;
	}

	public MetaPerspectiva getObjetoSelecionado() {
		if (mostrarOpcaoDefault && this.getSelectedItemPosition() == 0) {
			return null;
		}
		return (MetaPerspectiva) this.getSelectedItem();
	}

	public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
		this.mostrarOpcaoDefault = mostrarOpcaoDefault;
	}

	public void setOpcaoDefault(String opcaoDefault) {
		this.opcaoDefault = opcaoDefault;
	}

}
