/*
 * Holds the per-column state shared by import rules. The with-methods store the inputs, subclasses
 * change the same fields inside executar, and the obter methods return them as they stand.
 */
package br.com.fennofen.demander.infraestrutura.sinc.realm;

/**
 * Leaves executar and gerarProximoId to subclasses; the state lives in the instance, so one
 * instance handles one column at a time.
 */
public abstract class ComportamentoImportacaoRealmCustom implements ComportamentoImportacaoRealm {

    protected String nomeColuna;
    protected Class<?> tipoDeDados;
    protected String conteudo;
    /**
     * Starts false, so a rule that never sets it gets no fill unless the caller passed true
     * through comPrecisaPreencher.
     */
    protected boolean precisaPreencher = false;

// passos iniciais de execução da regra
    @Override
    public ComportamentoImportacaoRealmCustom comConteudo(String novoConteudo) {
        conteudo = novoConteudo;
        return this;
    }

    @Override
    public ComportamentoImportacaoRealmCustom comNomeColuna(String nomeColuna) {
        this.nomeColuna = nomeColuna;
        return this;
    }

    @Override
    public ComportamentoImportacaoRealmCustom comTipoDados(Class<?> classeTipoDados) {
        this.tipoDeDados = classeTipoDados;
        return this;
    }

// passos finais de execução da regra
    @Override
    public String obterValorParaPreencher() {
        return conteudo;
    }

    @Override
    public String obterNomeColunaParaPreencher() {
        return nomeColuna;
    }

    @Override
    public Class<?> obterTipoDadosParaPreencher() {
        return tipoDeDados;
    }

    @Override
    public boolean sePrecisaPreencher() {
        return precisaPreencher;
    }

    @Override
    public ComportamentoImportacaoRealmCustom comPrecisaPreencher(boolean devePreencher) {
        precisaPreencher = devePreencher;
        return this;
    }
}
