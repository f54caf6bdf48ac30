/*
 * Shows a list of saved Location items in a RecyclerView, one row per item with its place name and
 * an overflow menu icon. The adapter keeps the list reference and three callbacks supplied by its
 * creator. A row tap reports the Location, and a menu tap reports the menu icon together with the
 * Location. moveLocation reorders the list in place and tells the RecyclerView about the single
 * move, while setLocations swaps in a whole new list and redraws every row. Each row's views are
 * kept by LocationHolder, which is built from the inflated item binding.
 */
package adapter;

import databinding.LocationItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.model.Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with no arguments, and only from notifyPositionChanged; moveLocation itself does not
     * call it.
     */
    private final Function0 onPositionChanged;
    /**
     * Kept by reference, not copied, so the swaps in moveLocation reorder the very list the caller
     * passed in.
     */
    private List locations;
    private final Context context;
    private final Function1 onLocationClicked;
    private final Function2 onMenuClicked;

    public LocationAdapter(Context context, List locations, Function1 onLocationClicked, Function0 onPositionChanged, Function2 onMenuClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(onLocationClicked, "onLocationClicked");
        Intrinsics.checkNotNullParameter(onPositionChanged, "onPositionChanged");
        Intrinsics.checkNotNullParameter(onMenuClicked, "onMenuClicked");
        this.context = context;
        this.locations = locations;
        this.onLocationClicked = onLocationClicked;
        this.onPositionChanged = onPositionChanged;
        this.onMenuClicked = onMenuClicked;
    }

    /**
     * Reports the Location captured when the row was last bound, not one looked up at tap time.
     */
    private static final void onLocationClick$lambda$0(LocationAdapter adapter, Location location, View view) {
        adapter.onLocationClicked.invoke(location);
    }

    /**
     * Hands over the holder's menu ImageView, which is the view this listener sits on, together
     * with the Location bound to that row.
     */
    private static final void onMenuClick$lambda$1(LocationAdapter locationAdapter, LocationHolder locationHolder, Location location, View v) {
        Function2 onMenuClicked = locationAdapter.onMenuClicked;
        ImageView imageView = locationHolder.getOverflowMenu();
        onMenuClicked.invoke(imageView, location);
    }

    public final List getLocations() {
        return this.locations;
    }

    /**
     * Listeners are set again on every bind and replace the earlier ones, so a recycled row
     * reports the item it now shows. The position must lie in 0..size-1, otherwise the list lookup
     * throws.
     */
    public void bindLocation(LocationHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Location location = (Location) this.locations.get(position);

        LocationAdapter locationAdapter = this;
        LinearLayout layout = holder.getRoot2();
        layout.setOnClickListener(view -> onLocationClick$lambda$0(locationAdapter, location, view));

        holder.getLocationName().setText(location.getPlaceName());

        ImageView menu = holder.getOverflowMenu();
        menu.setOnClickListener(view -> onMenuClick$lambda$1(locationAdapter, holder, location, view));
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the row gets its layout params, with attach set to false because
        // RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        LocationItemBinding binding = LocationItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LocationHolder(binding);
    }

    // Moves the item one step at a time so the items in between keep their order.
    public boolean moveLocation(int from, int to) {
        int index = from;
        // Example with from 1 and to 4: the swaps are (1,2), (2,3) and (3,4), so the item ends at
        // 4 and the items at 2..4 slide to 1..3.
        if (from < to) {
            while (index < to) {
                int next = index + 1;
                Collections.swap(this.locations, index, next);
                index = next;
            }
        } else if (to + 1 <= index) {
            int current = index;
            while (true) {
                Collections.swap(this.locations, current, current - 1);
                if (current == to + 1) {
                    break;
                }
                current--;
            }
        }
        // A single notifyItemMoved lets RecyclerView animate one move instead of rebinding the
        // list. The method returns true on every call.
        super.notifyItemMoved(from, to);
        return true;
    }

    public void notifyPositionChanged() {
        this.onPositionChanged.invoke();
    }

    /**
     * Replaces the reference without copying and rebinds every row, with no per-item animation.
     */
    public final void setLocations(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.locations = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLocation((LocationHolder) holder, position);
    }

    /**
     * Keeps the row root, the name text and the menu icon taken from the binding, for bindLocation
     * to fill and wire up.
     */
    public final class LocationHolder extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView locationName;
        private final ImageView overflowMenu;

        public LocationHolder(LocationItemBinding binding) {
            // super needs the root view before any field is set, so the binding's null check runs
            // in a static helper inside the call.
            super(checkedRoot(binding));
            LinearLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.layout = root;
            TextView name = binding.locationName;
            Intrinsics.checkNotNullExpressionValue(name, "locationName");
            this.locationName = name;
            ImageView overflowMenu = binding.overflowMenu;
            Intrinsics.checkNotNullExpressionValue(overflowMenu, "overflowMenu");
            this.overflowMenu = overflowMenu;
        }

        private static View checkedRoot(LocationItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            return binding.getRoot();
        }

        public final TextView getLocationName() {
            return this.locationName;
        }

        public final ImageView getOverflowMenu() {
            return this.overflowMenu;
        }

        public final LinearLayout getRoot2() {
            return this.layout;
        }
    }
}
