// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// the slices of a PieChart (its first data set).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
}
