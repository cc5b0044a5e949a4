// Stand-in for firebase-encoders-proto's default Map.Entry encoder (library-only; compile-only members).
package b2;

public class a_2 implements Z1.d {
    public a_2(int kind) {}

    @Override
    public void a(Object value, Object context) {}
}
