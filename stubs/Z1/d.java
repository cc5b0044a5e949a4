// Stand-in for com.google.firebase.encoders.ObjectEncoder (library-only; compile-only members).
package Z1;

public interface d extends a_2 {
}
