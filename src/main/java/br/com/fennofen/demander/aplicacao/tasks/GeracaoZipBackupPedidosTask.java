/*
 * Builds a zip of the order backup files on a background thread and then opens a share chooser to
 * send it by email. onPreExecute shows a non-cancelable progress dialog. doInBackground gets the
 * backup folder and the target zip from DirectoryUtils and compresses the folder into it.
 * onPostExecute closes the dialog and hands the zip to EnviarPorEmail. Any failure while zipping
 * gives a null result, and then the dialog just closes and nothing is sent.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GeracaoZipBackupPedidosTask extends AsyncTask<Void, Void, File> {

    /**
     * Held weakly so the running task does not keep the screen alive. get() returns null once the
     * context has been collected, and the dialog, the FileProvider call, startActivity and the
     * Toast all dereference it.
     */
    private WeakReference<Context> ctxWeakReference;
    private ProgressDialog dialog;

    public GeracaoZipBackupPedidosTask(Context ctx) {
        this.ctxWeakReference = new WeakReference<>(ctx);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = new ProgressDialog(this.ctxWeakReference.get());
        dialog.setTitle(RString.obter(R.string.aguarde_));
        dialog.setMessage(RString.obter(R.string.gerando_backup));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected File doInBackground(Void... voids) {
        try {
            File dirBackup = DirectoryUtils.diretorioBackupsPedido();
            File zipFile = DirectoryUtils.getArquivoBackupPedidosCompactado();

            compactarPasta(dirBackup, zipFile);
            return zipFile;

        } catch (Exception e) {
            // Every exception, including a missing backup folder, becomes a null result that
            // onPostExecute treats as nothing to send.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File zipFile) {

        if (dialog != null)
            dialog.dismiss();

        if (zipFile == null)
            return;

        EnviarPorEmail(zipFile);
    }

    /**
     * Writes each file found one level below dirToZip into outputFile, and plain files sitting
     * directly in dirToZip are skipped. Entries carry only the file name, so the archive is flat
     * with no subfolder paths. If dirToZip does not exist, listFiles returns null and the loop
     * throws, which the caller turns into a null result.
     */
    private void compactarPasta(File dirToZip, final File outputFile) throws Exception {

        // Removes a previous archive so the new stream starts from an empty file.
        if (outputFile.exists())
            outputFile.delete();

        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(outputFile));
        try {
        // Level 9 is the strongest Deflater compression, trading speed for size.
        zos.setLevel(9);

        final int BUFFER = 1024;
        byte data[] = new byte[BUFFER];
        int count;

        for (File albumDir : dirToZip.listFiles()) {
            if (albumDir.isDirectory()) {
                for (File arquivo : albumDir.listFiles()) {

                    FileInputStream fi = new FileInputStream(arquivo);
                    try {
                    zos.putNextEntry(new ZipEntry(arquivo.getName()));

                    // Copies in 1024-byte chunks until read signals end of file. For example, a
                    // 2500-byte file takes three writes of 1024, 1024 and 452 bytes.
                    while ((count = fi.read(data)) > 0) {
                        zos.write(data, 0, count);
                    }

                    zos.closeEntry();
                    } finally {
                        // Closed even when writing the entry fails, so an error part-way does not
                        // leave the input file open.
                        fi.close();
                    }
                }
            }
        }
        } finally {
            // Closing finishes the archive by writing its central directory, and it runs even
            // after a failure so the output stream is released.
            zos.close();
        }
    }

    private void EnviarPorEmail(File zipFile) {

        try {

            Intent i = new Intent(Intent.ACTION_SEND);

            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"suporte@empresa.example"});

            // Lets the app picked in the chooser read the content URI passed as EXTRA_STREAM.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The authority string must match a FileProvider declared for the app and the file
            // must lie in its configured paths. Otherwise getUriForFile throws and the catch below
            // shows a Toast.
            Uri uri = FileProvider.getUriForFile(this.ctxWeakReference.get(), "br.com.fennofen.demander.provider", zipFile);
            i.putExtra(Intent.EXTRA_STREAM, uri);

            String assunto = RString.obter(R.string.backup_pedidos_demander_android);
            String html = "";

            // The body names the logged-in seller and, when set, its company, and with no seller
            // it stays empty. It reads as the Vendedor label with code and name, a <br> break,
            // then the Empresa label with code and description. Html.fromHtml turns that into two
            // text lines.
            Vendedor vendedor = Util.getVendedorLogado();
            if (vendedor != null) {
                html = String.format("%s %s<br>", RString.obter(R.string.Vendedor), vendedor.getCodigoENome());
                if (vendedor.getClienteFennofen() != null)
                    html += String.format(" %s: %s", RString.obter(R.string.Empresa), vendedor.getClienteFennofen().getCodigoEDescricao());
            }

            i.putExtra(Intent.EXTRA_SUBJECT, assunto);
            i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html));

            ctxWeakReference.get().startActivity(Intent.createChooser(i, RString.obter(R.string.enviando_email)));

        } catch (Exception e) {
            // Any failure in building or launching the share intent is reported in a long Toast
            // with the resource text followed by the exception message.
            String msg = String.format("%s\n%s", RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), e.getMessage());
            Toast.makeText(ctxWeakReference.get(), msg, Toast.LENGTH_LONG).show();
        }

    }
}
