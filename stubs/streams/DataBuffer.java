// Stand-in for Okio's Buffer (invented name streams.DataBuffer): holds a real okio.Buffer.
package streams;

import okio.Buffer;

public class DataBuffer {
    public final Buffer buffer;

    public DataBuffer(Buffer buffer) {
        this.buffer = buffer;
    }
}
