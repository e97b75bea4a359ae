package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

public interface ICampoAuxiliar {

    /**
     * Retorna o nome do componente
     */
    public String obterNomeComponente();

    /**
     * Define o valor do componente
     */
    public void definirValor(String valor);

    /**
     * Current value as text, the counterpart of definirValor.
     */
    public String obterValorDoCampo();
}
