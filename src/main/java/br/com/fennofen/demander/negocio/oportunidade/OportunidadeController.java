/*
 * Opens the opportunities area from the stored activity. When the opportunities module is enabled
 * in the additional settings, it starts the dedicated screen. Otherwise it starts a web view on a
 * redirect URL that carries the logged-in seller's user id. setActivity must be called first,
 * because both branches and the final launch use that field.
 */
package br.com.fennofen.demander.negocio.oportunidade;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.aplicacao.activities.actOportunidades;
import br.com.fennofen.demander.aplicacao.activities.actWebView;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class OportunidadeController {
    private Activity activity;

    public OportunidadeController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void abrirWebviewOportunidade() {
        Intent intent;
        String url;

        if (ConfiguracoesAdicionais.getInstance().moduloOportunidadesIsAtivo()) {
            intent = new Intent(activity, actOportunidades.class);
        } else {
            url = "https://android.app.example/redirecionar-url?idUsuario=" + Util.getVendedorLogado().getIdUsuario() + "&url=https://android.app.example/landingpage-modulo-oportunidades";
            intent = new Intent(activity, actWebView.class);
            intent.putExtra("url", url);
        }

        // Both branches share this title extra and request code, so the caller's result handler
        // sees ACT_OPORTUNIDADE whichever screen was opened.
        intent.putExtra("tituloTela", "Oportunidades");
        activity.startActivityForResult(intent, RequestCode.ACT_OPORTUNIDADE);
    }
}
