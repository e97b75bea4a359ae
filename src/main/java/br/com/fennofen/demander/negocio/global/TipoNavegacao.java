/*
 * Defines the two navigation modes, tree and listing. Each keeps a stack of the levels entered,
 * holding code, description and listing position. Because enum constants are single instances,
 * this stack and the stored position are shared by every user of a mode. adicionarNavegacao pushes
 * a level and records its position, removerUltimaNavegacao pops one and restores the position
 * saved with it, and zerarNavegacoe clears both.
 */
package br.com.fennofen.demander.negocio.global;

import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.ArrayList;
import java.util.List;

public enum TipoNavegacao {
    arvore,
    listagem
    ;

    /**
     * Mutable state held on the enum constant itself, so changes made through arvore are seen
     * wherever arvore is used.
     */
    private List<Navegacao> navegacoes = new ArrayList<>();
    private int ultimaPosicaoNaListagem = 0;

    /**
     * Joins the descriptions from first to last level with " -> ": levels "A" then "B" give "A ->
     * B", and no levels give "".
     */
    public String obterBreadumParaCabecalho() {
        if (navegacoes.isEmpty()) return "";

        String breadcrumb = "";
        for (Navegacao navegacao : navegacoes) {
            if (Util.isEmpty(breadcrumb)) {
                breadcrumb += navegacao.descricao;
            } else {
                breadcrumb += " -> " + navegacao.descricao;
            }
        }
        return breadcrumb;
    }

    /**
     * Code of the most recently entered level, or "" at the top level.
     */
    public String getCodigoPaiDoNivel() {
        if (navegacoes.isEmpty()) return "";

        final int indice = navegacoes.size() - 1;

        return navegacoes.get(indice).codigo;
    }

    public int getPosicaoNaListagem() {
        return ultimaPosicaoNaListagem;
    }

    public void adicionarNavegacao(String codigo, String descricao, int posicaoNaListagem) {
        navegacoes.add( new Navegacao(codigo, descricao, posicaoNaListagem) );
        ultimaPosicaoNaListagem = posicaoNaListagem;
    }

    public void removerUltimaNavegacao() {
        if (navegacoes.isEmpty()) return;

        final int indice = navegacoes.size() - 1;
        Navegacao navegacao = navegacoes.get(indice);
        navegacoes.remove(navegacao);

        // After the pop, getPosicaoNaListagem returns the position given when the popped level was
        // added. For example, add at position 5, then pop, and it returns 5.
        ultimaPosicaoNaListagem = navegacao.posicaoNaListagem;
    }

    /**
     * arvore maps to 2 and listagem to 1; fromInt maps 1 back to listagem and every other value to
     * arvore.
     */
    public int toInt() {
        if (this == TipoNavegacao.arvore) return 2;
        return 1;
    }

    public void zerarNavegacoe() {
        navegacoes         = new ArrayList<>();
        ultimaPosicaoNaListagem = 0;
    }

    public static TipoNavegacao fromInt(int i) {
        if (i == 1) return listagem;
        return arvore;
    }

    public boolean isNavegacaoArvore() {
        return this == arvore;
    }

    public boolean estaDentroDeUmNivel() {
        return !navegacoes.isEmpty();
    }

    /**
     * Returns 1, which fromInt turns into listagem.
     */
    public static int padrao() {
        return 1;
    }

    class Navegacao {
        private int    posicaoNaListagem;
        private String codigo;
        private String descricao;

        public Navegacao(String codigo, String descricao, int posicaoNaListagem) {
            this.posicaoNaListagem = posicaoNaListagem;
            this.codigo            = codigo;
            this.descricao         = descricao;
        }
    }
}
