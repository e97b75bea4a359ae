/*
 * Chooses a paired Bluetooth printer whose name appears in one of two resource lists and prints a
 * list of lines to it. Calls must follow the order setActivity, inicializar,
 * obterQtdeCaracteresDaImpressoraConectada, then imprimir: inicializar loads the bonded devices,
 * the width lookup stores the first accepted device in deviceConectado, and imprimir sends the
 * lines to that device's address through ImpressorController.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;
import java.util.Set;

public class ImpressaoListaDeDadosController {

    private Activity activity;
    private Handler handler;
    private Set<BluetoothDevice> dispositivosPareados;
    /**
     * Null until the width lookup accepts a device; imprimir reads its address.
     */
    private BluetoothDevice deviceConectado;

    public ImpressaoListaDeDadosController() {
    }

    public ImpressaoListaDeDadosController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoListaDeDadosController setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressaoListaDeDadosController inicializar() throws Exception {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        dispositivosPareados = bluetoothAdapter.getBondedDevices();
        // No bonded devices at all ends the run here with a user-facing message.
        if (dispositivosPareados == null || dispositivosPareados.isEmpty()) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhuma_impressora_encontrada));
        }
        return this;
    }

    public ECaracteresPorLinha obterQtdeCaracteresDaImpressoraConectada() throws Exception {
        // Accepts the first device, in the set's iteration order, that matches either list; later
        // matches are ignored.
        for (BluetoothDevice bt : dispositivosPareados) {
            switch (obterQtdeCaracteresByImpressora(bt)) {
                case QTDE_32:
                    deviceConectado = bt;
                    return ECaracteresPorLinha.QTDE_32;
                case QTDE_47:
                    deviceConectado = bt;
                    return ECaracteresPorLinha.QTDE_47;
            }
        }
        // Reached when no bonded device is listed; the message includes the text of the whole
        // device set so the user sees which names were found.
        String mensagem = String.format(RString.obter(R.string.foram_encontrados_os_seguintes_dispositivos_pareados), dispositivosPareados.toString());
        throw new ETryedExceptionSemSentry(mensagem);
    }

    public void imprimir(List<String> listaDados) throws Exception {
        new ImpressorController()
                .setHandler(handler)
                .comActivity(activity)
                .comEndereco(deviceConectado.getAddress())
                .setListaDados(listaDados)
                .executar();
    }


    private ECaracteresPorLinha obterQtdeCaracteresByImpressora(BluetoothDevice bt) throws Exception {
        if (bt == null || bt.getName() == null) {
            return ECaracteresPorLinha.IMPRESSORA_NAO_PERMITIDA;
        }
        // Names are compared after lowercasing and trimming both sides, so a device named '
        // Printer X ' matches a list entry 'printer x'.
        String nomeImpressora = bt.getName().toLowerCase().trim();
        // The 47-character list is checked first, so a name present in both lists is treated as 47
        // wide.
        String[] lista47caracteres = activity.getResources().getStringArray(R.array.lista_impressoras_47_caract);
        for (String s : lista47caracteres) {
            if (s.toLowerCase().trim().equals(nomeImpressora)) {
                return ECaracteresPorLinha.QTDE_47;
            }
        }

        String[] lista32caracteres = activity.getResources().getStringArray(R.array.lista_impressoras_32_caract);
        for (String s : lista32caracteres) {
            if (s.toLowerCase().trim().equals(nomeImpressora)) {
                return ECaracteresPorLinha.QTDE_32;
            }
        }
        return ECaracteresPorLinha.IMPRESSORA_NAO_PERMITIDA;
    }
}
