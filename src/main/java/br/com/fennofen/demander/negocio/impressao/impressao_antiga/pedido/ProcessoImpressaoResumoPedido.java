/*
 * Prepares an order-summary print job. Chained setters store the handler, activity, order and
 * lines, and executar passes them to a ConexaoDPP350Task along with the Bluetooth device's address
 * and an encoding flag, then starts it. Call the setters first, because anything left unset
 * reaches the task as null. Failures while building or starting the task go to
 * MyException.capturarException and do not reach the caller.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.ConexaoDPP350Task;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.IniciaProcessoImpressaoCustom;

import java.util.List;

public class ProcessoImpressaoResumoPedido extends IniciaProcessoImpressaoCustom {
   private Handler handler;
   private Activity activity;
   private Pedido pedido;
   private List<String> linhasImpressao;

   /**
    * Exact comparison of the lowercased, trimmed device name with the resource text, so the
    * resource text must be lowercase to match. A null name throws here, and executar's catch hands
    * that to MyException.
    */
   private boolean isImpressoraLeopardoA7Light(BluetoothDevice bluetooth) {
      return bluetooth.getName().toLowerCase().trim().equals(RString.obter(R.string.leopardo_a7_Light));
   }

   public ProcessoImpressaoResumoPedido() {

   }

   @Override
   public void executar(BluetoothDevice bluetoothDevice) {
      try {
         ConexaoDPP350Task conexaoDPP350Task = new ConexaoDPP350Task()
               .setEncodePadrao(isImpressoraLeopardoA7Light(bluetoothDevice))
               .comHandler(handler)
               .comPedido(pedido)
               .comActivity(activity)
               .comListaTextoImpressao(linhasImpressao)
               .comEndereco(bluetoothDevice.getAddress());

         conexaoDPP350Task.execute();
      } catch (Exception e) {
         // The exception is reported, not rethrown, so the caller of executar cannot tell that the
         // print did not start.
         MyException.capturarException(e);
      }
   }

   public ProcessoImpressaoResumoPedido comPedido(Pedido pedido) {
      this.pedido = pedido;
      return this;
   }

   public ProcessoImpressaoResumoPedido comAsLinhasParaImpressao(List<String> linhasImpressao) {
      this.linhasImpressao = linhasImpressao;
      return this;
   }

   public ProcessoImpressaoResumoPedido comHandler(Handler handler) {
      this.handler = handler;
      return this;
   }

   public ProcessoImpressaoResumoPedido comActivity(Activity activity) {
      this.activity = activity;
      return this;
   }
}
