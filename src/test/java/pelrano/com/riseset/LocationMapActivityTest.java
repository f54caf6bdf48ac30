/*
 * Fills MapActivity's name, latitude and longitude fields and presses save twice. The first press,
 * with latitude 91, puts an error on the latitude field and leaves the activity open. The second,
 * with 59.91, finishes the activity with RESULT_OK and an intent holding the name and both
 * coordinates. stopKoin clears the global Koin context after each test.
 */
package pelrano.com.riseset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MapActivity: the place typed in goes back only when its coordinates are in range. */
@RunWith(RobolectricTestRunner.class)
public class LocationMapActivityTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void outOfRangeLatitudeIsRefusedAndAPlaceInRangeReturned() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("is_first_location", true)).setup().get();
        ((EditText) map.findViewById(R.id.map_place_name)).setText("Oslo");
        EditText latitude = map.findViewById(R.id.map_latitude);
        // 91 is past the 90 degrees a latitude allows.
        latitude.setText("91");
        ((EditText) map.findViewById(R.id.map_longitude)).setText("-10.75");
        map.findViewById(R.id.map_save).performClick();
        assertNotNull(latitude.getError());
        // The refusal leaves the activity running, so the corrected value can be saved in the same
        // screen.
        assertFalse(map.isFinishing());

        latitude.setText("59.91");
        map.findViewById(R.id.map_save).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        assertEquals("Oslo", place.getStringExtra("place_name"));
        // A delta of 0 requires the doubles to come back exactly as parsed from the text.
        assertEquals(59.91, place.getDoubleExtra("lat", 0), 0);
        assertEquals(-10.75, place.getDoubleExtra("lon", 0), 0);
    }
}
