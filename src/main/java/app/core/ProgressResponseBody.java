package app.core;

import http.HttpBody;
import http.MediaKind;
import streams.BufferedInput;
import streams.Input;

/**
 * Passes length and type straight to the wrapped body. Only source() changes, so reads report
 * progress.
 */
public final class ProgressResponseBody extends HttpBody {
    public final HttpBody delegate;
    public final MultiPurposeCallback progressListener;
    public BufferedInput bufferedSource;

    public ProgressResponseBody(HttpBody responseBody, MultiPurposeCallback listener) {
        this.delegate = responseBody;
        this.progressListener = listener;
    }

    @Override
    public final long length() {
        return this.delegate.length();
    }

    @Override
    public final MediaKind type() {
        return this.delegate.type();
    }

    // Wraps the delegate's source once so reads report progress
    @Override
    public final Input source() {
        // The same BufferedInput is returned each time so the ProgressSource's byte count keeps
        // running. A fresh wrapper would restart at zero.
        if (this.bufferedSource == null) {
            ProgressSource source = new ProgressSource(this, this.delegate.source());
            this.bufferedSource = new BufferedInput(source);
        }
        return this.bufferedSource;
    }
}
