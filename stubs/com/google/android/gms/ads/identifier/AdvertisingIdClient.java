// Stand-in for Play services' AdvertisingIdClient: the ad service is not rebuilt, so there is no
// advertising id and getAdvertisingIdInfo() always throws.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException, IOException {
        // 1 is ConnectionResult.SERVICE_MISSING
        throw new GooglePlayServicesNotAvailableException(1);
    }

    public static class Info {
        private String id;

        public String getId() {
            return id;
        }
    }
}
