package pelrano.com.riseset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks a place for a new location: its name and coordinates are typed in (this build has no map
 * view). The place goes back to the caller with RESULT_OK as the extras lat, lon and place_name.
 * Opened with is_first_location true, it tells the user that a place is needed first.
 */
public final class MapActivity extends AppCompatActivity {
    private EditText placeName;
    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setTitle(R.string.map_title);
        placeName = findViewById(R.id.map_place_name);
        latitude = findViewById(R.id.map_latitude);
        longitude = findViewById(R.id.map_longitude);
        if (getIntent().getBooleanExtra("is_first_location", false)) {
            findViewById(R.id.map_first_location).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.map_save).setOnClickListener(view -> save());
    }

    /** Returns the coordinate typed in, or null (with an error on the field) when it is no number in [-limit, limit]. */
    private static Double readCoordinate(EditText field, double limit, int error) {
        Double value;
        try {
            value = Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = null;
        }
        if (value == null || !(value >= -limit && value <= limit)) {
            field.setError(field.getContext().getString(error));
            return null;
        }
        return value;
    }

    private void save() {
        String name = placeName.getText().toString().trim();
        Double lat = readCoordinate(latitude, 90.0, R.string.map_latitude_error);
        Double lon = readCoordinate(longitude, 180.0, R.string.map_longitude_error);
        if (TextUtils.isEmpty(name)) {
            placeName.setError(getString(R.string.name_cannot_be_empty));
            return;
        }
        if (lat == null || lon == null) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("lat", lat.doubleValue()).putExtra("lon", lon.doubleValue())
                .putExtra("place_name", name));
        finish();
    }
}
