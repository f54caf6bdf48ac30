package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.model.WidgetEvent;

/**
 * Spinner adapter of widget events, each shown by the string of its name resource.
 */
public final class ListItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<WidgetEvent> items;

    public ListItemAdapter(Context context, List<WidgetEvent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WidgetEvent getItem(int position) {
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
        ((TextView) view).setText(getItem(position).getNameResId());
        return view;
    }
}
