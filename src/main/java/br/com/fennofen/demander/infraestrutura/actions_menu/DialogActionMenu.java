/*
 * Shows a list of actions in an Android AlertDialog and runs the one the user taps. Callers set
 * the Context and the item list through the chained setters, then call executar. Each item's title
 * becomes a row in the dialog. A tap runs that item's Runnable, and any exception it throws is
 * shown through an exception alert on the same context.
 */
package br.com.fennofen.demander.infraestrutura.actions_menu;

import android.app.AlertDialog;
import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

public class DialogActionMenu {
    private Context context;
    private List<ItemActionMenu> listaItensActionMenu;

    public DialogActionMenu setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogActionMenu setListaItensActionMenu(List<ItemActionMenu> listaItensActionMenu) {
        this.listaItensActionMenu = listaItensActionMenu;
        return this;
    }

    /**
     * Returns without showing anything when the list is null or empty. Titles are copied in list
     * order, so the tapped row index which points back to the same list position, for example row
     * 2 runs the third item.
     */
    public void executar() {
        if (this.listaItensActionMenu == null) {
            return;
        }

        if ( this.listaItensActionMenu.isEmpty() ) {
            return;
        }

        String[] listaTitulos = new String[this.listaItensActionMenu.size()];

        for (int i = 0; i < this.listaItensActionMenu.size(); i++) {
            listaTitulos[i] = this.listaItensActionMenu.get(i).getTitulo();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(RString.obter(R.string.selecione_uma_acao));
        builder.setItems(listaTitulos, (dialog, which) -> {
            try {
                // The list is read again at tap time. Taps with no matching index, or on an item
                // whose Runnable is null, do nothing.
                if (which >= 0 && which < this.listaItensActionMenu.size()) {
                    if (this.listaItensActionMenu.get(which).getExecutarAoClicar() != null) {
                        this.listaItensActionMenu.get(which).getExecutarAoClicar().run();
                    }
                }

            } catch (Exception ex) {
                MetodosBaseActivity.ExibeExceptionAlert(this.context, ex);
            }
        });

        // create alert dialog
        AlertDialog alertDialog = builder.create();

        // show it
        alertDialog.show();
    }
}
