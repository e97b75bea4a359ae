/*
 * A Spinner holding a "select" prompt followed by depreciation factors from 0.10 to 0.95 in steps
 * of 0.05. It counts as unfilled when it is required and visible and the prompt is still selected.
 */
package br.com.fennofen.framework.componente;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.interfaces.ICampoValidavel;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerDepreciacao extends Spinner implements ICampoValidavel {

    private boolean required = false;

    public MySpinnerDepreciacao(Context context) {
        super(context);

        setListOptions(context, listaDepreciacao());
    }

    public MySpinnerDepreciacao(Context context, AttributeSet attrs) {
        super(context, attrs);

        setListOptions(context, listaDepreciacao());
    }

    /**
     * 19 entries: the prompt at position 0, then 18 factors as strings, so callers must parse the
     * selection themselves.
     */
    private List<String> listaDepreciacao(){
        List<String> item = new ArrayList<String>();
        item.add(getResources().getString(R.string.selecione));
        item.add("0.10");
        item.add("0.15");
        item.add("0.20");
        item.add("0.25");
        item.add("0.30");
        item.add("0.35");
        item.add("0.40");
        item.add("0.45");
        item.add("0.50");
        item.add("0.55");
        item.add("0.60");
        item.add("0.65");
        item.add("0.70");
        item.add("0.75");
        item.add("0.80");
        item.add("0.85");
        item.add("0.90");
        item.add("0.95");

        return item;
    }

    /**
     * Public, so callers can replace the list; validation only recognises the prompt by its text,
     * so a replacement list needs that same string to be detected as unselected.
     */
    public void setListOptions(Context context, List<String> lista) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, lista);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.setAdapter(adapter);
    }

    @Override
    public String getTextLabel() {
        return getResources().getString(R.string.depreciacao);
    }

    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if (!isRequired()) return false;

        // The selection starts at position 0, the prompt, so a required spinner the user never
        // touched reports missing.
        if (((String)getSelectedItem()).equals(getResources().getString(R.string.selecione))){
            return true;
        }

        return false;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * A spinner that is not VISIBLE never counts as required, even when the flag is set.
     */
    public boolean isRequired() {
        return getVisibility() == View.VISIBLE && this.required;
    }

}
