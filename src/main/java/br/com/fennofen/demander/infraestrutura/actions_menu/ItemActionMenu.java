/*
 * Pairs a menu title with the Runnable to run when that title is tapped. The Runnable may be null,
 * and then the tap does nothing.
 */
package br.com.fennofen.demander.infraestrutura.actions_menu;

public class ItemActionMenu {
    private String titulo;
    private Runnable executarAoClicar;

    public ItemActionMenu(String titulo, Runnable executarAoClicar) {
        this.titulo = titulo;
        this.executarAoClicar = executarAoClicar;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public Runnable getExecutarAoClicar() {
        return this.executarAoClicar;
    }
}
