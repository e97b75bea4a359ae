// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the area of a chart view where its data is drawn, kept by the chart on each draw.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
