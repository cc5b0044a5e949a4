// Stand-in for zip4j's ZipModel (obfuscated b3.i_2): b is the central directory (D0.g0_2, field i).
package b3;

public class i_2 {
    public D0.g0_2 b;

    public i_2(D0.g0_2 b) {
        this.b = b;
    }
}
