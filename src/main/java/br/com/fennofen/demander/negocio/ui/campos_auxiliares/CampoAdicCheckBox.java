/*
 * A check box field whose value is exchanged as the strings "1" and "0". The whole row is
 * clickable and toggles the inner MyCheckBox. setEnabled applies to both the check box and the
 * row.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.framework.ui.MyCheckBox;

public class CampoAdicCheckBox extends RelativeLayout implements ICampoAuxiliar {

    private String nomeComponente;
    private MyCheckBox myCheckBox;

    public CampoAdicCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public CampoAdicCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicCheckBox(Context context) {
        super(context);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_checkbox, this);

        myCheckBox = (MyCheckBox) findViewById(R.id.myCheckBox);

        //Para bloquear o evento onClick do myCheckBox, e ser atuado por ocorrer no layout do compontente
        this.setFocusable(false);

        //Ajusta o Click da linha toda para clicar no CheckBox.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view){
                // Reads the current state and sets the opposite, so each click on the row flips
                // the box once.
                if(myCheckBox.isChecked()){
                    myCheckBox.setChecked(false);
                } else {
                    myCheckBox.setChecked(true);
                }
            }
        });
    }

    public String getNomeComponente() {
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente) {
        this.nomeComponente = nomeComponente;
    }

    @Override
    public String obterNomeComponente() {
        return this.nomeComponente;
    }

    @Override
    public void definirValor(String valor) {
        // Trimmed "1" or "true" checks the box and trimmed "0" or "false" unchecks it; null and
        // any other string, e.g. "yes", leave the current state unchanged.
        if(valor==null)return;
        if(valor.trim().equals("1"))myCheckBox.setChecked(true);
        if(valor.trim().equals("true"))myCheckBox.setChecked(true);
        if(valor.trim().equals("0"))myCheckBox.setChecked(false);
        if(valor.trim().equals("false"))myCheckBox.setChecked(false);
    }

    @Override
    public String obterValorDoCampo() {
        // Always one of two strings, so a value set as "true" comes back as "1".
        if(myCheckBox.isChecked())
            return "1";
        else
            return "0";

    }

    public void setText(String text) {
        // The label is set as both text and hint.
        myCheckBox.setText(text);
        myCheckBox.setHint(text);
    }

    public void setChecked(boolean checked) { myCheckBox.setChecked(checked); }

    public boolean isChecked() { return  myCheckBox.isChecked(); }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the layout as well stops the row's click listener from toggling the box,
        // because a disabled view does not fire clicks.
        myCheckBox.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
