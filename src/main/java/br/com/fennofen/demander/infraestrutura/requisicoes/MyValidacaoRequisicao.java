/*
 * Turns an exception caught while sending a request into the exception the caller sees. Sync
 * exceptions are rethrown unchanged, and known network failures become exceptions carrying a
 * localized message. Anything else is reported through MyException.capturarException and rethrown.
 */
package br.com.fennofen.demander.infraestrutura.requisicoes;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ESincException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class MyValidacaoRequisicao {

    private Exception exception;

    public MyValidacaoRequisicao setException(Exception exception) {
        this.exception = exception;
        return this;
    }

    /**
     * Every path throws, so callers can rely on it never returning normally. Order matters:
     * SSLHandshakeException is a subclass of SSLException and is matched first, so it gets the
     * signal-quality message instead of the instability one.
     */
    public void executar() throws Exception {
        if (exception instanceof ESincException){
            throw exception;

        }else if (exception instanceof ConnectException || exception instanceof SSLHandshakeException){
            throw new Exception( RString.obter(R.string.verifique_a_qualidade_do_seu_sinal_de_internet_e_tente_novamente));

        }else if (exception instanceof SSLException){
            throw new Exception( RString.obter(R.string.Ocorreu_um_erro_inesperado_em_função_de_alguma_instabilidade_na_sua_conexão_com_a_Internet_tente_novamente_em_seguida));

        }else if (exception instanceof SocketTimeoutException){
            throw new Exception(RString.obter(R.string.tempo_conexao_exedido_verifique_qualidade_sinal_internet));

        }else if (exception instanceof UnknownHostException){
            // A failed host lookup becomes ETryedExceptionSemSentry, with the connection-failure
            // and check-internet texts on two lines.
            String erro = String.format("%s\n%s", RString.obter(R.string.falha_conexao_webservice),RString.obter(R.string.verifique_conexao_internet));
            throw new ETryedExceptionSemSentry(erro);

        }else {
            MyException.capturarException(exception);
        }

        throw exception;
    }
}
