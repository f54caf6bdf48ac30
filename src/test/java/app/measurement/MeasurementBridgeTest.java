/*
 * Checks that MeasurementBridge passes events and user properties on to a MeasurementClient and to
 * listeners registered on the bridge. Default parameters are set first and merged into each logged
 * event, including one logged with null parameters. User properties are then set and read back,
 * once without and once with the property named with a leading underscore.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementBridgeTest {
    @Test
    public void callsReachTheMeasurementService() {
        MeasurementClient service = new MeasurementClient();
        MeasurementBridge bridge = new MeasurementBridge(service);
        List<String> heard = new ArrayList<>();
        // Each event is flattened to origin/name/place/days, so the default and per-call
        // parameters can be compared in one string. getInt gives 0 when days is absent.
        bridge.registerListener((origin, name, params, timestampMillis) -> heard.add(origin + "/" + name + "/" + params.getString("place") + "/" + params.getInt("days")));
        Bundle defaults = new Bundle();
        defaults.putString("place", "Oslo");
        bridge.setDefaultEventParameters(defaults);
        Bundle params = new Bundle();
        params.putInt("days", 7);
        bridge.logEvent("app", "sun_opened", params);
        // Null parameters still receive the defaults, so the listener hears place Oslo and days 0.
        bridge.logEventInternal("auto", "_session", null);
        assertEquals(List.of("app/sun_opened/Oslo/7", "auto/_session/Oslo/0"), heard);
        assertEquals(2, service.getEvents().size());

        bridge.setUserProperty("app", "theme", "dark");
        bridge.setUserProperty("app", "_first_open", 1L);
        Map<String, Object> expected = new HashMap<>();
        expected.put("theme", "dark");
        // With false as the last argument only theme comes back; with true, _first_open is
        // returned as well.
        assertEquals(expected, bridge.getUserProperties("app", null, false));
        expected.put("_first_open", 1L);
        assertEquals(expected, bridge.getUserProperties("app", "", true));
        assertEquals(25, bridge.getMaxUserProperties("app"));
        // No conditional properties were set, so the list is empty.
        assertEquals(0, bridge.getConditionalUserProperties("theme", null).size());
    }
}
