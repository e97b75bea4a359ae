/*
 * Shows a preview of a receipt's printout in a WebViewDialog. The lines from
 * montarListaImpressaoRecibo for 47-column printers come first, then those for 32 columns, each
 * line ended by a <br>, followed by a link to supported printers. setActivity and
 * setRegistroCobranca must be called before executar.
 */
package br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca;

import android.app.Activity;

import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.infraestrutura.util.HTMLUtils;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;

import java.util.List;

public class RecebimentoFinanceiroPreviewImpressaoReciboController {

    private Activity activity;
    private RecebimentoFinanceiro registroCobranca;

    public RecebimentoFinanceiroPreviewImpressaoReciboController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RecebimentoFinanceiroPreviewImpressaoReciboController setRegistroCobranca(RecebimentoFinanceiro registroCobranca) {
        this.registroCobranca = registroCobranca;
        return this;
    }

    public void executar() throws Exception {
        StringBuilder htmlSB = new StringBuilder();

        htmlSB.append(HTMLUtils.toBold("Lista para impressoras 47 caracteres"));
        htmlSB.append("<br>");
        List<String> lista47Caracteres = registroCobranca.montarListaImpressaoRecibo(47);
        for (String itemLista : lista47Caracteres) {
            // Each line is put into the HTML exactly as montarListaImpressaoRecibo returns it.
            htmlSB.append(itemLista);
            htmlSB.append("<br>");
        }
        htmlSB.append("<br>");

        htmlSB.append(HTMLUtils.toBold("Lista para impressoras 32 caracteres"));
        htmlSB.append("<br>");
        List<String> lista32Caracteres = registroCobranca.montarListaImpressaoRecibo(32);
        for (String itemLista : lista32Caracteres) {
            htmlSB.append(itemLista);
            htmlSB.append("<br>");
        }

        htmlSB.append("<br>");
        // The link closes the preview, after both printer widths, so it never sits between the two
        // lists.
        htmlSB.append(HTMLUtils.toLink("https://atendimento.cobranca.example/kb/article/126863/impressoras", "Veja nossas impressoras homologadas"));
        htmlSB.append("<br>");
        htmlSB.append("<br>");

        new WebViewDialog(activity).abrirHtml(htmlSB.toString());
    }
}
