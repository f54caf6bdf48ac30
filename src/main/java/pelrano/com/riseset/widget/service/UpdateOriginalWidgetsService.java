/*
 * Renders the original sunrise-and-sunset app widget. enqueueUpdate schedules this service, and
 * updateWidget passes each widget id, the service context and the repository to
 * Companion.refreshWidget. refreshWidget looks up the location and the widget record, applies a
 * theme chosen by the widget style, writes the title and both times, and pushes the RemoteViews to
 * AppWidgetManager. A missing location swaps the content panel for a message panel.
 */
package pelrano.com.riseset.widget.service;

import app.adapter.AppUtilsKt;

import app.location.SuntimeRepository;

import app.model.DaySunInfo;
import app.model.DaySunInfoSettings;
import app.model.Location;
import app.model.Widget;

import suntimes.LocationSunTimes;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import widgetupdate.BaseUpdateWidgetService;

import pelrano.com.riseset.R;
import pelrano.com.riseset.SunWidgetProvider;
import pelrano.com.riseset.app.SuntimeApp;

public final class UpdateOriginalWidgetsService extends BaseUpdateWidgetService {

    public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void enqueueUpdate(Context context) {
            // Job id 1 is this service's fixed JobIntentService id; all work for the class must
            // use the same id, and the small and one-time services use 2 and 3.
            androidx.core.app.JobIntentService.enqueueWork(
                    context,
                    UpdateOriginalWidgetsService.class,
                    1,
                    new Intent(context, UpdateOriginalWidgetsService.class));
        }

        /**
         * Updates the App Widget Layout.
         *
         * The widget id is mapped to its location, whose sunrise and sunset times are shown in the widget.
         */
        public final void refreshWidget(Context context, int widgetId, SuntimeRepository widgetsRepository) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_layout);

            Location selectedLocation = widgetsRepository.findLocation(widgetId);
            // Both lookups use the app widget id; when the location exists the widget record is
            // required too, and requireNonNull throws otherwise before anything is pushed.
            Widget widget = widgetsRepository.findSunTimes(widgetId);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            DaySunInfoSettings settings = DaySunInfoSettings.COMPANION.fromPreferences(prefs);
            if (selectedLocation != null) {
                Objects.requireNonNull(widget);
                String widgetStyle = widget.getWidgetStyle();
                // Only "system" and "black" are matched, so a null or unrecognized style gets the
                // light theme.
                if ("system".equals(widgetStyle)) {
                    Resources resources = context.getResources();
                    applySystemTheme(views, widget, resources);
                } else if ("black".equals(widgetStyle)) {
                    applyBlackTheme(views, widget);
                } else {
                    applyLightTheme(views, widget);
                }

                Context cxt = SuntimeApp.companion.getContext();
                LocationSunTimes sunInfo = new LocationSunTimes(cxt, selectedLocation, 0, 1);
                // The first computed day supplies both times; first throws NoSuchElementException
                // on an empty list.
                DaySunInfo sunTimes = CollectionsKt.first(sunInfo.getSunTimes());

                // Each branch sets both panels, so only one of content and message is visible.
                views.setViewVisibility(R.id.missing_location, View.INVISIBLE);
                views.setViewVisibility(R.id.all_content, View.VISIBLE);

                String title = String.format(context.getString(R.string.suntime_widget_title), selectedLocation.getPlaceName());
                views.setTextViewText(R.id.title, title);

                // The sunrise and sunset views read getCivilSunrise and getCivilSunset, the same
                // fields the one-time widget uses for its plain sunrise and sunset types.
                views.setTextViewText(R.id.sunrise, AppUtilsKt.formatDate(context, sunTimes.getCivilSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC()));
                views.setTextViewText(R.id.sunset, AppUtilsKt.formatDate(context, sunTimes.getCivilSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC()));

                WidgetHelper helper = widgetHelper;
                Integer id = selectedLocation.getId();
                // A location without an id throws here, after the views are built but before
                // updateAppWidget.
                Objects.requireNonNull(id);
                helper.setupClickAction(
                        context,
                        views,
                        id,
                        widgetId);
            } else {
                // Missing location - instruct the widget to display missing location message
                views.setViewVisibility(R.id.missing_location, View.VISIBLE);
                views.setViewVisibility(R.id.all_content, View.INVISIBLE);
                views.setInt(R.id.missing_location, "setBackgroundResource", widgetHelper.getMissingLocationBackground());
            }


            // Sent in both branches; the new RemoteViews replaces the widget's previous views.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
        }

        private void applyBlackTheme(RemoteViews views, Widget widget) {
            // Night look: black background at the widget's transparency, white text for the title,
            // both times and both labels, and white icon drawables.
            widgetHelper.applyBlackBackground(widget.getWidgetTransparency(), views);

            int darkColor = Color.WHITE;
            views.setTextColor(R.id.title, darkColor);
            views.setTextColor(R.id.sunrise, darkColor);
            views.setTextColor(R.id.sunset, darkColor);
            views.setTextColor(R.id.sunrise_label, darkColor);
            views.setTextColor(R.id.sunset_label, darkColor);

            views.setImageViewResource(R.id.sunlightIcon, R.drawable.sunrise_white);
            views.setImageViewResource(R.id.sunsetIcon, R.drawable.sunset_white);
        }

        private void applySystemTheme(RemoteViews views, Widget widget, Resources resources) {
            // The night-mode query exists only from API 30, so below that the system style is
            // always light.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && resources.getConfiguration().isNightModeActive()) {
                applyBlackTheme(views, widget);
            } else {
                applyLightTheme(views, widget);
            }
        }

        private void applyLightTheme(RemoteViews views, Widget widget) {
            // Light look mirrors the black one, with gray #696969 text and the dark icon
            // drawables.
            widgetHelper.applyLightBackground(widget.getWidgetTransparency(), views);

            int darkColor = Color.parseColor("#696969");
            views.setTextColor(R.id.title, darkColor);
            views.setTextColor(R.id.sunrise, darkColor);
            views.setTextColor(R.id.sunset, darkColor);
            views.setTextColor(R.id.sunrise_label, darkColor);
            views.setTextColor(R.id.sunset_label, darkColor);

            views.setImageViewResource(R.id.sunlightIcon, R.drawable.sunrise_dark);
            views.setImageViewResource(R.id.sunsetIcon, R.drawable.sunset_dark);
        }
    }

    @Override
    public Class<?> getProviderClass() {
        return SunWidgetProvider.class;
    }

    @Override
    public void updateWidget(int widgetId) {
        // Called by the base service for a widget id; the Companion does the rendering.
        instance.refreshWidget(getServiceContext(), widgetId, getRepository());
    }
}
