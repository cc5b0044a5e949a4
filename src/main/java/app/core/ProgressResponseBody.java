package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Passes length and type straight to the wrapped body. Only source() changes, so reads report
 * progress.
 */
public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final MultiPurposeCallback progressListener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, MultiPurposeCallback listener) {
        this.delegate = responseBody;
        this.progressListener = listener;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    // Wraps the delegate's source once so reads report progress
    @Override
    public final BufferedSource source() {
        // The same BufferedSource is returned each time so the ProgressSource's byte count keeps
        // running. A fresh wrapper would restart at zero.
        if (this.bufferedSource == null) {
            ProgressSource source = new ProgressSource(this, this.delegate.source());
            this.bufferedSource = Okio.buffer(source);
        }
        return this.bufferedSource;
    }
}
