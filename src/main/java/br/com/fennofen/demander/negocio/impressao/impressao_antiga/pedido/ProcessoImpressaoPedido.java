/*
 * Collects a handler, activity, order and print lines through chained setters. On executar, it
 * hands all of them to a ConexaoDPP350Task, together with the chosen Bluetooth device's address
 * and an encoding flag, and starts the task. The setters must run before executar, and any value
 * left unset reaches the task as null. Exceptions are only printed, so the caller is not told when
 * the task fails to start.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.ConexaoDPP350Task;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.IniciaProcessoImpressaoCustom;

import java.util.List;

public class ProcessoImpressaoPedido extends IniciaProcessoImpressaoCustom {
   private Handler handler;
   private Activity activity;
   private Pedido pedido;
   private List<String> linhasImpressao;

   public ProcessoImpressaoPedido() {

   }

   @Override
   public void executar(BluetoothDevice bluetoothDevice) {
      try {
         ConexaoDPP350Task conexaoDPP350Task = new ConexaoDPP350Task()
               .setEncodePadrao(isImpressoraLeopardoA7Light(bluetoothDevice))
               .comHandler(handler)
               .comActivity(activity)
               .comListaTextoImpressao(linhasImpressao)
               .comPedido(pedido)
               .comEndereco(bluetoothDevice.getAddress());

         conexaoDPP350Task.execute();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Lowercases and trims the device name, then compares it exactly with the resource text, so a
    * match needs that text to be lowercase too. A device whose getName() returns null makes this
    * throw inside executar's try.
    */
   private boolean isImpressoraLeopardoA7Light(BluetoothDevice bluetooth) {
      return bluetooth.getName().toLowerCase().trim().equals(RString.obter(R.string.leopardo_a7_Light));
   }

   public ProcessoImpressaoPedido comAsLinhasParaImpressao(List<String> linhasImpressao) {
      this.linhasImpressao = linhasImpressao;
      return this;
   }

   public ProcessoImpressaoPedido comHandler(Handler handler) {
      this.handler = handler;
      return this;
   }

   public ProcessoImpressaoPedido comActivity(Activity activity) {
      this.activity = activity;
      return this;
   }

   public ProcessoImpressaoPedido comPedido(Pedido pedido) {
      this.pedido = pedido;
      return this;
   }
}
