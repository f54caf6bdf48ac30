/*
 * Turns a list into spinner rows. Subclasses supply only textOf, and both the closed spinner and
 * its drop-down go through bindText, which reuses or inflates a row and sets that item's text. The
 * list is read on each call, so a change to it shows after notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter of a list of items, each shown as one line of text.
 */
abstract class TextSpinnerAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * Not final, so a subclass can swap in a new list.
     */
    protected List<T> items;

    TextSpinnerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract CharSequence textOf(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id holds only while the list order does.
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
        ((TextView) view).setText(textOf(getItem(position)));
        return view;
    }
}
