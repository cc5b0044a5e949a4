// Stand-in for zip4j's FileHeader (obfuscated b3.e_2): wraps a real net.lingala.zip4j FileHeader.
package b3;

import net.lingala.zip4j.model.FileHeader;

public class e_2 {
    public final FileHeader header;

    public e_2(FileHeader header) {
        this.header = header;
    }
}
