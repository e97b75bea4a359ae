// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// a pie chart: one slice for each entry of its data set, sized by its share of the total, with
// the values and entry labels drawn on the slices when asked for.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
        invalidate();
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSets().get(0);
        for (int i = 0; i < set.getEntries().size(); i++) {
            labels.add(set.getEntries().get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getValue());
        }
        if (total == 0) {
            return;
        }
        RectF r = viewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f;
        RectF circle = new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            // Slices run full to the centre with no hole, unlike the library, whose pie chart
            // draws a hole in the middle by default.
            canvas.drawArc(circle, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = r.centerX() + (float) Math.cos(middle) * radius * 0.6f;
            float y = r.centerY() + (float) Math.sin(middle) * radius * 0.6f;
            paint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                String value = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, viewPortHandler)
                        : new DecimalFormat("#,##0.##").format(e.getValue());
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(px(set.getValueTextSize()));
                canvas.drawText(value, x, y, paint);
                y += paint.getFontSpacing();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(px(10));
                canvas.drawText(e.getLabel(), x, y, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
            angle += sweep;
        }
    }
}
