// Stand-in for com.google.firebase.encoders.proto.LengthCountingOutputStream (library-only; compile-only members).
package app.protobuf;

import java.io.OutputStream;

public final class b_2 extends OutputStream {
    public long b;

    @Override
    public void write(int oneByte) {}
}
