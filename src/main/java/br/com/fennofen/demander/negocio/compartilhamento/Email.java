/*
 * Opens a share chooser for an email to the support address, with the given backup files attached
 * through a FileProvider. The subject is filled in, and the HTML body carries the logged-in seller
 * and, when present, the company. A single file is sent as one EXTRA_STREAM on ACTION_SEND. Two or
 * more files switch the intent to ACTION_SEND_MULTIPLE with a list of URIs. Any exception, such as
 * a file outside the provider's configured paths, is shown in a long toast instead of being
 * thrown.
 */
package br.com.fennofen.demander.negocio.compartilhamento;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.File;
import java.util.ArrayList;

public class Email {


    public static void compartilharBackupsPorEmail(Context context, File[] backups) {
        try{

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"suporte@app-vendas.example"});

            ArrayList<Uri> anexos = new ArrayList<>();
            for(File file : backups) {

                Uri pdfURI = FileProvider.getUriForFile(
                        context, "br.com.fennofen.demander.provider", file);

                // Each pass overwrites this single extra, so with one file it holds that file;
                // with several files it is replaced by the list below.
                emailIntent.putExtra(Intent.EXTRA_STREAM, pdfURI);
                anexos.add(pdfURI);
            }
            // With an empty array no stream extra is set at all, and the email is sent without
            // attachments.
            if(anexos.size() > 1)
                emailIntent.setAction(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, anexos);

            String assunto = RString.obter(R.string.backup_demander_android);
            // The body stays empty when no seller is logged in.
            String corpo = "";

            Vendedor vendedor = Util.getVendedorLogado();

            if(vendedor != null) {
                corpo = String.format("%s %s<br>", RString.obter(R.string.Vendedor), vendedor.getCodigoENome());

                if(vendedor.getClienteFennofen() != null) {
                    corpo += String.format(" %s: %s", RString.obter(R.string.Empresa), vendedor.getClienteFennofen().getCodigoEDescricao());
                }
            }

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, assunto);
            // Html.fromHtml turns the <br> into a line break in the plain-text extra.
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(corpo));

            context.startActivity(
                    Intent.createChooser(emailIntent, RString.obter(R.string.enviando_email))
            );

        }catch (Exception ex){

            Toast.makeText(context,
                    String.format("%s\n%s", RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), ex.getMessage()),
                    Toast.LENGTH_LONG).show();
        }
    }

}
