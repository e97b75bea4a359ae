/*
 * Abstract base for ComponentActivity screens, offering the same helper set as the other activity
 * bases. Each IMetodosBaseActivity method delegates to MetodosBaseActivity using this activity as
 * the context. Subclasses must give the header title and a post-synchronisation refresh.
 * MapearCampos decorates whichever standard buttons the layout contains.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.ComponentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;

public abstract class MyAppCompactActivity extends ComponentActivity implements IMetodosBaseActivity {
    /**
     * This handler is tied to the main thread because the activity is constructed there;
     * background errors are posted through it.
     */
    private final Handler handler = new Handler();

    @Override
    public void ExibirRunableException(Exception e) {
        MetodosBaseActivity.ExibirRunableException(this, e, handler);
    }

    @Override
    public void inflarCabecalho() {
        Util.InflarCabecalho(this, getTituloTela());
    }

    /**
     * Implemented by each screen to redraw its data after a synchronisation.
     */
    protected abstract void AtualizarTelaAposSincronizacao();

    /**
     * Needs the layout already set: each of the four buttons is optional, and Fechar and Cancelar
     * reuse the same icon.
     */
    protected void MapearCampos() {
        MyButton btnFechar = (MyButton)findViewById(R.id.btnFechar);

        if(btnFechar != null) {
            btnFechar.setImageLeft(R.drawable.fechar);
        }

        MyButton btnCancelar = (MyButton)findViewById(R.id.btnCancelar);

        if(btnCancelar != null) {
            btnCancelar.setImageLeft(R.drawable.fechar);
        }

        MyButton btnNovo = (MyButton)findViewById(R.id.btnNovo);
        if(btnNovo != null) {
            btnNovo.setImageLeft(R.drawable.adicionar);
        }

        MyButton btnSalvar = (MyButton)findViewById(R.id.btnSalvar);
        if(btnSalvar != null) {
            btnSalvar.setImageLeft(R.drawable.salvar);
        }
    }

    /**
     * Header text consumed by inflarCabecalho.
     */
    protected abstract String getTituloTela();

    public Boolean IsPrimeiraExecucao(Bundle savedInstanceState){
        return MetodosBaseActivity.IsPrimeiraExecucao(savedInstanceState);
    }

    public void ExibeExceptionAlert(Exception e){
        MetodosBaseActivity.ExibeExceptionAlert(this, e);
    }

    public void ExibeMensagemToast(String mensagem){
        MetodosBaseActivity.ExibeMensagemToast(this, mensagem);
    }

    public void ExibeMensagemAlert(String titulo, String mensagem){
        MetodosBaseActivity.ExibeMensagemAlert(this, titulo, mensagem);
    }

    public void ExibeMensagemAlert(String mensagem){
        MetodosBaseActivity.ExibeMensagemAlert(this, mensagem);
    }

    /**
     * Static wrapper that lets callers outside an instance open the two-button dialog for any
     * context.
     */
    public static void ExibeDialogDoisBotoes(Context contexto, String titulo, String mensagem, String labelClickPositivo,
                                             String labelClickNegativo, DialogInterface.OnClickListener onClickPositivo,
                                             DialogInterface.OnClickListener onClickNegativo){
        MetodosBaseActivity.ExibeDialogDoisBotoes(contexto, titulo, mensagem, labelClickPositivo, labelClickNegativo, onClickPositivo, onClickNegativo);
    }
}
