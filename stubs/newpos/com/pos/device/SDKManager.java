// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// init keeps the application context (the stand-in printer writes under its files dir) and then
// reports that it has finished.
package com.pos.device;

import android.content.Context;

public final class SDKManager {
    private static Context context;

    private SDKManager() {
    }

    public static void init(Context context, SDKManagerCallback callback) {
        synchronized (SDKManager.class) {
            SDKManager.context = context.getApplicationContext();
        }
        callback.onFinish();
    }

    /** The context given to init, or null before it. */
    public static synchronized Context getContext() {
        return context;
    }
}
