/*
 * Builds and launches an Intent for another Activity from a fluent chain of option setters that
 * only record flags, extras and a request code on the instance. abrirAgora then reads that state,
 * adds each mode flag as a boolean extra only when it is set, and chooses between starting for a
 * result or a plain start. Any exception while launching is shown through Mensagem instead of
 * being thrown.
 */
package br.com.fennofen.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.fennofen.framework.mensagem.Mensagem;

public class AbridorDeTela {
    private Activity context;
    private boolean isModoPesquisa;
    private boolean isModoEdicao;
    private Bundle extras = null;
    private int requestCode;
    public static String MODO_PESQUISA = "modoPesquisa";
    public static String MODO_EDICAO = "modoEdicao";

    public AbridorDeTela(Activity context) {
        this.context = context;

    }

    public AbridorDeTela emModoPesquisa(){
        this.isModoPesquisa = true;
        return this;
    }

    public AbridorDeTela emModoEdicao(){
        this.isModoEdicao = true;
        return this;
    }

    public AbridorDeTela adicionarExtras(Bundle extras){
        this.extras = extras;
        return this;
    }

    public AbridorDeTela comRequestCode(int requestCode){
        this.requestCode = requestCode;
        return this;
    }

    public void abrirAgora(Class<?> classe){
        try {
            Intent intent = new Intent(context, classe);
            if(isModoPesquisa){
                intent.putExtra(MODO_PESQUISA, isModoPesquisa);
            }
            if(isModoEdicao){
                intent.putExtra(MODO_EDICAO, isModoEdicao);
            }
            if(extras != null){
                intent.putExtras(extras);
            }
            // A request code of 0, which is the default when comRequestCode is never called, or
            // any negative value opens the screen without expecting a result; comRequestCode(5)
            // routes to startActivityForResult with 5.
            if(requestCode > 0){
                context.startActivityForResult(intent, requestCode);
            }
            else {
                context.startActivity(intent);
            }
        }
        catch (Exception e){
            Mensagem.exibirException(context, e);
        }
    }
}
