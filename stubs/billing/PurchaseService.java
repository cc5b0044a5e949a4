// Stand-in for the store's purchase check (Google Play Billing, which cannot be had here) that
// EngFreeOrFull's check asks: it answers unpaid. Only a test's own call to setAnswer changes that.
package billing;

import android.content.Context;

public final class PurchaseService {
    public static final String PURCHASED = "PURCHASED";
    private static volatile String answer = "NOT_PURCHASED";

    public static String query(Context context, String productId) {
        return answer;
    }

    public static void setAnswer(String value) {
        answer = value;
    }
}
