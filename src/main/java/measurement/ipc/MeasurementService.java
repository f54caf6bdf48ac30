/*
 * Binder interface for a measurement service. Most calls identify the calling app with an
 * AppMetadata. Calls that deliver results later take a callback binder, such as
 * TriggerUrisCallback or UploadBatchesCallback, and return void, so their answers arrive through
 * that callback and not as a return value. Other calls return data directly as lists, strings or
 * session info.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.AppMetadata;

import java.util.List;

public interface MeasurementService extends IInterface {

    /**
     * The trigger URIs come back through callback.onTriggerUris and not through the return value.
     */
    void fetchTriggerUris(AppMetadata appInfo, Bundle params, TriggerUrisCallback callback);

    void endSession(AppMetadata appInfo);

    void setUploadCallback(UploadBatchesCallback callback);

    byte[] getEventBundleBytes(EventRecord event, String appId);

    void clearConditionalUserProperty(EventRecord event, String name, String origin);

    /**
     * The upload outcome is delivered to callback.onUploadBatches as an UploadBatchesResponse.
     */
    void uploadBatchesAsync(AppMetadata appInfo, UploadBatchesRequest request, UploadBatchesCallback callback);

    void initializeApp(AppMetadata appInfo);

    /**
     * includeInternal controls whether internal user properties are included in the raw list
     * returned.
     */
    List getUserPropertiesByName(String origin, String name, boolean includeInternal, AppMetadata appInfo);

    SessionInfo getSessionInfo(AppMetadata appInfo);

    void logEvent(EventRecord event,AppMetadata appInfo);

    void registerEventListener(EventCallback listener, AppMetadata appInfo);

    List getConditionalUserProperties(String appId, String origin, String name);

    void logEventWithTimestamp(long timestamp, String origin, String name, String bundle);

    List getUserProperties(AppMetadata appInfo, boolean includeInternal);

    void flushQueue(AppMetadata appInfo);

    List getUserPropertiesBySource(String origin, String name, String appId, boolean includeInternal);

    void beginSession(AppMetadata appInfo);

    void setDefaultParams(Bundle params, AppMetadata appInfo);

    void setUploadListener(UploadBatchesCallback callback, AppMetadata appInfo);

    String getAppInstanceId(AppMetadata appInfo);

    List getSettingsBundle(AppMetadata appInfo, Bundle params);

    List getConditionalUserPropertiesForApp(String origin, String name, AppMetadata appInfo);

    void startCollection(AppMetadata appInfo);

    void registerTriggerUrisCallback(AppMetadata appInfo, TriggerUrisCallback callback);

    void unregisterListener(AppMetadata appInfo);

    void resetAnalyticsData(AppMetadata appInfo);
}
