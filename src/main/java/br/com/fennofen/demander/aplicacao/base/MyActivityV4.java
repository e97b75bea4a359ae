/*
 * Abstract base for FragmentActivity screens that need fragments, results from launched activities
 * and permission requests. Like the other bases, it forwards the IMetodosBaseActivity helpers to
 * MetodosBaseActivity with itself as context. Subclasses provide the header title and a refresh
 * hook for after synchronisation. It exposes result and permission helpers to subclasses.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;

public abstract class MyActivityV4 extends FragmentActivity implements IMetodosBaseActivity {
    /**
     * Both helpers are created as fields, so they are registered while the activity is being
     * constructed, before any lifecycle callback; subclasses reach them as protected fields.
     */
    protected final MyStartActivityResult<Intent, ActivityResult> myStartActivityResult = MyStartActivityResult.registerActivityForResult(this);
    protected final MyRequestPermissionResult<String, Boolean> myRequestPermissionResult = MyRequestPermissionResult.registerActivityForResult(this);
    /**
     * Built on the main thread during construction, so exception alerts posted by
     * ExibirRunableException run on the UI thread.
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
     * Hook for subclasses to reload what they show after a synchronisation completes.
     */
    protected abstract void AtualizarTelaAposSincronizacao();

    /**
     * Run once the content view exists: missing buttons are skipped, and both close-style buttons
     * get the fechar icon.
     */
    protected void MapearCampos() {
        MyButton btnFechar = (MyButton) findViewById(R.id.btnFechar);

        if (btnFechar != null) {
            btnFechar.setImageLeft(R.drawable.fechar);
        }

        MyButton btnCancelar = (MyButton) findViewById(R.id.btnCancelar);

        if (btnCancelar != null) {
            btnCancelar.setImageLeft(R.drawable.fechar);
        }

        MyButton btnNovo = (MyButton) findViewById(R.id.btnNovo);
        if (btnNovo != null) {
            btnNovo.setImageLeft(R.drawable.adicionar);
        }

        MyButton btnSalvar = (MyButton) findViewById(R.id.btnSalvar);
        if (btnSalvar != null) {
            btnSalvar.setImageLeft(R.drawable.salvar);
        }
    }

    /**
     * Supplies the text that inflarCabecalho passes to Util.InflarCabecalho.
     */
    protected abstract String getTituloTela();

    public Boolean IsPrimeiraExecucao(Bundle savedInstanceState) {
        return MetodosBaseActivity.IsPrimeiraExecucao(savedInstanceState);
    }

    public void ExibeExceptionAlert(Exception e) {
        MetodosBaseActivity.ExibeExceptionAlert(this, e);
    }

    public void ExibeMensagemToast(String mensagem) {
        MetodosBaseActivity.ExibeMensagemToast(this, mensagem);
    }

    public void ExibeMensagemAlert(String titulo, String mensagem) {
        MetodosBaseActivity.ExibeMensagemAlert(this, titulo, mensagem);
    }

    public void ExibeMensagemAlert(String mensagem) {
        MetodosBaseActivity.ExibeMensagemAlert(this, mensagem);
    }
}
