// Stand-in for the store's purchase check (Google Play Billing, which cannot be had here) that
// EngFreeOrFull's check asks: it answers unpaid.
package billing;

import android.content.Context;

public final class PurchaseService {
    public static final String PURCHASED = "PURCHASED";

    public static String query(Context context, String productId) {
        return "NOT_PURCHASED";
    }
}
