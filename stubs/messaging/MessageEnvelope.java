// Stand-in for com.google.android.gms.cloudmessaging.CloudMessage (library-only; compile-only members).
package messaging;

import android.content.Intent;

public class MessageEnvelope {
    public Intent intent;
}
