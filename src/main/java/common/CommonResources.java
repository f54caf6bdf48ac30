package common;

import pelrano.com.riseset.R;

/**
 * A resource of the common library. Library resources are merged into the app's own, so the
 * package that owns this one is the package the app's resources are looked up in.
 */
public final class CommonResources {
    public static final int resourceId = R.string.app_name;

    private CommonResources() {
    }
}
