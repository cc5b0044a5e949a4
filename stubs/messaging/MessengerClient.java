// Stand-in for com.google.android.gms.cloudmessaging's MessengerIpcClient (library-only; compile-only members).
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class MessengerClient {
    public int nextRequestId;

    /**
     * Gives null here, unlike the library, which returns one shared client for the application.
     */
    public static MessengerClient getInstance(Context context) { return null; }

    public Task send(MessageRequest request) { return null; }
}
