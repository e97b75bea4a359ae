package br.com.fennofen.demander.aplicacao.base;

import android.app.TabActivity;
import android.os.Bundle;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;

/**
 * Base for tab activities. Subclasses must provide the title and the refresh that runs after
 * synchronization.
 */
public abstract class MyTabActivity extends TabActivity implements IMetodosBaseActivity {

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity. It is
     * passed on to ExibirRunableException.
     */
    private Handler handler = new Handler();

    protected abstract String getTituloTela();
    protected abstract void AtualizarTelaAposSincronizacao();

    /**
     * Método utilizado para Exibir as Exceções geradas na Thread Headle das Activities
     * @param ex           Exceção gerada/lançada
     */
    public void ExibirRunableException(Exception ex){
        MetodosBaseActivity.ExibirRunableException(this, ex, handler);
    }

    /**
     * Call this after the content view is set, or findViewById finds nothing. Buttons that are
     * absent from the layout are skipped.
     */
    protected void MapearCampos() {
        MyButton mBtnFechar = findViewById(R.id.btnFechar);
        if (mBtnFechar != null)
            mBtnFechar.setImageLeft(R.drawable.fechar);

        MyButton mBtnCancelar = findViewById(R.id.btnCancelar);
        if (mBtnCancelar != null)
            mBtnCancelar.setImageLeft(R.drawable.fechar);

        MyButton mBtnNovo = findViewById(R.id.btnNovo);
        if (mBtnNovo != null)
            mBtnNovo.setImageLeft(R.drawable.adicionar);

        MyButton mBtnSalvar = findViewById(R.id.btnSalvar);
        if (mBtnSalvar != null)
            mBtnSalvar.setImageLeft(R.drawable.salvar);
    }

    /**
     * Inflar no topo da janela o título da tela.
     */
    public void inflarCabecalho() {
        // The title comes from the subclass through getTituloTela().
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
