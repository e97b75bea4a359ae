// Stand-in for Flutter's FlutterLoader: the Flutter engine and its Dart bundle can't be had here
// (native engine, not served), so this only names where the app bundle would be.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    /** Asset folder of the compiled Dart bundle in a Flutter app. */
    private static final String APP_BUNDLE_PATH = "flutter_assets";

    public String findAppBundlePath() {
        return APP_BUNDLE_PATH;
    }
}
