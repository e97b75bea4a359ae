/*
 * Builds a dialog that shows each GradeProduto returned by the DAO for one product code as a row
 * with its description and a numeric quantity field, and collects the typed quantities when the
 * user saves. The constructor builds the rows, pre-fills quantities from the list passed in, and
 * records each field's id in ids. Saving runs getTotal first, which reads the fields back through
 * those ids and rebuilds itensPedidoGrade. It then runs the save callback and closes the dialog.
 * Cancelling runs the cancel callback and closes. While the order being edited is locked, the
 * fields are disabled and no save button is added.
 */
package br.com.fennofen.demander.negocio.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.DAO.GradeProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.GradeProduto;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyButton;

import java.util.ArrayList;
import java.util.List;

public class MyGradeProdutoDialog extends Dialog {

	/**
	 * Run by the cancel button before the dialog closes. It is called without a null check, so
	 * callers must pass one.
	 */
	private Runnable executarAoCancelar;
	/**
	 * Run after a save, once getTotal has refreshed itensPedidoGrade, so the callback can read the
	 * result through getItensGrade.
	 */
	private Runnable execute;
	private String codProduto;
	private Context context;
	private List<Integer> ids;
	/**
	 * Holds the caller's list until the first getTotal call, which replaces it with a new list of
	 * the entries whose quantity is above zero.
	 */
	private List<ItemPedidoGrade> itensPedidoGrade;

	public MyGradeProdutoDialog(final Context context, final String codProduto, final Runnable execute, final Runnable executarAoCancelar, final List<ItemPedidoGrade> listaItensPedidoGrade) {
		super(context);
		setContentView(R.layout.grade_produto);

		this.codProduto = codProduto;
		this.context = context;
		this.execute = execute;
		this.executarAoCancelar = executarAoCancelar;
		this.itensPedidoGrade = listaItensPedidoGrade;

		final LinearLayout gradeList = (LinearLayout)findViewById(R.id.gradeList);

		final GradeProdutoDAO dao = GradeProdutoDAO.getInstance();
		// One row is built for each entry returned here, so an empty result leaves only the
		// buttons.
		final List<GradeProduto> listaGradeProduto = dao.GradeProduto(codProduto);

		final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The scroll area takes two thirds of the screen width and half of its height. On a
		// 1080x1920 display that is 720 by 960 pixels.
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (display.getWidth() / 1.5), (display.getHeight() / 2));

		final ScrollView sv = new ScrollView(context);
		sv.setLayoutParams(layoutParams);

		final LinearLayout Linear = new LinearLayout(context);
		Linear.setOrientation(LinearLayout.VERTICAL);
		ids = new ArrayList<Integer>();
		// ids of the quantity fields, used later to read them back in getTotal()
		Integer ident = 1000;
		for (final GradeProduto gp : listaGradeProduto) {
			// The counter is incremented before use, so the first field gets id 1001, the second
			// 1002, and so on. The same value goes into ids below.
			ident++;
			final LinearLayout.LayoutParams layoutParamsLL = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParamsLL.setMargins(0, 10, 0, 10);
			final LinearLayout L = new LinearLayout(context);
			L.setOrientation(LinearLayout.HORIZONTAL);
			L.setLayoutParams(layoutParamsLL);

			final LinearLayout.LayoutParams layoutParamsTV = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			layoutParamsTV.setMargins(10, 0, 10, 0);
			layoutParamsTV.weight = 2;
			final TextView tv = new TextView(context);
			tv.setLayoutParams(layoutParamsTV);
			tv.setText(gp.getDescricao());
			tv.setTextColor(Color.BLACK);
			L.addView(tv);

			final LinearLayout.LayoutParams layoutParamsEditTex = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			layoutParamsEditTex.setMargins(10, 0, 10, 0);
			layoutParamsEditTex.weight = 1;
			final MyDoubleEditText et = new MyDoubleEditText(context);
			et.setId(ident);
			// The tag carries the GradeProduto, so getTotal can recover its codProdutoGrade from
			// the field alone.
			et.setTag(gp);
			et.setSelectAllOnFocus(true);
			if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
				et.setEnabled(false);
			}

			if (listaItensPedidoGrade != null) {
				for (ItemPedidoGrade itemPedidoGrade : listaItensPedidoGrade) {
					// Every matching entry sets the value, so if the list holds two entries for
					// the same code, the later one wins.
					if (itemPedidoGrade.getCodProdutoGrade().equals(gp.getCodProdutoGrade())) {
						et.setValue(itemPedidoGrade.getQuantidade());
					}
				}

			}

			et.setHint(context.getResources().getString(R.string.Qtde));
			et.setLayoutParams(layoutParamsEditTex);
			L.addView(et);
			ids.add(ident);

			Linear.addView(L);

			// A one-pixel gray line is added after each row.
			final View v = new View(context);
			v.setBackgroundColor(Color.GRAY);
			final LinearLayout.LayoutParams layoutParamsLine = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
			v.setLayoutParams(layoutParamsLine);
			Linear.addView(v);

		}

		sv.addView(Linear);
		gradeList.addView(sv);

		final LinearLayout LBotoes = new LinearLayout(context);
		LBotoes.setOrientation(LinearLayout.HORIZONTAL);
		LBotoes.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		final LinearLayout.LayoutParams layoutParamsBotao = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParamsBotao.weight = 1;

		final MyButton acoesSalvar = new MyButton(context);
		acoesSalvar.setText(context.getResources().getString(R.string.Salvar));
		acoesSalvar.setLayoutParams(layoutParamsBotao);
		acoesSalvar.setImageLeft(R.drawable.salvar);
		acoesSalvar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Salvar();
			}
		});

		// The cancel button is always added, and the save button only when editing is not locked.
		// When editing is locked, the dialog can only be cancelled.
		if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
			LBotoes.addView(acoesSalvar);
		}

		final MyButton acoesCancelar = new MyButton(context);
		acoesCancelar.setText(context.getResources().getString(R.string.Cancelar));
		acoesCancelar.setLayoutParams(layoutParamsBotao);
		acoesCancelar.setImageLeft(R.drawable.cancelar);
		acoesCancelar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				aoCancelar();
			}
		});
		LBotoes.addView(acoesCancelar);

		gradeList.addView(LBotoes);

		setTitle(context.getResources().getString(R.string.GradeProduto));
	}

	private void aoCancelar() {
		executarAoCancelar.run();
		dismiss();
	}

	private void Salvar() {
		// getTotal must run before the callback because it rebuilds the list the callback reads.
		// Its returned total is not used here.
		getTotal();
		execute.run();
		dismiss();
	}

	/**
	 * Sums every field's value, zero quantities included, while keeping only entries above zero in
	 * the new list. For example, fields holding 2, 0 and 3 give a total of 5 and a list of two
	 * entries. Each call discards the previous list.
	 */
	public double getTotal() {

		itensPedidoGrade = new ArrayList<ItemPedidoGrade>();

		double total = 0;
		for (final Integer id : ids) {
			final MyDoubleEditText v = (MyDoubleEditText) findViewById(id);
			GradeProduto gp = (GradeProduto) v.getTag();
			total += v.getValue();

			ItemPedidoGrade itemPedidoGrade = new ItemPedidoGrade();
			itemPedidoGrade.setCodProduto(codProduto);
			itemPedidoGrade.setCodProdutoGrade(gp.getCodProdutoGrade());
			itemPedidoGrade.setQuantidade(v.getValue());
			if (itemPedidoGrade.getQuantidade() > 0) {
				itensPedidoGrade.add(itemPedidoGrade);
			}

		}
		return total;
	}

	/**
	 * Returns the caller's original list until getTotal has run, and the rebuilt list afterwards.
	 */
	public List<ItemPedidoGrade> getItensGrade() {
		return itensPedidoGrade;
	}

}
