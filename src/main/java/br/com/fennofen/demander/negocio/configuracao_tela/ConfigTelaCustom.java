/*
 * Base for building one screen's list configuration. Subclasses implement executar, add
 * ConfiguracaoTela rows to the shared list, then persist them with salvarOnUpdate or delete by
 * screen with excluir; both methods empty the list afterwards. Set tela before adding rows,
 * because each row copies it.
 */
package br.com.fennofen.demander.negocio.configuracao_tela;

import android.content.Context;

import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfigTelaCustom {
    protected Context context;
    protected String tela;
    protected List<ConfiguracaoTela> lista = new ArrayList<>();
    protected int posicao = 0;

    public ConfigTelaCustom setContext(Context context) {
        this.context = context;
        return this;
    }

    public ConfigTelaCustom setTela(String tela) {
        this.tela = tela;
        return this;
    }

    protected void salvarOnUpdate() {
        ConfiguracaoTela.salvarConfiguracoesDeTela(lista);
        lista.clear();
    }

    protected void excluir(String tela) {
        ConfiguracaoTela.excluirConfiguracoesDeTela(tela);
        lista.clear();
    }

    protected void addSeparador() {
        ConfiguracaoTela separador = new ConfiguracaoTela();
        separador.setDescricaoTela(tela);
        separador.setPosicaoListagem(obterProximaPosicao());
        // tipo de linha 1: separador
        separador.setTipoRowListagem(1);

        lista.add(separador);
    }

    /**
     * Positions step by 10 (0, 10, 20 and so on). posicao is never reset, so a reused instance
     * continues the sequence even after the list is cleared.
     */
    protected int obterProximaPosicao() {
        int posicaoAtual = posicao++;
        return posicaoAtual * 10;
    }

    abstract void executar();
}
