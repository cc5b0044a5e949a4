// Stand-in for Okio's ForwardingSource (invented name streams.ForwardingInput).
package streams;

public abstract class ForwardingInput implements Input {
    public final Input delegate;

    public ForwardingInput(Input delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        return delegate.read(sink, byteCount);
    }
}
