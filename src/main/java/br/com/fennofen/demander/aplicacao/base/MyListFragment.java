package br.com.fennofen.demander.aplicacao.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.ListFragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.framework.ui.MyButton;

/**
 * Base for list fragments. It offers the same helpers as the activity bases, but it is not
 * declared as an IMetodosBaseActivity.
 */
public abstract class MyListFragment extends ListFragment {

    /*******************************************
     *          VARIAVEIS DE INSTANCIA         *
     *******************************************/
    private boolean isScrolling;
    /**
     * The result launchers are registered in field initializers, so registration happens while the
     * fragment is being constructed, before any lifecycle callback.
     */
    protected final MyStartActivityResult<Intent, ActivityResult> myStartActivityResult = MyStartActivityResult.registerActivityForResult(this);
    protected final MyRequestPermissionResult<String, Boolean> myRequestPermissionResult = MyRequestPermissionResult.registerActivityForResult(this);
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment. It is
     * passed on to ExibirRunableException.
     */
    private Handler handler = new Handler();

    protected abstract void Pesquisar();

    protected abstract String getTituloTela();

    /**
     * getView() is only non-null between onCreateView and onDestroyView. Call this inside that
     * window.
     */
    protected void MapearCampos() {
        MyButton mBtnFechar = getView().findViewById(R.id.btnFechar);
        if (mBtnFechar != null)
            mBtnFechar.setImageLeft(R.drawable.fechar);

        MyButton mBtnCancelar = getView().findViewById(R.id.btnCancelar);
        if (mBtnCancelar != null)
            mBtnCancelar.setImageLeft(R.drawable.fechar);

        MyButton mBtnNovo = getView().findViewById(R.id.btnNovo);
        if (mBtnNovo != null)
            mBtnNovo.setImageLeft(R.drawable.adicionar);

        MyButton mBtnSalvar = getView().findViewById(R.id.btnSalvar);
        if (mBtnSalvar != null)
            mBtnSalvar.setImageLeft(R.drawable.salvar);
    }

    /**
     * Indica se a lista está sendo rolada.
     */
    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    /**
     * Same rule as the list activity: isScrolling is true for any non-idle state. This version
     * redraws the views but does not clear focus.
     */
    protected void VincularEventoRolagem() {
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                try {
                    isScrolling = (scrollState != SCROLL_STATE_IDLE);
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    int childCount = listView.getChildCount();
                    int lastPosition = firstVisiblePosition + childCount;
                    // Example: first visible 8 plus 5 children gives 13, which is more than 12
                    // items, so the views are redrawn. When idle, getListAdapter() is not called.
                    boolean flag = (scrollState == SCROLL_STATE_IDLE) || (lastPosition > getListAdapter().getCount());
                    if (flag) {
                        getListView().invalidateViews();
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Método utilizado para Exibir as Exceções geradas na Thread Headle das Activities
     * @param ex           Exceção gerada/lançada
     */
    public void ExibirRunableException(Exception ex){
        // The host comes from getActivity(), which is null when the fragment is detached. The same
        // applies to the other message helpers below.
        MetodosBaseActivity.ExibirRunableException(getActivity(), ex, handler);
    }

    /**
     * Recarrega a listagem após a sincronização.
     */
    public void AtualizarTelaAposSincronizacao() {
        // Pesquisar() here declares no checked exception, unlike the list activity.
        Pesquisar();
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
