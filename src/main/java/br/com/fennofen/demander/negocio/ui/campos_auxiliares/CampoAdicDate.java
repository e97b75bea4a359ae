/*
 * A date form field wrapping a MyDateBox under a label, which also serves as the box's hint.
 * Setting a value writes the text and then the box's date: it parses non-empty text as dd/MM/yyyy
 * and falls back to today for empty text. The value read back is the box's text, not its date.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CampoAdicDate extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

	private TextView tvLabel;
	private MyDateBox myDateBox;
	private boolean required = false;
	private String textLabel = "Texto";
	private String conteudoEditText = "";
	private String nomeComponente = "";

	public CampoAdicDate(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	public CampoAdicDate(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(context);
	}

	public CampoAdicDate(Context context) {
		super(context);
		initializeViews(context);
	}

	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.campo_adic_date, this);
		tvLabel = (TextView) findViewById(R.id.tvLabel);
		tvLabel.setText(textLabel);
		myDateBox = (MyDateBox) findViewById(R.id.myDateBox);
		myDateBox.setHint(textLabel);
	}

	/**
	 * Clears focus and moves the cursor to the start before disabling.
	 */
	public void desativarEditText() {
		myDateBox.clearFocus();
		myDateBox.setSelection(0);
		myDateBox.setEnabled(false);
	}

	public void ativarEditText() {
		myDateBox.setEnabled(true);
	}

	public void setRequired() {
		this.required = true;
		myDateBox.setRequired(true);
	}

	public String getNomeComponente() {
		return nomeComponente;
	}

	public void setNomeComponente(final String nomeComponente) {
		this.nomeComponente = nomeComponente;
	}

	/**
	 * Reads the flag from the date box, which setRequired also sets.
	 */
	public boolean isRequired() {
		return myDateBox.isRequired();
	}

	public void setTextLabel(String text) {
		textLabel = text;
		myDateBox.setHint(textLabel);
		tvLabel.setText(textLabel);
	}

	@Override
	public String getTextLabel() {
		return textLabel;
	}

	/**
	 * The text is written before parsing, so a value that is not dd/MM/yyyy stays in the box while
	 * ParseException is thrown. The formatter is lenient by default, so an out-of-range day rolls
	 * into the next month rather than failing. Empty or null text leaves the box text empty but
	 * sets its date to today.
	 */
	public void setText(final String text) throws Exception {
		myDateBox.setText(text);

		if (!Util.isEmpty(text)) {
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			Date date = formatter.parse(text);
			myDateBox.setData(date);
		} else {
			myDateBox.setData(Data.Hoje());
		}
	}

	public String getText() {
		return myDateBox.getText().toString();
	}

	/**
	 * Focuses this layout first and then the inner box, so the box ends up holding focus.
	 */
	public void pedirFocoNoTexto() {
		requestFocus();
		myDateBox.requestFocus();
	}

	/**
	 * True only when required, visible and the box text is empty.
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
	 * Parse failures from setText are shown as an alert instead of being thrown.
	 */
	@Override
	public void definirValor(String valor) {
		try {
			setText(valor);
		} catch (Exception e) {
			Messages.ExibeExceptionAlert(getContext(), e);
		}
	}

	/**
	 * Returns the raw text, the same result as getText, so an unparsed value is returned as typed.
	 */
	@Override
	public String obterValorDoCampo() {
		return myDateBox.getText().toString();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The box is enabled explicitly because the layout's setEnabled does not reach it.
		myDateBox.setEnabled(enabled);
		super.setEnabled(enabled);
	}
}
