/*
 * A form field for choosing a client from the client list screen, showing an identifier on one
 * button and a display description on the other. A click attaches or reuses a headless fragment
 * tagged with the component name and registers a callback on it. It then opens the client list in
 * search mode with request code PES_CLIENTE. The returned "uniqueIdCliente" extra is looked up and
 * the buttons are filled. setText goes the other way, resolving a typed value by code, CPF/CNPJ or
 * unique id.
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
import br.com.fennofen.demander.aplicacao.activities.actClienteListagem;
import br.com.fennofen.demander.aplicacao.base.FragmentStaticaParaRetorno;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;

public class CampoAdicCliente extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

	/**
	 * Request code matched in the callback; the city field uses 151, so the two request codes do
	 * not overlap.
	 */
	private static final int PES_CLIENTE = 150;
	private TextView tvCliente;
	private boolean required = false;
	private String textLabel = "Texto";
	private String nomeComponente = "";
	private MyButton btnCodCliente;
	private MyButton btnDescCliente;

	private final FragmentManager fm;
	/**
	 * Each field has its own fragment, kept under a tag with the component name. A fragment already
	 * found under that tag is used instead. The most recent click's callback receives the result.
	 */
	private FragmentStaticaParaRetorno.FragmentAuxiliar auxiliary = new FragmentStaticaParaRetorno.FragmentAuxiliar();

	private Handler handler;

	public CampoAdicCliente(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	public CampoAdicCliente(Context context, AttributeSet attrs) {
		super(context, attrs);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	public CampoAdicCliente(Context context) {
		super(context);
		fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		initializeViews(context);
	}

	/**
	 * Returns this so the call can be chained onto construction.
	 */
	public CampoAdicCliente comHandler(Handler handler) {
		this.handler = handler;
		return this;
	}

	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.campo_adic_cliente, this);
		tvCliente = (TextView) findViewById(R.id.tvCliente);
		tvCliente.setText(textLabel);
		btnCodCliente = (MyButton) findViewById(R.id.btnCodCliente);
		btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
		btnDescCliente.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickAbrirClientes();
			}
		});

	}

	private void clickAbrirClientes() {
		try {
			// The tag includes the component name. A fragment already under that tag is reused;
			// otherwise this field's fragment is added and run right away, so it is attached
			// before startActivityForResult.
			Fragment f = fm.findFragmentByTag("FRAG_LISTA_CLIENTES_" + getNomeComponente());
			if (f instanceof FragmentStaticaParaRetorno.FragmentAuxiliar) {
				auxiliary = (FragmentStaticaParaRetorno.FragmentAuxiliar) f;
			} else if (!auxiliary.isAdded()) {
				fm
						.beginTransaction()
						.add(auxiliary, "FRAG_LISTA_CLIENTES_" + getNomeComponente())
						.commit();
				fm.executePendingTransactions();
			}
			auxiliary.comRetornoOnActivityResult(new FragmentStaticaParaRetorno.RetornoOnActivityResult() {

				@Override
				public void onActivityResultReturn(final int requestCode, final int resultCode, final Intent data) {
					// Only the request code and a non-null intent are checked; resultCode is not
					// consulted.
					if (requestCode == PES_CLIENTE) {
						if (data == null) {
							return;
						}

						// With no match for the unique id, neither button changes.
						String uniqueIdCliente = data.getStringExtra("uniqueIdCliente");
						Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);

						if (cliente != null) {

							// The identifier shown is chosen in order: the client code unless it
							// is empty or "0", then CPF/CNPJ if present, then the unique id. For
							// example, code "0" with an empty CPF/CNPJ shows the unique id.
							if (Util.isEmpty(cliente.getCodigo()) || cliente.getCodigo().equals("0")) {
								if (Util.isEmpty(cliente.getCpfCnpj())) {
									btnCodCliente.setText(cliente.getUniqueId());
								} else {
									btnCodCliente.setText(cliente.getCpfCnpj());
								}
							} else {
								btnCodCliente.setText(cliente.getCodigo());
							}

							// The description text comes from the model's own formatting method,
							// the same one setText uses.
							btnDescCliente.setText(cliente.getDescricaoParaExibirNosBotoes());
						}

					}
				}
			});
			exibirPesquisaDeCliente();

		} catch (Exception e) {
			// Exceptions from setting up the fragment or starting the list are shown as an alert.
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	private void exibirPesquisaDeCliente() throws ETryedException {
		Intent intent = new Intent(getContext(), actClienteListagem.class);
		intent.putExtra("modoPesquisa", true);
		// These two extras put the list screen in search mode so it returns a selection.
		intent.putExtra("origemCadasdtroPesquisa", true);
		auxiliary.startActivityForResult(intent, PES_CLIENTE);

	}

	/**
	 * Marks the code button, since its text is the value the required check reads.
	 */
	public void setRequired() {
		this.required = true;
		btnCodCliente.setRequired(true);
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
		tvCliente.setText(textLabel);
	}

	@Override
	public String getTextLabel() {
		return textLabel;
	}

	/**
	 * A null value throws NullPointerException at isEmpty; definirValor catches it and shows an
	 * alert. An empty value leaves the field unchanged.
	 */
	public void setText(final String text) {
		Cliente cliente = null;

		if (text.isEmpty()) {
			return;
		}

		// Values with 11 or more characters are looked up as CPF/CNPJ, shorter ones as codes
		if (text.length() >= 11) {
			cliente = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj("", text);
		} else {
			cliente = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj(text, "");

			// For short values not found as a code, the value is tried as a unique id, so "12345"
			// is searched as a code first and then as a unique id.
			if (cliente == null) {
				cliente = ClienteDAO.getInstance().FindOneByUniqueId(text);
			}
		}

		if (cliente != null) {
			// The button shows the value exactly as passed, not the client's stored code, so a
			// client found by unique id shows that id.
			btnCodCliente.setText(text);
			btnDescCliente.setText(cliente.getDescricaoParaExibirNosBotoes());
		}
	}

	public String getText() {
		return btnCodCliente.getText().toString();
	}

	/**
	 * True only when required, visible and the code button is empty.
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
	 * Children are enabled explicitly because the layout's own setEnabled does not reach them.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		btnDescCliente.setEnabled(enabled);
		btnCodCliente.setEnabled(enabled);
	}
}
