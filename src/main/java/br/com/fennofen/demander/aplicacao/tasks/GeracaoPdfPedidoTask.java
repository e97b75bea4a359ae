/*
 * Builds a PDF of an order on a background thread, then hands it to another app to email, share,
 * print or view, as chosen by TipoSaida. Creating the task starts it at once. onPreExecute shows a
 * blocking progress dialog. doInBackground either builds the PDF on the device or downloads it
 * from a remote service. onPostExecute closes the dialog and routes on the string result: the
 * literal "sucesso" means success, and anything else is a share link or an error message. The
 * generated File and the share link are fields written in the background step and read afterwards
 * on the UI thread.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyValidacaoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.PDF;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.RStringException;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.conexao.MyHttpClient;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.print.PrintDialogActivity;
import br.com.fennofen.framework.ui.Messages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single-use task: AsyncTask allows execute() only once per instance, and every constructor calls
 * it, so each PDF request needs a new instance created on the UI thread.
 */
public class GeracaoPdfPedidoTask extends AsyncTask<Void, Void, String> {

    /**
     * Chooses which action executarAcaoTipoSaidaPDF runs once the PDF file is ready; it is ignored
     * on every failure path.
     */
    public enum TipoSaida {EnviarPorEmail, AbrirArquivo, GoogleCloudPrint, compartilhar}

    /**
     * Created in onPreExecute and closed in onPostExecute only if it is still showing.
     */
    private ProgressDialog dialog;

    /**
     * Holds the Activity context weakly, so a long download does not keep it strongly referenced;
     * every UI step re-reads it through get().
     */
    private WeakReference<Context> ctxWeakReference;

    private Pedido pedido;


    /**
     * Set by gerarPdfOffline or by gerarPdfOnline after a download; the four output actions wrap
     * it in a FileProvider URI.
     */
    private File file;
    private List<ItemPedido> listaItensPedido;
    private TipoSaida tipoSaida;
    private boolean ocultarValorImposto;
    private boolean gerarPdfOnline;
    private boolean verificarPermissoesEmpresa;
    /**
     * Assigned only inside gerarPdfOnline, so it stays null when generation is offline or the
     * permission check fails first; onPostExecute uses it to tell a failed online attempt apart.
     */
    private String URLParaCompartilhar;
    /**
     * Optional callback, run only by AbrirArquivoPDF after the viewer chooser starts.
     */
    private Runnable onConseguiuAbrirArquivo;

    /**
     * Hides no tax value and keeps the company permission check on; delegates to the four-argument
     * constructor, which starts the task.
     */
    public GeracaoPdfPedidoTask(Context ctx,
                                Pedido pedido,
                                TipoSaida tipoSaida) {

        this(ctx, pedido, tipoSaida, false);
    }

    /**
     * Takes the item list from the order itself; whether online generation is used is read once
     * from ConfiguracoesAdicionais here, not when the task runs.
     */
    public GeracaoPdfPedidoTask(Context ctx,
                                Pedido pedido,
                                TipoSaida tipoSaida,
                                boolean ocultarValorImposto) {

        this.ctxWeakReference = new WeakReference<>(ctx);
        this.pedido = pedido;
        this.listaItensPedido = pedido.getItensPedido();
        this.tipoSaida = tipoSaida;
        this.ocultarValorImposto = ocultarValorImposto;
        this.gerarPdfOnline = ConfiguracoesAdicionais.ativarPdfPedidoNovo();
        this.verificarPermissoesEmpresa = true;

        // Starting here means a caller must not call execute() again, or AsyncTask throws
        // IllegalStateException.
        execute();
    }

    /**
     * Differs from the other constructors by taking items from the PedidoEmEdicao singleton
     * instead of from the order, by letting the caller skip the permission check, and by accepting
     * the open-file callback.
     */
    public GeracaoPdfPedidoTask(Context ctx,
                                Pedido pedido,
                                TipoSaida tipoSaida,
                                boolean ocultarValorImposto,
                                Runnable onConseguiuAbrirArquivo,
                                boolean verificarPermissoesEmpresa) {

        this.ctxWeakReference = new WeakReference<>(ctx);
        this.pedido = pedido;
        this.listaItensPedido = PedidoEmEdicao.getInstance().getItensDoPedido();
        this.tipoSaida = tipoSaida;
        this.ocultarValorImposto = ocultarValorImposto;
        this.gerarPdfOnline = ConfiguracoesAdicionais.ativarPdfPedidoNovo();
        this.onConseguiuAbrirArquivo = onConseguiuAbrirArquivo;
        this.verificarPermissoesEmpresa = verificarPermissoesEmpresa;

        execute();
    }

    /**
     * Runs on the UI thread before doInBackground; it is not cancelable, so the user waits until
     * onPostExecute closes it.
     */
    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        dialog = new ProgressDialog(ctxWeakReference.get());
        dialog.setTitle(RString.obter(R.string.aguarde_));
        dialog.setMessage(RString.obter(R.string.gerando_arquivo_pdf));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Runs off the UI thread and never throws. It returns "sucesso", a share link from
     * gerarPdfOnline, or an exception message for onPostExecute to route.
     */
    @Override
    protected String doInBackground(Void... params) {

        try {

            // When the order's block check says no, this throws the sem_permissao_gerar_pdf
            // message; onPostExecute later matches that exact text.
            if (verificarPermissoesEmpresa) {

                if (pedido.bloquearEmisaoPdfPedidoNaoSincronizado())
                    RStringException.lancarETryedExceptionSemSentry(R.string.sem_permissao_gerar_pdf);
            }

            return gerarPdfOnline ? gerarPdfOnline() : gerarPdfOffline();
        }
        catch (ETryedExceptionSemSentry ex) {
            // This exception type carries a message meant for the user and is not sent to
            // MyException.capturarException.
            return ex.getMessage();
        }
        catch (Exception ex) {
            // Any other failure is reported, then returned as text; toString() is the fallback
            // when the exception has no message, such as a bare NullPointerException.
            MyException.capturarException(ex);
            return ex.getMessage() != null ? ex.getMessage() : ex.toString();
        }
    }

    /**
     * Builds the file on the device through PDF.Gerar; its exceptions reach the catch blocks in
     * doInBackground.
     */
    private String gerarPdfOffline() throws Exception {

        file = new PDF(ctxWeakReference.get(), pedido, ocultarValorImposto).Gerar();
        return "sucesso";
    }

    /**
     * Branch order matters. An online failure returns a link that starts with the service URL and
     * gets the share dialog with no error text. The fourth branch cannot catch the permission
     * message, because the link is still unset when that check throws first.
     */
    @Override
    protected void onPostExecute(String resultado) {

        super.onPostExecute(resultado);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (resultado.equals("sucesso")) {

            executarAcaoTipoSaidaPDF();
        }
        else if (resultado.startsWith("https://pdf.example/gerarpdf"))
        {
            // Empty text because gerarPdfOnline returned the link itself, so there is no error
            // message to show.
            exibirDialogCompartilharLinkPDF("");
        }
        else if (Util.isNotEmpty(URLParaCompartilhar)) // Ocorreu um erro, mas o link ainda pode ser compartilhado.
        {
            // Reached when an exception escaped gerarPdfOnline after the link was assigned; the
            // exception message is placed inside the share prompt.
            exibirDialogCompartilharLinkPDF(resultado);
        }
        else if (resultado.equals(RString.obter(R.string.sem_permissao_gerar_pdf)))
        {
            // Plain alert without the "error in PDF generation" prefix, since this is a permission
            // refusal and not a failure.
            MetodosBaseActivity.ExibeMensagemAlert(ctxWeakReference.get(), resultado);
        }
        else {

            exibirDialogErroNaGeracaoPDF(resultado);
        }
    }

    /**
     * Only called after "sucesso", so file is set; a null tipoSaida would throw
     * NullPointerException in this switch.
     */
    private void executarAcaoTipoSaidaPDF()
    {
        switch (tipoSaida)
        {
            case EnviarPorEmail:
                anexarPdfEmAnexo();
                break;

            case AbrirArquivo:
                AbrirArquivoPDF();
                break;

            case GoogleCloudPrint:
                ImprimirPeloGoogleCloudPrint();
                break;

            case compartilhar:
                compartilhar();
                break;
        }
    }

    /**
     * Offers to send the shareable link as text when no PDF file is available; "No" has a null
     * listener, so it only closes the dialog.
     */
    private void exibirDialogCompartilharLinkPDF(String mensagemErro)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctxWeakReference.get());
        alertDialog.setTitle(RString.obter(R.string.atencao));
        // mensagemErro fills the %s right after the first sentence; with the empty string, the
        // message reads as that sentence followed by a lone period.
        alertDialog.setMessage(String.format("N\u00e3o foi poss\u00edvel gerar o PDF nesse momento.%s.\nDeseja compartilhar o link?", mensagemErro));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(RString.obter(R.string.Sim), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/html");
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, pedido.ListaEmailsCliente());
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, pedido.AssuntoEmail());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, URLParaCompartilhar);
                    ctxWeakReference.get().startActivity(Intent.createChooser(sendIntent, ctxWeakReference.get().getString(R.string.Compartilhar)));
                }
                catch (Exception ex) {
                    Messages.ExibeExceptionAlert(ctxWeakReference.get(), ex);
                }
            }
        });

        alertDialog.setNegativeButton(ctxWeakReference.get().getString(R.string.Nao), null);
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Shown for any result that no other branch of onPostExecute matched.
     */
    private void exibirDialogErroNaGeracaoPDF(String mensagemErro)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctxWeakReference.get());
        alertDialog.setTitle(RString.obter(R.string.atencao));
        alertDialog.setMessage(String.format("Aconteceu um erro na gera\u00e7\u00e3o do PDF.\n%s", mensagemErro));
        alertDialog.setNegativeButton(RString.obter(R.string.ok), null);
        alertDialog.create().show();
    }

    /**
     * Returns "sucesso" only when a non-empty file was downloaded. Otherwise, including when the
     * device is offline, it returns the share link, which onPostExecute turns into the share
     * dialog.
     */
    private String gerarPdfOnline() throws Exception
    {
        Pedido pedido = this.pedido;
        Cliente cliente = pedido.getCliente();

        JSONArray listaItensJson = new JSONArray();

        for (ItemPedido itemPedido : listaItensPedido)
        {
            // Each item is linked to this order before serialising, because the list may come from
            // the PedidoEmEdicao singleton rather than from the order itself.
            itemPedido.setPedido(pedido);
            listaItensJson.put(itemPedido.getJson());
        }

        JSONObject pedidoJson = pedido.getJson();
        pedidoJson.put("itens", listaItensJson);

        // Each address key is added only when that address exists, so the service receives no key
        // at all for a missing one.
        if (pedido.getEnderecoEntrega() != null)
            pedidoJson.put("EnderecoEntrega", pedido.getEnderecoEntrega().getJson());

        if (pedido.getEnderecoFaturamento() != null)
            pedidoJson.put("EnderecoFaturamento", pedido.getEnderecoFaturamento().getJson());

        if (pedido.getEnderecoCobranca() != null)
            pedidoJson.put("EnderecoCobranca", pedido.getEnderecoCobranca().getJson());

        JSONObject clienteJson = cliente.getJson();

        // Full payload, used only by the POST path below.
        JSONObject postData = new JSONObject();
        postData.put("idClienteFennofen", Util.getClienteFennofen().getCodigo());
        postData.put("pedido", pedidoJson);
        postData.put("cliente", clienteJson);

        // For example, order id "abc" and client code 7 produce a query of
        // "?uniqueIdPedido=abc&idClienteFennofen=7&pdf=1".
        URLParaCompartilhar = String.format("%s?uniqueIdPedido=%s&idClienteRetta=%s&pdf=1",
                "https://pdf.example/gerarpdf",
                pedido.getUniqueID(),
                Util.getClienteFennofen().getCodigo());

        // Target path is the PDF folder plus the order's own file name, so a later run for the
        // same order reuses the same path.
        String caminhoCompletoPdfPedido = DirectoryUtils.getCaminhoPdfPedido() + pedido.getNomeArquivoPdfPedido();

        // With no connection, no request is made and the method falls through to return the share
        // link.
        if (br.com.fennofen.framework.util.Util.conectadoInternet(ctxWeakReference.get())) {

            // An order flagged getPrecisaExportar is sent in full as the dados field. The other
            // path asks the service to build the PDF from only the order id and client code.
            if (pedido.getPrecisaExportar()) {

                Uri.Builder uri = new Uri.Builder()
                        .appendQueryParameter("dados", postData.toString())
                        .appendQueryParameter("pdf", "1");

                downloadFile("https://pdf.example/gerarpdf", caminhoCompletoPdfPedido, uri);

                // The download methods catch and report their own errors and open the output file
                // before any request, so the file can exist with zero length; only a non-empty
                // file counts as success.
                if (new File(caminhoCompletoPdfPedido).exists()) {
                    file = new File(caminhoCompletoPdfPedido);

                    if (file.exists() && file.length() > 0)
                        return "sucesso";
                }
            }
            else {

                // Same service URL, queried by GET; for example, order id "abc" and client code 7
                // give "?uniqueIdPedido=abc&idClienteFennofen=7" before "&pdf=1" is added.
                String urlGetPdf = "https://pdf.example/gerarpdf"
                        + "?uniqueIdPedido=" + pedido.getUniqueID()
                        + "&idClienteFennofen=" + Util.getClienteFennofen().getCodigo();


                downloadFileGet(urlGetPdf + "&pdf=1", new File(caminhoCompletoPdfPedido));

                if (new File(caminhoCompletoPdfPedido).exists()) {
                    file = new File(caminhoCompletoPdfPedido);

                    if (file.exists() && file.length() > 0)
                        return "sucesso";
                }
            }
        }

        // Failure result: it starts with the service URL, which is the string onPostExecute tests
        // for.
        return URLParaCompartilhar;
    }

    /**
     * Streams the GET response into the file. Network, status and read errors are reported through
     * MyException and not rethrown, so the caller judges the outcome by the file's size.
     */
    private void downloadFileGet(String urlString, File file) throws Exception {

        // Opened first, which creates or truncates the file before any network work; a failure
        // here propagates to doInBackground.
        FileOutputStream fos = new FileOutputStream(file);
        InputStream is = null;
        HttpURLConnection connection = null;
        try {

            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) new MyHttpClient().getUrlConnection(url, MyApplication.getContext());
                connection.setRequestMethod("GET");
                connection.setDoOutput(true);
                connection.connect();

            }
            catch (Exception ex) {
                // Connection failures go to MyValidacaoRequisicao; whatever it does not rethrow
                // continues into tratarRetorno with the connection as it stands.
                new MyValidacaoRequisicao()
                        .setException(ex)
                        .executar();
            }

            // Throws on a non-accepted status code; the outer catch reports that exception and
            // leaves the file empty.
            tratarRetorno(connection);

            try {
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((bufferLength = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, bufferLength);
                }

            }
            catch (Throwable t) {
                // Wraps any read failure with the URL so the report shows which request failed.
                throw new Throwable(String.format("Falha ao gravar arquivo PDF recebido do servidor. Erro: %s. URL: %s", t.getMessage(), urlString));
            }
        }
        catch (Throwable t) {

            MyException.capturarException(t);
        }
        finally {

            // Closing can itself throw, and that exception reaches the caller, unlike the errors
            // caught above.
            fos.close();

            if (is != null)
                is.close();

            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * POST version of downloadFileGet: it sends the form-encoded body from uri, then copies the
     * response into fileName with the same error handling.
     */
    private void downloadFile(String urlString, String fileName, Uri.Builder uri) throws Exception {

        File file = new File(fileName);
        FileOutputStream fos = new FileOutputStream(file);
        BufferedWriter writer = null;

        InputStream is = null;
        HttpURLConnection connection = null;
        try {

            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) new MyHttpClient().getUrlConnection(url, MyApplication.getContext());
                // Both timeouts are 60000 ms, allowing up to a minute each to connect and to wait
                // for data while the server builds the PDF.
                connection.setReadTimeout(60000);
                connection.setConnectTimeout(60000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Zero asks for the default chunk size, so the JSON body is streamed without
                // knowing its length in advance.
                connection.setChunkedStreamingMode(0);

                OutputStream out = connection.getOutputStream();
                writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
                // The encoded query is sent as the body, for example "dados=%7B...%7D&pdf=1", with
                // the JSON percent-encoded by Uri.Builder.
                writer.write(uri.build().getEncodedQuery());
                writer.flush();
                writer.close();

                // getOutputStream already opened the connection, so this connect() has no further
                // effect.
                connection.connect();

            }
            catch (Exception ex) {
                new MyValidacaoRequisicao()
                        .setException(ex)
                        .executar();
            }

            tratarRetorno(connection);

            try {
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int bufferLength;

                while ((bufferLength = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, bufferLength);
                }
            }
            catch (Throwable t) {

                throw new Throwable(String.format("Falha ao gravar arquivo PDF recebido do servidor. Erro: %s. URL: %s", t.getMessage(), urlString));
            }
        }
        catch (Throwable t) {

            MyException.capturarException(t);
        }
        finally {

            // writer was already closed inside the try on success; closing it again does nothing.
            if (writer != null)
                writer.close();

            fos.close();

            if (is != null)
                is.close();

            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Accepts codes 200 to 399; for example 302 passes and 404 throws. A null connection is let
     * through here without any check.
     */
    private void tratarRetorno(HttpURLConnection connection) throws Exception
    {
        if (connection == null)
            return;

        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 400) {
            String errorMessage = connection.getHeaderField("error");
            // The message comes from a response header named "error"; when that header is absent
            // or empty, the string resource text is used instead.
            errorMessage = Util.isEmpty(errorMessage) ? ctxWeakReference.get().getString(R.string.Ocorreu_um_erro_ao_gerar_o_arquivo_pdf_no_servidor) : errorMessage;
            throw new Exception(errorMessage);
        }
    }

    /**
     * Needs file set. It sends the PDF as an email attachment, with the client's addresses, the
     * subject and an HTML body converted to styled text.
     */
    private void anexarPdfEmAnexo() {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/pdf");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, pedido.ListaEmailsCliente());
            if (Build.VERSION.SDK_INT >= 24)
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException and the toast below is shown.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctxWeakReference.get(), "br.com.fennofen.demander.provider", file));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, pedido.AssuntoEmail());
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(pedido.CorpoEmailPdfAnexo()));
            ctxWeakReference.get().startActivity(Intent.createChooser(sendIntent, RString.obter(R.string.enviando_email)));
        }
        catch (Exception ex) {
            MyToast.rapidoComFundoPreto(String.format("%s\n%s", RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), ex.getMessage()), Gravity.BOTTOM);
        }
    }

    /**
     * Builds the same intent as anexarPdfEmAnexo; only the chooser title differs.
     */
    private void compartilhar() {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/pdf");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, pedido.ListaEmailsCliente());
            if (Build.VERSION.SDK_INT >= 24)
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctxWeakReference.get(), "br.com.fennofen.demander.provider", file));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, pedido.AssuntoEmail());
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(pedido.CorpoEmailPdfAnexo()));
            ctxWeakReference.get().startActivity(Intent.createChooser(sendIntent, RString.obter(R.string.Compartilhar)));
        }
        catch (Exception ex) {
            MyToast.rapidoComFundoPreto(String.format("%s\n%s", RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), ex.getMessage()), Gravity.BOTTOM);
        }
    }

    /**
     * Sends the PDF by explicit intent to PrintDialogActivity, with a title built from the order
     * number.
     */
    private void ImprimirPeloGoogleCloudPrint() {

        try {
            Intent intent = new Intent(ctxWeakReference.get(), PrintDialogActivity.class);
            if (Build.VERSION.SDK_INT >= 24)
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(ctxWeakReference.get(), "br.com.fennofen.demander.provider", file), "application/pdf");
            intent.putExtra("title", RString.obter(R.string.pedido_n_x, pedido.getNumPedido()));
            ctxWeakReference.get().startActivity(intent);
        }
        catch (Exception ex) {
            MyToast.rapidoComFundoPreto(String.format("%s\n%s",
                    RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), ex.getMessage()), Gravity.BOTTOM);
        }
    }

    /**
     * Opens the PDF in a viewer the user picks. Here addFlags keeps FLAG_ACTIVITY_CLEAR_TOP and
     * adds the read grant.
     */
    private void AbrirArquivoPDF()
    {

        try {
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT >= 24)
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            target.setDataAndType(FileProvider.getUriForFile(ctxWeakReference.get(), "br.com.fennofen.demander.provider", file), "application/pdf");
            ctxWeakReference.get().startActivity(Intent.createChooser(target, RString.obter(R.string.abrir_arquivo)));

            // Runs once startActivity returns without throwing, meaning the chooser was launched,
            // not that a viewer showed the file.
            if (onConseguiuAbrirArquivo != null)
                onConseguiuAbrirArquivo.run();
        } catch (ActivityNotFoundException e) {
            // Caught before the general Exception, so a missing PDF viewer gets its own message.
            MyToast.rapidoComFundoPreto("Nenhum aplicativo existente para exibir PDF.", Gravity.BOTTOM);
        }
        catch (Exception ex) {
            MyToast.rapidoComFundoPreto(String.format("%s\n%s", RString.obter(R.string.Erro_ao_tentar_anexar_o_arquivo_no_pdf), ex.getMessage()), Gravity.BOTTOM);
        }
    }
}
