// Stand-in for Play services' AdvertisingIdClient (invented name adid.AdIdProvider): the ad
// service is not rebuilt, so there is no advertising id and fetch() always throws.
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServicesUnavailableException;

public class AdIdProvider {
    public static Info fetch(Context context) throws ServicesUnavailableException, IOException {
        throw new ServicesUnavailableException();
    }

    // AdvertisingIdClient.Info: id = getId()
    public static class Info {
        public String id;
    }
}
