/*
 * A dropdown form field whose options come either from DadosDiversos rows for a classifier or from
 * a semicolon-separated list held in the same classifier string. The setAuxiliarComPipes and
 * definirAuxiliarDeDados calls must come before preencherDadosCombobox. That method must run
 * before setText, which walks the filled option list. The options always start with a placeholder.
 * getText maps the selection back to a value: empty for the placeholder, the option text in list
 * mode, or the matching row's code in table mode.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.DadosDiversos;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.MySpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CampoAdicCombobox extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

	private TextView tvLabel;
	private MySpinner mySpinner;
	private boolean required = false;
	private String textLabel = "Texto";
	private String conteudoEditText = "";
	private String nomeComponente = "";
	/**
	 * In table mode this is the DadosDiversos classifier; in list mode it holds the option texts
	 * themselves.
	 */
	private String classificador;
	/**
	 * Option texts in spinner order, placeholder at index 0; setText finds a selection index by
	 * searching this list.
	 */
	private List<String> valores;
	private boolean auxiliarComPipes = false;
	private List<DadosDiversos> dadosDiversos;

	public CampoAdicCombobox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	public CampoAdicCombobox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(context);
	}

	public CampoAdicCombobox(Context context) {
		super(context);
		initializeViews(context);
	}

	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.campo_adic_combobox, this);
		tvLabel = (TextView) findViewById(R.id.tvLabel);
		tvLabel.setText(textLabel);
		mySpinner = (MySpinner) findViewById(R.id.mySpinner);

	}

	public void setRequired() {
		this.required = true;
		mySpinner.setRequired(true);
	}

	public String getNomeComponente() {
		return nomeComponente;
	}

	public void setNomeComponente(final String nomeComponente) {
		this.nomeComponente = nomeComponente;
	}

	/**
	 * Reads the flag from the spinner, which setRequired also sets.
	 */
	public boolean isRequired() {
		return mySpinner.isRequired();
	}

	public void setTextLabel(String text) {
		textLabel = text;
		tvLabel.setText(textLabel);
	}

	public void setAuxiliarComPipes(final boolean auxiliarComPipes) {
		this.auxiliarComPipes = auxiliarComPipes;
	}

	@Override
	public String getTextLabel() {
		return textLabel;
	}

	/**
	 * In table mode a value that matches a row code is first turned into that row's description;
	 * otherwise the value is matched against option texts as given. When nothing matches, index
	 * stays 0 and the placeholder is selected, so getText then returns "".
	 */
	public void setText(String valor) {

		if (!auxiliarComPipes && DadosDiversos.obterPeloClassificadorECodigo(classificador, valor) != null) {
			DadosDiversos dadosDiversos = DadosDiversos.obterPeloClassificadorECodigo(classificador, valor);
			valor = dadosDiversos.getDescricao();
		}

		int index = 0;
		int cont = 0;

		for (String texto : valores) {
			if (texto.equals(valor)) {
				index = cont;
				break;
			}
			cont++;
		}

		mySpinner.setSelection(index);
	}

	public void definirAuxiliarDeDados(String classificador) {
		this.classificador = classificador;
	}

	/**
	 * Reuses the list when it exists, so repeated calls replace the options instead of appending
	 * to them.
	 */
	public void preencherDadosCombobox() {

		if (valores != null) {
			valores.clear();
		} else {
			valores = new ArrayList<String>();
		}

		valores.add(RString.obter(R.string.selecione_uma_opcao));

		if (auxiliarComPipes) {
			preencherDadosSeparadoPorPipe();
		} else {
			preencherValoresViaTabela();
		}

		mySpinner.setListOptions(getContext(), valores);
	}

	private void preencherDadosSeparadoPorPipe() {
		// Pattern.quote makes the separator a literal for the regex split; "A;B;C" gives three
		// options after the placeholder, and trailing empty pieces are dropped.
		for (String temp : classificador.split(Pattern.quote(";"))) {
			valores.add(temp);
		}
	}

	private void preencherValoresViaTabela() {
		// The rows are kept in a field, and their descriptions become the options in the order
		// returned.
		dadosDiversos = DadosDiversos.obterPorClassificador(classificador);

		for (DadosDiversos d : dadosDiversos) {
			valores.add(d.getDescricao());
		}
	}

	public String getText() {

		// Compares by text, so a real option whose text equals the placeholder also reads as "".
		if (mySpinner.getSelectedItem().toString().equals(RString.obter(R.string.selecione_uma_opcao))) {
			return "";
		}

		if (auxiliarComPipes) {
			return mySpinner.getSelectedItem().toString();
		} else {
			// The selected description is mapped back to a code; an option with no matching row
			// returns "".
			DadosDiversos dadosDiversos = DadosDiversos.obterUmPorClassificadorEDescricao(classificador, mySpinner.getSelectedItem()
					.toString());

			if (dadosDiversos != null) {
				return dadosDiversos.getCodigo();
			}

			return "";
		}
	}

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
			// Trims before checking, so an option that is only spaces counts as not filled.
			return getText().trim().isEmpty();
		}
	}

	@Override
	public String obterNomeComponente() {
		return nomeComponente;
	}

	@Override
	public void definirValor(String valor) {
		setText(valor);
	}

	@Override
	public String obterValorDoCampo() {
		return getText();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The spinner is enabled explicitly because the layout's setEnabled does not reach it.
		mySpinner.setEnabled(enabled);
		super.setEnabled(enabled);
	}

}
