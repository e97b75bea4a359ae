/*
 * Defines the contract for per-column import rules. A caller sets the column's content, name, type
 * and fill flag, calls executar, then reads back the name, type, value and fill decision, any of
 * which may have changed.
 */
package br.com.fennofen.demander.infraestrutura.sinc.realm;

public interface ComportamentoImportacaoRealm {
    // preparações
    boolean gerarProximoId();
    ComportamentoImportacaoRealmCustom comConteudo(String conteudo);
    ComportamentoImportacaoRealmCustom comNomeColuna(String nomeColuna);
    ComportamentoImportacaoRealmCustom comTipoDados(Class<?> tipoDados);
    ComportamentoImportacaoRealmCustom comPrecisaPreencher(boolean precisaPreencher);

    // execução
    void executar();

    // informações
    String obterNomeColunaParaPreencher();
    Class<?> obterTipoDadosParaPreencher();
    String obterValorParaPreencher();
    boolean sePrecisaPreencher();
}
