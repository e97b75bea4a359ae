/*
 * A spinner of active TipoClienteTributario records, optionally narrowed to a set of codes.
 * CarregaLista loads from the DAO and, when a code filter is set, keeps only the matching entries.
 * setListaCodigosFiltro stores the filter and rebuilds the adapter from it. Selection can be set
 * by code and read back as the object or as its code.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fennofen.demander.dominio.sqlite.DAO.TipoClienteTributarioDAO;
import br.com.fennofen.demander.dominio.sqlite.model.TipoClienteTributario;
import br.com.fennofen.framework.ui.MySpinner;

import java.util.ArrayList;
import java.util.List;

public class MyTipoClienteTribSpinner extends MySpinner {

	List<TipoClienteTributario> lista;
	MyAdapterTipoClienteTributario adapter;
	boolean mostrarOpcaoDefault = false;
	/**
	 * Null means no filtering.
	 */
	private List<String> listaCodigosFiltro;

	public MyTipoClienteTribSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.mostrarOpcaoDefault = true;
		adapter = new MyAdapterTipoClienteTributario(CarregaLista(), context, true);

		this.setAdapter(adapter);

		// Matches the field set above, as the three-argument constructor does with its argument.
		this.setDefaultOption(true);
	}

	/**
	 * Reloads the list with the filter and replaces the adapter; a null filter brings back every
	 * active type. The rebuild uses the mostrarOpcaoDefault field, which the two-argument
	 * constructor sets to true.
	 */
	public void setListaCodigosFiltro(List<String> listaCodigosFiltro) {
		this.listaCodigosFiltro = listaCodigosFiltro;
		this.setAdapter(adapter = new MyAdapterTipoClienteTributario(CarregaLista(), getContext(), mostrarOpcaoDefault));
	}

	public void setCodTipoClienteTributarioSelecionado(String codTipoCliente) {

		// With the default option shown, entry 0 is that prompt, so the search starts after it.
		for (int i = mostrarOpcaoDefault ? 1 : 0; i < lista.size(); i++) {
			if (lista.get(i).getCodigo().equals(codTipoCliente)) {
				this.setSelection(i);
				break;
			}
		}
	}

	public MyTipoClienteTribSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault) {
		super(context, attrs);

		this.mostrarOpcaoDefault = mostrarOpcaoDefault;
		// setDefaultOption gets the same flag that the adapter below receives.
		this.setDefaultOption(mostrarOpcaoDefault);

		adapter = new MyAdapterTipoClienteTributario(CarregaLista(), context, this.mostrarOpcaoDefault);

		this.setAdapter(adapter);

	}

	public List<TipoClienteTributario> CarregaLista() {
		lista = TipoClienteTributarioDAO.getInstance().ListarSomenteAtivos("");

		// The nested loop keeps the DAO's order. A code listed twice in the filter adds its entry
		// twice, and an empty filter list yields an empty list rather than the full one. For
		// example, active codes A, B, C with filter [C, A] give A, C.
		if (listaCodigosFiltro != null) {
			List<TipoClienteTributario> listaTiposClientesFiltro = new ArrayList<TipoClienteTributario>();

			for (TipoClienteTributario tipoClienteTributario : lista) {
				for (String codigoFiltro : listaCodigosFiltro) {
					if (codigoFiltro.equals(tipoClienteTributario.getCodigo())) {
						listaTiposClientesFiltro.add(tipoClienteTributario);
					}
				}
			}

			lista = listaTiposClientesFiltro;
		}

		return lista;
	}

	public TipoClienteTributario getObjetoSelecionado() {
		// Returns null when isEmpty reports true, before reading the selected item.
		if (this.isEmpty()) {
			return null;
		}
		return (TipoClienteTributario) this.getSelectedItem();
	}

	/**
	 * Null when there is no selected object, otherwise that object's code.
	 */
	public String getCodigoTipoClienteTribSelecionado() {
		TipoClienteTributario tipoClienteTributario = getObjetoSelecionado();

		if (tipoClienteTributario == null) {
			return null;
		}

		return tipoClienteTributario.getCodigo();
	}

	/**
	 * Changes where setCodTipoClienteTributarioSelecionado starts searching and the flag used by
	 * the next setListaCodigosFiltro rebuild. The current adapter is not rebuilt.
	 */
	public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
		this.mostrarOpcaoDefault = mostrarOpcaoDefault;
	}

}
