// Stand-in for Flutter's FlutterActivity: the Flutter engine and the app's Dart code can't be had
// here (native engine, not served). An Activity that takes its engine from FlutterEngineCache (by
// getCachedEngineId) or from provideFlutterEngine, else creates one; it calls
// configureFlutterEngine, so the app's handlers register on their channels, records the Dart
// entrypoint of an engine not yet running, and shows a plain FlutterView. onFlutterUiDisplayed
// is called once the view is first shown.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private boolean isFlutterEngineFromHost;
    private boolean uiDisplayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedEngineId + "'");
            }
            isFlutterEngineFromHost = true;
        } else {
            flutterEngine = provideFlutterEngine(this);
            isFlutterEngineFromHost = flutterEngine != null;
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(this);
            }
        }
        configureFlutterEngine(flutterEngine);
        if (!flutterEngine.getDartExecutor().isExecutingDart()) {
            flutterEngine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(), getDartEntrypointFunctionName()));
        }
        setContentView(new FlutterView(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!uiDisplayed) {
            uiDisplayed = true;
            getWindow().getDecorView().post(this::onFlutterUiDisplayed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFlutterEngineFromHost) {
            flutterEngine.destroy();
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getCachedEngineId() {
        return null;
    }

    public String getDartEntrypointFunctionName() {
        return "main";
    }

    public void onFlutterUiDisplayed() {
    }
}
