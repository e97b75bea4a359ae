/*
 * Collects a Bluetooth device, activity, handler and order through chained setters, then imprimir
 * hands them to a ConexaoDPP350Task addressed by the device's address. All four setters should run
 * before imprimir, because imprimir reads every field.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.ConexaoDPP350Task;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;

public class ImpressoraDPP350 {

    private BluetoothDevice device;
    private Activity act;
    private Handler handler;
    private Pedido pedido;

    public ImpressoraDPP350 comDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    public ImpressoraDPP350 comActivity(Activity act) {
        this.act = act;
        return this;
    }

    public ImpressoraDPP350 comHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressoraDPP350 comPedido(Pedido pedidoImpressao) {
        this.pedido = pedidoImpressao;
        return this;
    }

    public void imprimir() throws Exception {
        try {
            new ConexaoDPP350Task()
                .setEncodePadrao(isImpressoraLeopardoA7Light())
                .comHandler(handler)
                .comActivity(act)
                .comPedido(pedido)
                .comEndereco(device.getAddress())
                .execute();
        } catch (Exception e) {
            // Any failure inside the try, including a null device or a null device name, is
            // replaced by the generic connection-failure message, and the original cause is not
            // kept.
            throw new Exception(RString.obter(R.string.falha_conectar_impressora));
        }
    }

    private boolean isImpressoraLeopardoA7Light() {
        // Lowercases and trims the device name before comparing, so the resource string matches
        // only if it is itself lowercase with no outer spaces.
        return (device.getName().toLowerCase().trim().equals(RString.obter(R.string.leopardo_a7_Light)));
    }
}
