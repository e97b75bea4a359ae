/*
 * Spinner for ConfigTipoPedido entries. iniciarAdapter stores the list and binds it through
 * MyConfigTipoPedidoSpinnerAdapter. obterSelecionado and setarConfigTipoPedido then work on that
 * same list, so setarConfigTipoPedido throws NullPointerException if it runs before
 * iniciarAdapter.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;

import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.framework.ui.MySpinner;

import java.util.List;

public class MyConfigTipoPedidoSpinner extends MySpinner{

    private List<ConfigTipoPedido> lista;

    public MyConfigTipoPedidoSpinner(Context context) {
        super(context);
    }

    public MyConfigTipoPedidoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void iniciarAdapter(Context ctx, List<ConfigTipoPedido> lista) {
        this.lista = lista;
        MyConfigTipoPedidoSpinnerAdapter adapter = new MyConfigTipoPedidoSpinnerAdapter(ctx, android
                .R.layout.simple_spinner_item, lista);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // A freshly bound spinner always starts on the first entry.
        setSelection(0);
    }

    public ConfigTipoPedido obterSelecionado() {
        return (ConfigTipoPedido) getSelectedItem();
    }

    /**
     * Scans the whole list and keeps the last matching index, so with duplicate codes the later
     * entry wins. An unmatched code falls back to index 0; for example, code 7 with no match
     * selects the first item.
     */
    public void setarConfigTipoPedido(int codTipoPedido) {
        int idx = -1;
        for (int i = 0; i < lista.size(); i++) {
            if (codTipoPedido == lista.get(i).getCodTipoPedido()) {
                idx = i;
            }
        }

        if (idx >= 0) {
            setSelection(idx);
        } else {
            setSelection(0);
        }
    }
}
