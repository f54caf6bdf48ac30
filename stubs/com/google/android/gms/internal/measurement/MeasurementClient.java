// Stands for the app-side client of Google's measurement service inside Play services
// measurement (obfuscated there). That service runs on Google's servers and in Play services,
// which this app can't reach: this replacement keeps events and user properties in memory and
// tells registered listeners of each event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import measurement.ipc.EventCallback;

public final class MeasurementClient {
    /** The most user properties an app may set. */
    public static final int MAX_USER_PROPERTIES = 25;

    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        Event(String origin, String name, Bundle params, long timestampMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final List<EventCallback> listeners = new ArrayList<>();
    private Bundle defaultParams = new Bundle();

    /** Records the event with the default parameters under its own, and tells the listeners. */
    public synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle all = new Bundle(this.defaultParams);
        if (params != null) {
            all.putAll(params);
        }
        Event event = new Event(origin, name, all, System.currentTimeMillis());
        this.events.add(event);
        for (EventCallback listener : new ArrayList<>(this.listeners)) {
            listener.onEvent(origin, name, all, event.timestampMillis);
        }
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(this.events);
    }

    /** Conditional user properties are never set through this client, so there are none. */
    public List<Bundle> getConditionalUserProperties(String userPropertyName, String clearEventNamePrefix) {
        return new ArrayList<>();
    }

    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /**
     * The user properties whose names start with namePrefix (all for null or empty). Names that
     * start with "_" are internal and given only when includeInternal is set.
     */
    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : this.userProperties.entrySet()) {
            String name = entry.getKey();
            if ((namePrefix == null || name.startsWith(namePrefix)) && (includeInternal || !name.startsWith("_"))) {
                result.put(name, entry.getValue());
            }
        }
        return result;
    }

    public synchronized void registerListener(EventCallback listener) {
        this.listeners.add(listener);
    }

    /** Parameters added to every later event; null clears them. */
    public synchronized void setDefaultEventParameters(Bundle params) {
        this.defaultParams = params == null ? new Bundle() : new Bundle(params);
    }

    /** Sets (or with a null value removes) a user property. */
    public synchronized void setUserProperty(String origin, String name, Object value, boolean fromApp) {
        if (value == null) {
            this.userProperties.remove(name);
        } else {
            this.userProperties.put(name, value);
        }
    }
}
