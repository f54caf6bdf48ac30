/*
 * Mirrors the one-time provider's override, but the widget_name value it returns is "small".
 */
package pelrano.com.riseset.widget.widgetProvider;

import widget.BaseWidgetProvider;

import android.os.Bundle;

/**
 * Small widget provider.
 */
public final class SmallWidgetProvider extends BaseWidgetProvider {

    @Override
    public Bundle getWidgetArguments() {

        Bundle args = new Bundle();
        // Uses the same key as the one-time provider, so only the value differs.
        args.putString("widget_name", "small");
        return args;
    }
}
