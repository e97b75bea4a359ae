/*
 * Dispatches the screen-settings setup by screen name. The setters return this so they can be
 * chained. setTela must be called before executar, which runs ConfigTelaPedidoRapido with the same
 * context and tela only when tela equals actPedidoRapido's class name.
 */
package br.com.fennofen.demander.negocio.configuracao_tela;

import android.content.Context;

import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;

public class ConfiguracaoTelaController {

    private Context context;
    private String tela;

    public ConfiguracaoTelaController setContext(Context context) {
        this.context = context;
        return this;
    }

    public ConfiguracaoTelaController setTela(String tela) {
        this.tela = tela;
        return this;
    }

    public void executar() {
        if (tela.equals(actPedidoRapido.class.getName())){
            new ConfigTelaPedidoRapido()
                    .setContext(context)
                    .setTela(tela)
                    .executar();
        }
    }
}
