// Stand-in for com.google.android.gms.cloudmessaging's MessengerIpcClient (library-only; compile-only members).
package messaging;

import android.content.Context;

import tasks.TaskHandle;

public class MessengerClient {
    public int nextRequestId;

    public static MessengerClient getInstance(Context context) { return null; }

    public TaskHandle send(MessageRequest request) { return null; }
}
