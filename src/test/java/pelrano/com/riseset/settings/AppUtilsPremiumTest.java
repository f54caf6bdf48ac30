/*
 * Tests the premium gate: `requirePremium` either runs the guarded action at once or shows a
 * purchase dialog, and every test counts the action's runs in one shared counter. Each test opens
 * the settings screen through `SettingsTest.open`. It then checks what followed: the dialog, the
 * analytics log lines, toasts, the fake billing client's purchase flows and the per-feature
 * premium flags.
 */
package pelrano.com.riseset.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.SkuDetails;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.AppUtilsKt;
import app.adapter.RemoteConfigSetup;
import app.model.PremiumFeature;
import base.BaseActivity;
import kotlin.Unit;
import pelrano.com.riseset.R;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsPremiumTest {
    /**
     * Counts how often the guarded action ran; JUnit builds a new test object for each test
     * method, so every test starts at zero.
     */
    private final AtomicInteger runs = new AtomicInteger();

    /**
     * Koin is started again by each activity launch, so it must be stopped after every test.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * `free` is captured by the lambda passed as the free-use check, and the fourth argument is
     * null. The action only bumps `runs` and returns `Unit`, because a Kotlin function type called
     * from Java must return a value.
     */
    private void require(SettingsActivity activity, PremiumFeature feature, boolean free) {
        AppUtilsKt.requirePremium(activity, feature, () -> free, null, () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    @Test
    public void premiumDialogWithoutProductShowsErrorAndCloses() throws Exception {
        SettingsActivity activity = SettingsTest.open(false);
        require(activity, PremiumFeature.UNLIMITED_LOCATIONS, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(SettingsTest.logged("premiumDialogShown"));
        // The answer arrives asynchronously, so the test sleeps and drains the main looper up to
        // 500 times 20 ms, about ten seconds, until the dialog closes itself.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // With no product the purchase never happens and the guarded action must not run.
        assertEquals(0, runs.get());
    }

    @Test
    public void premiumDialogShowsThePriceAndBuyStartsThePurchase() throws Exception {
        SettingsActivity activity = SettingsTest.open(false);
        RemoteConfigSetup.INSTANCE.setupRemoteConfig(activity);
        // The fake product's id matches the more details id that remote config serves by default,
        // as `PremiumMainActivityTest` checks.
        BillingManagerTest.FakeBillingClient billing = new BillingManagerTest.FakeBillingClient();
        billing.products.add(new SkuDetails("{\"productId\":\"more_details_1\",\"type\":\"inapp\",\"price\":\"1,99 €\"}"));
        // The private `billingClient` field of `BaseActivity` is replaced through reflection, so
        // the dialog's product query is answered by the fake with the product above.
        Field client = BaseActivity.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(activity, billing);
        require(activity, PremiumFeature.MORE_DETAILS, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView price = dialog.findViewById(R.id.price);
        // Polls until the price view becomes visible, that is, until the product answer has been
        // bound into the dialog.
        for (int i = 0; i < 500 && price.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.premium_dialog_more_details_message, "1,99 €"), price.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        // Buy starts exactly one billing flow but grants nothing, since the fake reports no
        // purchase for it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsTest.logged("premiumDialogBuyClick"));
        assertEquals(1, billing.purchaseFlows);
        assertFalse(AppUtilsKt.hasPremium(activity, PremiumFeature.MORE_DETAILS));
    }

    /**
     * Trace: more details with free true runs once; unlimited locations, marked bought, runs a
     * second time even though free is false. That gives 2 runs and no dialog, while the unlimited
     * flag leaves more details locked.
     */
    @Test
    public void boughtOrFreeUseRunsWithoutDialogPerFeature() {
        SettingsActivity activity = SettingsTest.open(false);
        require(activity, PremiumFeature.MORE_DETAILS, true);
        AppUtilsKt.setUnlimitedLocations(activity, true);
        assertTrue(AppUtilsKt.hasPremium(activity, PremiumFeature.UNLIMITED_LOCATIONS));
        assertFalse(AppUtilsKt.hasPremium(activity, PremiumFeature.MORE_DETAILS));
        require(activity, PremiumFeature.UNLIMITED_LOCATIONS, false);
        assertEquals(2, runs.get());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The price from the product is put into each feature's own message: the more details text
     * must equal its string resource, and the unlimited text must differ but still contain the
     * same price.
     */
    @Test
    public void premiumMessageNamesThePriceOfEachFeature() throws Exception {
        SettingsActivity activity = SettingsTest.open(false);
        SkuDetails product = new SkuDetails("{\"productId\":\"more_details_1\",\"type\":\"inapp\",\"price\":\"1,99 €\"}");
        String details = AppUtilsKt.getPremiumMessage(activity, PremiumFeature.MORE_DETAILS, product);
        String unlimited = AppUtilsKt.getPremiumMessage(activity, PremiumFeature.UNLIMITED_LOCATIONS, product);
        assertEquals(activity.getString(R.string.premium_dialog_more_details_message, "1,99 €"), details);
        assertTrue(unlimited.contains("1,99 €"));
        assertNotEquals(details, unlimited);
    }
}
