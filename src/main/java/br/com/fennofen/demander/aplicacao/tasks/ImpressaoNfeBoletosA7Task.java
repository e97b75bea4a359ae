/*
 * Prints an order's fiscal documents on a Bluetooth printer in the background: the NFe with its
 * receipt stub, the boletos with their client copies, and the auxiliary document, each repeated by
 * the copy counts in ConfiguracoesAdicionais. The task is configured through chained setters
 * before execute. comPedido is required and comDevice supplies the printer. doInBackground reads
 * the NFe and boleto JSON saved for the order and runs the three print steps in that order,
 * reporting stage text through publishProgress to the dialog. In view-only mode the NFe step
 * collects lines into listaVisualizacao, which onPostExecute shows.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.RStringException;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.BoletoA7;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ViaBoletoCliente;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.canhoto.ImpressaoCanhoto;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.documentoauxiliar.ImpressaoDocumentoAuxiliar;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.notafiscal.NotaFiscalA7;
import br.com.fennofen.demander.negocio.pedido.menu_contexto.ExibicaoListaImpressaoPedido;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressaoNfeBoletosA7Task extends AsyncTask<Void, String, Boolean> {

    private WeakReference<Context> ctxContextWeakReference;
    private ProgressDialog progress;
    private Pedido pedido;
    private BluetoothDevice device;
    /**
     * Printer helpers kept as fields and reused across copies; each call reconfigures them through
     * comDevice and the JSON setter before printing.
     */
    private BoletoA7 boletoA7 = new BoletoA7();
    private NotaFiscalA7 nfe = new NotaFiscalA7();
    private ViaBoletoCliente viaBoletoCliente = new ViaBoletoCliente();
    private Runnable onError;
    private Runnable onTerminou;
    private Handler handler;

    /**
     * Only imprimirNFe branches on this flag; the boleto and auxiliary document steps run the same
     * way in both modes.
     */
    private boolean somenteVisualizacao = false;
    /**
     * Filled on the background thread during imprimirNFe and read on the UI thread in
     * onPostExecute, after doInBackground has returned.
     */
    private List<String> listaVisualizacao = new ArrayList<>();

    public ImpressaoNfeBoletosA7Task(Context ctx, Handler handler) {
        this.ctxContextWeakReference = new WeakReference<>(ctx);
        this.handler = handler;
    }

    /**
     * Each setter stores its value and returns this, so calls such as
     * comPedido(p).comDevice(d).aoTerminar(r) can be chained before execute.
     */
    public ImpressaoNfeBoletosA7Task somenteVisualizacao() {
        this.somenteVisualizacao = true;
        return this;
    }

    public ImpressaoNfeBoletosA7Task aoDarErro(Runnable runnable) {
        onError = runnable;
        return this;
    }

    public ImpressaoNfeBoletosA7Task aoTerminar(Runnable runnable) {
        onTerminou = runnable;
        return this;
    }

    public ImpressaoNfeBoletosA7Task comPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoNfeBoletosA7Task comDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    @Override
    protected void onPreExecute() {
        // Starts with the NFe message, and onProgressUpdate then replaces it with each stage's
        // text.
        progress = new ProgressDialog(this.ctxContextWeakReference.get());
        progress.setTitle(RString.obter(R.string.imprimindo_nfe_boletos));
        progress.setMessage(RString.obter(R.string.imprimindo_nfe));
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            // Fails before any file is read when no order was given.
            validarParametros();
            Impressao impressao = new Impressao();

            // Both files are read before printing starts, so an exception while reading the boleto
            // file aborts the run before the NFe prints.
            JSONObject jsonNfe = obterJsonNfe(impressao);
            JSONObject jsonBoleto = obterJsonBoleto(impressao);

            imprimirNFe(jsonNfe, jsonBoleto);

            imprimirBoleto(jsonBoleto);

            imprimirDocAuxiliar();

            Thread.sleep(500);

            return true;

        } catch (Exception ex) {
            // Errors are shown through the given handler and the task reports false, which
            // triggers onError in onPostExecute.
            MetodosBaseActivity.ExibirRunableException(ctxContextWeakReference.get(), ex, handler);
        }
        return false;
    }

    private JSONObject obterJsonBoleto(Impressao impressao) throws IOException, JSONException {

        // Both files are looked up in the order's NFe folder under names built from its unique ID,
        // as Boleto<id>.txt here and Nfe<id>.xml below.
        String caminho = DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "Boleto" + pedido.getUniqueID() + ".txt");
        return impressao.lerArquivo(caminho);
    }

    private JSONObject obterJsonNfe(Impressao impressao) throws IOException, JSONException {

        String caminho = DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "Nfe" + pedido.getUniqueID() + ".xml");
        return impressao.lerArquivo(caminho);
    }

    /**
     * Only the order is checked, and the exception raised here is reported like any other failure
     * in doInBackground.
     */
    private void validarParametros() throws ETryedExceptionSemSentry {
        if (pedido == null)
            RStringException.lancarETryedExceptionSemSentry(R.string.nao_encontrei_pedido);
    }

    @Override
    protected void onPostExecute(Boolean sucesso) {

        // isShowing keeps this from dismissing a dialog that is already closed.
        if (progress != null && progress.isShowing())
            progress.dismiss();

        // sucesso is never null here because doInBackground returns only true or false.
        if (!sucesso && onError != null)
            onError.run();

        // The collected list is shown even after a failure part-way, holding whatever lines were
        // added before the error.
        if (somenteVisualizacao)
            new ExibicaoListaImpressaoPedido()
                    .setContext(ctxContextWeakReference.get())
                    .executar(listaVisualizacao);

        // onTerminou runs after success and failure alike, and after onError.
        if (onTerminou != null)
            onTerminou.run();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Each publishProgress call here sends a single string, so only the first value is used.
        progress.setMessage(values[0]);
    }

    private void imprimirNFe(JSONObject jsonNfe, JSONObject jsonBoleto) throws Exception {
        // With no NFe or no nfeProc root the step prints nothing and the run goes on to the
        // boletos.
        if (jsonNfe == null || !jsonNfe.has("nfeProc")) return;

        // The copy count is read again on each pass. With a count of 2 the stub and NFe print
        // alternately: stub, NFe, stub, NFe.
        for (int i = 0; i < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoNFe(); i++) {

            // Throws JSONException if NFe or infNFe is missing under nfeProc, which aborts the
            // whole run.
            JSONObject inf_PedidosNFe = jsonNfe.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe");

            publishProgress(RString.obter(R.string.imprimindo_canhoto));

            if (somenteVisualizacao) {

                // Each copy adds a header line and a blank line ahead of its stub and NFe lines.
                listaVisualizacao.add("Impressao Canhoto");
                listaVisualizacao.add("");
                listaVisualizacao.addAll(new ImpressaoCanhoto().comPedido(this.pedido).comJsonBoleto(jsonBoleto).getCanhotoA7(inf_PedidosNFe));
                listaVisualizacao.addAll(nfe.comDevice(device).comJson(jsonNfe).obterListaImpressaoA7());

            } else {
                new ImpressaoCanhoto().comPedido(this.pedido).comJsonBoleto(jsonBoleto).imprimirCanhotoA7(inf_PedidosNFe);

                publishProgress(RString.obter(R.string.imprimindo_nfe));

                nfe.comDevice(device).comJson(jsonNfe).imprimirA7();
            }
        }
    }

    private void imprimirBoleto(JSONObject jsonBoleto) throws Exception {

        // An empty or missing boleto JSON skips the step.
        if (Util.isEmpty(jsonBoleto))
            return;

        // The boleto tag may hold an array of boletos or a single object; any other shape prints
        // nothing.
        if (Util.jsonTagIsJSONArray(jsonBoleto, "boleto")) {

            int maxBoleto = jsonBoleto.getJSONArray("boleto").length();

            // For each boleto, every copy prints the client copy and then the boleto itself, each
            // after a one-second pause. With 2 boletos and 2 copies that is 8 prints: client,
            // boleto, client, boleto for the first, then the same for the second.
            for (int b = 0; b < maxBoleto; b++) {

                for (int v = 0; v < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoBoleto(); v++) {

                    Thread.sleep(1000);

                    // Progress counts are one-based, so the first of three boletos shows 1 of 3.
                    publishProgress(RString.obter(R.string.imprimindo_via_cliente_x_de_x, b + 1, maxBoleto));

                    viaBoletoCliente.comDevice(device).comJsonObjectBoleto(jsonBoleto.getJSONArray("boleto").getJSONObject(b)).imprimirViaBoletoClienteA7();

                    publishProgress(RString.obter(R.string.imprimindo_boleto_x_de_x, b + 1, maxBoleto));

                    Thread.sleep(1000);

                    boletoA7.comDevice(device).comJsonBoleto(jsonBoleto.getJSONArray("boleto").getJSONObject(b)).imprimirBoleto();
                }
            }
        } else if (Util.jsonTagIsJSONObject(jsonBoleto, "boleto")) {

            for (int v = 0; v < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoBoleto(); v++) {

                Thread.sleep(1000);

                // A single boleto is always reported as 1 of 1.
                publishProgress(RString.obter(R.string.imprimindo_via_cliente_x_de_x, 1, 1));

                viaBoletoCliente.comDevice(device).comJsonObjectBoleto(jsonBoleto.getJSONObject("boleto")).imprimirViaBoletoClienteA7();

                publishProgress(RString.obter(R.string.imprimindo_boleto_x_de_x, 1, 1));

                Thread.sleep(1000);

                boletoA7.comDevice(device).comJsonBoleto(jsonBoleto.getJSONObject("boleto")).imprimirBoleto();
            }
        }
    }

    private void imprimirDocAuxiliar() throws Exception {

        // A new auxiliary document printer is built for every copy, reading the order's default
        // file by unique ID and printing with ImpressaoLivreA8.
        for (int i = 0; i < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoDocAuxiliar(); i++) {

            Thread.sleep(500);

            publishProgress(RString.obter(R.string.imprimindo_documento_auxiliar));

            new ImpressaoDocumentoAuxiliar()
                    .comDevice(device)
                    .comArquivoPadrao(pedido.getUniqueID())
                    .comImpressaora(new ImpressaoLivreA8())
                    .executar();
        }
    }
}
