/*
 * Opens the order-release screen, choosing on each call between a Flutter activity and an
 * auto-login web page, depending on a flag in ConfiguracoesAdicionais. setActivity must be called
 * before executar, because both paths start their activity from the stored one.
 */
package br.com.fennofen.demander.negocio.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import br.com.fennofen.demander.aplicacao.activities.actWebView;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderLiberacaoPedidos;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class LiberacaoPedidoController
{
    private Activity activity;

    public LiberacaoPedidoController setActivity(Activity activity)
    {
        this.activity = activity;
        return this;
    }

    public void executar()
    {
        // The flag is read on every call, so a changed setting takes effect the next time executar
        // runs.
        if(ConfiguracoesAdicionais.getInstance().habilitarFlutterNativoAndroidLiberacaoPedidos())
            abrirTelaFlutter();
        else
            abrirNoWebview();
    }

    private void abrirTelaFlutter()
    {
        Intent intent = new Intent(activity, actAppDemanderLiberacaoPedidos.class);
        activity.startActivity(intent);
    }

    private void abrirNoWebview()
    {
        // The e-mail is encoded with '@' left as is, the password is fully encoded, and the
        // redirect path is appended without encoding.
        String url = "https://app.example/public/autologin-mobile?email="
                + Uri.encode(Util.getVendedorLogado().getEmail(), "@") +
                "&senha=" + Uri.encode(Util.getVendedorLogado().getSenha()) +
                "&redirect=/dinamico/liberacao-pedidos";

        Intent intent = new Intent(activity, actWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("tituloTela", "Liberação de Pedidos");

        // Only the web view path is started for a result, with request code 1111, the same code
        // DashboardController uses. The Flutter path uses plain startActivity.
        activity.startActivityForResult(intent, 1111);
    }
}
