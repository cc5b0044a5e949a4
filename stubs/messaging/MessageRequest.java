// Stand-in for com.google.android.gms.cloudmessaging's IPC request (library-only; compile-only members).
package messaging;

import android.os.Bundle;

public class MessageRequest {
    public MessageRequest(int requestId, int what, Bundle data, int flags) {}
}
