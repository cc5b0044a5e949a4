// Stand-in for com.google.firebase.encoders.proto.LengthCountingOutputStream (library-only; compile-only
// members; public here, as R8 inlined its use into app.protobuf).
package com.google.firebase.encoders.proto;

import java.io.OutputStream;

public final class LengthCountingOutputStream extends OutputStream {
    public long length;

    /**
     * Ignores the byte and leaves length at zero, unlike the library class, which adds one to
     * length for each byte written.
     */
    @Override
    public void write(int b) {}
}
