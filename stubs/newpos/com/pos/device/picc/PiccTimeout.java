// Stand-in for part of the NewPOS terminal SDK (com.pos.device): the SDK talks to the terminal's
// own services and hardware, which are not here, and no registry here serves it.
// The contactless reader's timeout type, which com/pos/device/picc/PiccReader.java (first commit)
// takes and returns; nothing calls a member of it.
package com.pos.device.picc;

public class PiccTimeout {
}
