package br.com.fennofen.demander.aplicacao.base;

import android.graphics.Bitmap;

/**
 * One line of the synchronisation log. LogSincronizacaoAdapter colours it by type (1 red, 2 green,
 * 3 bold green, any other the row's own colour) and shows the image, when given, beside the text.
 */
public class LogSincronizacao {
    private String descricao;
    private int tipo;
    private Bitmap imagem;

    public LogSincronizacao(String descricao, int tipo) {
        this(descricao, tipo, null);
    }

    public LogSincronizacao(String descricao, int tipo, Bitmap imagem) {
        this.descricao = descricao;
        this.tipo = tipo;
        this.imagem = imagem;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getTipo() {
        return tipo;
    }

    public Bitmap getImagem() {
        return imagem;
    }
}
