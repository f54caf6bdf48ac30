/*
 * Holds one row of the saved locations list: the name text and the overflow menu icon inside a
 * LinearLayout root. Inflating with a parent and attachToParent false still uses that parent for
 * the root's layout params, but leaves adding the row to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelrano.com.riseset.R;

/** View binding of layout/location_item.xml (one row of the locations list). */
public final class LocationItemBinding {
    private final LinearLayout rootView;
    public final TextView locationName;
    public final ImageView overflowMenu;

    private LocationItemBinding(LinearLayout rootView, TextView locationName, ImageView overflowMenu) {
        this.rootView = rootView;
        this.locationName = locationName;
        this.overflowMenu = overflowMenu;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationItemBinding bind(View rootView) {
        // The lookups run once per bind, so a holder that keeps this object avoids searching the
        // row again.
        return new LocationItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.location_name),
                rootView.findViewById(R.id.overflow_menu));
    }
}
