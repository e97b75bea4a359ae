/*
 * Reads the client's synchronization requirement and, when it is 1 (optional) or 2 (required),
 * opens the synchronization activity from the given activity with the "sincronizar" extra set;
 * setActivity must be called before executar.
 */
package br.com.fennofen.demander.negocio.pedido.sincronizacao;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class VerificacaoObrigatoriedadeSincronizacao {

    private Activity activity;

    public static final int SINCRONIZACAO_OPCIONAL = 1;
    public static final int SINCRONIZACAO_OBRIGATORIA = 2;

    public VerificacaoObrigatoriedadeSincronizacao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void executar() throws Exception {
        int tipoDeSincronizacao = Util.getClienteFennofen().getObrigatoriedadeDeSincronizacao();

        switch (tipoDeSincronizacao){
            case 0:
                break;
            case SINCRONIZACAO_OPCIONAL:
            case SINCRONIZACAO_OBRIGATORIA:
                Intent intent = new Intent(activity, actSincronizacao.class);
                intent.putExtra("sincronizar", true);

                // The requirement value is passed as the request code, so the calling activity's
                // result handler can tell an optional run from a required one; 0 or any other
                // value starts nothing.
                activity.startActivityForResult(intent, tipoDeSincronizacao);
        }
    }
}
