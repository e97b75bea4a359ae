package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo;

import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;

/**
 * Decides which version of a level-3 policy stays in effect. The stored one wins as soon as its
 * code, maximum, minimum or observation differs from the applied one.
 */
public class UcComparaPoliticaNivel3 {

    private final CenarioPoliticaDePreco politicaAplicada;
    private final CenarioPoliticaDePreco politicaDoBanco;

    /**
     * Both arguments must be non-null, and so must the stored code and the applied observation, or
     * executar throws NullPointerException. Maximum and minimum are compared exactly: 0.1 and
     * 0.1000001 count as different.
     */
    public UcComparaPoliticaNivel3(CenarioPoliticaDePreco politicaAplicada, CenarioPoliticaDePreco politicaDoBanco) {
        this.politicaAplicada = politicaAplicada;
        this.politicaDoBanco = politicaDoBanco;
    }

    /**
     * Se alguma propriedade for diferente, significa que a política foi alterada. Então a Política
     * que será utilizada para entrar nela é a do banco. Caso contrário é a aplicada pelo usuário.
     */
    public CenarioPoliticaDePreco executar() {

        //Ambos possuem codigo nivel 3 iguais
        if (!this.politicaDoBanco.getCodNivel3().equals(this.politicaAplicada.getCodNivel3())) return this.politicaDoBanco;

        //Ambos possuem maximo
        if (this.politicaAplicada.getMaximo() != this.politicaDoBanco.getMaximo()) return this.politicaDoBanco;

        //Ambos possuem minimo
        if (this.politicaAplicada.getMinimo() != this.politicaDoBanco.getMinimo()) return this.politicaDoBanco;

        //Ambos possuem a mesma observacao
        if (!this.politicaAplicada.getObservacao().equals(this.politicaDoBanco.getObservacao()))
            return this.politicaDoBanco;

        // Reached only when all four fields match. The user's applied value and type are never
        // compared, so they are kept here.
        return this.politicaAplicada;
    }
}
