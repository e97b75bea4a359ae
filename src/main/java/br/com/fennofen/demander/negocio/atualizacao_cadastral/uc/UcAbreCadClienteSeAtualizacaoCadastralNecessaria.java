package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import android.app.Activity;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;

import java.util.HashMap;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
* Faz validacoes da necessidade de atualizacao cadastral, em seguida, efetua abertura da tela de cadastro
* do cliente (que é a mesma da edicao) se a atualizacao cadastral for necessaria
*/
public class UcAbreCadClienteSeAtualizacaoCadastralNecessaria {

    private Activity activity;
    private Cliente cliente;
    private ConfigTipoPedido configTipoPedido;
    private Runnable onExecutarSeNaoPrecisar;

    public UcAbreCadClienteSeAtualizacaoCadastralNecessaria setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UcAbreCadClienteSeAtualizacaoCadastralNecessaria setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcAbreCadClienteSeAtualizacaoCadastralNecessaria setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    public UcAbreCadClienteSeAtualizacaoCadastralNecessaria setOnExecutarSeNaoPrecisar(Runnable onExecutarSeNaoPrecisar) {
        this.onExecutarSeNaoPrecisar = onExecutarSeNaoPrecisar;
        return this;
    }

    /**
     * Requires activity, and also onExecutarSeNaoPrecisar when no update is needed. A null cliente
     * or configTipoPedido means no update is needed, so the runnable runs. When the edit screen
     * opens instead, the runnable is not run here.
     */
    public void executar() {
        boolean precisaAtualizacaoCadastral = new UcPrecisaAtualizacaoCadastralParaPedido()
                .setCliente(cliente)
                .setConfigTipoPedido(configTipoPedido)
                .executar();

        // Caso nao necessario atualizacao, chama runnable para continuar execucao
        if (!precisaAtualizacaoCadastral) {
            onExecutarSeNaoPrecisar.run();
            return;
        }

        // Caso necessario atualizacao, deve exibir tela de cadastro do cliente
        // (que é a mesma da edicao) em modo de edicao
        HashMap<String, Object> parametrosEdicao = new HashMap<>();
        // Opens the client screen in edit mode with the client button locked, bound to this order
        // type and client.
        parametrosEdicao.put("modoEdicao", true);
        parametrosEdicao.put("bloqueiaBotaoCliente", true);
        parametrosEdicao.put("codTipoPedido", configTipoPedido.getCodTipoPedido());
        parametrosEdicao.put("uniqueIdCliente", cliente.getUniqueId());

        ClienteUtils clienteUtils =  new ClienteUtils();
        clienteUtils.abrirCadastroEdicao(activity,cliente, RequestCode.ACT_ATUALIZACAO_CADASTRAL,parametrosEdicao);
    }
}
