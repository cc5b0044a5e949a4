// Stand-in for com.google.firebase.encoders.ValueEncoder (library-only; compile-only members).
package Z1;

public interface f_2 extends a_2 {
}
