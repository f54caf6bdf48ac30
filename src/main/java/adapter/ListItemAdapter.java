package adapter;

import android.content.Context;

import java.util.List;

import app.model.WidgetEvent;

/**
 * Spinner adapter of widget events, each shown by the string of its name resource.
 */
public final class ListItemAdapter extends TextSpinnerAdapter<WidgetEvent> {

    public ListItemAdapter(Context context, List<WidgetEvent> items) {
        super(context, items);
    }

    @Override
    protected CharSequence textOf(WidgetEvent item) {
        return context.getString(item.getNameResId());
    }
}
