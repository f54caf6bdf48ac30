/*
 * Renders the small sunrise-and-sunset app widget. updateWidget hands each widget id, the service
 * context and the repository to Companion.refreshWidget. refreshWidget looks up the location and
 * widget record, colors the text and the small_linear_layout background by widget style, fills the
 * place name and both times, and pushes the RemoteViews. With no location the same views are
 * reused: the background changes, the sunrise view carries the no-location message, and the place
 * name and sunset views are hidden. enqueueUpdate schedules the service under job id 2.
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
import pelrano.com.riseset.app.SuntimeApp;
import pelrano.com.riseset.widget.widgetProvider.SmallWidgetProvider;

public final class UpdateSmallWidgetsService extends BaseUpdateWidgetService {

    public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Updates the App Widget Layout.
         *
         * The widget id is mapped to its location, whose sunrise and sunset times are shown in the widget.
         */
        public final void refreshWidget(Context context, int widgetId, SuntimeRepository widgetsRepository) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_small_layout);

            Location selectedLocation = widgetsRepository.findLocation(widgetId);
            // Both lookups are keyed by the app widget id; a present location requires a widget
            // record, or requireNonNull throws before updateAppWidget.
            Widget widget = widgetsRepository.findSunTimes(widgetId);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            DaySunInfoSettings settings = DaySunInfoSettings.COMPANION.fromPreferences(prefs);
            if (selectedLocation != null) {
                Objects.requireNonNull(widget);
                String widgetStyle = widget.getWidgetStyle();
                // Only "system" and "black" are matched; null or any other style gets the light
                // theme.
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

                // Shows the bare place name, not the formatted title used by the larger widgets.
                // The missing state may have hidden it and the sunset time, so both are shown again.
                views.setViewVisibility(R.id.small_place_name, View.VISIBLE);
                views.setViewVisibility(R.id.sunset, View.VISIBLE);
                views.setTextViewText(R.id.small_place_name, selectedLocation.getPlaceName());
                // getCivilSunrise and getCivilSunset feed the sunrise and sunset views, as in the
                // original widget.
                views.setTextViewText(R.id.sunrise, AppUtilsKt.formatDate(context, sunTimes.getCivilSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC()));
                views.setTextViewText(R.id.sunset, AppUtilsKt.formatDate(context, sunTimes.getCivilSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC()));

                WidgetHelper helper = widgetHelper;
                Integer id = selectedLocation.getId();
                // A location with no id throws here, so nothing is pushed for it.
                Objects.requireNonNull(id);
                helper.setupClickAction(
                        context,
                        views,
                        id,
                        widgetId);
            } else {
                // Missing location - instruct the widget to display missing location message
                views.setInt(R.id.small_linear_layout, "setBackgroundResource", widgetHelper.getMissingLocationBackground());
                // The theme methods are skipped in this branch, so the sunrise view's color is set
                // here for the message it now holds.
                views.setTextColor(R.id.sunrise, Color.WHITE);
                views.setTextViewText(R.id.sunrise, context.getString(R.string.no_location_message));
                // INVISIBLE keeps both views' space in the layout; the location branch makes them
                // VISIBLE again.
                views.setViewVisibility(R.id.small_place_name, View.INVISIBLE);
                views.setViewVisibility(R.id.sunset, View.INVISIBLE);
            }

            // Runs in both branches and replaces the widget's views with this RemoteViews.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
        }

        private void applyBlackTheme(RemoteViews views, Widget widget) {
            // The black theme sets the helper's getBlackBackground resource on small_linear_layout
            // through applyDayBackground, then makes all three text views white.
            applyDayBackground(widget.getWidgetTransparency(), views);

            int darkColor = Color.WHITE;
            views.setTextColor(R.id.small_place_name, darkColor);
            views.setTextColor(R.id.sunrise, darkColor);
            views.setTextColor(R.id.sunset, darkColor);
        }

        private void applySystemTheme(RemoteViews views, Widget widget, Resources resources) {
            // Night mode is read only on API 30 and later; older devices always get the light
            // theme for the system style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && resources.getConfiguration().isNightModeActive()) {
                applyBlackTheme(views, widget);
            } else {
                applyLightTheme(views, widget);
            }
        }

        private void applyLightTheme(RemoteViews views, Widget widget) {

            int darkColor = Color.parseColor("#696969");
            views.setTextColor(R.id.small_place_name, darkColor);
            views.setTextColor(R.id.sunrise, darkColor);
            views.setTextColor(R.id.sunset, darkColor);
            // The light theme sets the helper's getLightBackground resource through
            // applyNightBackground; text and background touch different views, so setting the
            // colors first changes nothing.
            applyNightBackground(widget.getWidgetTransparency(), views);
        }

        /**
         * Each of these public helpers resolves a background resource for the given transparency
         * through widgetHelper and sets it on the whole small_linear_layout.
         */
        public final void applyDayBackground(String widgetTransparency, RemoteViews remoteViews) {
            remoteViews.setInt(R.id.small_linear_layout, "setBackgroundResource", widgetHelper.getBlackBackground(widgetTransparency));
        }

        public final void applyNightBackground(String widgetTransparency, RemoteViews remoteViews) {
            remoteViews.setInt(R.id.small_linear_layout, "setBackgroundResource", widgetHelper.getLightBackground(widgetTransparency));
        }

        public final void enqueueUpdate(Context context) {
            // Job id 2 is fixed for this service; JobIntentService needs one id for all work
            // queued for a service class, and the other two services use 1 and 3.
            androidx.core.app.JobIntentService.enqueueWork(
                    context,
                    UpdateSmallWidgetsService.class,
                    2,
                    new Intent(context, UpdateSmallWidgetsService.class));
        }
    }

    @Override
    public Class<?> getProviderClass() {
        // Pairs this service with SmallWidgetProvider.
        return SmallWidgetProvider.class;
    }

    @Override
    public void updateWidget(int widgetId) {
        // The base service's per-widget hook; all rendering stays in the Companion.
        instance.refreshWidget(getServiceContext(), widgetId, getRepository());
    }
}
