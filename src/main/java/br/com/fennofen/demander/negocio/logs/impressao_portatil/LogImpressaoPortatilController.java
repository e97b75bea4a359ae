/*
 * Static helpers for the print-log types: they expose the five print type ids and save a success
 * or failure record through LogFuncionalidadePadrao.
 */
package br.com.fennofen.demander.negocio.logs.impressao_portatil;

import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;

public class LogImpressaoPortatilController {

    public static Integer[] obterListaIdTopoLog() {
        return new Integer[]{
                TipoLogFuncionalidade.IMPRESSAO_PEDIDO.obterId(),
                TipoLogFuncionalidade.IMPRESSAO_NFE.obterId(),
                TipoLogFuncionalidade.IMPRESSAO_BOLETO.obterId(),
                TipoLogFuncionalidade.IMPRESSAO_RELATORIOS.obterId(),
                TipoLogFuncionalidade.IMPRESSAO_RECIBO_COBRANCA.obterId()
        };
    }

    public static void salvarLogSucesso(int idTipoLogFuncionalidade, String tituloAcao, String nomeArquivo) {
        // Success and error records differ only in the last argument, empty here and the error
        // message in salvarLogErro; the fourth argument is empty in both.
        LogFuncionalidadePadrao.salvar(idTipoLogFuncionalidade, tituloAcao, nomeArquivo, "", "");
    }

    public static void salvarLogErro(int idTipoLogFuncionalidade, String tituloAcao, String nomeArquivo, String mensagemErro) {
        LogFuncionalidadePadrao.salvar(idTipoLogFuncionalidade, tituloAcao, nomeArquivo, "", mensagemErro);
    }
}
