/*
 * Inflates or wraps the main screen's layout and holds its views by id. The root is itself the
 * drawer, so rootView and drawerLayout are the same object. The drawer's locations panel is bound
 * as a nested LocationsRecyclerBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import pelrano.com.riseset.R;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final FrameLayout loadingFrame;
    public final LocationsRecyclerBinding locationsRecycler;
    public final Toolbar toolbar;

    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, FrameLayout loadingFrame,
            LocationsRecyclerBinding locationsRecycler, Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.loadingFrame = loadingFrame;
        this.locationsRecycler = locationsRecycler;
        this.toolbar = toolbar;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params from XML are not resolved against any
     * container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The root is cast to DrawerLayout; a layout whose root is another type throws
        // ClassCastException here.
        return new ActivityMainBinding((DrawerLayout) rootView,
                (DrawerLayout) rootView,
                rootView.findViewById(R.id.loading_frame),
                LocationsRecyclerBinding.bind(rootView.findViewById(R.id.locations_recycler)),
                rootView.findViewById(R.id.toolbar));
    }
}
