/*
 * Fills one list row per sync log entry, using the view, obj and context fields it inherits from
 * MyBaseAdapter. The entry's description becomes the row text, and a marker in that text adds a
 * button that opens this app's store page. The entry type sets the text color and weight, and the
 * presence of a bitmap decides whether the image is shown or hidden.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.LogSincronizacao;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Util;

import java.util.List;

public class LogSincronizacaoAdapter extends MyBaseAdapter<LogSincronizacao>{


	public LogSincronizacaoAdapter(Context context, List<LogSincronizacao> objs) {
		super(context, handler, objs);
	}

	@Override
	protected void montarViewRegistro() {

		TextView tvDescricao = view.findViewById(R.id.tvDescricao);
		ImageView imgSincronizacao = view.findViewById(R.id.imgSincronizacao);
				String descricao = obj.getDescricao();

				// The marker may appear anywhere in the text, and replace removes every
				// occurrence, so "ADD_BTN_ATUALIZAR=Nova versão" is displayed as "Nova versão". A
				// new button is appended to the bgFundo layout on each call for a marked entry.
				if (descricao.contains("ADD_BTN_ATUALIZAR=")) {
					descricao = descricao.replace("ADD_BTN_ATUALIZAR=", "");

					LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					layoutParams.gravity = Gravity.CENTER;
					Button btnAtualizarAgora = new Button(context);
					btnAtualizarAgora.setVisibility(View.VISIBLE);
					btnAtualizarAgora.setClickable(true);
					btnAtualizarAgora.setText(RString.obter(R.string.atualizar_agora));
					btnAtualizarAgora.setTextSize(22);
					btnAtualizarAgora.setTextColor(Color.WHITE);
					btnAtualizarAgora.setBackgroundColor(Color.parseColor("#689f38"));
					btnAtualizarAgora.setLayoutParams(layoutParams);
					// The app's own package name is passed to the store helper, so the button
					// opens this app's listing.
					btnAtualizarAgora.setOnClickListener(v -> Util.abrirAplicativoNoGooglePlay(context, context.getPackageName()));
					LinearLayout linearLog = view.findViewById(R.id.bgFundo);
					linearLog.addView(btnAtualizarAgora);
				}

				tvDescricao.setText(descricao);



		// Types 1, 2 and 3 are checked independently. Any other value leaves the text color and
		// style as they already were on the view.
		if (obj.getTipo() == 1)
			tvDescricao.setTextColor(Color.RED);
		if (obj.getTipo() == 2)
			tvDescricao.setTextColor(context.getResources().getColor(R.color.verde_escuro));
		if (obj.getTipo() == 3){
			tvDescricao.setTextColor(context.getResources().getColor(R.color.verde_escuro));
			tvDescricao.setTypeface(null, Typeface.BOLD);
		}
		
		// The image view may not exist in the layout, hence the null check. Without a bitmap the
		// image is set to GONE; otherwise the bitmap is shown.
		if (imgSincronizacao != null){
			
			if (obj.getImagem() == null)
				imgSincronizacao.setVisibility(View.GONE);
			else
				imgSincronizacao.setImageBitmap(obj.getImagem());
		}

	}

	@Override
	protected int setViewResource() {
		return R.layout.listview_sincronizacao;
	}

}
