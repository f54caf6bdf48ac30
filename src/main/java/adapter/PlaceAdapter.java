package adapter;

import android.content.Context;

import java.util.List;

import app.model.Location;

/**
 * Spinner adapter of saved locations, each shown by its place name, in list order.
 */
public final class PlaceAdapter extends TextSpinnerAdapter<Location> {

    public PlaceAdapter(Context context, List<Location> items) {
        super(context, items);
    }

    public final List<Location> getItems() {
        return items;
    }

    public final void setItems(List<Location> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    protected CharSequence textOf(Location item) {
        return item.getPlaceName();
    }
}
