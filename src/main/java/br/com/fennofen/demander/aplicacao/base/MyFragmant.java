package br.com.fennofen.demander.aplicacao.base;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.infraestrutura.util.Util;

/**
 * Base for fragments. Every helper passes the host from getActivity(), which is null while the
 * fragment is not attached to an activity.
 */
public abstract class MyFragmant extends Fragment implements IMetodosBaseActivity {

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment. Here
     * it is handed to ExibirRunableException.
     */
    private Handler handler = new Handler();

    protected abstract String getTituloTela();

    /**
     * Inflar no topo da janela o título da tela.
     */
    public void inflarCabecalho() {
        // The title comes from the subclass through getTituloTela().
        Util.InflarCabecalho(getActivity(), getTituloTela());
    }

    /**
     * Método que verifica se a Activity está abrindo pela primeira vez ou está sendo reaberta pelo sistema, após ter sido fechada.
     *
     * @param savedInstanceState Parâmetro da Activity com os dados da ação
     * @return boolean - Se a Activity está abrindo pela primeira vez ou está sendo reaberta pelo sistema, após ter sido fechada
     */
    public Boolean IsPrimeiraExecucao(Bundle savedInstanceState) {
        return MetodosBaseActivity.IsPrimeiraExecucao(savedInstanceState);
    }

    /**
     * Método utilizado para Exibir as Exceções geradas na Thread Headle das Activities
     * @param ex           Exceção gerada/lançada
     */
    public void ExibirRunableException(Exception ex){
        MetodosBaseActivity.ExibirRunableException(getActivity(), ex, handler);
    }

    /**
     * See exceptions thrown during execution
     *
     * @param ex       Exception
     */
    public void ExibeExceptionAlert( Exception ex ) {
        MetodosBaseActivity.ExibeExceptionAlert(getActivity(), ex);
    }

    /**
     * Exibir Toast na base
     *
     * @param mensagem             Mensagem a ser exibida
     */
    public void ExibeMensagemToast( String mensagem) {
        MetodosBaseActivity.ExibeMensagemToast(getActivity(), mensagem);
    }

    /**
     * Exibir Aviso na base
     *
     * @param titulo               Titulo do aviso
     * @param mensagem             Mensagem a ser exibida
     */
    public void ExibeMensagemAlert( String titulo, String mensagem ) {
        MetodosBaseActivity.ExibeMensagemAlert(getActivity(), titulo,mensagem);
    }

    public void ExibeMensagemAlert( String mensagem) {
        MetodosBaseActivity.ExibeMensagemAlert(getActivity(), mensagem);
    }

}
