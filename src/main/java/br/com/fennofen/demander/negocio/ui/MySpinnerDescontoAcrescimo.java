/*
 * A spinner offering the options from DescontoAcrescimo.montarOpcoesDisponiveis. Its helpers
 * forward to the selected option's obterDescricaoLabel, isDescontoSelecionado and
 * isAcrescimoSelecionado.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.DescontoAcrescimo;

import java.util.ArrayList;
import java.util.Collection;

public class MySpinnerDescontoAcrescimo extends Spinner {
	MySpinnerAdapterDescontoAcrescimo adapter;
	/**
	 * A per-instance collection that only ever receives this spinner. isPrimeiraExecucaoComponente
	 * uses it as a first-call flag.
	 */
	private Collection<AdapterView<?>> AdapterViewCollection = new ArrayList<AdapterView<?>>();

	public MySpinnerDescontoAcrescimo(Context context, AttributeSet attrs) {
		super(context, attrs);		
		adapter = new MySpinnerAdapterDescontoAcrescimo(DescontoAcrescimo.montarOpcoesDisponiveis(), context);		
		this.setAdapter(adapter);
	}

	public DescontoAcrescimo obterSelecionado() {
		return (DescontoAcrescimo) this.getSelectedItem();
	}
	
	public void selecionar(DescontoAcrescimo opcao){
		// Looks the option up in a freshly built list, so the index matches the adapter only if
		// that list comes out in the same order each time. An option not in it gives -1.
		int index = DescontoAcrescimo.montarOpcoesDisponiveis().indexOf(opcao);
		
		this.setSelection(index);
	}

	public String obterDescricaoLabel() {
		// obterDescricaoLabel, isDesconto and isAcrescimo all dereference the selected item, so an
		// item must be selected.
		return obterSelecionado().obterDescricaoLabel();
	}

	public boolean isDesconto() {
		return obterSelecionado().isDescontoSelecionado();
	}
	
	public boolean isAcrescimo() {
		return obterSelecionado().isAcrescimoSelecionado();
	}
	
	// true only on the first call; the component registers itself afterwards
	public  boolean isPrimeiraExecucaoComponente(){
		boolean primeira = !AdapterViewCollection.contains(this);
		if(primeira){ AdapterViewCollection.add(this);}
		return primeira;
	}
}
