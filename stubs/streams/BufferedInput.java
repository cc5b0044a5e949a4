// Stand-in for Okio's BufferedSource (invented name streams.BufferedInput): a real okio.BufferedSource,
// either a body's own or Okio.buffer() over an Input; x() = inputStream().
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public class BufferedInput implements Input {
    public final BufferedSource source;

    public BufferedInput(BufferedSource source) {
        this.source = source;
    }

    public BufferedInput(Input input) {
        this(Okio.buffer(new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                return input.read(new DataBuffer(sink), byteCount);
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        }));
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        try {
            return source.read(sink.buffer, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public InputStream x() {
        return source.inputStream();
    }
}
