// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// Told when SDKManager.init has finished.
package com.pos.device;

public interface SDKManagerCallback {
    void onFinish();
}
