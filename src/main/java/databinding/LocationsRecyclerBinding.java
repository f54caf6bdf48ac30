/*
 * Binds the drawer panel and has no inflate of its own, because ActivityMainBinding passes it the
 * locations_recycler view. It holds the add and settings buttons, the locations list and the promo
 * card, whose own binding is built from the card_whats_new child.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import pelrano.com.riseset.R;

/** View binding of layout/locations_recycler.xml (the drawer with the saved locations). */
public final class LocationsRecyclerBinding {
    public final Button addLocation;
    public final Button appSettings;
    public final CardWhatsNewBinding cardWhatsNew;
    public final RecyclerView recyclerView;

    private LocationsRecyclerBinding(Button addLocation, Button appSettings,
            CardWhatsNewBinding cardWhatsNew, RecyclerView recyclerView) {
        this.addLocation = addLocation;
        this.appSettings = appSettings;
        this.cardWhatsNew = cardWhatsNew;
        this.recyclerView = recyclerView;
    }

    public static LocationsRecyclerBinding bind(View rootView) {
        // No root field is kept and the root's type is never checked; only the children are cast.
        return new LocationsRecyclerBinding(rootView.findViewById(R.id.add_location),
                rootView.findViewById(R.id.app_settings),
                CardWhatsNewBinding.bind(rootView.findViewById(R.id.card_whats_new)),
                rootView.findViewById(R.id.recycler_view));
    }
}
