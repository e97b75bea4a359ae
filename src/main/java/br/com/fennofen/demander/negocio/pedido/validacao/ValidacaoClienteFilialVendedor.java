/*
 * Checks that the seller may place orders for the client through the chosen branch. It looks up a
 * matching client/branch/seller record and throws with a readable message when none exists. The
 * check runs only when the related configuration is enabled and the client, branch and seller have
 * all been set. If any of them is missing, executar passes silently.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ValidacaoClienteFilialVendedor {

    private Cliente cliente;
    private FilialUnidade filialUnidade;
    private Vendedor vendedor;

    public ValidacaoClienteFilialVendedor setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public ValidacaoClienteFilialVendedor setFilialUnidade(FilialUnidade filialUnidade) {
        this.filialUnidade = filialUnidade;
        return this;
    }

    public ValidacaoClienteFilialVendedor setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
        return this;
    }

    public void executar() throws Exception {
        boolean considerarClienteFilialVendedor = ConfiguracoesAdicionais.getInstance().isConsiderarClienteFilialVendedor();
        if(!considerarClienteFilialVendedor){
            return;
        }
        if(cliente == null){
            return;
        }
        if(filialUnidade == null){
            return;
        }
        if(vendedor == null){
            return;
        }
        // Client and seller codes are held as strings, but the record lookup takes ints. A
        // non-numeric code makes parseInt throw NumberFormatException, which ends the validation
        // with that exception instead of the permission message.
        int codCliente = Integer.parseInt(cliente.getCodigo());
        int codVendedor = Integer.parseInt(vendedor.getCodigo());
        boolean existeRegistro = ClienteFilialVendedor.existeRegistro(codCliente, filialUnidade.getCodigo(), codVendedor);
        if(!existeRegistro){
            String mensagem = "Você não tem permissão para fazer pedidos para o cliente %s utilizando a filial %s.";
            mensagem = String.format(mensagem, cliente.getDescricaoComCodigoParaExibirNosBotoes(), filialUnidade.getCodigoAndDescricao());
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }
}
