/*
 * Turns the found-device callback into an abstract executar method, so subclasses receive the
 * Bluetooth device without declaring checked exceptions.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga;

import android.bluetooth.BluetoothDevice;

public abstract class IniciaProcessoImpressaoCustom implements IImpressoraEncontrada {

    @Override
    public void onImpressoraEncontrada(BluetoothDevice dispositivo) throws Exception {
        this.executar(dispositivo);
    }

    public abstract void executar(BluetoothDevice dispositivo);

}
