/*
 * Base text field for forms. It tracks a requirement state that drives visibility, focus and a
 * required asterisk on the field and its label, and it converts its text to and from numbers.
 * Numeric writes go through a decimal mask built from qtdeCasasDecimais. Reads return 0 for empty
 * text, and getValueAsDouble falls back to 0 when parsing fails. An upper-case watcher and a
 * double-tap refocus are available as options.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Formatacao;

public class MyEditText extends EditText {
	public MyEditText(Context context) {
		super(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Same values as View.VISIBLE and View.GONE.
	 */
	private static final int VISIBLE = 0;
	private static final int GONE = 8;

	private static final int OBRIGATORIO = 1;
	private static final int NAO_OBRIGATORIO = 2;
	private static final int NAO_UTILIZADO = 3;
	private static final int NAO_EDITAVEL = 4;

	private boolean required;
	private int tipoObrigatoriedade;

	public boolean isRequired() {
		return this.required;
	}

	private static final int QTDE_MINIMA_CASAS_DECIMAIS = 2;
	/**
	 * Number of decimal places in the mask; setQtdeCasasDecimais keeps it at 2 or more.
	 */
	private int qtdeCasasDecimais = 5;

	public int getQtdeCasasDecimais() {
		return qtdeCasasDecimais;
	}

	/**
	 * Two decimal places are always fixed, and each place above QTDE_MINIMA_CASAS_DECIMAIS adds an
	 * optional '#'. The default 5 gives "0.00###", and 2 gives "0.00".
	 */
	private String gerarMascaraCasasDecimais() {
		String retorno = ("0." + "00");

		for (int i = QTDE_MINIMA_CASAS_DECIMAIS; i < qtdeCasasDecimais; i++) {
			retorno = retorno + "#";
		}

		return retorno;
	}

	public void setQtdeCasasDecimais(int qtdeCasasDecimais) {
		// A value below 2 throws inside the try and is swallowed, so the call leaves the previous
		// count unchanged.
		try {
			if (qtdeCasasDecimais < QTDE_MINIMA_CASAS_DECIMAIS) {
				throw new Exception("O valor mínimo de casas decimais é " + QTDE_MINIMA_CASAS_DECIMAIS + ".");
			}

			this.qtdeCasasDecimais = qtdeCasasDecimais;

		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * labelComponente is used in every case, so it must not be null. tipoObrigatoriedade starts at
	 * 0, so the first call never takes the re-enable branch.
	 */
	public void setObrigatoriedade(int tipoObrigatoriedade, TextView labelComponente) {
		// Leaving NAO_EDITAVEL enables the field again; any other change keeps the enabled state
		// the screen gave it.
		if (this.tipoObrigatoriedade == NAO_EDITAVEL && tipoObrigatoriedade != NAO_EDITAVEL) {
			this.setEnabled(true);
			this.setFocusableInTouchMode(true);
		}
		this.tipoObrigatoriedade = tipoObrigatoriedade;

		switch (tipoObrigatoriedade) {
		case OBRIGATORIO:
			this.setVisibility(VISIBLE);
			this.setRequired(true);
			labelComponente.setVisibility(View.VISIBLE);
			break;

		case NAO_OBRIGATORIO:
			labelComponente.setVisibility(View.VISIBLE);
			this.setVisibility(VISIBLE);
			this.setRequired(false);
			break;

		case NAO_UTILIZADO:
			this.setVisibility(GONE);
			this.setRequired(false);
			this.setFocusable(false);
			labelComponente.setVisibility(View.GONE);
			break;

		case NAO_EDITAVEL:
			labelComponente.setVisibility(View.VISIBLE);
			this.setVisibility(VISIBLE);
			this.setEnabled(false);
			this.setFocusable(false);
			break;

		// Any other value, 0 included, is treated like NAO_OBRIGATORIO.
		default:
			this.setVisibility(VISIBLE);
			this.setRequired(false);
			labelComponente.setVisibility(View.VISIBLE);
			break;
		}
	}

	public String getName() {
		return getResources().getResourceEntryName(this.getId());
	}

	public void setRequired(boolean isRequired) {
		this.required = isRequired;
		// setCompoundDrawables replaces all four sides, so toggling required also clears any other
		// compound drawable set on the field.
		Drawable imgAsteriscoEsquerda = getContext().getResources().getDrawable(R.drawable.asterisco);
		imgAsteriscoEsquerda.setBounds(0, 0, 10, 10);

		if (isRequired) {
			this.setCompoundDrawables(null, null, imgAsteriscoEsquerda, null);
		} else {
			this.setCompoundDrawables(null, null, null, null);
		}
	}

	public void setMaxLength(int qtdMaximaCaracteres) {
		super.setFilters(new InputFilter[] { new InputFilter.LengthFilter(qtdMaximaCaracteres) });
	}

	public boolean isEmpty() {
		return (this.getText().toString().trim().equals(""));
	}

	public void VinculaAcaoSelecionarTudo(boolean selecionarTudo) {
		if (selecionarTudo) {
			VinculaDoubleClick();
		}
	}

	/**
	 * Lets the anonymous gesture and touch listeners refer to this field.
	 */
	private final MyEditText meuComponente = this;

	// Ao tocar duas vezes, o campo perde e recupera o foco
	private void VinculaDoubleClick() {
		final GestureDetector gd = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				meuComponente.clearFocus();
				meuComponente.requestFocus();

				return true;
			}
		});

		meuComponente.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gd.onTouchEvent(event);
			}
		});
	}

	protected final TextWatcher upperCaseTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				// The watcher removes itself before setText, because setText would otherwise call
				// onTextChanged again and recurse. The cursor then moves to the end of the
				// upper-cased text before the watcher is re-added.
				removeTextChangedListener(upperCaseTextWatcher);
				setText(getText().toString().toUpperCase());
				setSelection(getText().toString().length());
				addTextChangedListener(upperCaseTextWatcher);
			} catch (Exception e) {
				e.getMessage();
			}
		}
	};

	public String getTexttoUpper() {
		return this.getText().toString().toUpperCase();
	}

	public double getValue() {
		// A lone "." also counts as zero, so text holding only the separator gives 0 instead of
		// reaching the parser.
		if (this.getText().toString().trim().equals("") || this.getText().toString().trim().equals(".")) {
			return 0;
		} else {
			return getValueAsDouble();
		}
	}

	/**
	 * Same output as setValue: the double is formatted with the current decimal mask before being
	 * shown.
	 */
	public void setText(double valor) {
		setText(Formatacao.FormatDouble(gerarMascaraCasasDecimais(), valor));
	}

	public void setValue(double valor) {
		setText(Formatacao.FormatDouble(gerarMascaraCasasDecimais(), valor));
	}

	/**
	 * Método especial que retorna zero caso o campo esteja vazio. Aconselhado para itens numéricos como QTDE, VLR, CODs que iniciam com zero.
	 * Textos com mais de 9 caracteres são truncados nos 9 primeiros.
	 */
	public int getValueAsInt() {
		if (this.getText().toString().trim().equals("")) {
			return 0;
		} else {
			int lengthText = this.getText().length();

			// Nine digits are at most 999999999, which fits an int, so truncating avoids overflow;
			// for example, "1234567890" is read as 123456789.
			if (lengthText > 9) {
				return Integer.parseInt(this.getText().toString().substring(0, 9));
			} else {
				return Integer.parseInt(this.getText().toString());
			}
		}
	}

	public Double getValueAsDouble() {
		try {
			// On any parse failure, the exception is reported through tratarException and 0 is
			// returned.
			return Formatacao.obterDoubleDaString(this.getText().toString());
		} catch (Exception e) {
			MyBaseApplication.tratarException(e);
			return 0d;
		}
	}

	/**
	 * Retorna a quantidade informada como inteiro se for um valor Int ou como double se for fracionado.
	 */
	public String getValueAsQuantidade() {

		if (this.getText().toString().trim().equals("")) {

			return "0";

		} else {

			// When both separators are present, the dots are removed from the field's own text and
			// the comma becomes the decimal point, e.g. "1.234,5" becomes "1234.5".
			if (this.getText().toString().contains(".") && this.getText().toString().contains(",")) {
				// This rewrites the field's visible text, so the conversion persists after the
				// call.
				this.setText(this.getText().toString().replace(".", "").replace(",", "."));
			}

			double quantidadeReal = Double.parseDouble(this.getText().toString());

			// -1 marks a value that is not an integer. If parseInt fails, the value stays -1 and
			// the decimal form is returned, so "2.5" gives "2.5" while "3" gives "3". A negative
			// integer also falls to the decimal form, so "-3" gives "-3.0".
			int quantidadeInt = -1;

			try {
				quantidadeInt = Integer.parseInt(this.getText().toString());
			} catch (Exception e) {
			}

			Double doubleInt = Double.parseDouble(String.valueOf(quantidadeInt));

			if (quantidadeInt >= 0) {

				return Integer.toString(quantidadeInt);

			} else {

				return Double.toString(quantidadeReal);
			}
		}
	}
}
