// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// The checked exception the SDK's calls declare (com/pos/device/picc/PiccReader.java uses it).
package com.pos.device;

public class SDKException extends Exception {
}
