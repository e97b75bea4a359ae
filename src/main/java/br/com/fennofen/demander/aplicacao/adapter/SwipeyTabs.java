package br.com.fennofen.demander.aplicacao.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import br.com.fennofen.demander.R;

/**
 * A row of tabs over a ViewPager: the tabs come from a SwipeyTabsAdapter, a bar runs along the
 * bottom, and an indicator under the current tab follows the pager as it is swiped. Colour and
 * heights come from the SwipeyTabs attributes.
 */
public class SwipeyTabs extends LinearLayout implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint();
	private final int bottomBarColor;
	private final int bottomBarHeight;
	private final int tabIndicatorHeight;
	private int posicaoAtual;
	private float deslocamento;

	public SwipeyTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeyTabs);
		bottomBarColor = a.getColor(R.styleable.SwipeyTabs_bottomBarColor, Color.BLACK);
		bottomBarHeight = a.getDimensionPixelSize(R.styleable.SwipeyTabs_bottomBarHeight, 2);
		tabIndicatorHeight = a.getDimensionPixelSize(R.styleable.SwipeyTabs_tabIndicatorHeight2, 4);
		a.recycle();
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
	}

	/** Replaces the tabs with the adapter's, each taking an equal share of the width. */
	public void setAdapter(SwipeyTabsAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getTab(i, this), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		posicaoAtual = position;
		deslocamento = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		posicaoAtual = position;
		deslocamento = 0;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(bottomBarColor);
		canvas.drawRect(0, getHeight() - bottomBarHeight, getWidth(), getHeight(), paint);

		if (posicaoAtual >= getChildCount())
			return;
		// The indicator slides from the current tab towards the next one as the pager moves.
		View aba = getChildAt(posicaoAtual);
		float esquerda = aba.getLeft();
		float direita = aba.getRight();
		if (deslocamento > 0 && posicaoAtual + 1 < getChildCount()) {
			View proxima = getChildAt(posicaoAtual + 1);
			esquerda += (proxima.getLeft() - esquerda) * deslocamento;
			direita += (proxima.getRight() - direita) * deslocamento;
		}
		canvas.drawRect(esquerda, getHeight() - tabIndicatorHeight, direita, getHeight(), paint);
	}
}
