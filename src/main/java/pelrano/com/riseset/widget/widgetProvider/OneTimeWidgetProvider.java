/*
 * Returns, from the getWidgetArguments override, a new Bundle whose widget_name key holds
 * "oneTimeEvent".
 */
package pelrano.com.riseset.widget.widgetProvider;

import widget.BaseWidgetProvider;

import android.os.Bundle;

/**
 * One time widget provider.
 */
public final class OneTimeWidgetProvider extends BaseWidgetProvider {

    @Override
    public Bundle getWidgetArguments() {

        // Each call builds a fresh Bundle rather than reusing one.
        Bundle args = new Bundle();
        args.putString("widget_name", "oneTimeEvent");
        return args;
    }
}
