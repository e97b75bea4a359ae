// Stand-in for Flutter's FlutterEngine: the real engine is native code running compiled Dart,
// which can't be had here. This one holds what the app uses: its DartExecutor with the in-process
// BinaryMessenger (see there) and the plugins added to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        dartExecutor = new DartExecutor(new BinaryMessenger());
        plugins = new PluginRegistry(context.getApplicationContext(), this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches the plugins; the engine is not used afterwards. */
    public void destroy() {
        plugins.removeAll();
    }
}
