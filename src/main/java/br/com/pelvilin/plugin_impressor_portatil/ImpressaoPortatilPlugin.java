/*
 * Bridges a Flutter method channel to Android printer code: each incoming call is moved off the
 * platform thread, dispatched by name to a handler, and answered through a wrapper that posts the
 * reply back to the main thread. Most handlers share one lazily created DatectsPrinterController,
 * so its Bluetooth adapter and connection state carry over from one call to the next. NewPos
 * printing instead builds a fresh controller per call. Failures inside a handler become error
 * replies with a code and message, not thrown exceptions.
 */
package br.com.pelvilin.plugin_impressor_portatil;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import br.com.pelvilin.plugin_impressor_portatil.controllers.DatectsPrinterController;
import br.com.pelvilin.plugin_impressor_portatil.controllers.NewPosPrinterController;

import com.pos.device.SDKManager;
import com.pos.device.SDKManagerCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

public class ImpressaoPortatilPlugin implements FlutterPlugin, MethodCallHandler {
  private static final String NAMESPACE = "plugin_impressor_portatil";
  /**
   * Null until the first method call, then reused for the rest of the plugin's life.
   */
  DatectsPrinterController defaultPrinterController;
  private MethodChannel channel;
  private Context appContext;


  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    this.appContext = flutterPluginBinding.getApplicationContext();
    // The channel name must match the one the Dart side opens, NAMESPACE plus "/methods".
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), NAMESPACE + "/methods");
    channel.setMethodCallHandler(this);
    // The callback's onFinish does nothing, so no state in this class depends on SDK
    // initialization finishing.
    SDKManager.init(appContext, new SDKManagerCallback() {
      @Override
      public void onFinish() {

      }
    });
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // Only the handler is cleared; the printer controller and any connection it holds are left as
    // they are.
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
    // AsyncTask.execute runs tasks one at a time on a serial background executor, so calls are
    // handled in arrival order and the lazy controller creation is not entered concurrently.
    AsyncTask.execute(() -> {
      verificarMetodoChamado(result, call);
    });
  }

  private void verificarMetodoChamado(@NonNull Result result, @NonNull MethodCall call) {
    // Rebinding result here makes every handler and the catch below reply through the main-thread
    // wrapper.
    result = new MethodResultWrapper(result);

    try {
      inicializarPrinterController();

      switch (call.method) {
        case "isBluetoothDisponivel":
          existeBluetoothAdapter(result);
          break;
        case "isBluetoothLigado":
          isBluetoothAdapterLigado(result);
          break;
        case "isImpressoraConectada":
          verificarSeImpressoraEstaConectada(result);
          break;
        case "abrirConfiguracoesBluetooth":
          abrirConfiguracoesBluetooth(result);
          break;
        case "obterListaImpressorasPareadas":
          carregarListaDeImpressorasPareadas(result);
          break;
        case "tentarConectarNaImpressora":
          tentarConectarNaImpressora(result, (Map<String, Object>) call.arguments());
          break;
        case "desconectarImpressora":
          desconectarImpressora(result);
          break;
        case "imprimirComLibDatecs":
          imprimirComLibDatecs(result, (Map<String, Object>) call.arguments());
          break;
        case "imprimirComLibNewPos":
          imprimirComLibNewPos(result, (Map<String, Object>) call.arguments());
          break;
        default:
          result.notImplemented();
          break;
      }
    } catch (Exception e) {
      // Catches anything thrown outside the handlers' own try blocks, such as creating the
      // controller.
      result.error("aconteceu_erro", e.getMessage(), null);
    }
  }

  private void inicializarPrinterController() {
    // Creating the controller once keeps the same connection across calls; a second instance would
    // not see the first one's state.
    if (defaultPrinterController != null) return;

    defaultPrinterController = new DatectsPrinterController();
  }

  private void existeBluetoothAdapter(@NonNull Result result) {
    try {
      // Reports false rather than an error when the device has no Bluetooth adapter.
      result.success(defaultPrinterController.btAdapter != null);
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          "Não foi verificar se existe adaptador bluetooth. " + e.getMessage(),
          null
      );
    }
  }

  private void isBluetoothAdapterLigado(@NonNull Result result) {
    try {
      // With no adapter, btAdapter is null, the call throws, and the catch answers with an error
      // instead of a boolean.
      result.success(defaultPrinterController.btAdapter.isEnabled());
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          "Não foi verificar se o adaptador bluetooth está habilitado. " + e.getMessage(),
          null
      );
    }
  }

  private void verificarSeImpressoraEstaConectada(@NonNull Result result) {
    try {
      result.success(defaultPrinterController.isConectado());
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          "Não foi verificar se a impressora está conectada. " + e.getMessage(),
          null
      );
    }
  }

  private void abrirConfiguracoesBluetooth(@NonNull Result result) {
    try {
      Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
      // Starting an activity from the application context requires a new task, because there is no
      // calling activity to attach to.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ContextCompat.startActivity(appContext, intent, null);
      result.success(true);
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          "Não foi possível abrir as configurações bluetooth. " + e.getMessage(),
          null
      );
    }
  }

  private void carregarListaDeImpressorasPareadas(@NonNull Result result) {
    try {
      result.success(defaultPrinterController.obterListaImpressoras());
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          "Não foi possível carregar a lista de impressoras pareads. " + e.getMessage(),
          null
      );
    }
  }

  private void tentarConectarNaImpressora(@NonNull Result result, Map<String, Object> arguments) {
    try {
      // An existing connection short-circuits with true before the arguments are read, so a
      // different endereco is not used in that case.
      if (defaultPrinterController.isConectado()) {
        result.success(true);
        return;
      }

      if (!arguments.containsKey("endereco")) {
        result.error("invalid_argument", "O parâmetro [endereco] não foi encontrado.", null);
        return;
      }

      // A non-String value fails the cast and is reported as connect_error by the catch.
      String endereco = (String) arguments.get("endereco");
      result.success(defaultPrinterController.tentarConectarNaImpressora(endereco));
    } catch (Exception e) {
      result.error(
          "connect_error",
          "Não foi possível conectar na impressora selecionada. " + e.getMessage(),
          null
      );
    }
  }

  private void desconectarImpressora(@NonNull Result result) {
    try {
      defaultPrinterController.desconectar();
      result.success(true);
    } catch (Exception e) {
      result.error(
          "disconnection_error",
          "Não foi possível desconectar da impressora. " + e.getMessage(),
          null
      );
    }
  }

  private void imprimirComLibDatecs(@NonNull Result result, Map<String, Object> arguments) {
    try {
      // Both required keys are checked before any cast, so a missing key gives an invalid_argument
      // error rather than an exception.
      if (!arguments.containsKey("pathsArquivo")) {
        result.error("invalid_argument", "O parâmetro [pathsArquivo] não foi encontrado.", null);
        return;
      }
      if (!arguments.containsKey("endereco")) {
        result.error("invalid_argument", "O parâmetro [endereco] não foi encontrado.", null);
        return;
      }

      String paths = (String) arguments.get("pathsArquivo");
      // intervaloEntrePacotes isn't checked like the others; if it is missing or not an Integer,
      // unboxing throws and the catch replies with aconteceu_erro.
      int intervalo = (int) arguments.get("intervaloEntrePacotes");
      // The Dart side sends one comma-joined string, e.g. "a.png,b.png" becomes {"a.png",
      // "b.png"}; String.split drops trailing empty entries, so "a.png," gives one path.
      String[] pathsArray = paths.split(",");
      String endereco = (String) arguments.get("endereco");

      defaultPrinterController.imprimirImagens(endereco, pathsArray, intervalo);
      // Success is sent only after imprimirImagens returns, so the Dart future completes when
      // printing has finished or thrown.
      result.success(true);
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          e.getMessage(),
          null
      );
    }
  }

  private void imprimirComLibNewPos(@NonNull Result result, Map<String, Object> arguments) {
    try {
      if (!arguments.containsKey("pathArquivo")) {
        result.error("invalid_argument", "O parâmetro [pathArquivo] não foi encontrado.", null);
        return;
      }

      String path = (String) arguments.get("pathArquivo");
      // A new controller is created on each call and the shared defaultPrinterController is not
      // used; no address is passed for this path.
      final NewPosPrinterController screenMyPrinter = new NewPosPrinterController();
      screenMyPrinter.imprimirImagem(path);

      result.success(true);
    } catch (Exception e) {
      result.error(
          "aconteceu_erro",
          e.getMessage(),
          null
      );
    }
  }

  // Delivers results on the main thread, since the calls run on a background thread
  private static class MethodResultWrapper implements Result {
    private final Result methodResult;
    private final Handler handler;

    MethodResultWrapper(Result methodResult) {
      this.methodResult = methodResult;
      // Binding the handler to the main looper means each reply runs on the platform thread,
      // whichever thread the handler method ran on.
      handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void success(final Object result) {
      // Posting captures the value, so the reply is delivered later on the main thread while the
      // background task continues.
      handler.post(() -> methodResult.success(result));
    }

    @Override
    public void error(final String errorCode, final String errorMessage, final Object errorDetails) {
      handler.post(() -> methodResult.error(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
      // Unknown method names reach this path from the dispatch switch's default branch.
      handler.post(methodResult::notImplemented);
    }
  }
}
