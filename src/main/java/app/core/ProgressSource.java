package app.core;

import android.os.Message;

import com.welvodor.patternspeakingenglish2.S_SetupDbs;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead = 0;
    public final ProgressResponseBody owner;

    public ProgressSource(ProgressResponseBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // Each call asks the delegate for at most 8192 bytes, whatever byteCount requests.
        final long bytesRead = delegate().read(sink, 8192L);
        // -1 marks end of input and is kept out of the running total.
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead;
        }
        long total = this.bytesRead;
        MultiPurposeCallback listener = this.owner.progressListener;
        long contentLength = this.owner.delegate.contentLength();
        // The listener's host must be an S_SetupDbs, or this cast throws.
        S_SetupDbs screen = (S_SetupDbs) listener.target;
        // Whole percent of the content length, e.g. 4096 of 16384 gives 25. With no length known
        // (-1) or none to share (0) no percentage is posted.
        if (contentLength <= 0L) {
            return bytesRead;
        }
        int percent = (int) (total * 100L / contentLength);
        // Posts the download percentage to the setup screen
        Message message = screen.progressMessage = screen.progressHandler.obtainMessage(300, String.valueOf(percent));
        screen.progressHandler.sendMessage(message);
        return bytesRead;
    }
}
