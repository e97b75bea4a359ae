// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// what a LineChart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
    int getCircleColor();
}
