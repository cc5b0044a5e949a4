// Stand-in for com.google.firebase.messaging.WithinAppServiceConnection (its BindRequest) (library-only;
// compile-only members).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public TaskCompletionSource taskCompletionSource;
    }
}
