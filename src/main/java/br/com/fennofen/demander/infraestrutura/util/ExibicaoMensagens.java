/*
 * Shows a queue of alert messages one after another and then runs an optional final callback.
 * Callers set up the queue with the fluent ExecutarNoFinal, ComListaDeMensagens and AddMensagem
 * methods, then call Executar(). Each dialog cannot be cancelled, and its positive button opens
 * the next message or, on the last one, runs the final callback. An empty or missing list runs the
 * callback at once.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.dominio.sqlite.model.MensagemAlerta;

import java.util.ArrayList;
import java.util.List;

public class ExibicaoMensagens {

    private Context context;
    private Runnable finalCallback;
    private List<MensagemAlerta> mensagens;

    public ExibicaoMensagens(Context context) {
        this.context = context;
    }

    public ExibicaoMensagens ExecutarNoFinal(Runnable runnable){
        this.finalCallback = runnable;
        return this;
    }

    /**
     * Keeps the given list itself, so a later AddMensagem appends to the caller's list.
     */
    public ExibicaoMensagens ComListaDeMensagens(List<MensagemAlerta> mensagems){
        this.mensagens = mensagems;
        return this;
    }

    public ExibicaoMensagens AddMensagem(MensagemAlerta mensagem){
        if (mensagens == null){
            mensagens = new ArrayList<>();
        }
        mensagens.add(mensagem);
        return this;
    }

    public void Executar(){
        Executar(0);
    }

    private void Executar(int posicao){

        if (mensagens == null || mensagens.size() == 0){
            if (finalCallback != null){
                finalCallback.run();
            }
            return;
        }

        // Example: with 3 messages, position 2 gives 3 > 3, which is false, so that dialog is the
        // last.
        final boolean temProxima = mensagens.size() > (posicao + 1);

        final MensagemAlerta mensagemAlerta = mensagens.get(posicao);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        builder.setTitle(mensagemAlerta.getTitulo());
        builder.setMessage(mensagemAlerta.getMensagem());
        int finalPosicao = posicao + 1;

        builder.setPositiveButton(mensagemAlerta.getPositiveButtonTexto(), (DialogInterface.OnClickListener) (dialog, which) -> {
            if (temProxima){
                Executar(finalPosicao);
            } else {
                if (finalCallback != null) {
                    finalCallback.run();
                }
            }
        });

        // A negative button is added only when the message supplies an action. On a message that
        // is not the last, that button runs only its own action, and the sequence goes no further.
        if (mensagemAlerta.getNegativeButtonOnClick() != null){
            builder.setNegativeButton(mensagemAlerta.getNegativeButtonTexto(), (DialogInterface.OnClickListener) (dialog, which) -> {
               mensagemAlerta.getNegativeButtonOnClick().run();

               if (!temProxima){
                   if (finalCallback != null) {
                       finalCallback.run();
                   }
               }
            });
        }

        builder.create().show();
    }
}
