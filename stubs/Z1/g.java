// Stand-in for com.google.firebase.encoders.ValueEncoderContext (library-only; compile-only members).
package Z1;

import java.io.IOException;

public interface g {
    g a(String value) throws IOException;

    g b(boolean value) throws IOException;
}
