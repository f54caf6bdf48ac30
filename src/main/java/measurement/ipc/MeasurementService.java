package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.A6;
import com.google.android.gms.measurement.internal.u6;

import java.util.List;

/**
 * Contract of the remote measurement service. Because it extends IInterface, calls go through a
 * binder and may be served by another process.
 */
public interface MeasurementService extends IInterface {

    /**
     * Results come back through the callback rather than as a return value.
     */
    void fetchTriggerUris(A6 appInfo, Bundle params, TriggerUrisCallback callback);

    void endSession(A6 appInfo);

    void setUploadCallback(com.google.android.gms.measurement.internal.i_2 callback);

    byte[] getEventBundleBytes(com.google.android.gms.measurement.internal.G_2 event, String appId);

    void clearConditionalUserProperty(com.google.android.gms.measurement.internal.G_2 event, String name, String origin);

    /**
     * Asynchronous like fetchTriggerUris: the outcome is delivered to the callback, not returned.
     */
    void uploadBatchesAsync(A6 appInfo, UploadBatchesRequest request, UploadBatchesCallback callback);

    void initializeApp(A6 appInfo);

    /**
     * The list is a raw type, so its element type is not fixed by this signature and callers must
     * cast.
     */
    List getUserPropertiesByName(String origin, String name, boolean includeInternal, A6 appInfo);

    SessionInfo getSessionInfo(A6 appInfo);

    void logEvent(com.google.android.gms.measurement.internal.G_2 event,A6 appInfo);

    void registerEventListener(u6 listener, A6 appInfo);

    List getConditionalUserProperties(String appId, String origin, String name);

    /**
     * Unlike logEvent, this takes the timestamp first and the bundle as a String.
     */
    void logEventWithTimestamp(long timestamp, String origin, String name, String bundle);

    List getUserProperties(A6 appInfo, boolean includeInternal);

    void flushQueue(A6 appInfo);

    List getUserPropertiesBySource(String origin, String name, String appId, boolean includeInternal);

    void beginSession(A6 appInfo);

    void setDefaultParams(Bundle params, A6 appInfo);

    void setUploadListener(com.google.android.gms.measurement.internal.i_2 callback, A6 appInfo);

    String getAppInstanceId(A6 appInfo);

    List getSettingsBundle(A6 appInfo, Bundle params);

    List getConditionalUserPropertiesForApp(String origin, String name, A6 appInfo);

    void startCollection(A6 appInfo);

    void registerTriggerUrisCallback(A6 appInfo, com.google.android.gms.measurement.internal.g_2 callback);

    void unregisterListener(A6 appInfo);

    void resetAnalyticsData(A6 appInfo);
}
