// Stand-in for zip4j's ZipException (obfuscated Y2.a_2): carries a real net.lingala.zip4j ZipException.
package Y2;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
