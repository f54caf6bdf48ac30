/*
 * Renders the single-time app widget, which shows one chosen sun event for a widget's location. A
 * run queued by enqueueUpdate reaches updateWidget, which passes the service context and
 * repository to Companion.refreshWidget. refreshWidget looks up the location and the stored Widget
 * record, picks a theme from the widget style and fills the title, label and time text. It then
 * pushes the finished RemoteViews to AppWidgetManager. getTimeTypeLabel and formatTimeValue switch
 * on the same one-time type strings, so a new type must be added to both, or either one throws
 * IllegalArgumentException.
 */
package pelrano.com.riseset.widget.service;

import app.adapter.AppUtilsKt;
import adapter.TimezoneUtils;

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

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import widgetupdate.BaseUpdateWidgetService;

import pelrano.com.riseset.R;
import pelrano.com.riseset.app.SuntimeApp;
import pelrano.com.riseset.widget.widgetProvider.OneTimeWidgetProvider;

public final class UpdateOneTimeWidgetService extends BaseUpdateWidgetService {

    /**
     * Single shared Companion; its constructor is private, so this is the only instance, and
     * updateWidget and outside callers both go through it.
     */
    public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Enqueues a work request for the single_time_widget to update.
         * The work will be handled by the UpdateOneTimeWidgetService.
         */
        public final void enqueueUpdate(Context context) {
            // JobIntentService needs the same job id for all work queued for one service class;
            // this service uses 3, while the original and small widget services use 1 and 2.
            androidx.core.app.JobIntentService.enqueueWork(
                    context,
                    UpdateOneTimeWidgetService.class,
                    3,
                    new Intent(context, UpdateOneTimeWidgetService.class));
        }

        /**
         * Updates the App Widget Layout.
         *
         * The widget id is mapped to its location, whose sun times are shown in the widget.
         */
        public final void refreshWidget(Context context, int widgetId, SuntimeRepository widgetsRepository) {
            // A fresh RemoteViews is built on each refresh and sent whole at the end, so every
            // view the widget shows is set again here.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_single_time);

            // The location and the stored widget settings are both keyed by the app widget id; a
            // null location selects the missing-location branch below.
            Location selectedLocation = widgetsRepository.findLocation(widgetId);
            Widget widget = widgetsRepository.findSunTimes(widgetId);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Display settings such as UTC time and the sunshine-change line come from the default
            // shared preferences, so they apply to every widget alike.
            DaySunInfoSettings settings = DaySunInfoSettings.COMPANION.fromPreferences(prefs);

            if (selectedLocation != null) {
                // When a location is present the widget record must exist too; otherwise
                // requireNonNull throws NullPointerException before updateAppWidget runs.
                Objects.requireNonNull(widget);
                String widgetStyle = widget.getWidgetStyle();
                // The constant is compared first, so a null style is allowed and, like any value
                // other than "system" or "black", falls through to the light theme.
                if ("system".equals(widgetStyle)) {
                    Resources resources = context.getResources();
                    applySystemTheme(views, widget, resources);
                } else if ("black".equals(widgetStyle)) {
                    applyBlackTheme(views, widget);
                } else {
                    applyLightTheme(views, widget);
                }

                String timezone = TimezoneUtils.findTimezoneId(selectedLocation.getLat(), selectedLocation.getLng());
                Calendar.getInstance().setTimeZone(TimeZone.getTimeZone(timezone));

                // Each branch sets both panels explicitly, so the content and the missing-location
                // message are never visible together.
                views.setViewVisibility(R.id.missing_location, View.INVISIBLE);
                views.setViewVisibility(R.id.all_content, View.VISIBLE);

                // The place name is substituted into the suntime_widget_title format string
                // through String.format.
                String title = String.format(context.getString(R.string.suntime_widget_title), selectedLocation.getPlaceName());
                views.setTextViewText(R.id.title, title);

                views.setTextViewText(R.id.time_type, getTimeTypeLabel(context, widget));
                views.setTextViewText(R.id.time, formatTimeValue(context, selectedLocation, widget, settings));

                // The change line appears only for sunshineDuration widgets and only when the
                // preference enables it; every other case collapses it with GONE, so it takes no
                // space.
                if ("sunshineDuration".equals(widget.getOneTimeType()) && settings.isShowSunshineDurationChange()) {
                    views.setViewVisibility(R.id.sunshine_duration_diff, View.VISIBLE);
                    views.setTextViewText(R.id.sunshine_duration_diff, sunshineDurationText(selectedLocation));
                } else {
                    views.setViewVisibility(R.id.sunshine_duration_diff, View.GONE);
                }

                WidgetHelper helper = widgetHelper;
                Integer id = selectedLocation.getId();
                // The click action needs the location id, so a location without an id throws here,
                // after the views are built but before they are pushed.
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
                // The missing panel's background comes from the helper, because the theme methods
                // run only when a location exists.
                views.setInt(R.id.missing_location, "setBackgroundResource", widgetHelper.getMissingLocationBackground());
            }

            // Runs in both branches and replaces whatever the widget showed with this RemoteViews.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
        }

        /**
         * Text for the change in sunshine duration between the computed day and the day before, as
         * formatted by formatDayDelta.
         */
        private String sunshineDurationText(Location selectedLocation) {
            // Constructs its own LocationSunTimes from the application context, so a
            // sunshineDuration widget builds LocationSunTimes twice per refresh, once here and
            // once in formatTimeValue.
            Context context = SuntimeApp.companion.getContext();
            LocationSunTimes timeProcessor = new LocationSunTimes(context, selectedLocation, 0, 1);
            // first throws NoSuchElementException if getSunTimes returns an empty list; the first
            // entry is the day the widget reports.
            DaySunInfo daySunInfo = CollectionsKt.first(timeProcessor.getSunTimes());
            return AppUtilsKt.formatDayDelta(
                    daySunInfo,
                    timeProcessor.getNextSunTimes()
            );
        }

        /**
         * Maps the stored one-time type to its localized label. The case strings must match those
         * in formatTimeValue, and a null or unknown type throws IllegalArgumentException, which
         * ends the refresh before anything is pushed.
         */
        private String getTimeTypeLabel(Context context, Widget widget) {
            String oneTimeType = widget.getOneTimeType();
            if (oneTimeType == null) throw new IllegalArgumentException("Unknown time type: " + oneTimeType);
            switch (oneTimeType) {
                case "civilSunrise": {
                    String string = context.getString(R.string.civil_sunrise);
                    return string;
                }
                case "civilSunset": {
                    String string2 = context.getString(R.string.civil_sunset);
                    return string2;
                }
                case "sunrise": {
                    String string3 = context.getString(R.string.sunrise);
                    return string3;
                }
                case "sunset": {
                    String string4 = context.getString(R.string.sunset);
                    return string4;
                }
                case "sunshineDuration": {
                    String string5 = context.getString(R.string.sunshine_duration);
                    return string5;
                }
                case "nauticalSunrise": {
                    String string6 = context.getString(R.string.nautical_sunrise);
                    return string6;
                }
                case "nauticalSunset": {
                    String string7 = context.getString(R.string.nautical_sunset);
                    return string7;
                }
                case "astronomicalSunset": {
                    String string8 = context.getString(R.string.astronomical_sunset);
                    return string8;
                }
                case "astronomicalSunrise": {
                    String string9 = context.getString(R.string.astronomical_sunrise);
                    return string9;
                }
                default: {
                    throw new IllegalArgumentException("Unknown time type: " + oneTimeType);
                }
            }
        }

        /**
         * Sunrise-side twilight types show a range from the deeper dawn to the next lighter one.
         * For example, civilSunrise runs from civil dawn to sunrise and nauticalSunrise from
         * nautical dawn to civil dawn. Sunset-side types run from lighter to deeper: sunset to
         * civil dusk, civil to nautical, nautical to astronomical. Plain sunrise and sunset show a
         * single time. Times use the day's own timezone unless the UTC setting is on.
         * DaySunInfo's civilSunrise/civilSunset are sunrise and sunset proper, its sunrise/sunset
         * civil dawn and dusk.
         */
        private String formatTimeValue(Context context, Location locationCity, Widget widget, DaySunInfoSettings settings) {
            Context cxt = SuntimeApp.companion.getContext();
            LocationSunTimes sunInfo = new LocationSunTimes(cxt, locationCity, 0, 1);
            // The first DaySunInfo supplies every value below; first throws on an empty list.
            DaySunInfo sunTimes = CollectionsKt.first(sunInfo.getSunTimes());

            String oneTimeType = widget.getOneTimeType();
            if (oneTimeType == null) throw new IllegalArgumentException("Unknown time type: " + oneTimeType);
            switch (oneTimeType) {
                case "civilSunrise": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getSunrise(), sunTimes.getCivilSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "civilSunset": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getCivilSunset(), sunTimes.getSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "sunrise": {
                    return AppUtilsKt.formatDate(context, sunTimes.getCivilSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "sunset": {
                    return AppUtilsKt.formatDate(context, sunTimes.getCivilSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "sunshineDuration": {
                    // Day length uses neither the timezone nor the UTC setting; formatDayLength
                    // works from the DaySunInfo alone.
                    return AppUtilsKt.formatDayLength(sunTimes);
                }
                case "nauticalSunrise": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getNauticalSunrise(), sunTimes.getSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "nauticalSunset": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getSunset(), sunTimes.getNauticalSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "astronomicalSunset": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getNauticalSunset(), sunTimes.getAstronomicalSunset(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                case "astronomicalSunrise": {
                    return AppUtilsKt.formatDateRange(context, sunTimes.getAstronomicalSunrise(), sunTimes.getNauticalSunrise(), sunTimes.getTimezoneIdentifier(), settings.isShowTimeUTC());
                }
                default: {
                    // Reached for any string not listed above, for example a type that was added
                    // to getTimeTypeLabel but not here.
                    throw new IllegalArgumentException("Unknown time type: " + oneTimeType);
                }
            }
        }

        /**
         * Sets the black background at the widget's transparency and makes all four text views
         * white, including the sunshine-change line whether or not it is shown.
         */
        private void applyBlackTheme(RemoteViews views, Widget widget) {
            widgetHelper.applyBlackBackground(widget.getWidgetTransparency(), views);

            views.setTextColor(R.id.title, Color.WHITE);

            views.setTextColor(R.id.time_type, Color.WHITE);

            views.setTextColor(R.id.time, Color.WHITE);

            views.setTextColor(R.id.sunshine_duration_diff, Color.WHITE);
        }

        private void applySystemTheme(RemoteViews views, Widget widget, Resources resources) {
            // Configuration.isNightModeActive exists only from API 30 (R); the SDK check guards
            // the call, so on older devices the system style always renders light.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && resources.getConfiguration().isNightModeActive()) {
                applyBlackTheme(views, widget);
            } else {
                applyLightTheme(views, widget);
            }
        }

        private void applyLightTheme(RemoteViews views, Widget widget) {
            // Unlike the black theme, this accepts a null widget and passes a null transparency to
            // the helper.
            widgetHelper.applyLightBackground(widget != null ? widget.getWidgetTransparency() : null, views);

            // One gray shade is used for all four text views.
            int textColor = Color.parseColor("#696969");

            views.setTextColor(R.id.title, textColor);

            views.setTextColor(R.id.time_type, textColor);

            views.setTextColor(R.id.time, textColor);

            views.setTextColor(R.id.sunshine_duration_diff, textColor);
        }
    }

    @Override
    public Class<?> getProviderClass() {
        // Pairs this service with OneTimeWidgetProvider; the original and small services return
        // their own providers.
        return OneTimeWidgetProvider.class;
    }

    @Override
    public void updateWidget(int widgetId) {
        // Hook the base service calls for one widget id; it supplies the service context and
        // repository, and the Companion does the rendering.
        instance.refreshWidget(getServiceContext(), widgetId, getRepository());
    }
}
