package br.com.fennofen.demander.aplicacao.base;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.MyButton;

/**
 * Base for list activities. It maps the standard buttons, tracks scrolling and delegates messages
 * to MetodosBaseActivity.
 */
public abstract class MyListActivity extends ListActivity implements IMetodosBaseActivity {

    /*******************************************
     *          VARIAVEIS DE INSTANCIA         *
     *******************************************/
    private boolean isScrolling;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity. It is
     * passed on to ExibirRunableException.
     */
    protected Handler handler = new Handler();

    protected abstract void Pesquisar() throws ETryedException;

    protected abstract String getTituloTela();

    /**
     * findViewById only finds the buttons after the content view has been set. A button whose id
     * is missing from the layout is skipped.
     */
    protected void MapearCampos() {
        MyButton mBtnFechar = findViewById(R.id.btnFechar);
        if (mBtnFechar != null)
            mBtnFechar.setImageLeft(R.drawable.fechar);

        MyButton mBtnCancelar = findViewById(R.id.btnCancelar);
        if (mBtnCancelar != null)
            mBtnCancelar.setImageLeft(R.drawable.cancelar);

        MyButton mBtnNovo = findViewById(R.id.btnNovo);
        if (mBtnNovo != null)
            mBtnNovo.setImageLeft(R.drawable.adicionar);

        MyButton mBtnSalvar = findViewById(R.id.btnSalvar);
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
     * After this call, isScrolling follows the list's scroll state. The views are redrawn when
     * scrolling stops or when the visible range runs past the adapter.
     */
    protected void vincularEventoRolagem() {
        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                try {
                    // This runs before anything that can throw, so the flag is updated even if the
                    // rest fails. Any state other than 0 (idle) counts as scrolling.
                    isScrolling = (scrollState != SCROLL_STATE_IDLE);
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    int childCount = listView.getChildCount();
                    int lastPosition = firstVisiblePosition + childCount;
                    // Example: first visible 8 plus 5 children gives 13, which is more than 12
                    // items, so the views are refreshed. When idle, the adapter is not consulted
                    // at all.
                    boolean flag = (scrollState == SCROLL_STATE_IDLE) || (lastPosition > getListAdapter().getCount());
                    if (flag) {
                        getListView().clearFocus();
                        getListView().invalidateViews();
                    }
                } catch (Exception e) {
                }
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
        MetodosBaseActivity.ExibirRunableException(this, ex, handler);
    }

    /**
     * Recarrega a listagem após a sincronização.
     */
    public void AtualizarTelaAposSincronizacao() throws ETryedException {
        // Any ETryedException from Pesquisar() propagates to the caller.
        Pesquisar();
    }

    /**
     * Inflar no topo da janela o título da tela.
     */
    public void inflarCabecalho() {
        Util.InflarCabecalho(this, getTituloTela());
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
        MetodosBaseActivity.ExibeExceptionAlert(this, ex);
    }

    /**
     * Exibir Toast na base
     *
     * @param mensagem             Mensagem a ser exibida
     */
    public void ExibeMensagemToast( String mensagem) {
        MetodosBaseActivity.ExibeMensagemToast(this, mensagem);
    }

    /**
     * Exibir Aviso na base
     *
     * @param titulo               Titulo do aviso
     * @param mensagem             Mensagem a ser exibida
     */
    public void ExibeMensagemAlert( String titulo, String mensagem ) {
        MetodosBaseActivity.ExibeMensagemAlert(this, titulo,mensagem);
    }

    public void ExibeMensagemAlert(String mensagem) {
        MetodosBaseActivity.ExibeMensagemAlert(this, mensagem);
    }


}
