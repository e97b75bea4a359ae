/*
 * Builds an HTML page of order print lines and opens it in a WebViewDialog. The no-argument
 * executar generates the order's lines twice with ConstrucaoListaDadosImpressaoPedido, at 47 and
 * at 32 characters per line, and shows each block under a bold heading. The overload takes an
 * already built list and titles it as the NFe print list. Both end the page with a help link and
 * build the dialog from the context, so setContext must be called first; the no-argument form also
 * needs setPedido.
 */
package br.com.fennofen.demander.negocio.pedido.menu_contexto;

import android.content.Context;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.HTMLUtils;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido.ConstrucaoListaDadosImpressaoPedido;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;

import java.util.List;

/**
 * Exibe a Lista de Impressão de Pedido (pode ser do Celular, pode ser da NFe)
 */

public class ExibicaoListaImpressaoPedido {

    private Context context;
    private Pedido pedido;

    public ExibicaoListaImpressaoPedido setContext(Context context) {
        this.context = context;
        return this;
    }

    public ExibicaoListaImpressaoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    /**
     * Any exception while building the lists or opening the dialog is shown as an alert on the
     * same context instead of reaching the caller.
     */
    public void executar() {
        try {

            // A separate builder is created for each line width, with the same order.
            List<String> mListaExportar = new ConstrucaoListaDadosImpressaoPedido().setPedido(pedido)
                    .setQtdeCaracteres(47)
                    .executar();
            List<String> mListaExportar32 = new ConstrucaoListaDadosImpressaoPedido().setPedido(pedido)
                    .setQtdeCaracteres(32)
                    .executar();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(HTMLUtils.toBold("Lista para impressoras 47 caracteres"));
            stringBuilder.append("<br>");
            // Each print line becomes one HTML line by a <br> after it, and an extra <br> after
            // the loop separates the blocks.
            for (String s : mListaExportar) {
                stringBuilder.append(s)
                        .append("<br>");
            }
            stringBuilder.append("<br>");


            stringBuilder.append(HTMLUtils.toBold("Lista para impressoras 32 caracteres"));
            stringBuilder.append("<br>");
            for (String s : mListaExportar32) {
                stringBuilder.append(s)
                        .append("<br>");
            }
            stringBuilder.append("<br>");


            // The help link follows both blocks, then two line breaks.
            String link1 = HTMLUtils.toLink("https://help.example/kb/article/126863/impressoras", "Veja nossas impressoras homologadas");
            stringBuilder.append(link1)
                    .append("<br><br>");

            WebViewDialog dialog = new WebViewDialog(this.context);
            dialog.abrirHtml(stringBuilder.toString());
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this.context, e);
        }
    }

    /**
     * This overload has no try/catch, so exceptions from the list or the dialog reach the caller.
     */
    public void executar(List<String> listaImpressao) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HTMLUtils.toBold("Lista impressão da NFe"));
        stringBuilder.append("<br>");
        for (String s : listaImpressao) {
            stringBuilder.append(s)
                    .append("<br>");
        }
        stringBuilder.append("<br>");


        String link1 = HTMLUtils.toLink("https://help.example/kb/article/126863/impressoras", "Veja nossas impressoras homologadas");
        stringBuilder.append(link1)
                .append("<br><br>");

        WebViewDialog dialog = new WebViewDialog(this.context);
        dialog.abrirHtml(stringBuilder.toString());
    }

}
