package br.com.fennofen.demander.negocio.apoio_suporte;

/**
 * A help notice shown by DialogInformacoesApoio: a title and the text that explains it.
 */
public class InformacaoApoio {
    private final String titulo;
    private final String descricao;

    public InformacaoApoio(String titulo, String descricao) {
        this.titulo = titulo;
        this.descricao = descricao;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }
}
