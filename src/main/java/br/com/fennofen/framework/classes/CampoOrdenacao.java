package br.com.fennofen.framework.classes;

/**
 * One sort option of a list screen: the label shown in the choice dialog and the SQL ORDER BY
 * expression it stands for.
 */
public class CampoOrdenacao {
    public String nomeExibicao;
    public String nomeCampo;

    public CampoOrdenacao(String nomeExibicao, String nomeCampo) {
        this.nomeExibicao = nomeExibicao;
        this.nomeCampo = nomeCampo;
    }
}
