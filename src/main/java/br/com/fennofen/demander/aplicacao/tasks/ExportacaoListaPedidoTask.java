/*
 * Exports every order that PedidoDAO lists for export, together with its client and delivery
 * addresses, through Sincronizacao, while a non-cancelable dialog shows the current step.
 * doInBackground returns false at once when there is no internet connection. Otherwise each order
 * is handled in its own try, so a failure is printed and the next order still runs. onPostExecute
 * closes the dialog and runs the finish callback whatever the result.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.sinc.Sincronizacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

import io.realm.Realm;

public class ExportacaoListaPedidoTask extends AsyncTask<Void, String, Boolean> {
    private Context context;
    private ProgressDialog progress;
    private Runnable onTerminou;

    public ExportacaoListaPedidoTask setContext ( Context context ) {
        this.context = context;

        return this;
    }

    public ExportacaoListaPedidoTask setExecuteAoTerminar ( Runnable onTerminou ) {
        this.onTerminou = onTerminou;

        return this;
    }

    @Override
    protected void onPreExecute () {
        progress = new ProgressDialog ( context );

        progress.setCancelable ( false );
        progress.setTitle ( "Aguarde a exporta\u00E7\u00E3o do pedido" );
        progress.setMessage ( "Aguarde a exporta\u00E7\u00E3o do pedido" );
        progress.show ();
    }

    @Override
    protected Boolean doInBackground ( Void... params ) {
        if ( !Util.TemConexaoInternet ( context ) ) {
            return false;
        }

        // Numbers the exported orders in the progress text. It advances only after an order's
        // export call returns without an exception.
        int i = 1;

        for ( Pedido pedido : PedidoDAO.getInstance ().ListarParaExpotacao () ) {
            // exportar pedido
            try {
                publishProgress ( RString.obter ( R.string.exportando_cliente ) );
                new Sincronizacao ().ExportarCliente ( pedido );

                publishProgress ( RString.obter ( R.string.enderecos_entrega ) );

                // A Realm instance is opened for each order and closed by try-with-resources once
                // that order's addresses are sent.
                try ( Realm realm = RealmUtils.getRealm () ) {
                    List<EnderecoEntrega> listaEnderecoEntrega = EnderecoEntrega.listarParaExportacao ( realm, pedido.getUniqueIdCliente () );

                    for ( EnderecoEntrega enderecoEntrega : listaEnderecoEntrega ) {
                        new Sincronizacao ().exportarEnderecoEntrega ( enderecoEntrega );
                    }
                }

                publishProgress ( String.format ( "%s %d", RString.obter ( R.string.exportando_pedido ), i ) );
                new Sincronizacao ().ExportarPedido ( pedido.getUniqueID () );

                i++;
            } catch ( Exception e ) {
                e.printStackTrace ();
            }
        }

        return true;
    }

    @Override
    protected void onPostExecute ( Boolean result ) {
        if ( progress != null && progress.isShowing () ) {
            progress.dismiss ();
        }

        // Runs for both results, including the no-connection case.
        if ( onTerminou != null ) {
            onTerminou.run ();
        }
    }

    @Override
    protected void onProgressUpdate ( String... values ) {
        progress.setMessage ( values[0] );
    }
}
