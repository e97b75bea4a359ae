/*
 * Embeds the Flutter indicators module in a container of the home-screen layout. Callers chain
 * setActivity and setExclusiveAppComponent before the view is inflated. condicaoParaHabilitar
 * requires a completed sync and the seller's indicators setting. recarregarViewFlutter builds the
 * view the first time and afterwards pushes fresh parameters to Flutter through the channel.
 * Flutter reports back the chosen indicator index and any renewed API token. Both are stored, so
 * the next parameter set reopens the same indicator with the current token.
 */
package br.com.fennofen.demander.flutter.negocio.indicadores_tela_inicial;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.base.CustomFlutterViewController;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterView;

import java.io.File;

import org.json.JSONObject;

public class FlutterIndicadoresViewController extends CustomFlutterViewController {
    /**
     * Holds the last index reported by Flutter and is sent back as indexInicial. It starts at 0
     * until Flutter reports one.
     */
    private int indexIndicador;
    /**
     * Becomes true the first time the enabling check passes and is never reset in this class.
     */
    private boolean estavaHabilitado = false;

    public FlutterIndicadoresViewController setActivity(ComponentActivity activity) {
        this.activity = activity;
        return this;
    }

    public FlutterIndicadoresViewController setExclusiveAppComponent(ExclusiveAppComponent<Activity> activityExclusiveAppComponent) {
        this.activityExclusiveAppComponent = activityExclusiveAppComponent;
        return this;
    }

    /**
     * Destroys the view only if it was enabled at some point and the conditions no longer hold.
     * For example, this happens after the seller's indicators setting is turned off.
     */
    public void executarSeNaoEstiverMaisHabilitado() {
        if (estavaHabilitado) {
            if (!condicaoParaHabilitar()) {
                destruirViewFlutter();
            }
        }
    }


    /**
     * The sync flag is checked before the logged-in seller is consulted. A passing check also sets
     * estavaHabilitado as a side effect.
     */
    @Override
    public boolean condicaoParaHabilitar() {
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou)) {
            return false;
        }
        if (!Util.getVendedorLogado().exibirIndicadoresTelaInicial()) {
            return false;
        }
        estavaHabilitado = true;
        return true;
    }

    @Override
    public String parametrosConversacao() {
        // Any exception here, such as a JSONException or a missing seller, is reported through
        // MyException. Flutter then receives "{}" instead of partial parameters.
        try {
            Vendedor vendedorLogado = Util.getVendedorLogado();
            Vendedor vendedor = Util.getVendedorSelecionado();

            File arquivoLogoTelaInicial = DirectoryUtils.getArquivoLogoTelaInicial();
            // If no logo file exists, an empty path is sent.
            String caminhoLogoTipo = arquivoLogoTelaInicial.exists() ? arquivoLogoTelaInicial.getAbsolutePath() : "";

            JSONObject retorno = new JSONObject();
            retorno.put("idUsuario", vendedorLogado.getIdUsuario());
            retorno.put("codVendedor", vendedorLogado.getCodigo());
            retorno.put("emailVendedor", vendedorLogado.getEmail());
            retorno.put("senhaVendedor", vendedorLogado.getSenha());
            retorno.put("mobileApiToken", vendedorLogado.getMobileApiToken());
            retorno.put("idClienteFennofen", vendedorLogado.getIdClienteFennofen());
            retorno.put("codVendedorSelecionado", vendedor.getCodigo());
            retorno.put("hostSistema", "https://app.example/");
            retorno.put("pathLogotipo", caminhoLogoTipo);
            // Sends back the index that Flutter last reported, so a reload opens the same
            // indicator.
            retorno.put("indexInicial", indexIndicador);
            retorno.put("isModoDepuracao", false);
            retorno.put("hostUrlAutenticaUsuario", "https://app.example/");
            retorno.put("pathUrlAutenticaUsuario", "ws/mobile/autenticar");
            retorno.put("hostUrlIndicadores", "https://app.example/");
            retorno.put("pathUrlIndicadoresInicial", "/ws/mobile/indicadores-tela-inicial");
            retorno.put("methodChannelName", "demander");
            retorno.put("empresaWhiteLabel", "FENNOFEN");
            return retorno.toString();
        } catch (Exception e) {
            MyException.capturarException(e);
            return "{}";
        }
    }

    @Override
    public void recarregarViewFlutter() {
        if (!condicaoParaHabilitar()) {
            return;
        }
        // A null engine means the view was never built, so it is constructed now. Later reloads
        // only re-send the parameters through the method returned by obterFlutterMethodName.
        if (flutterViewEngine == null) {
            construirFlutterView();
        } else {
            flutterChannel.invokeMethod(obterFlutterMethodName(), parametrosConversacao());
        }
    }

    @Override
    public void conversacaoAndroidFlutter() {
        flutterChannel.setMethodCallHandler(
                (call, result) -> {
                    switch (call.method) {
                        case "indexIndicador":
                            // The cast assumes Flutter sends an integer. Any other argument type
                            // makes the cast throw inside the handler.
                            indexIndicador = (int) call.arguments();
                            result.success(true);
                            break;
                        case "mobileApiToken":
                            Vendedor vendedor = Util.getVendedorLogado();
                            // The token is saved on the logged-in seller through VendedorDAO, so
                            // later calls to parametrosConversacao send the renewed value.
                            vendedor.setMobileApiToken((String) call.arguments());
                            VendedorDAO.getInstance().salvar(vendedor);
                            result.success(true);
                            break;
                        default:
                            // Method names other than the two handled here are answered with
                            // notImplemented.
                            result.notImplemented();
                            break;
                    }
                }
        );

    }

    @Override
    public String obterFlutterMethodName() {
        return "iniciarModuloIndicadores";
    }

    @Override
    public void inicializarFlutterView() {
        // Requires setActivity to have been called. The layout is inflated into the container
        // first, and only then is the FlutterView looked up in the activity.
        LinearLayout linearParaFlutterView = activity.findViewById(R.id.linearParaFlutterViewIndicadores);
        activity.getLayoutInflater().inflate(R.layout.indicadores_flutter_view, linearParaFlutterView, true);
        flutterView = activity.findViewById(R.id.mFlutterView);
        flutterView.setVisibility(View.VISIBLE);
    }
    
}
