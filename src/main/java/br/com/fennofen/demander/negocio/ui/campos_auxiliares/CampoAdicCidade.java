/*
 * A form field for choosing a city from a list screen, showing the city's code and description on
 * two buttons. Clicking the description button attaches a headless helper fragment under a tag
 * built from the component name. It then registers a result callback on that fragment and starts
 * the city list through it with request code PES_CIDADE. When an intent comes back, its "codigo"
 * extra is looked up through CidadeDAO and the buttons are filled. The code button's text is the
 * field's value, read by getText, obterValorDoCampo and the required-field check.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actEnderecoEntregaCad;
import br.com.fennofen.demander.aplicacao.activities.actListagemCidades;
import br.com.fennofen.demander.aplicacao.base.FragmentStaticaParaRetorno;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;

public class CampoAdicCidade extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

	/**
	 * Request code sent with startActivityForResult and compared in the callback; a result
	 * carrying any other code is ignored.
	 */
	private static final int PES_CIDADE = 151;
	private TextView tvCidade;
	private boolean required = false;
	private String textLabel = "Texto";
	private String nomeComponente = "";
	private MyButton btnCodCidade;
	private MyButton btnDescCidade;

	private final FragmentManager fm;
	/**
	 * Each field has its own fragment, kept under a tag with the component name. A fragment already
	 * found under that tag is used instead, and each click registers its own callback, so a result
	 * reaches the field that was clicked last.
	 */
	private FragmentStaticaParaRetorno.FragmentAuxiliar auxiliary = new FragmentStaticaParaRetorno.FragmentAuxiliar();

	private Handler handler;

	/**
	 * The context is cast to FragmentActivity in every constructor, so this view can only be built
	 * with a FragmentActivity context; any other throws ClassCastException before the views are
	 * inflated.
	 */
	public CampoAdicCidade(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	public CampoAdicCidade(Context context, AttributeSet attrs) {
		super(context, attrs);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	public CampoAdicCidade(Context context) {
		super(context);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	/**
	 * Returns this so the call can be chained onto construction.
	 */
	public CampoAdicCidade comHandler(Handler handler) {
		this.handler = handler;
		return this;
	}

	/**
	 * Only the description button gets a click listener here, so the code button just shows the
	 * chosen code.
	 */
	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.campo_adic_cidade, this);
		tvCidade = (TextView) findViewById(R.id.tvCidade);
		// The label reads "Texto" until setTextLabel replaces it.
		tvCidade.setText(textLabel);
		btnCodCidade = (MyButton) findViewById(R.id.btnCodCidade);
		btnDescCidade = (MyButton) findViewById(R.id.btnDescCidade);
		btnDescCidade.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickAbrirCidade();
			}
		});

	}

	/**
	 * Any exception from the fragment transaction, the callback setup or the activity start is
	 * shown as an alert instead of being thrown to the click handler.
	 */
	private void clickAbrirCidade() {
		try {
			// The tag includes the component name, so each field gets its own tag. A fragment
			// already under that tag is reused, and this field's fragment is added only if it is
			// not yet added.
			Fragment f = fm.findFragmentByTag("FRAG_LISTA_CIDADE_" + getNomeComponente());
			if (f instanceof FragmentStaticaParaRetorno.FragmentAuxiliar) {
				auxiliary = (FragmentStaticaParaRetorno.FragmentAuxiliar) f;
			} else if (!auxiliary.isAdded()) {
				fm
						.beginTransaction()
						.add(auxiliary, "FRAG_LISTA_CIDADE_" + getNomeComponente())
						.commit();
				// Runs the add immediately rather than later on the main loop, so the fragment is
				// attached when exibirPesquisaDeCidade calls startActivityForResult on it; an
				// unattached fragment throws IllegalStateException there.
				fm.executePendingTransactions();
			}
			// The callback is registered on the attached fragment before the list is started,
			// so the result already has a receiver when it comes back.
			auxiliary.comRetornoOnActivityResult(new FragmentStaticaParaRetorno.RetornoOnActivityResult() {

				@Override
				public void onActivityResultReturn(final int requestCode, final int resultCode, final Intent data) {
					// resultCode is never checked: any non-null intent under this request code
					// fills the field.
					if (requestCode == PES_CIDADE) {
						if (data == null) {
							return;
						}
						PreencheDadosCidade(data);
					}
				}
			});
			exibirPesquisaDeCidade();

		} catch (Exception e) {
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	/**
	 * The description always comes from the "descricao" extra, but the code button changes only
	 * when the "codigo" extra is found in CidadeDAO; with no match the description updates while
	 * the old code stays. For description "A" and UF "B" the button shows "A - B".
	 */
	private void PreencheDadosCidade(final Intent data) {
		String s = data.getStringExtra("descricao");
		String codigo = data.getStringExtra("codigo");

		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codigo);

		if (cidade != null) {
			btnCodCidade.setText(String.valueOf(cidade.getCodigo()));
			// An empty UF adds nothing, leaving just the description.
			s += (Util.isEmpty(cidade.getUf()) ? "" : " - " + cidade.getUf());
		}

		btnDescCidade.setText(s);
	}

	private void exibirPesquisaDeCidade() throws ETryedException {
		actEnderecoEntregaCad.IS_CAD_ENDERECO_ENTREGA = false;
		Intent intent = new Intent(getContext(), actListagemCidades.class);
		intent.putExtra("listartTodas", true);
		// The current code button text, possibly empty, is passed to the list as "cadastroCidade".
		intent.putExtra("cadastroCidade", btnCodCidade.getText());
		auxiliary.startActivityForResult(intent, PES_CIDADE);

	}

	/**
	 * There is no method that clears the flag, so a field made required stays required.
	 */
	public void setRequired() {
		this.required = true;
		btnCodCidade.setRequired(true);
	}

	public String getNomeComponente() {
		return nomeComponente;
	}

	public void setNomeComponente(final String nomeComponente) {
		this.nomeComponente = nomeComponente;
	}

	public boolean isRequired() {
		return required;
	}

	public void setTextLabel(String text) {
		textLabel = text;
		tvCidade.setText(textLabel);
	}

	@Override
	public String getTextLabel() {
		return textLabel;
	}

	/**
	 * Looks the value up as a city code; when nothing is found both buttons keep their previous
	 * text. The format differs from the picker path: description "A" with UF "B" becomes "A  - B",
	 * with two spaces before the dash.
	 */
	public void setText(final String text) {
		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(text);
		if (cidade != null) {
			btnCodCidade.setText(String.valueOf(cidade.getCodigo()));
			btnDescCidade.setText(cidade.getDescricao() + " " + (Util.isEmpty(cidade.getUf()) ? "" : " - " + cidade.getUf()));
		}
	}

	public String getText() {
		return btnCodCidade.getText().toString();
	}

	/**
	 * True only when the field is required, visible and the code button is empty; a hidden field
	 * never counts as missing.
	 */
	@Override
	public boolean isCampoObrigatorioNaoPreenchido() {
		if (!isRequired()) {
			return false;
		}

		if (this.getVisibility() != View.VISIBLE) {
			return false;
		}

		if (getText() == null) {
			return true;
		} else {
			return getText().isEmpty();
		}
	}

	@Override
	public String obterNomeComponente() {
		return nomeComponente;
	}

	/**
	 * Exceptions from the DAO lookup are shown as an alert, so callers filling many fields are not
	 * interrupted.
	 */
	@Override
	public void definirValor(String valor) {
		try {
			setText(valor);
		} catch (Exception e) {
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	@Override
	public String obterValorDoCampo() {
		return getText();
	}

	/**
	 * RelativeLayout does not pass setEnabled on to its children, so both buttons are switched
	 * explicitly.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		btnDescCidade.setEnabled(enabled);
		btnCodCidade.setEnabled(enabled);
	}

}
