package app.measurement;

import measurement.ipc.EventCallback;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.u1_2;

import java.util.List;
import java.util.Map;

/**
 * Every method forwards its arguments unchanged to the wrapped service held in measurementService;
 * the bridge keeps no other state.
 */
@SuppressWarnings("unused")
public class MeasurementBridge {
    public MeasurementBridge(u1_2 measurementService) {
        this.measurementService = measurementService;
    }

    public void logEvent(String eventName, String params, Bundle value) {
        measurementService.w(eventName, params, value);
    }

    public List getConditionalUserProperties(String source, String name) {
        return measurementService.x(source, name);
    }

    public int getMaxUserProperties(String source) {
        return measurementService.e(source);
    }

    public Map getUserProperties(String source, String name, boolean flag) {
        return measurementService.c(source, name, flag);
    }

    public void logEventInternal(String source, String name, Bundle value) {
        measurementService.t(source, name, value);
    }

    public void registerListener(MeasurementListener listener) {
        measurementService.r(listener);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        measurementService.v(bundle);
    }

    /**
     * The fourth argument is always true here, so callers of this bridge cannot pass any other
     * value for it.
     */
    public void setUserProperty(String source, String name, Object value) {
        measurementService.u(source, name, value, true);
    }

    private final u1_2 measurementService;

    /**
     * Empty subtype, so listeners passed to registerListener are EventCallback instances.
     */
    public interface MeasurementListener extends EventCallback { }
}
