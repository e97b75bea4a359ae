/*
 * Opens a dashboard page in the web view activity for the logged-in seller, using an auto-login
 * URL built from the seller's e-mail and password. setActivity must be called first, because
 * abrirWebviewDashboard builds its Intent from the stored activity and starts it for a result.
 */
package br.com.fennofen.demander.negocio.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import br.com.fennofen.demander.aplicacao.activities.actWebView;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class DashboardController
{
    private Activity activity;

    public DashboardController setActivity(Activity activity)
    {
        this.activity = activity;
        return this;
    }

    public void abrirWebviewDashboard()
    {
        // Nothing happens when the logged-in seller is not allowed to see the dashboard button.
        if(!Util.getVendedorLogado().exibirBotaoDashboard())
            return;

        String baseUrl = "https://app.example/public/autologin-mobile?";
        Vendedor vendedor = Util.getVendedorLogado();
        // Uri.encode leaves '@' as is in the e-mail and escapes the other reserved characters in
        // both values.
        String url = String.format("%semail=%s&senha=%s&redirect=/dashboard-mobile", baseUrl, Uri.encode(vendedor.getEmail(), "@"), Uri.encode(vendedor.getSenha()));

        if(Util.getVendedorLogado().isGerente())
        {
            Vendedor vendedor_selecionado = Util.getVendedorSelecionado();
            if(!vendedor_selecionado.getIdVendedor().equals(vendedor.getIdVendedor()))
            {
                // %% yields a literal percent, so an encoded '?codVendedor=' is added to the
                // redirect. A manager viewing another seller gets that seller's code; a manager
                // viewing themselves gets nothing added.
                url += String.format("%%3FcodVendedor=%s", vendedor_selecionado.getCodigo());
            }
        }

        Intent intent = new Intent(activity, actWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("tituloTela", "Dashboard");

        activity.startActivityForResult(intent, 1111);
    }

}
