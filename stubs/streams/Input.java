// Stand-in for Okio's Source (invented name streams.Input); read() throws no checked exception,
// I/O failures come as java.io.UncheckedIOException.
package streams;

public interface Input {
    long read(DataBuffer sink, long byteCount);
}
