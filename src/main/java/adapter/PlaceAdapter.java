package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.model.Location;

/**
 * Spinner adapter of saved locations, each shown by its place name, in list order.
 */
public final class PlaceAdapter extends BaseAdapter {
    private final Context context;
    private List<Location> items;

    public PlaceAdapter(Context context, List<Location> items) {
        this.context = context;
        this.items = items;
    }

    public final List<Location> getItems() {
        return items;
    }

    public final void setItems(List<Location> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Location getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(convertView, parent, android.R.layout.simple_spinner_item, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(convertView, parent, android.R.layout.simple_spinner_dropdown_item, position);
    }

    private View bindText(View convertView, ViewGroup parent, int layout, int position) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view).setText(getItem(position).getPlaceName());
        return view;
    }
}
