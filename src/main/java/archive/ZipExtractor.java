/*
 * Holds one archive file and unpacks every entry of it into a folder chosen per call, using zip4j;
 * any failure surfaces as ZipException.
 */
package archive;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/** Unpacks a zip file into a folder. */
public final class ZipExtractor {

    private final File file;

    public ZipExtractor(File file) {
        this.file = file;
    }

    public void extract(String folder) throws ZipException {
        new ZipFile(file).extractAll(folder);
    }
}
