// Stand-in for com.google.firebase.encoders.EncodingException (library-only; compile-only members).
package Z1;

public class b_2 extends RuntimeException {
    public b_2(String message) { super(message); }
}
