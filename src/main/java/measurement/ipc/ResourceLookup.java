/*
 * Static helpers that read configuration values from Android resources by name. A missing resource
 * gives a fallback or null instead of an exception.
 */
package measurement.ipc;

import android.content.Context;
import android.content.res.Resources;

import common.CommonResources;

/**
 * Utility class for resource Lookup
 */
public abstract class ResourceLookup {
    /**
     * Uses the package that owns CommonResources.resourceId. If that id cannot be resolved, it
     * falls back to the context's own package name.
     */
    public static String getResourcePackageName2(Context context) {
        String attr;
        try {
            attr = context.getResources().getResourcePackageName(CommonResources.resourceId);
        } catch (Resources.NotFoundException e) {
            attr = context.getPackageName();
        }
        return attr;
    }

    public static final String getGoogleAppId(String unused, Resources resources, String packageName) {
        String appId = null;
        // getIdentifier returns 0 when no string resource with this name exists in packageName, so
        // null means the resource is not configured.
        int identifier = resources.getIdentifier("google_app_id", "string", packageName);
        if (identifier != 0) {
            try {
                appId = resources.getString(identifier);
            } catch (Resources.NotFoundException ignored) {}
        }
        return appId;
    }

    public static final Boolean getAnalyticsForceDisabled(String unused, Resources resources, String packageName) {
        Boolean b = null;
        // The Boolean result has three states: null when the bool resource is absent or
        // unreadable, otherwise its true or false value.
        int identifier = resources.getIdentifier("google_analytics_force_disable_updates", "bool", packageName);
        if (identifier != 0) {
            try {
                b = resources.getBoolean(identifier);
            } catch (Resources.NotFoundException ignored) {}
        }
        return b;
    }
}
