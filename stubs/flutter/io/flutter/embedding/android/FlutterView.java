// Stand-in for Flutter's FlutterView: the Flutter engine that renders Dart UI into it can't be had
// here (native engine, not served). A plain FrameLayout that can be inflated from a layout.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
