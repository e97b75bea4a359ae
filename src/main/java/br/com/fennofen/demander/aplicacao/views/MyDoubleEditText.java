/*
 * Decimal number field that caps typed values at 99,999,999.99: after each change it parses the
 * text, with a comma read as the decimal point, and replaces anything larger with the maximum. The
 * getters and isEmpty delegate to MyEditText or read the raw text.
 */
package br.com.fennofen.demander.aplicacao.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import br.com.fennofen.framework.ui.MyEditText;

public class MyDoubleEditText extends MyEditText {
	/*
	 * 99.999.999,99
	 */
	private static final double MAX_VALUE = 99999999.99;

	public MyDoubleEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize();
	}

	public MyDoubleEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	public MyDoubleEditText(Context context) {
		super(context);

		initialize();
	}

	private void initialize() {
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// Comma becomes a dot so "1,5" parses as 1.5. Text like "1.234,5" becomes
					// "1.234.5", which fails to parse; the exception is printed and the text is
					// left unchanged.
					String valor = s.toString().replace(",", ".");

					if (!valor.isEmpty() && (Double.parseDouble(valor) > MAX_VALUE)) {
						// The cursor is moved to the end after the text is replaced.
						setText(MAX_VALUE);
						setSelection(getText().length());
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});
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
		return super.getValue();
	}

	@Override
	public Double getValueAsDouble() {
		return super.getValueAsDouble();
	}

	@Override
	public int getValueAsInt() {
		return super.getValueAsInt();
	}
}
