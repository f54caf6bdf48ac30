package common;

import com.google.android.gms.common.R;

/**
 * A resource of the common library. Library resources are merged into the app's own, so the
 * package that owns this one is the package the app's resources are looked up in.
 */
public final class CommonResources {
    public static final int resourceId = R.string.common_google_play_services_unknown_issue;

    private CommonResources() {
    }
}
