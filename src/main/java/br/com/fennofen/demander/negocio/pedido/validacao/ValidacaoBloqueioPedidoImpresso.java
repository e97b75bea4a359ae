/*
 * Produces a warning text for deleting or editing a printed order when the printed-order blocking
 * setting is on, or an empty string when no warning applies. Callers set the order and one of the
 * TIPO_ constants, then call obterMensagem. Any other type value yields a generic modification
 * warning.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class ValidacaoBloqueioPedidoImpresso {

    /**
     * Values for tipoValidacao; a field left unset stays 0 and falls through to the generic
     * message.
     */
    public final static int TIPO_EXCLUIR = 1;
    public final static int TIPO_ALTERAR = 2;

    private Pedido pedido;
    private int tipoValidacao;

    public ValidacaoBloqueioPedidoImpresso setTipoValidacao(int tipoValidacao) {
        this.tipoValidacao = tipoValidacao;
        return this;
    }

    public ValidacaoBloqueioPedidoImpresso setPedido(Pedido pedido){
        this.pedido = pedido;
        return this;
    }

    public String obterMensagem(){
        if(naoPrecisaAlertar()){
            return "";
        }
        return ObterMensagemErro();
    }

    /**
     * A warning is needed only when an order is set, blocking is enabled, the order is printed and
     * it still needs exporting; if any of these is false, the warning is suppressed.
     */
    private boolean naoPrecisaAlertar(){
        if(pedido == null){
            return true;
        }
        boolean habilitadoImpedirAlteracao = ConfiguracoesAdicionais.isBloquearPedidosImpressos();
        if(!habilitadoImpedirAlteracao){
            return true;
        }
        boolean isPedidoImpresso = pedido.isPedidoImpresso();
        if(!isPedidoImpresso){
            return true;
        }
        boolean precisaExportar = pedido.getPrecisaExportar();
        return !precisaExportar;
    }

    private String ObterMensagemErro(){
        Context context = MyApplication.getContext();
        switch (tipoValidacao){
            case ValidacaoBloqueioPedidoImpresso.TIPO_EXCLUIR:{
                return context.getString(R.string.alerta_excluir_pedido_impresso);
            }
            case ValidacaoBloqueioPedidoImpresso.TIPO_ALTERAR:{
                return context.getString(R.string.alerta_editar_pedido_impresso);
            }
            default:{
                return context.getString(R.string.alerta_modificar_pedido_impresso);
            }
        }
    }

}
