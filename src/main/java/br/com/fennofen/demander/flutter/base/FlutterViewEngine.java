package br.com.fennofen.demander.flutter.base;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Ties a (cached) FlutterEngine to one activity and one FlutterView embedded in it, so a screen
 * that is not a FlutterActivity can show Flutter content. The engine is held by one app component
 * at a time: attaching another one detaches the previous holder. When the activity is destroyed,
 * view and activity are released so the cached engine doesn't keep them.
 */
public class FlutterViewEngine implements LifecycleEventObserver {
    private final FlutterEngine engine;
    private ComponentActivity activity;
    private ExclusiveAppComponent<Activity> exclusiveAppComponent;
    private FlutterView flutterView;

    public FlutterViewEngine(FlutterEngine engine) {
        this.engine = engine;
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void attachToActivity(ComponentActivity activity, ExclusiveAppComponent<Activity> exclusiveAppComponent) {
        if (this.exclusiveAppComponent != null && this.exclusiveAppComponent != exclusiveAppComponent) {
            this.exclusiveAppComponent.detachFromFlutterEngine();
        }
        if (this.activity != null) {
            this.activity.getLifecycle().removeObserver(this);
        }
        this.activity = activity;
        this.exclusiveAppComponent = exclusiveAppComponent;
        activity.getLifecycle().addObserver(this);
    }

    public void detachActivity() {
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }
        activity = null;
        exclusiveAppComponent = null;
    }

    public void attachFlutterView(FlutterView flutterView) {
        this.flutterView = flutterView;
    }

    public void detachFlutterView() {
        flutterView = null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            detachFlutterView();
            detachActivity();
        }
    }
}
