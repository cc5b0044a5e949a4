// Stand-in for com.google.firebase.encoders.Encoder (library-only; compile-only members).
package Z1;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
