// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the bar groups of a bar chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
}
