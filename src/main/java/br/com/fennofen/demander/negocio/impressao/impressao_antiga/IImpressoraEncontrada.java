/*
 * Single-method callback that receives a Bluetooth device; implementations may throw any
 * exception.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga;

import android.bluetooth.BluetoothDevice;

public interface IImpressoraEncontrada {

	void onImpressoraEncontrada(BluetoothDevice dispositivo) throws Exception;
}
