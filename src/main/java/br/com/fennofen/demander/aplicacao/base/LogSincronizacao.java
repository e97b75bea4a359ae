package br.com.fennofen.demander.aplicacao.base;

import android.graphics.Bitmap;

/**
 * One line of the synchronisation log. The type picks the colour in LogSincronizacaoAdapter
 * (0 plain, 1 error, 2 success, 3 bold success); the image, when given, is shown beside the text.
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
