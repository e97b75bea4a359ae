/*
 * Builds the user-facing message shown when the usage policy blocks an operation.
 */
package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class EBloqueadoPoliticaDeUtilizacao extends ETryedExceptionSemSentry {

    public EBloqueadoPoliticaDeUtilizacao(String mensagem, String mensagemSolicitacao, BloqueioOperacao operacao) {
        // For EditarPedido with mensagem X and mensagemSolicitacao Y the text is "Não é possivel
        // editar pedido." followed by a blank line, X, a line break and Y.
        super(String.format("Não é possivel %s pedido.\n\n%s\n%s", obterMensagem(operacao), mensagem, mensagemSolicitacao));
    }

    public static String obterMensagem(BloqueioOperacao operacao) {
        switch (operacao) {
            // Sincronizacao yields an empty verb, leaving two spaces between possivel and pedido.
            case Sincronizacao:
                return "";
            case IniciarPedido:
                return "iniciar";
            case EditarPedido:
                return "editar";
            case ExcluirPedido:
                return "excluir";
            case SalvarPedido:
                return "salvar";
            case EnviarPedidoParaWs:
                return "sincronizar";
        }
        return "";
    }
}
