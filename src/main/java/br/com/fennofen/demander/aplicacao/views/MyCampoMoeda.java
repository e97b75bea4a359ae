/*
 * Currency field that reads every keystroke as digits of cents. On each change it keeps at most
 * the last 16 characters, drops non-digits, divides by 100, caps the result at
 * valorMaximoPermitido, and rewrites the text as "R$ " plus the pt-BR formatted number.
 * doubleValue holds that parsed value and is what getValue and getValueAsDouble return.
 */
package br.com.fennofen.demander.aplicacao.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.BigDecimalUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class MyCampoMoeda extends MyEditText {

	private double doubleValue;
	private int casasDecimais = 2;
	/**
	 * Null means no cap. Being public, it can be set directly without the rounding applied in
	 * setarValorMaximoPermitido.
	 */
	public Double valorMaximoPermitido;

	/**
	 * A quantidade maxima de caracteres permitido, se o valor digitado for acima
	 * apenas os ultimos caracteres digitados serão aceitos
	 */
	private int maxCaracteres = 16;

	public MyCampoMoeda(Context context) {
		super(context);

		initialize();
	}

	public MyCampoMoeda(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	public MyCampoMoeda(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize();
	}

	private void initialize() {

		setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		setRawInputType(InputType.TYPE_CLASS_PHONE);

		addTextChangedListener(myCampoMoedaTextWatcher());
	}

	private TextWatcher myCampoMoedaTextWatcher() {

		return new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				removeTextChangedListener(this);

				int antigoCount = s.length();
				// Example: 18 characters drop the first 2, so the most recently typed digits are
				// kept.
				if (s.length() > maxCaracteres) {
					int novoLength = antigoCount - maxCaracteres;
					s = s.toString().substring(novoLength, antigoCount);
				}

				String original = s.toString();
				original = Util.removerCaracteresNaoNumerais(original);

				// With no digits left the value becomes 0.00 instead of failing to parse.
				if (Util.isEmpty(original)) {
					original = "0";
				}

				// Example: typing 5 after "R$ 12,34" gives digits 123405, read as 1234.05.
				doubleValue = Double.parseDouble(original) / 100;

				if (valorMaximoPermitido != null) {
					if (doubleValue > valorMaximoPermitido) {
						doubleValue = valorMaximoPermitido;
					}
				}

				setText(String.format("R$ %s", formatCurrency(doubleValue)));
				setSelection(getText().length());

				addTextChangedListener(this);
			}
		};
	}

	@Override
	public void setValue(double doubleValue) {

		this.doubleValue = doubleValue;
		// This setText fires the watcher, which reparses the digits of "12,50" back to 12.5 and
		// adds the "R$ " prefix.
		this.setText(formatCurrency(doubleValue));
	}

	/**
	 * Define o valor máximo permitido, arredondado para a quantidade de casas decimais do campo
	 * 
	 * @param valor valor máximo
	 */
	public void setarValorMaximoPermitido(double valor) {

		// The cap is rounded to casasDecimais places, 2 by default.
		valorMaximoPermitido = BigDecimalUtils.CriarBigDecimal(valor, this.casasDecimais).doubleValue();
	}

	@Override
	public boolean isEmpty() {

		return getText().toString().trim().equals("");
	}

	@Override
	public Editable getText() {

		return super.getText();
	}

	@Override
	public double getValue() {

		return getValueAsDouble();
	}

	@Override
	public Double getValueAsDouble() {

		return doubleValue;
	}

	private String formatCurrency(double value) {

		Locale pt = new Locale("pt", "BR");

		NumberFormat nf = NumberFormat.getCurrencyInstance(pt);
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(casasDecimais);

		// pt-BR uses dot grouping and a comma for decimals; the regex strips the currency symbol
		// and spacing, so 1234.5 becomes "1.234,50".
		return nf.format(value).replaceAll("[^0-9.,]", "");
	}
}
