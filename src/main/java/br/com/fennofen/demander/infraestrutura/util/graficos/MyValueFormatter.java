/*
 * Formats chart values as Brazilian real currency using a pt-BR currency NumberFormat, which the
 * chart library calls for each value it draws.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.NumberFormat;
import java.util.Locale;

class MyValueFormatter implements IValueFormatter {

    private NumberFormat mFormat;

    public MyValueFormatter() {
        mFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The float is widened to double, so 1234.5 becomes R$ 1.234,50.
        return mFormat.format(value);
    }
}
