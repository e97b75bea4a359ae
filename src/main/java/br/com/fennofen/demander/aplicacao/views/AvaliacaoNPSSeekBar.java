/*
 * Draws the score cells itself and turns touches into a score. onDraw splits the width inside the
 * padding into max equal cells and paints each one active or inactive against progress.
 * onTouchEvent maps the touch's x coordinate to a cell through the same larguraCelula. definirNota
 * then stores the score, redraws and notifies the listener.
 */
package br.com.fennofen.demander.aplicacao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.fennofen.demander.R;

/**
 * A score bar for the NPS survey: a row of numbered cells from 1 to rsb_max (10 by default).
 * Touching or dragging over a cell sets the score; the cells up to it take the active colours.
 * The score starts at 0, no cell chosen. Colours, maximum and text size come from the
 * rsb_RatingSeekBar attributes.
 */
public class AvaliacaoNPSSeekBar extends View {

	public interface OnRatingSeekBarChangeListener {
		void onProgressChanged(AvaliacaoNPSSeekBar seekBar, int progress);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int activeColor;
	private final int activeTextColor;
	private final int inactiveColor;
	private final int inactiveTextColor;
	private final int max;
	private final int alturaPadrao;
	private int progress = 0;
	private OnRatingSeekBarChangeListener listener;

	public AvaliacaoNPSSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rsb_RatingSeekBar);
		activeColor = a.getColor(R.styleable.rsb_RatingSeekBar_rsb_active_color, ContextCompat.getColor(context, R.color.azulDemander));
		activeTextColor = a.getColor(R.styleable.rsb_RatingSeekBar_rsb_active_text_color, Color.WHITE);
		inactiveColor = a.getColor(R.styleable.rsb_RatingSeekBar_rsb_inactive_color, Color.LTGRAY);
		inactiveTextColor = a.getColor(R.styleable.rsb_RatingSeekBar_rsb_inactive_text_color, Color.DKGRAY);
		// Kept at 1 or more, since larguraCelula divides by max.
		max = Math.max(1, a.getInt(R.styleable.rsb_RatingSeekBar_rsb_max, 10));
		paint.setTextSize(a.getDimension(R.styleable.rsb_RatingSeekBar_rsb_text_size,
				getResources().getDimension(R.dimen.rsb_default_label_text_size)));
		a.recycle();
		alturaPadrao = getResources().getDimensionPixelSize(R.dimen.rsb_default_height);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSeekBarChangeListener(OnRatingSeekBarChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asked for is the default bar height plus vertical padding; resolveSize lets
		// an exact or smaller parent limit win.
		int altura = alturaPadrao + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(altura, heightMeasureSpec));
	}

	private float larguraCelula() {
		// For example, a width of 500 with padding 10 on each side gives 480 / 10 = 48 pixels per
		// cell at the default max.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) max;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float largura = larguraCelula();
		float topo = getPaddingTop();
		float base = getHeight() - getPaddingBottom();
		// Baseline that centres the text vertically between top and base, using the font's ascent
		// and descent.
		float meioTexto = (topo + base) / 2 - (paint.descent() + paint.ascent()) / 2;
		for (int nota = 1; nota <= max; nota++) {
			float esquerda = getPaddingLeft() + (nota - 1) * largura;
			boolean ativa = nota <= progress;
			paint.setColor(ativa ? activeColor : inactiveColor);
			// The one-pixel inset on each side leaves a two-pixel gap between neighbouring cells.
			canvas.drawRect(esquerda + 1, topo, esquerda + largura - 1, base, paint);
			paint.setColor(ativa ? activeTextColor : inactiveTextColor);
			canvas.drawText(String.valueOf(nota), esquerda + largura / 2, meioTexto, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// With 48-pixel cells and a left padding of 10, x = 130 gives (int)(120 / 48) + 1
				// = 3. Touches beyond either end are clamped to 1 or max.
				int nota = (int) ((event.getX() - getPaddingLeft()) / larguraCelula()) + 1;
				definirNota(Math.max(1, Math.min(max, nota)));
				// Lifting the finger counts as a click, so click listeners and accessibility
				// services see it.
				if (event.getActionMasked() == MotionEvent.ACTION_UP)
					performClick();
				// Returning true for ACTION_DOWN keeps the later move and up events coming to this
				// view.
				return true;
		}
		return super.onTouchEvent(event);
	}

	private void definirNota(int nota) {
		// Dragging within one cell repeats the same score, which is skipped without a redraw or
		// callback.
		if (nota == progress)
			return;
		progress = nota;
		invalidate();
		if (listener != null)
			listener.onProgressChanged(this, nota);
	}
}
