// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// a line chart: the Y axes on the sides, the X axis labels, and each data set as a line through
// its points with a circle on each.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int Y_LABEL_COUNT = 5;
    private final XAxis xAxis = new XAxis();
    /**
     * No getter exposes this left axis, unlike the library, whose LineChart offers getAxisLeft.
     */
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    public LineChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        yMax = yMax <= yMin ? yMin + 1 : yMax + (yMax - yMin) * 0.1f;

        RectF r = new RectF(viewPortHandler.getContentRect());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(px(axisLeft.getTextSize()));
        float leftLabels = labelWidth(axisLeft, yMin, yMax);
        paint.setTextSize(px(axisRight.getTextSize()));
        float rightLabels = labelWidth(axisRight, yMin, yMax);
        paint.setTextSize(px(xAxis.getTextSize()));
        float xLabels = 0;
        float xLabelsOver = 0;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            float widest = 0;
            for (float x = xMin; x <= xMax; x += step()) {
                widest = Math.max(widest, paint.measureText(xAxis.getFormattedLabel(x)));
            }
            xLabels = (float) (Math.abs(Math.sin(angle)) * widest + Math.abs(Math.cos(angle)) * paint.getFontSpacing()) + px(4);
            // a turned label starts at its point and runs past the last one
            xLabelsOver = angle == 0 ? widest / 2f : (float) (Math.abs(Math.cos(angle)) * widest);
        }
        r.left += leftLabels;
        r.right -= Math.max(rightLabels, xLabelsOver);
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            r.bottom -= xLabels;
        } else {
            r.top += xLabels;
        }
        viewPortHandler.setContentRect(r.left, r.top, r.right, r.bottom);

        paint.setStrokeWidth(px(1));
        // This stub labels six evenly spaced values from yMin to yMax, while the library rounds
        // its label steps to readable intervals.
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABEL_COUNT;
            float y = toY(value, yMin, yMax, r);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
            drawYLabel(canvas, axisLeft, value, r.left - px(4), y, Paint.Align.RIGHT);
            drawYLabel(canvas, axisRight, value, r.right + px(4), y, Paint.Align.LEFT);
        }
        paint.setTextSize(px(xAxis.getTextSize()));
        for (float x = xMin; x <= xMax; x += step()) {
            float px = toX(x, xMin, xMax, r);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(px, r.top, px, r.bottom, paint);
            }
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
                float py = bottom ? r.bottom + paint.getTextSize() + px(2) : r.top - px(4);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(xAxis.getLabelRotationAngle() == 0 ? Paint.Align.CENTER : (bottom ? Paint.Align.LEFT : Paint.Align.RIGHT));
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, py);
                canvas.drawText(xAxis.getFormattedLabel(x), px, py, paint);
                canvas.restore();
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        paint.setColor(0xFF888888);
        canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);

        // Every set is scaled to one shared range whatever its axis dependency, while the library
        // maps sets that depend on the right axis to that axis's own range; this stub also never
        // draws entry values, which the library draws at the points by default.
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = toX(e.getX(), xMin, xMax, r);
                float py = toY(e.getY(), yMin, yMax, r);
                if (first) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : set.getEntries()) {
                canvas.drawCircle(toX(e.getX(), xMin, xMax, r), toY(e.getY(), yMin, yMax, r), px(3), paint);
            }
        }
    }

    private float step() {
        return xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
    }

    private float labelWidth(YAxis axis, float yMin, float yMax) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        return Math.max(paint.measureText(axis.getFormattedLabel(yMin)), paint.measureText(axis.getFormattedLabel(yMax))) + px(6);
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setTextSize(px(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        canvas.drawText(axis.getFormattedLabel(value), x, y + paint.getTextSize() / 3f, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private static float toX(float x, float xMin, float xMax, RectF r) {
        return r.left + (x - xMin) / (xMax - xMin) * r.width();
    }

    private static float toY(float y, float yMin, float yMax, RectF r) {
        return r.bottom - (y - yMin) / (yMax - yMin) * r.height();
    }
}
