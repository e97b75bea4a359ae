/*
 * CheckBox whose requirement state changes only visibility, enabled and focusable, and whose
 * enabled state also drives clickability and text colour.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MyCheckBox extends CheckBox {
	private boolean enabled;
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

	public MyCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCheckBox(Context context) {
		super(context);
	}

	public boolean isRequired() {
		return this.required;
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}

	/**
	 * OBRIGATORIO and NAO_OBRIGATORIO act the same here, and neither a label nor a required marker
	 * is handled. Any unknown value also shows and enables the box.
	 */
	public void setObrigatoriedade(int tipoObrigatoriedade) {
		switch (tipoObrigatoriedade) {
		case OBRIGATORIO:
			this.setVisibility(VISIBLE);
			this.setEnabled(true);
			break;

		case NAO_OBRIGATORIO:
			this.setVisibility(VISIBLE);
			this.setEnabled(true);
			break;

		case NAO_UTILIZADO:
			this.setVisibility(GONE);
			this.setEnabled(false);
			this.setFocusable(false);
			break;

		case NAO_EDITAVEL:
			this.setVisibility(VISIBLE);
			this.setEnabled(false);
			this.setFocusable(false);
			break;

		default:
			this.setVisibility(VISIBLE);
			this.setEnabled(true);
			break;
		}
	}

	public String getName() {
		return getResources().getResourceEntryName(this.getId());
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		this.setClickable(enabled);
		super.setEnabled(enabled);

		if (enabled) {
			this.setTextColor(Color.BLACK);
		} else {
			this.setTextColor(Color.GRAY);
		}
	}
}
