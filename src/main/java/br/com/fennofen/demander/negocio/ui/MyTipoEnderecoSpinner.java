/*
 * A spinner of strings that stays empty until setListaValoresString supplies a list. It then
 * installs a standard ArrayAdapter over that list and selects the first entry.
 * setTipoEnderecoEntrega selects an entry by its text. The inner TipoEnderecoSpinnerAdapter draws
 * each entry as a black text row inside a new LinearLayout.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import br.com.fennofen.framework.ui.MySpinner;

import java.util.ArrayList;
import java.util.List;

public class MyTipoEnderecoSpinner extends MySpinner {

	private List<String> listaTipoEndereco = new ArrayList<String>();
	private TipoEnderecoSpinnerAdapter tipoEnderecoSpinnerAdapter;


	public MyTipoEnderecoSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTipoEnderecoSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault) {
		super(context, attrs);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public MyTipoEnderecoSpinner setListaValoresString(List<String> listaTipoEnder) {
		this.listaTipoEndereco = listaTipoEnder;
		preencherComponente();
		return this;
	}

	public void preencherComponente() {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, listaTipoEndereco);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		setAdapter(dataAdapter);

		// Each refill resets the selection to the first entry.
		setSelection(0);
	}

	public void setTipoEnderecoEntrega(String tipoEndereco) {
		// Relies on preencherComponente having installed an adapter first.
		int numeroTipoEnderecoSpinner = getAdapter().getCount();

		// With fewer than two entries there is nothing to choose, so the selection is left
		// untouched.
		if (numeroTipoEnderecoSpinner < 2) {
			return;
		}

		// A non-matching entry sets the selection back to 0 before the next comparison. So a miss
		// on every entry ends at entry 0, and a match at i stops the loop with i selected. For
		// example, entries X, Y, Z and argument Z select 0 twice, then 2.
		for (int i = 0; i < numeroTipoEnderecoSpinner; i++) {
			if (getAdapter().getItem(i).toString().equals(tipoEndereco)) {
				setSelection(i);
				break;
			}
			setSelection(0);
		}
	}

	private void criarAdapterTipoEndereco() {
		tipoEnderecoSpinnerAdapter = new TipoEnderecoSpinnerAdapter(listaTipoEndereco, getContext());

	}

	/**
	 * A SpinnerAdapter over a list of strings that builds a new view on every call instead of
	 * reusing convertView.
	 */
	public class TipoEnderecoSpinnerAdapter implements SpinnerAdapter {

		private List<String> listaTipoEndereco = new ArrayList<String>();
		private Context contexto;
		private boolean mostrarOpcaoDefault = false;

		public TipoEnderecoSpinnerAdapter(List<String> listaTipoEnders, Context context) {
			super();
			listaTipoEndereco = listaTipoEnders;
			contexto = context;
		}
		
		
		@Override
		public int getCount() {
			return listaTipoEndereco.size();
		}

		@Override
		public Object getItem(int position) {
			return listaTipoEndereco.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id.
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			return android.R.layout.simple_spinner_dropdown_item;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout layoutInterno = new LinearLayout(contexto);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(15, 40, 5, 40);

			TextView tv = new TextView(contexto);
			tv.setTextColor(Color.BLACK);
			tv.setText(listaTipoEndereco.get(position));
			tv.setTextSize(15);
			
			// Margins of 15, 40, 5 and 40 are applied unless the parent view is a
			// MyTipoClienteTribSpinner.
			if (!(parent instanceof MyTipoClienteTribSpinner)){
				tv.setLayoutParams(layoutParams);
			}
						
			layoutInterno.addView(tv);

			return layoutInterno;
		}

		@Override
		public int getViewTypeCount() {			
			return 0;
		}

		@Override
		public boolean hasStableIds() {			
			return false;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
		
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {					
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// Dropdown rows use the same layout as the closed spinner.
			return getView(position, convertView, parent);
		}

	}

}
