// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the base chart view. It keeps its data (getData()) and draws it plainly with Canvas: the
// subclass draws the data inside the content area, this class the legend, the description and,
// with no data, the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    /**
     * This stub defaults to an empty string, so nothing shows with no data until setNoDataText is
     * called. MPAndroidChart defaults to "No chart data available.".
     */
    private String noDataText = "";
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    protected float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + px(5);
        float top = getPaddingTop() + px(5);
        float right = getWidth() - getPaddingRight() - px(5);
        float bottom = getHeight() - getPaddingBottom() - px(5);
        paint.setStyle(Paint.Style.FILL);
        // Here the no-data text also shows for data with no entries. MPAndroidChart's Chart draws
        // it only when data is null.
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF000000);
            paint.setTextSize(px(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        if (legend.isEnabled() && !labels.isEmpty()) {
            float height = drawLegend(canvas, labels, colors, left, top, right, bottom);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += height;
            } else {
                bottom -= height;
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(px(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            bottom -= paint.getFontSpacing();
        }
        viewPortHandler.setContentRect(left, top, right, bottom);
        drawData(canvas);
    }

    /** Draws the legend (a colour square and a label for each entry), returning its height. */
    private float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float left, float top, float right, float bottom) {
        paint.setTextSize(px(legend.getTextSize()));
        float line = paint.getFontSpacing();
        float square = paint.getTextSize();
        float gap = px(6);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float blockWidth = 0;
        for (String label : labels) {
            float width = square + gap + paint.measureText(label == null ? "" : label);
            blockWidth = vertical ? Math.max(blockWidth, width) : blockWidth + width + (blockWidth > 0 ? gap * 2 : 0);
        }
        float blockHeight = vertical ? line * labels.size() : line;
        float x0 = left;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x0 = (left + right - blockWidth) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x0 = right - blockWidth;
        }
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? top : bottom - blockHeight;
        float x = x0;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y + (line - square) / 2f, x + square, y + (line + square) / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + square + gap, y + line - paint.descent(), paint);
            if (vertical) {
                y += line;
            } else {
                x += square + gap + paint.measureText(label) + gap * 2;
            }
        }
        return blockHeight + gap;
    }

    /** Adds the legend's labels with their colours. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data inside viewPortHandler's content rect. */
    protected abstract void drawData(Canvas canvas);
}
