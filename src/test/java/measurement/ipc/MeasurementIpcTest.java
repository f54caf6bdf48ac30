/*
 * Sends calls through the binder stubs and proxies of two callback interfaces. A proxy built on a
 * stub's own binder writes the arguments into a Parcel, and the stub reads them back and calls its
 * overridden method, which records them in received. A third test sends a transaction code the
 * stub does not handle. A fourth checks ResourceLookup against the app's own resources and against
 * a Resources subclass that defines two values for package "p".
 */
package measurement.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.measurement.internal.TriggerUri;
import com.google.android.gms.measurement.internal.UploadBatchesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementIpcTest {
    /**
     * Collects what the stubs' overrides receive. JUnit creates a new instance for each test, so
     * the list starts empty each time.
     */
    private final List<Object> received = new ArrayList<>();

    /**
     * The field is shared by the first and third tests; only the trigger method is overridden.
     */
    private final TriggerUrisCallbackStub triggerStub = new TriggerUrisCallbackStub() {
        @Override
        public void onTriggerUris(List firebaseUrls) {
            received.addAll(firebaseUrls);
        }
    };

    @Test
    public void triggerUrisGoThroughTheBinder() throws Exception {
        // The stub's binder is local, so transact runs onTransact on this thread and received is
        // filled by the time the call returns.
        new TriggerUrisCallbackProxy(triggerStub.asBinder()).onTriggerUris(Arrays.asList(new TriggerUri("https://a.example/x", 42L, 3)));
        TriggerUri uri = (TriggerUri) received.get(0);
        assertEquals(1, received.size());
        // Each field must survive the Parcel round trip unchanged.
        assertEquals("https://a.example/x", uri.uri);
        assertEquals(42L, uri.timestampMillis);
        assertEquals(3, uri.source);
    }

    @Test
    public void uploadResponseGoesThroughTheBinder() throws Exception {
        UploadBatchesCallbackStub stub = new UploadBatchesCallbackStub() {
            @Override
            public void onUploadBatches(UploadBatchesResponse response) {
                received.add(response);
            }
        };
        // Status 204 and both batch ids have to come back intact.
        new UploadBatchesCallbackProxy(stub.asBinder()).onUploadBatches(new UploadBatchesResponse(204, Arrays.asList("b1", "b2")));
        UploadBatchesResponse response = (UploadBatchesResponse) received.get(0);
        assertEquals(204, response.status);
        assertEquals(Arrays.asList("b1", "b2"), response.uploadedBatchIds);
    }

    @Test
    public void otherCodesAreNotHandled() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        // A code the stub does not handle makes transact return false and records nothing. The
        // reply Parcel can be null because no answer is read.
        assertFalse(triggerStub.asBinder().transact(3, data, null, 0));
        data.recycle();
        assertEquals(0, received.size());
    }

    @Test
    public void resourceLookupReadsTheValuesDefinedForThePackage() {
        Context context = RuntimeEnvironment.getApplication();
        Resources app = context.getResources();
        assertEquals("pelrano.com.riseset", ResourceLookup.getResourcePackageName2(context));
        // Null here means the value was not found for the app's package; no default is
        // substituted.
        assertNull(ResourceLookup.getGoogleAppId(null, app, context.getPackageName()));
        assertNull(ResourceLookup.getAnalyticsForceDisabled(null, app, context.getPackageName()));
        Resources defined = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                // Only package "p" gets answers: 1 for the string, 2 for the boolean, and 0 for
                // anything else, which is how Android signals that a resource was not found.
                return !packageName.equals("p") ? 0 : (name + "/" + type).equals("google_app_id/string") ? 1 : (name + "/" + type).equals("google_analytics_force_disable_updates/bool") ? 2 : 0;
            }

            @Override
            public String getString(int id) {
                // Only id 1 has a string; every other id gives null.
                return id == 1 ? "1:42:android:7" : null;
            }

            @Override
            public boolean getBoolean(int id) {
                // Only id 2 reads as true.
                return id == 2;
            }
        };
        assertEquals("1:42:android:7", ResourceLookup.getGoogleAppId(null, defined, "p"));
        // The result is a boxed Boolean, which is null when the value is not defined.
        assertEquals(Boolean.TRUE, ResourceLookup.getAnalyticsForceDisabled(null, defined, "p"));
    }
}
