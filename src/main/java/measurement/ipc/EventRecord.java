/*
 * Holds an event's origin, name and timestamp in milliseconds, in public final fields, for the
 * measurement service calls.
 */
package measurement.ipc;

import measurement.model.EventOrigin;

public final class EventRecord {
    public final EventOrigin origin;
    public final String name;
    public final long timestampMillis;

    public EventRecord(EventOrigin origin, String name, long timestampMillis) {
        this.origin = origin;
        this.name = name;
        this.timestampMillis = timestampMillis;
    }
}
