// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// what a chart reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet {
    List<? extends Entry> getEntries();

    String getLabel();

    /** The colour of the entry at index, the set's colours taken in turn. */
    int getColor(int index);
}
