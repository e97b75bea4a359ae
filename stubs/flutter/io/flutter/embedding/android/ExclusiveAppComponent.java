// Stand-in for Flutter's ExclusiveAppComponent: the Flutter engine can't be had here (native
// engine, not served). What an Android component implements to hold an engine alone.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
