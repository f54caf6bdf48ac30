/*
 * Forwards analytics calls to a wrapped MeasurementClient that the constructor stores in one final
 * field. Every public method passes its arguments through unchanged and in the same order, and
 * returns whatever the client returns, so the bridge keeps no state of its own and makes no
 * checks.
 */
package app.measurement;

import measurement.ipc.EventCallback;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MeasurementBridge {
    public MeasurementBridge(MeasurementClient measurementService) {
        this.measurementService = measurementService;
    }

    public void logEvent(String eventName, String params, Bundle value) {
        measurementService.logEvent(eventName, params, value);
    }

    public List getConditionalUserProperties(String source, String name) {
        return measurementService.getConditionalUserProperties(source, name);
    }

    public int getMaxUserProperties(String source) {
        return measurementService.getMaxUserProperties(source);
    }

    public Map getUserProperties(String source, String name, boolean flag) {
        return measurementService.getUserProperties(source, name, flag);
    }

    /**
     * Makes exactly the same client call as logEvent, so the two methods differ only in the names
     * of their parameters.
     */
    public void logEventInternal(String source, String name, Bundle value) {
        measurementService.logEvent(source, name, value);
    }

    public void registerListener(MeasurementListener listener) {
        measurementService.registerListener(listener);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        measurementService.setDefaultEventParameters(bundle);
    }

    /**
     * Always passes true as the fourth argument, so callers of the bridge cannot choose that flag.
     */
    public void setUserProperty(String source, String name, Object value) {
        measurementService.setUserProperty(source, name, value, true);
    }

    private final MeasurementClient measurementService;

    /**
     * Listeners must be EventCallback instances, and registerListener hands them on to the client
     * unchanged.
     */
    public interface MeasurementListener extends EventCallback { }
}
