/*
 * Checks how `MainActivity` reacts to a bought unlimited-locations purchase and to remote config
 * defaults once it has started.
 */
package pelrano.com.riseset.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.BillingManager;
import pelrano.com.riseset.MapActivity;
import pelrano.com.riseset.mainActivity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumMainActivityTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void boughtUnlimitedLocationsOpensTheMapForTheAskedLocation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Earlier launches are cleared, so the next started activity is the one the purchase
        // caused.
        shadowOf(main).clearNextStartedActivities();
        BillingManager.INSTANCE.queryPurchases(main, new BillingManagerTest.FakeBillingClient(BillingManagerTest.purchase("unlimited_locations_1", 0, true)));
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The default is true, so false must have been put explicitly into the map intent.
        assertFalse(map.getBooleanExtra("is_first_location", true));
    }

    @Test
    public void remoteConfigServesTheDefaultProductIdsAfterStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // These values come without any fetch, so they are the defaults set up while the activity
        // started.
        assertEquals("unlimited_locations_1", FirebaseRemoteConfig.getInstance().getString("unlimited_locations_sku"));
        assertEquals("more_details_1", FirebaseRemoteConfig.getInstance().getString("more_details_sku"));
    }
}
