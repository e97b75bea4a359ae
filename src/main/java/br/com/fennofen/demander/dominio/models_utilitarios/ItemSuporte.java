package br.com.fennofen.demander.dominio.models_utilitarios;

/**
 * A row of the support screen: the code picks the action in actSuporte, the drawable is the row's
 * icon resource.
 */
public class ItemSuporte {
    private int codigo;
    private String titulo;
    private String subTitulo;
    private int drawable;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getSubTitulo() {
        return subTitulo;
    }

    public void setSubTitulo(String subTitulo) {
        this.subTitulo = subTitulo;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
