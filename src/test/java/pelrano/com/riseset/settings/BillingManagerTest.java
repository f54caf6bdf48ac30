/*
 * Feeds hand-built purchases to `BillingManager.queryPurchases` through `FakeBillingClient` and
 * checks three results: the premium flags, the options that depend on them, and which purchases
 * get acknowledged. The fake answers every query at once with OK and records acknowledged tokens
 * and started purchase flows. The other premium tests reuse the fake and `purchase()`.
 */
package pelrano.com.riseset.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.preference.CheckBoxPreference;

import com.android.billingclient.api.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.adapter.AppUtilsKt;
import app.adapter.BillingManager;
import app.model.PremiumFeature;
import app.ui.settings.SettingsFragment;

/** The purchase answers come from a test's own billing client; the app's client answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds a purchase from JSON whose token is derived from the product id, so
     * "unlimited_locations_2" gets the token "token-unlimited_locations_2". The signature is not
     * checked by the fake. The test comments treat state 0 as bought and 4 as pending.
     */
    static Purchase purchase(String sku, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    @Test
    public void ownedFeaturesAreRecordedAcknowledgedAndMissingDetailsCleared() throws Exception {
        SettingsActivity activity = SettingsTest.open(false);
        // The app's own client is not connected, so only the fake client passed in below supplies
        // purchases.
        assertFalse(activity.getBillingClient().isReady());
        AppUtilsKt.setPremiumMoreDetails(activity, true);
        AppUtilsKt.getPreferences(activity).edit().putBoolean("civilSunriseAll", true).putBoolean("showSunshineDurationAll", true).apply();
        // unlimited bought but not yet acknowledged, more details only pending
        FakeBillingClient billing = new FakeBillingClient(purchase("unlimited_locations_2", 0, false), purchase("more_details_1", 4, false));
        BillingManager.INSTANCE.queryPurchases(activity, billing);
        assertTrue(AppUtilsKt.hasPremium(activity, PremiumFeature.UNLIMITED_LOCATIONS));
        assertFalse(AppUtilsKt.hasPremium(activity, PremiumFeature.MORE_DETAILS));
        // `getBoolean` defaults to true, so this passes only if both detail options were written
        // as false, not merely removed.
        assertFalse(AppUtilsKt.getPreferences(activity).getBoolean("civilSunriseAll", true)
                || AppUtilsKt.getPreferences(activity).getBoolean("showSunshineDurationAll", true));
        // Acknowledgement completes off the test thread, so the test polls up to 500 times 20 ms.
        for (int i = 0; i < 500 && billing.acknowledged.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Only the bought, unacknowledged purchase is acknowledged; the pending one is neither
        // granted nor acknowledged.
        assertEquals(Arrays.asList("token-unlimited_locations_2"), billing.acknowledged);
    }

    @Test
    public void boughtDetailsUnlockTheShownOptions() throws Exception {
        SettingsActivity activity = SettingsTest.open(true);
        SettingsFragment details = (SettingsFragment) SettingsTest.shown(activity);
        // A different more details product id, already acknowledged, still unlocks the feature and
        // needs no acknowledgement.
        FakeBillingClient billing = new FakeBillingClient(purchase("more_details_2", 0, true));
        BillingManager.INSTANCE.queryPurchases(activity, billing);
        // Idling the looper lets the settings page apply the unlocked state before its options are
        // checked.
        SettingsTest.shown(activity);
        assertTrue(AppUtilsKt.hasPremium(activity, PremiumFeature.MORE_DETAILS));
        assertFalse(AppUtilsKt.hasPremium(activity, PremiumFeature.UNLIMITED_LOCATIONS));
        assertTrue(((CheckBoxPreference) details.findPreference("showDetails")).isChecked());
        assertTrue(details.findPreference("nauticalSunsetToday").isEnabled());
        assertTrue(billing.acknowledged.isEmpty());
    }

    /**
     * Subclasses the abstract `BillingClient`, so every abstract method is overridden; the ones
     * the tests do not use do nothing. Its answers are synchronous on the calling thread.
     */
    static final class FakeBillingClient extends BillingClient {
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        final List<Purchase> purchases;
        /**
         * Purchase tokens in the order `acknowledgePurchase` received them.
         */
        final List<String> acknowledged = new ArrayList<>();
        /**
         * Products returned by `querySkuDetailsAsync` whatever the query asks; empty unless a test
         * adds some.
         */
        final List<SkuDetails> products = new ArrayList<>();
        int purchaseFlows;

        FakeBillingClient(Purchase... purchases) {
            this.purchases = new ArrayList<>(Arrays.asList(purchases));
        }

        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(OK, purchases);
        }

        /**
         * Synchronized so adds from different threads are serialised; the token is recorded before
         * the OK answer is delivered.
         */
        @Override public synchronized void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(OK);
        }

        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return OK; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { purchaseFlows++; return OK; }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return new Purchase.PurchasesResult(OK, purchases); }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            listener.onSkuDetailsResponse(OK, products);
        }
        /**
         * The connection listener is never called, yet `isReady` and `getConnectionState` report a
         * ready, connected client.
         */
        @Override public void startConnection(BillingClientStateListener listener) { }
        @Override public boolean isReady() { return true; }
    }
}
