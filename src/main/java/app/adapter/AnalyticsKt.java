/*
 * Sends named events to Firebase Analytics with an optional parameter bundle. The $default variant
 * substitutes a null bundle when the caller left it out, then delegates.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsKt {
    public static final void logEvent(Context context, String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");
        // getInstance returns the shared per-app analytics object, so fetching it for each event
        // does not create new clients.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        firebaseAnalytics.logEvent(event, bundle);
    }

    // Default-argument variant: bit 4 of the mask means the bundle was left out.
    public static void logEvent$default(Context context, String event, Bundle bundle, int mask, Object marker) {
        if ((mask & 4) != 0) {
            bundle = null;
        }
        logEvent(context, event, bundle);
    }
}
