/*
 * Auxiliary form field that wraps a MyCheckBox inflated from campo_adic_checkbox and exchanges its
 * state as "1" or "0" through ICampoAuxiliar. A tap anywhere on the surrounding layout toggles the
 * box. codigo, ordem and nomeComponente are plain tags for callers, filled by the three-argument
 * constructor or by the setters. enabled is kept in step between the container and the inner box.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.ICampoAuxiliar;
import br.com.fennofen.framework.ui.MyCheckBox;

public class MyDrawerCheckBox extends RelativeLayout implements ICampoAuxiliar {

    private MyCheckBox myCheckBox;
    /**
     * codigo and ordem stay null unless the three-argument constructor or the setters supply them.
     */
    private String codigo = null;
    private String nomeComponente;
    private Integer ordem = null;

    public MyDrawerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MyDrawerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public MyDrawerCheckBox(Context context, String codigo, Integer ordem) {
        super(context);
        initializeViews(context);

        this.codigo = codigo;
        this.ordem = ordem;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.campo_adic_checkbox, this);
        myCheckBox = findViewById(R.id.myCheckBox);

        setFocusable(false);
        // Toggling on the container lets the whole row act as the tap target, not just the box
        // itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCheckBox.isChecked()) {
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
        return nomeComponente;
    }

    @Override
    public void definirValor(String valor) {
        // Null is ignored. After trimming, only "1" or "true" checks the box and only "0" or
        // "false" unchecks it, case-sensitively. Any other text, such as "TRUE" or "sim", leaves
        // the state as it was.
        if (valor == null) return;

        if (valor.trim().equals("1")) {
            myCheckBox.setChecked(true);
        }
        if (valor.trim().equals("true")) {
            myCheckBox.setChecked(true);
        }
        if (valor.trim().equals("0")) {
            myCheckBox.setChecked(false);
        }
        if (valor.trim().equals("false")) {
            myCheckBox.setChecked(false);
        }
    }

    @Override
    public String obterValorDoCampo() {
        // Always answers "1" or "0", whatever form definirValor received, so "true" reads back as
        // "1".
        if (myCheckBox.isChecked()) {
            return "1";
        }
        return "0";
    }

    /**
     * The label is set both as the text and as the hint of the inner box.
     */
    public void setText(String texto) {
        myCheckBox.setText(texto);
        myCheckBox.setHint(texto);
    }

    public void setChecked(boolean checkBox) {
        myCheckBox.setChecked(checkBox);
    }

    public boolean isChecked() {
        return myCheckBox.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        myCheckBox.setEnabled(enabled);
        // A disabled container no longer performs its click, so disabling also stops the
        // tap-to-toggle.
        super.setEnabled(enabled);
    }
}
