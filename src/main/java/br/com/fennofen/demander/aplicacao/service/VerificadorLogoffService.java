/*
 * Runs the seller authentication in check-only mode when the service is created, then broadcasts
 * ACTION_FORCAR_LOGOFF if the forcarLoginOnline preference is true, so a receiver can react to it.
 */
package br.com.fennofen.demander.aplicacao.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.negocio.autenticacao.AutenticacaoVendedor;

import javax.annotation.Nullable;

public class VerificadorLogoffService extends Service {
    public static final String ACTION_FORCAR_LOGOFF = "br.com.fennofen.demander.aplicacao.broadcast.receiver.ACTION_FORCAR_LOGOFF";

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Failures of the check are discarded so that the preference test below still runs.
        try {
            new AutenticacaoVendedor()
                    .setContext(this)
                    .somenteVerificarUsuarioPermitido()
                    .executar();
        }
        catch (Exception ignored) {
        }

        if (Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false))
            sendBroadcast(new Intent(ACTION_FORCAR_LOGOFF));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
