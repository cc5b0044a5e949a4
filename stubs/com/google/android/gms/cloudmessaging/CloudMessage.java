// Stand-in for com.google.android.gms.cloudmessaging.CloudMessage (library-only; compile-only members).
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    /**
     * Null; Play services returns its intent.
     */
    public Intent getIntent() { return null; }
}
