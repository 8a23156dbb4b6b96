// Stand-in for the Adapty billing SDK (not served by any registry): answers unpaid.
// No "premium" access level is ever active and no paywall is held, unless a test itself calls
// setTestPremium / setTestPaywalls. Answers come on the main looper; the error is null, but for a
// restore with nothing to restore (as the SDK answers).
package com.adapty;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adapty.listeners.OnPurchaserInfoUpdatedListener;
import com.adapty.models.AccessLevelModel;
import com.adapty.models.PaywallModel;
import com.adapty.models.ProductModel;
import com.adapty.models.PurchaserInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adapty {
    public interface PurchaserInfoCallback { void onResult(PurchaserInfoModel purchaserInfo, Exception error); }
    public interface PaywallsCallback { void onResult(List<PaywallModel> paywalls, List<ProductModel> products, Exception error); }
    public interface RestoreCallback { void onResult(PurchaserInfoModel purchaserInfo, String receipt, Exception error); }
    public interface PurchaseCallback {
        void onResult(PurchaserInfoModel purchaserInfo, String purchaseToken, Object googleValidationResult, ProductModel product, Exception error);
    }

    private static AccessLevelModel testPremium;
    private static List<PaywallModel> testPaywalls = Collections.emptyList();
    private static OnPurchaserInfoUpdatedListener updatedListener;

    private Adapty() {}

    /** Test use only: an active "premium" level (with this product id, may be null) or none. */
    public static void setTestPremium(boolean active) {
        setTestPremium(active, null);
    }

    public static void setTestPremium(boolean active, String vendorProductId) {
        testPremium = active ? new AccessLevelModel(true, vendorProductId) : null;
        final OnPurchaserInfoUpdatedListener l = updatedListener;
        if (l != null) post(() -> l.onPurchaserInfoReceived(info()));
    }

    /** Test use only: the paywalls getPaywalls answers with (null for none). */
    public static void setTestPaywalls(List<PaywallModel> paywalls) {
        testPaywalls = paywalls == null ? Collections.<PaywallModel>emptyList() : new ArrayList<>(paywalls);
    }

    public static void getPurchaserInfo(PurchaserInfoCallback callback) {
        post(() -> callback.onResult(info(), null));
    }

    /**
     * The listener hears only setTestPremium here; the SDK also calls it when its purchaser info
     * changes, as after a purchase or a restore.
     */
    public static void setOnPurchaserInfoUpdatedListener(OnPurchaserInfoUpdatedListener listener) {
        updatedListener = listener;
    }

    public static void getPaywalls(PaywallsCallback callback) {
        final List<PaywallModel> paywalls = testPaywalls;
        final List<ProductModel> products = new ArrayList<>();
        for (PaywallModel p : paywalls) if (p.getProducts() != null) products.addAll(p.getProducts());
        post(() -> callback.onResult(paywalls, products, null));
    }

    /**
     * Empty here; the SDK reports the paywall view to its analytics.
     */
    public static void logShowPaywall(PaywallModel paywall) {}

    public static void restorePurchases(RestoreCallback callback) {
        final Exception error = testPremium == null ? new Exception("No purchases to restore") : null;
        post(() -> callback.onResult(info(), null, error));
    }

    /** No billing here: the purchase ends with the current (unpaid) purchaser info. */
    public static void makePurchase(Activity activity, ProductModel product, PurchaseCallback callback) {
        // The error is null, so callers see success with unchanged access levels and a null token;
        // the SDK instead runs the Google Play purchase flow first.
        post(() -> callback.onResult(info(), null, null, product, null));
    }

    private static PurchaserInfoModel info() {
        return new PurchaserInfoModel(testPremium == null
                ? Collections.<String, AccessLevelModel>emptyMap()
                : Collections.singletonMap("premium", testPremium));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
