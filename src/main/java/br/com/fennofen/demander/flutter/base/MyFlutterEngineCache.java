/*
 * Creates two Flutter engines, starts Dart in each and stores them in the global
 * FlutterEngineCache. They go under the two ids that CustomFlutterViewController and
 * MyFlutterActivity later read. inicializarCache must therefore run before either of those is
 * used.
 */
package br.com.fennofen.demander.flutter.base;

import android.annotation.SuppressLint;
import android.content.Context;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class MyFlutterEngineCache {
    public static String ENGINE_IMPRESSAO = "br.com.pelvilin.impressao";
    public static String ENGINE_INDICADORES = "br.com.pelvilin.indicadores";

    @SuppressLint("VisibleForTests")
    public void inicializarCache(Context context) {
        FlutterEngine cacheIndicadores = new FlutterEngine(context);
        FlutterEngine cacheImpressao = new FlutterEngine(context);

        cacheIndicadores.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main"));
        cacheImpressao.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());

        // Storing under an id that already exists replaces the engine held there, so calling
        // inicializarCache again swaps in new engines.
        FlutterEngineCache.getInstance().put(ENGINE_INDICADORES, cacheIndicadores);
        FlutterEngineCache.getInstance().put(ENGINE_IMPRESSAO, cacheImpressao);
    }
}
