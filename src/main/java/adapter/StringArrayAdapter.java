package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter that shows the strings of an array as they are.
 */
public final class StringArrayAdapter extends ArrayAdapter<String> {

    public StringArrayAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
