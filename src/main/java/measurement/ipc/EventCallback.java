package measurement.ipc;

import android.os.Bundle;

/**
 * Told of each event the measurement service logs.
 */
public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
