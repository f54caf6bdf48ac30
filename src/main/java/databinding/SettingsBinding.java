/*
 * Holds the settings screen, whose RelativeLayout root is itself the fragment container, so
 * rootView and container are one object. inflate without a parent never attaches; with a parent it
 * adds the root only when attachToParent is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pelrano.com.riseset.R;

/** View binding of layout/settings.xml (the fragment container of SettingsActivity). */
public final class SettingsBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout container;

    private SettingsBinding(RelativeLayout rootView, RelativeLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        // No child lookup is made: the same cast root fills both fields, and a root of another
        // type throws here.
        return new SettingsBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}
