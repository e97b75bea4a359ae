/*
 * Checks whether an order may be issued for a client, and stops the flow by throwing when a rule
 * fails, mostly an ETryedExceptionSemSentry with a localized message. The main entry runs the
 * blocked check, then the optional overdue check, then the inactive-client rule, then the
 * active-route check. A null client passes every check without error.
 */
package br.com.fennofen.demander.negocio.vendedor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class CtrlRegraEmissaoPedidoParaCliente {

    public static void verificarEmissaoPedidoParaEsseCliente(Vendedor vendedor, Cliente cliente) throws Exception {
        // This overload skips the overdue check.
        verificarEmissaoPedidoParaEsseCliente(vendedor, cliente, false);
    }

    public static void verificarEmissaoPedidoParaEsseCliente(Vendedor vendedor, Cliente cliente, boolean pValidarClienteInadimplente) throws Exception {

        if(cliente == null)
            return;

        // bloqueado
        validarClienteBloqueado(cliente);

        // Inadimplente
        if(pValidarClienteInadimplente)
            validarClienteInadimplente(cliente);

        // se inativo
        validarRegraPedidoParaClienteInativo(vendedor, cliente);

        //Valida se o cliente está numa rota ativa
        validarSeClienteEstaNumaRotaAtiva(cliente);

    }

    public static void validarClienteBloqueado(Cliente cliente) throws ETryedExceptionSemSentry {
        if (cliente == null)
            return;

        if (cliente.getBloqueado()) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.ClienteBloqueadoNaoPodeEmitirPedido));
        }
    }

    public static void validarClienteInadimplente(Cliente cliente) throws Exception {
        if (cliente == null)
            return;

        if (!cliente.podeEmitirPedidoQuandoInadimplente()) {
            throw new ETryedExceptionSemSentry(R.string.nao_possivel_emitir_pedido_cliente_inadimplente);
        }
    }

    /**
     * The seller's rule for another seller's clients applies only when the client has a seller
     * code and related sellers, belongs to a different seller, and lists this seller as related.
     * In every other case, and whenever the rule is CONFORME_CONFIG_EMPRESA, the plain inactive
     * check decides.
     */
    public static void validarRegraPedidoParaClienteInativo(Vendedor vendedor, Cliente cliente) throws ETryedExceptionSemSentry {
        if(cliente == null)
            return;

        RegraPedidoClienteOutroVendedor regraVendedor = vendedor.obterRegraPedidoClienteOutroVendedor();

        if(regraVendedor.isConformeConfigEmpresa()){
            validarClienteInativo(cliente);
            return;
        }

        if(cliente.getCodVendedor() == null){
            validarClienteInativo(cliente);
            return;
        }

        if(Util.isEmpty(cliente.getVendedoresRelacionados())){
            validarClienteInativo(cliente);
            return;
        }

        // Codes are compared as strings, so the client's code is converted with String.valueOf
        // first.
        if(String.valueOf(cliente.getCodVendedor()).equals(vendedor.getCodigo())){
            validarClienteInativo(cliente);
            return;
        }

        if(!cliente.isVendedorRelacionado(vendedor.getCodigo())){
            validarClienteInativo(cliente);
            return;
        }

        // ATIVOS_INATIVOS has no case here and so allows both active and inactive clients;
        // CONFORME_CONFIG_EMPRESA never reaches this switch.
        switch(regraVendedor){
            case SOMENTE_ATIVOS:{
                if(cliente.getAtivo() == false){
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.n_o_permitida_a_emiss_o_de_pedido_para_cliente_inativos_de_outro_vendedor));
                }
                break;
            }
            // Throws unconditionally, so no break is needed.
            case NUNCA:{
                throw new ETryedExceptionSemSentry(RString.obter(R.string.n_o_permitida_a_emiss_o_de_pedido_para_clientes_de_outro_vendedor));
            }
            case SOMENTE_INATIVOS:{
                if(cliente.getAtivo() == true){
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.n_o_permitida_a_emiss_o_de_pedido_para_clientes_ativos_de_outro_vendedor));
                }
                break;
            }
        }
    }

    /**
     * Throws only when the client is inactive and the setting read through Util disallows inactive
     * clients.
     */
    public static void validarClienteInativo(Cliente cliente) throws ETryedExceptionSemSentry {
        if(cliente == null)
            return;

        //Caso o cliente esteja ativo, então continuamos o processamento
        if(cliente.getAtivo())
            return;

        //Se a configuração estiver ativa pra permitir, então continuamos o processamento,
        // caso contrário lançamos a mensagem pro usuário informando que não pode emitir por estar inativo
        if(!Util.getClienteFennofen().isPermiteEmitirInativo()) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.ClienteInativoNaoPodeEmitirPedido));
        }
    }

    public static void validarSeClienteEstaNumaRotaAtiva(Cliente cliente) throws ETryedExceptionSemSentry {
        if(cliente == null)
            return;

        // The route rule itself is checked by Cliente.
        cliente.validarSeClienteEstaNumaRotaAtiva();
    }

}
