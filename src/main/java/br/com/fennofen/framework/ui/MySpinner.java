/*
 * Adds to the platform Spinner a required flag, an emptiness check that can treat the first entry
 * as a placeholder, and a switch that sets visibility, focus and enabled state for the spinner and
 * its title label together from one numeric control code. setListOptions fills the spinner from a
 * string list, and getName reports the view's id as its resource entry name.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("all")
public class MySpinner extends Spinner {
    
    /**
     * Codes accepted by setObrigatoriedade; any other value takes the default branch, which acts
     * like NAO_OBRIGATORIO.
     */
    private static final int OBRIGATORIO = 1;
    private static final int NAO_OBRIGATORIO = 2;
    private static final int NAO_UTILIZADO = 3, NAO_EDITAVEL = 4;
    /**
     * Same numbers as View.VISIBLE (0) and View.GONE (8), so they can be passed straight to
     * setVisibility.
     */
    private static final int VISIBLE = 0;
    private static final int GONE = 8;
    private boolean required = false, defaultOption = false;
    
    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MySpinner(Context context) {
        super(context);
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
    
    public boolean isDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(boolean defaultOption) {
        this.defaultOption = defaultOption;
    }

    /**
     * With defaultOption set, position 0 is a placeholder, so positions 0 and -1 (nothing
     * selected) both count as empty; without it only -1 does.
     */
    public boolean isEmpty() {
        if (defaultOption) {
            return getSelectedItemPosition() <= 0;
        } else {
            return getSelectedItemPosition() < 0;
        }
    }
    
    public void setObrigatoriedade(int intSpCD_ObrigatoriedadeControle, TextView textViewTitulo){
        switch (intSpCD_ObrigatoriedadeControle) {
            case OBRIGATORIO:
                this.setVisibility(VISIBLE);
                this.setRequired(true);
                textViewTitulo.setVisibility(VISIBLE);
                break;
            case NAO_OBRIGATORIO:
                textViewTitulo.setVisibility(VISIBLE);
                this.setVisibility(VISIBLE);
                this.setRequired(false);
                break;
            case NAO_UTILIZADO:
                this.setVisibility(GONE);
                this.setFocusable(false);
                this.setRequired(false);
                textViewTitulo.setVisibility(GONE);
                break;
            // Leaves the required flag and the title's visibility as they were. None of the cases
            // sets enabled or focusable back to true.
            case NAO_EDITAVEL:
                this.setVisibility(VISIBLE);
                this.setEnabled(false);
                this.setFocusable(false);
                break;
            default:
                this.setVisibility(VISIBLE);
                this.setRequired(false);
                textViewTitulo.setVisibility(VISIBLE);
            break;
        }
    }

    /**
     *
     * @param atributos Passa uma lista do tipo string, para servir de atributos para o Spinner.
     */
    public void setListOptions(Context context, List<String> atributos) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, atributos);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);
    }

    public String getName() {
        // The id must be a resource id; for a view without one, Resources throws
        // NotFoundException.
        return getResources().getResourceEntryName(getId());
    }
}
