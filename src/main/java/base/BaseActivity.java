/*
 * Builds and connects the billing client in onCreate and ends the connection in onDestroy, so
 * getBillingClient is null before onCreate runs. This activity is both the setup listener and the
 * purchases listener, and it hands itself and the client to BillingManager for each query. A
 * subclass overrides onPremiumFeatureChanged to react when a feature goes from not owned to owned.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.adapter.AppUtilsKt;
import app.adapter.BillingManager;
import app.model.PremiumFeature;

/**
 * Owns the billing client. On connection and on every purchase update the purchases are queried
 * again; BillingManager then records the owned features through the setters below.
 */
public class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    private BillingClient billingClient;

    public BillingClient getBillingClient() {
        return billingClient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener makes this activity receive each purchase update in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingManager.INSTANCE.queryPurchases(this, billingClient);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The result code and the list are not read; a full query reads the owned purchases
        // afresh, whatever the update held.
        BillingManager.INSTANCE.queryPurchases(this, billingClient);
    }

    public void setUnlimitedLocations(boolean owned) {
        setFeature(PremiumFeature.UNLIMITED_LOCATIONS, owned);
    }

    public void setPremiumMoreDetails(boolean owned) {
        setFeature(PremiumFeature.MORE_DETAILS, owned);
    }

    // Stores the flag; a feature that becomes owned is reported on the main thread.
    private void setFeature(PremiumFeature premiumFeature, boolean owned) {
        // Read before the write so that only a change counts. Before false and owned true fires
        // the callback; true to true, or any call with owned false, fires none.
        boolean before = AppUtilsKt.hasPremium(this, premiumFeature);
        if (premiumFeature == PremiumFeature.UNLIMITED_LOCATIONS) {
            AppUtilsKt.setUnlimitedLocations(this, owned);
        } else {
            AppUtilsKt.setPremiumMoreDetails(this, owned);
        }
        if (owned && !before) {
            // runOnUiThread runs the callback at once when already on the main thread and
            // otherwise posts it there.
            runOnUiThread(() -> onPremiumFeatureChanged(premiumFeature));
        }
    }

    /** Called when a premium feature has become owned. */
    public void onPremiumFeatureChanged(PremiumFeature premiumFeature) {
    }
}
