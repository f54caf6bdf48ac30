package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import pelrano.com.riseset.R;

/** View binding of layout/locations_recycler.xml (the drawer with the saved locations). */
public final class LocationsRecyclerBinding {
    private final LinearLayout rootView;
    public final Button addLocation;
    public final Button appSettings;
    public final CardWhatsNewBinding cardWhatsNew;
    public final RecyclerView recyclerView;

    private LocationsRecyclerBinding(LinearLayout rootView, Button addLocation, Button appSettings,
            CardWhatsNewBinding cardWhatsNew, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addLocation = addLocation;
        this.appSettings = appSettings;
        this.cardWhatsNew = cardWhatsNew;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocationsRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.locations_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationsRecyclerBinding bind(View rootView) {
        return new LocationsRecyclerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.add_location),
                rootView.findViewById(R.id.app_settings),
                CardWhatsNewBinding.bind(rootView.findViewById(R.id.card_whats_new)),
                rootView.findViewById(R.id.recycler_view));
    }
}
