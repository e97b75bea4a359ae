/*
 * Sends a list of order JSON objects one at a time through ExportacaoJsonPedido, then shows a
 * single dialog with the outcome for each order code. The caller sets the context, held weakly,
 * and the list before execute. doInBackground publishes a progress message per order and records a
 * short text for each code in mapRetorno, which onPostExecute reads to close the progress dialog
 * and build the summary. obterRetornoTratado turns each raw webservice reply into that short text.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.exportacao.ExportacaoJsonPedido;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExportacaoJsonPedidoTask extends AsyncTask<Void, String, Void> {
    private ProgressDialog progressDialog;
    private WeakReference<Context> contextWeakReference;
    private List<JSONObject> listaJsonPedidos;
    /**
     * Keyed by order code, so two orders with the same code keep only the later result. Because it
     * is a HashMap, its entries appear in the dialog in no fixed order.
     */
    private Map<String, String> mapRetorno = new HashMap<>();

    public ExportacaoJsonPedidoTask setContext(Context context ) {
        contextWeakReference = new WeakReference<>(context);

        return this;
    }

    public ExportacaoJsonPedidoTask setListaJsonPedidos(List<JSONObject> listaJsonPedidos) {
        this.listaJsonPedidos = listaJsonPedidos;

        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog (contextWeakReference.get());
        progressDialog.setTitle(RString.obter( contextWeakReference.get(), R.string.exportando_pedidos));
        progressDialog.setMessage(RString.obter( contextWeakReference.get(), R.string.exportacao_iniciada_));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Holds the last code read so the catch block can attach the error to it. An error raised
        // before any code is read is stored under an empty key.
        String codigoPedido = "";

        // The whole loop sits inside one try, so the first exception stops the remaining orders
        // from being sent.
        try {
            for ( JSONObject jsonObject : listaJsonPedidos ) {
                // Each element must hold a "Pedido" object with a "codigo" string; otherwise
                // getJSONObject or getString throws and ends the loop.
                JSONObject jsonPedido = jsonObject.getJSONObject( "Pedido" );

                codigoPedido = jsonPedido.getString("codigo");

                publishProgress(String.format(RString.obter( contextWeakReference.get(), R.string.exportando_pedido_n_x), codigoPedido));

                // PDF sending is turned off for this export.
                String retorno = new ExportacaoJsonPedido()
                        .setEnviarPdf ( false )
                        .setJsonPedido ( jsonObject )
                        .executar ();

                mapRetorno.put(codigoPedido, obterRetornoTratado(retorno));
            }
        } catch (Exception e) {
            MyException.capturarException(e);

            mapRetorno.put(codigoPedido, e.getMessage());
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values[0]);
        progressDialog.setMessage(values[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        Util.fecharProgressDialog(contextWeakReference.get(), progressDialog);

        // The map is empty only when the list had no orders; in that case no summary dialog
        // appears.
        if (mapRetorno.isEmpty()) return;

        StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(RString.obter(contextWeakReference.get(), R.string.foram_exportados_os_pedidos_abaixo_));

        for (Map.Entry<String, String> entry : mapRetorno.entrySet()) {
            stringBuilder.append(RString.obter( contextWeakReference.get(), R.string.pedido_n));

            stringBuilder.append(entry.getKey());
            stringBuilder.append(": ");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("\n");
        }

        AlertDialog.Builder dialogo = new AlertDialog.Builder( contextWeakReference.get());
        dialogo.setTitle(RString.obter( contextWeakReference.get(), R.string.exportacao_de_pedidos));
        dialogo.setMessage(stringBuilder.toString());
        dialogo.setPositiveButton(RString.obter(R.string.ok), null);
        dialogo.show();
    }

    private String obterRetornoTratado(String retorno) {
        // An empty return, or one containing "SUCESSO", gets a fixed message. Any other return
        // drops its first 6 characters (a shorter one is shown whole) and is cut at index 120. A
        // 200-character return therefore shows characters 6 to 119, which is 114 characters.
        if (retorno.isEmpty()) {
            return RString.obter(contextWeakReference.get(), R.string.O_webservice_retornou_uma_resposta_vazia);
        } else {
            if (retorno.contains("SUCESSO")) {
                return RString.obter(contextWeakReference.get(), R.string.enviado_com_sucesso);
            } else {
                if (retorno.contains("ERRO=")) {
                    // Ignora os 6 primeiros caracteres
                    if (retorno.length() > 120) {
                        return retorno.substring(6, 120); // Corta em 120 caracteres
                    } else {
                        return retorno.substring(6);
                    }
                } else {
                    // A reply with neither marker is also reported through MyException, then
                    // trimmed the same way as an error.
                    MyException.capturarMessagem(retorno);
                    // Retorno sem SUCESSO nem ERRO=
                    if (retorno.length() > 120) {
                        return retorno.substring(6, 120);
                    } else {
                        return retorno.length() < 6 ? retorno : retorno.substring(6);
                    }
                }
            }
        }
    }
}
