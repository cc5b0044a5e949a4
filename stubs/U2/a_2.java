// Stand-in for zip4j's ZipFile (obfuscated U2.a_2): hands on to a real net.lingala.zip4j ZipFile.
// m = password, e() = readZipInfo (fills k, the model), b(entry, dest) = extractFile.
package U2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class a_2 {
    public final ZipFile zip;
    public char[] m;
    public Object k;

    public a_2(File file) {
        this.zip = new ZipFile(file);
    }

    public void e() throws Y2.a_2 {
        zip.setPassword(m);
        List<b3.e_2> headers = new ArrayList<>();
        try {
            for (FileHeader header : zip.getFileHeaders()) {
                headers.add(new b3.e_2(header));
            }
        } catch (ZipException e) {
            throw new Y2.a_2(e);
        }
        D0.g0_2 directory = new D0.g0_2();
        directory.i = headers;
        k = new b3.i_2(directory);
    }

    public void b(b3.e_2 entry, String destPath) throws Y2.a_2 {
        try {
            zip.extractFile(entry.header, destPath);
        } catch (ZipException e) {
            throw new Y2.a_2(e);
        }
    }
}
