/*
 * Base for showing a Flutter view inside an existing Android activity, using the engine stored
 * under MyFlutterEngineCache.ENGINE_INDICADORES. Both entry points do nothing unless the
 * subclass's condicaoParaHabilitar returns true. inicializarOuRecarregar builds on its first call
 * and calls recarregarViewFlutter on later ones; inicializar only builds. A build attaches the
 * engine to the activity and view, opens the "demander" MethodChannel and sends the subclass's
 * opening call. destruirViewFlutter undoes this and nulls flutterViewEngine, so the next call
 * builds again.
 */
package br.com.fennofen.demander.flutter.base;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

abstract public class CustomFlutterViewController {

    public static final String channelName = "demander";
    public ComponentActivity activity;
    public ExclusiveAppComponent<Activity> activityExclusiveAppComponent;
    public FlutterViewEngine flutterViewEngine;
    public FlutterView flutterView;
    public MethodChannel flutterChannel;

    public void inicializarOuRecarregar() {
        if (!condicaoParaHabilitar()) return;

        // A null flutterViewEngine is the only "not built" marker, and destruirViewFlutter resets
        // it.
        if (flutterViewEngine == null) {
            construirFlutterView();
        }
        else {
            recarregarViewFlutter();
        }
    }

    public void inicializar() {
        if (!condicaoParaHabilitar()) return;

        if (flutterViewEngine == null) {
            construirFlutterView();
        }
    }

    protected void construirFlutterView() {
        // flutterView is attached right after this hook returns, so the subclass must have it
        // ready there; activity and activityExclusiveAppComponent must also be set before a build.
        inicializarFlutterView();

        // MyFlutterEngineCache.inicializarCache must have stored this engine first. Otherwise get
        // returns null and the build fails.
        FlutterEngine cachedEngine = FlutterEngineCache.getInstance().get(MyFlutterEngineCache.ENGINE_INDICADORES);
        flutterViewEngine = new FlutterViewEngine(cachedEngine);

        flutterViewEngine.attachToActivity(activity, activityExclusiveAppComponent);
        flutterViewEngine.attachFlutterView(flutterView);
        flutterChannel = new MethodChannel(flutterViewEngine.getEngine().getDartExecutor().getBinaryMessenger(), channelName);

        cachedEngine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main"));

        // The argument is the subclass's string from parametrosConversacao.
        // conversacaoAndroidFlutter runs only after the channel exists and this first call is
        // sent.
        flutterChannel.invokeMethod(obterFlutterMethodName(), parametrosConversacao());
        conversacaoAndroidFlutter();
    }

    public void destruirViewFlutter() {
        if (flutterViewEngine == null) return;

        // Detaches the view before the activity. Clearing both fields then lets the next
        // inicializar or inicializarOuRecarregar rebuild instead of reload.
        flutterViewEngine.detachFlutterView();
        flutterViewEngine.detachActivity();
        flutterViewEngine = null;
        flutterChannel = null;

        ocultarViewFlutter();
    }

    public void ocultarViewFlutter() {
        // The null check lets this run even if no view was ever built.
        if (flutterView != null)
            flutterView.setVisibility(View.GONE);
    }

    //region Abstract
    abstract public String obterFlutterMethodName();
    abstract public boolean condicaoParaHabilitar();
    abstract public String parametrosConversacao();
    abstract public void conversacaoAndroidFlutter();
    abstract public void recarregarViewFlutter();
    abstract public void inicializarFlutterView();
    //endregion
}
