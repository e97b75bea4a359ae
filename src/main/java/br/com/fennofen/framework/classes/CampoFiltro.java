package br.com.fennofen.framework.classes;

/**
 * One filter option of a list screen: the label shown in the choice dialog, the filter code the
 * search uses and the hint shown in the search box.
 */
public class CampoFiltro {
    public String nomeExibicao;
    public int indexFiltro;
    public String labelParaPesquisa;

    public CampoFiltro(String nomeExibicao, int indexFiltro, String labelParaPesquisa) {
        this.nomeExibicao = nomeExibicao;
        this.indexFiltro = indexFiltro;
        this.labelParaPesquisa = labelParaPesquisa;
    }
}
