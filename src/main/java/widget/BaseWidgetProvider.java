package widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import app.adapter.AnalyticsKt;

import pelrano.com.riseset.widget.service.UpdateOneTimeWidgetService;
import pelrano.com.riseset.widget.service.UpdateOriginalWidgetsService;
import pelrano.com.riseset.widget.service.UpdateSmallWidgetsService;

/**
 * Redraws the provider's widgets through its update service. The "widget_name" of
 * getWidgetArguments tells the kinds apart (no name: the original widget) and goes with the
 * analytics event when the first widget of a kind is placed.
 */
public class BaseWidgetProvider extends AppWidgetProvider {

    public Bundle getWidgetArguments() {
        Bundle args = new Bundle();
        args.putString("widget_name", "original");
        return args;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsKt.logEvent(context, "widgetAdded", getWidgetArguments());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        String name = getWidgetArguments().getString("widget_name");
        if ("small".equals(name)) {
            UpdateSmallWidgetsService.instance.enqueueUpdate(context);
        } else if ("oneTimeEvent".equals(name)) {
            UpdateOneTimeWidgetService.instance.enqueueUpdate(context);
        } else {
            UpdateOriginalWidgetsService.instance.enqueueUpdate(context);
        }
    }
}
