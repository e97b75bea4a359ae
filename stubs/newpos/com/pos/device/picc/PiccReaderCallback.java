// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// The card-search callback type that com/pos/device/picc/PiccReader.java (first commit) takes;
// nothing implements or calls it.
package com.pos.device.picc;

public interface PiccReaderCallback {
}
