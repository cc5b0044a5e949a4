// Stand-in for com.google.firebase.encoders.FieldDescriptor (library-only; compile-only members).
package Z1;

import java.util.Map;

public final class c_2 {
    public Map b;

    public c_2(String name, Map properties) {}
}
