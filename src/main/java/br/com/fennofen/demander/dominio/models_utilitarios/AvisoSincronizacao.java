package br.com.fennofen.demander.dominio.models_utilitarios;

/**
 * A notice that asks the user to synchronise. While avisoSincronizacao holds one, actMain shows it
 * in a dialog that only closes by starting the synchronisation.
 */
public class AvisoSincronizacao {
    public static AvisoSincronizacao avisoSincronizacao;

    private final int titulo;
    private final String mensagem;

    public AvisoSincronizacao(int titulo, String mensagem) {
        this.titulo = titulo;
        this.mensagem = mensagem;
    }

    /** String resource id of the dialog title. */
    public int getTitulo() {
        return titulo;
    }

    public String getMensagem() {
        return mensagem;
    }
}
