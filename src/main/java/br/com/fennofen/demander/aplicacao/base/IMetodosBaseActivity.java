/*
 * Contract for the UI helpers that each activity base class implements by delegating to the static
 * methods of MetodosBaseActivity, passing itself as context.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.os.Bundle;

public interface IMetodosBaseActivity {
    Boolean IsPrimeiraExecucao(Bundle savedInstanceState);
    void ExibeMensagemToast(String mensagem);
    void ExibeMensagemAlert(String titulo, String mensagem);
    void ExibeMensagemAlert(String mensagem);
    void ExibeExceptionAlert(Exception e);
    void ExibirRunableException(Exception e);
    void inflarCabecalho();
}
