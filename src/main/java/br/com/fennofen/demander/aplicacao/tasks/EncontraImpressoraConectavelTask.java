/*
 * Finds a paired Bluetooth printer whose name matches a list supplied by the caller and that
 * passes a connectability check, then hands it to a callback. Before execute, the caller sets the
 * activity, the allowed-name list and the IImpressoraEncontrada callback through the chained
 * setters. doInBackground scans the bonded devices through selecionaImpressoraParaImprimir.
 * onPostExecute closes the progress dialog, then either calls the callback or, when nothing was
 * found, shows an error through Mensagem.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Consts;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.IImpressoraEncontrada;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.mensagem.Mensagem;

import java.util.List;
import java.util.Set;

public class EncontraImpressoraConectavelTask extends AsyncTask<Void, String, BluetoothDevice> {
    private ProgressDialog progress;
    private Activity act;
    private List<String> impressorasPermitidas;
    private IImpressoraEncontrada onImpressoraEncontrada;

    public EncontraImpressoraConectavelTask aoLocalizarDevice ( IImpressoraEncontrada onImpressoraEncontrada ) {
        this.onImpressoraEncontrada = onImpressoraEncontrada;

        return this;
    }

    public EncontraImpressoraConectavelTask comActivity ( Activity activity ) {
        this.act = activity;

        return this;
    }

    /**
     * A null list makes doInBackground return null without scanning, which ends in the not-found
     * message.
     */
    public EncontraImpressoraConectavelTask comListaDeImpressorasPermitidas ( List<String> listaDeImpressoras ) {
        this.impressorasPermitidas = listaDeImpressoras;
        return this;
    }

    @Override
    protected void onPreExecute () {
        // If the dialog cannot be built or shown, progress is set to null so onPostExecute skips
        // dismissing it; the search still runs.
        try {
            progress = new ProgressDialog ( act );
            progress.setTitle ( act.getString ( R.string.procurando_impressora ) );
            progress.setMessage ( act.getString ( R.string.procurando_uma_impressora_conectavel_na_lista_de_impressoras_pareadas ) );
            progress.setCancelable ( false );
            progress.show ();
        } catch ( Exception e ) {
            progress = null;
        } finally {
            super.onPreExecute ();
        }
    }

    @Override
    protected BluetoothDevice doInBackground ( Void... params ) {
        BluetoothDevice impressora = null;
        try {
            if ( impressorasPermitidas == null )
                return null;

            // Any exception during the scan is swallowed and gives null, which onPostExecute
            // reports as no printer found.
            impressora = selecionaImpressoraParaImprimir ();
        } catch ( Exception e ) {
        }

        return impressora;
    }

    @Override
    protected void onPostExecute ( BluetoothDevice impressora ) {
        try {
            if ( progress != null && progress.isShowing () ) {
                progress.dismiss ();
            }

            // This exception is caught just below and shown through Mensagem.exibirException, so
            // the callback does not run.
            if ( impressora == null )
                throw new ETryedExceptionSemSentry ( act.getString ( R.string.nao_consegui_localizar_uma_impressora_homologada_conectavel ) );

            if ( onImpressoraEncontrada != null ) {
                onImpressoraEncontrada.onImpressoraEncontrada ( impressora );
            }
        } catch ( Exception e ) {
            Mensagem.exibirException ( act, e );
        }
    }

    /**
     * Devices are checked in the order the bonded set yields them, and every allowed name is tried
     * against each device. The first device whose trimmed, lower-cased name contains an allowed
     * name and that passes enderecoQuePodeSeConectar is returned. For example, the allowed name
     * "DPP-350" matches a device named "dpp-350 BT".
     */
    private BluetoothDevice selecionaImpressoraParaImprimir () {
        BluetoothDevice impressora = null;
        BluetoothAdapter btadapter = BluetoothAdapter.getDefaultAdapter ();
        Set<BluetoothDevice> pairedDevices = btadapter.getBondedDevices ();

        for ( BluetoothDevice device : pairedDevices ) {
            for ( String nomeImpressora : impressorasPermitidas ) {
                if ( device.getName () != null && device.getName ().trim ().toLowerCase ()
                        .contains ( nomeImpressora.trim ().toLowerCase () ) ) {

                    impressora = device;
                }

                // Resetting to null keeps a rejected device from carrying over into the next name
                // or device.
                if ( impressora == null || !enderecoQuePodeSeConectar ( impressora ) ) {
                    impressora = null;
                } else {
                    return impressora;
                }
            }

        }
        return null;
    }

    /**
     * A name containing "DPP-350" is accepted only if a connection attempt through
     * ConexaoDPP350Task succeeds. Any other name must equal, ignoring case and outer spaces, an
     * entry in Consts.impressorasPermitidas. That is a stricter test than the substring match used
     * by the caller.
     */
    private boolean enderecoQuePodeSeConectar ( BluetoothDevice impressora ) {
        if ( impressora.getName ().contains ( "DPP-350" ) ) {
            return new ConexaoDPP350Task ()
                    .comEndereco ( impressora.getAddress () )
                    .tentarConectar ();
        } else {
            String nomeImpressora = impressora.getName ();
            for ( String impressorasPermitida : Consts.impressorasPermitidas ) {
                if ( impressorasPermitida.trim ().toLowerCase ().equals (
                        nomeImpressora.trim ().toLowerCase () ) ) {
                    return true;
                }
            }
        }

        return false;
    }
}
