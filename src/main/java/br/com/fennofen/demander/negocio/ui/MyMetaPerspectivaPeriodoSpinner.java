/*
 * A spinner of OpcoesMetaPerspectiva choices, loaded from the DAO for the current MetaPerspectiva
 * and then passed through OpcoesMetaPerspectiva.aplicaBuscaMesAtual. Setting a MetaPerspectiva
 * reloads the list and replaces the adapter, so the spinner shows the options for the new value.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import br.com.fennofen.demander.dominio.sqlite.DAO.OpcoesMetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;

import java.util.List;

public class MyMetaPerspectivaPeriodoSpinner extends Spinner {

	List<OpcoesMetaPerspectiva> lista;
	MyAdapterMetas adapter;
	boolean mostrarOpcaoDefault = false;
	String opcaoDefault = "";
	private MetaPerspectiva metaPerspectiva;

	public MyMetaPerspectivaPeriodoSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		// This constructor shows the default option whatever mostrarOpcaoDefault held before.
		this.mostrarOpcaoDefault = true;
		// metaPerspectiva is still null here, so the first load asks the DAO with a null argument.
		adapter = new MyAdapterMetas(CarregaLista(), context, this.mostrarOpcaoDefault);

		this.setAdapter(adapter);

	}

	public MyMetaPerspectivaPeriodoSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault) {
		super(context, attrs);

		this.mostrarOpcaoDefault = mostrarOpcaoDefault;

		adapter = new MyAdapterMetas(CarregaLista(), context, this.mostrarOpcaoDefault);

		this.setAdapter(adapter);

	}

	/**
	 * Selects the first entry whose display description and perspective code both equal the
	 * argument's. With no match, the current selection stays.
	 */
	public void setOpcoesMetaPerspectivaSelecionado(OpcoesMetaPerspectiva opcoesMeta) {
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i).getDescricaoExibicaoSpinner().equals(opcoesMeta.getDescricaoExibicaoSpinner()) && lista.get(i).getCodPerspectiva().equals(opcoesMeta.getCodPerspectiva())) {
				this.setSelection(i);
				break;
			}
		}
	}

	public List<OpcoesMetaPerspectiva> CarregaLista() {
		lista = OpcoesMetaPerspectivaDAO.getInstance().listaPerspectivas(metaPerspectiva);
		lista = OpcoesMetaPerspectiva.aplicaBuscaMesAtual(lista);
		return lista;
	}

	public MetaPerspectiva getMetaPerspectiva() {
		return metaPerspectiva;
	}

	public void setMetaPerspectiva(MetaPerspectiva metaPerspectiva) {
		this.metaPerspectiva = metaPerspectiva;
		this.setAdapter(adapter = new MyAdapterMetas(CarregaLista(), getContext(), mostrarOpcaoDefault));
	}

	public OpcoesMetaPerspectiva getObjetoSelecionado() {
		// When the default option is shown, position 0 counts as no choice and null is returned.
		if (mostrarOpcaoDefault && this.getSelectedItemPosition() == 0) {
			return null;
		}
		return (OpcoesMetaPerspectiva) this.getSelectedItem();
	}

	/**
	 * Only affects later adapter rebuilds and getObjetoSelecionado. The current adapter keeps its
	 * setting.
	 */
	public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
		this.mostrarOpcaoDefault = mostrarOpcaoDefault;
	}

	public void setOpcaoDefault(String opcaoDefault) {
		this.opcaoDefault = opcaoDefault;
	}
}
