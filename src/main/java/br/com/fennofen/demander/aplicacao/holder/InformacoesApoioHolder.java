/*
 * Caches the two text views of an information row and stores itself as the row view's tag so it
 * can be retrieved later.
 */
package br.com.fennofen.demander.aplicacao.holder;

import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;

public class InformacoesApoioHolder {
	
	public TextView tvTituloInformacao;
	public TextView tvDescricaoInformacao;
	
	public void carregarHolder(View convertView) {		
		tvTituloInformacao = convertView.findViewById(R.id.tvTituloInformacao);
		tvDescricaoInformacao = convertView.findViewById(R.id.tvDescricaoInformacao);
		convertView.setTag(this);
	}

}
