/*
 * Names the order operations a usage policy can block and maps the server's operation keys onto
 * them.
 */
package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

public enum BloqueioOperacao {
    Sincronizacao,
    IniciarPedido,
    EditarPedido,
    ExcluirPedido,
    SalvarPedido,
    EnviarPedidoParaWs;

    public static BloqueioOperacao obter(String operacao) {
        switch (operacao) {
            case "enviarPedidosParaWS":
                return EnviarPedidoParaWs;
            case "iniciarPedidoMobile":
                return IniciarPedido;
            case "editarPedidoMobile":
                return EditarPedido;
            case "salvarPedidoMobile":
                return SalvarPedido;
            case "excluirPedidoMobile":
                return ExcluirPedido;
            // Any unlisted key maps to Sincronizacao; a null key throws NullPointerException from
            // the string switch.
            default:
                return Sincronizacao;
        }
    }
}
