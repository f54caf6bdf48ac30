/*
 * Shared helpers for the app's screens and widgets. They read and write flags and saved
 * coordinates in the default shared preferences, gate premium features behind a purchase dialog,
 * format times, ranges and civil day length from a DaySunInfo, and schedule widget refreshes.
 * Premium checks read per-feature booleans that the set* methods write. The day-length and daytime
 * helpers follow one rule set for a missing sunrise or sunset. When both are absent, they fall
 * back to a hemisphere-aware summer test.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import base.BaseActivity;

import app.model.DaySunInfo;
import app.model.PremiumFeature;

import premium.dialog.PremiumDialog;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.SkuDetails;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import pelrano.com.riseset.R;
import pelrano.com.riseset.widget.UpdateWidgetsWorker;
import pelrano.com.riseset.widget.service.UpdateOneTimeWidgetService;
import pelrano.com.riseset.widget.service.UpdateOriginalWidgetsService;
import pelrano.com.riseset.widget.service.UpdateSmallWidgetsService;

public abstract class AppUtilsKt {
    /**
     * Runs the callback once with each widget id currently placed for the provider class cls; with
     * no placed widgets it is never called.
     */
    public static final void forEachWidget(Context context, Class cls, Function1 updateWidgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(updateWidgetId, "updateWidgetId");
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
        Intrinsics.checkNotNull(appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            updateWidgetId.invoke(Integer.valueOf(appWidgetId));
        }
    }

    /**
     * Runs runWhenPremium if the feature is unlocked or canUseWithoutPaying returns true.
     * Otherwise it shows the purchase dialog with dialogCallback, which may be null, and logs a
     * premiumDialogShown event whose premiumFeature parameter is the enum name.
     */
    public static final void requirePremium(BaseActivity activity, PremiumFeature premiumFeature, Function0 canUseWithoutPaying, Function0 dialogCallback, Function0 runWhenPremium) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(premiumFeature, "premiumFeature");
        Intrinsics.checkNotNullParameter(canUseWithoutPaying, "canUseWithoutPaying");
        Intrinsics.checkNotNullParameter(runWhenPremium, "runWhenPremium");
        // hasPremium is checked first, so canUseWithoutPaying is invoked only when the feature has
        // not been bought.
        if (hasPremium(activity, premiumFeature) || ((Boolean) canUseWithoutPaying.invoke()).booleanValue()) {
            runWhenPremium.invoke();
            return;
        }
        PremiumDialog.INSTANCE.createDialog(activity, premiumFeature, dialogCallback).show();
        Bundle bundle = new Bundle();
        bundle.putString("premiumFeature", premiumFeature.name());
        AnalyticsKt.logEvent(activity, "premiumDialogShown", bundle);
    }

    // Default-argument variant: bit 8 of the mask means the dialog callback was left out.
    public static void requirePremium$default(BaseActivity activity, PremiumFeature premiumFeature, Function0 canUseWithoutPaying, Function0 dialogCallback, Function0 runWhenPremium, int mask, Object marker) {
        if ((mask & 8) != 0) {
            dialogCallback = null;
        }
        requirePremium(activity, premiumFeature, canUseWithoutPaying, dialogCallback, runWhenPremium);
    }

    /**
     * Formats a single instant as a time of day in the given zone, or in UTC when useUtc is set; a
     * null time gives the noData string.
     */
    public static final String formatDate(Context context, Long time, String timezone, boolean useUtc) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        if (time == null) {
            String string = context.getString(R.string.noData);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        // A fresh Formatter is needed for each call because DateUtils.formatDateRange appends to
        // the one it is given, so a reused one would accumulate earlier results.
        Formatter formatter = new Formatter(new StringBuilder(50), Locale.getDefault());
        String zone = useUtc ? "UTC" : timezone;
        // Flag 1 is DateUtils.FORMAT_SHOW_TIME, and passing the same instant as start and end
        // yields one time rather than a range.
        String formatted = DateUtils.formatDateRange(context, formatter, time.longValue(), time.longValue(), 1, zone).toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }

    /**
     * Joins two optional instants with an en dash and leaves an open side blank when only one is
     * known. For example, only an end gives a dash followed by that time, and both null gives the
     * noData string.
     */
    public static final String formatDateRange(Context context, Long start, Long end, String timezone, boolean useUtc) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        String string = context.getString(R.string.noData);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        if (start != null || end != null) {
            if (start == null) {
                return "–" + formatDate(context, end, timezone, useUtc);
            }
            if (end == null) {
                return formatDate(context, start, timezone, useUtc) + "–";
            }
            return formatDate(context, start, timezone, useUtc) + "–" + formatDate(context, end, timezone, useUtc);
        }
        return string;
    }

    /**
     * Gives the change in day length since yesterday as a suffix such as " (+3m)" or " (-45s)", or
     * an empty string when the lengths match to the second.
     */
    public static final String formatDayDelta(DaySunInfo today, DaySunInfo yesterday) {
        Intrinsics.checkNotNullParameter(today, "today");
        Intrinsics.checkNotNullParameter(yesterday, "yesterday");
        long dayLength = (getDayLength(today) - getDayLength(yesterday)) / 1000;
        if (dayLength == 0) {
            return "";
        }
        // Only a positive delta gets an explicit plus; a negative one gets its minus from the
        // number itself.
        StringBuilder sb = new StringBuilder(dayLength > 0 ? " (+" : " (");
        // Differences of at least 60 s are shown in minutes rounded to the nearest whole minute,
        // so +150 s becomes " (+3m)"; smaller ones stay in seconds.
        if (Math.abs(dayLength) >= 60) {
            sb.append(MathKt.roundToInt(((float) dayLength) / ((float) 60)) + "m)");
        } else {
            sb.append(dayLength + "s)");
        }
        return sb.toString();
    }

    /**
     * Splits milliseconds into whole hours and leftover whole minutes, dropping seconds. For
     * example, 45,000,000 ms is 45,000 s, which is 12 h, and 750 − 720 = 30 min, giving "12h 30m".
     */
    private static final String formatDuration(long millis) {
        long millisPerSecond = 1000;
        long hours = (millis / millisPerSecond) / 3600;
        long sixty = 60;
        return hours + "h " + (((millis / millisPerSecond) / sixty) - (sixty * hours)) + "m";
    }

    /**
     * Civil day length of the given day, formatted as hours and minutes.
     */
    public static final String formatDayLength(DaySunInfo today) {
        Intrinsics.checkNotNullParameter(today, "today");
        return formatDuration(getDayLength(today));
    }

    // Without sunrise and sunset the whole day is either light or dark.
    private static final long getDayLength(DaySunInfo daySunInfo) {
        // Covers the four sunrise/sunset null combinations; the result is civil daylight in
        // milliseconds, and 86400000 is one day.
        if (daySunInfo.getCivilSunrise() != null || daySunInfo.getCivilSunset() != null) {
            if (daySunInfo.getCivilSunrise() == null || daySunInfo.getCivilSunset() != null) {
                if (daySunInfo.getCivilSunrise() == null || daySunInfo.getCivilSunset() == null) {
                    // Reached only with sunset known and sunrise missing: daylight runs from the
                    // start of the day to sunset.
                    return daySunInfo.getCivilSunset().longValue() - daySunInfo.getDayStartTimeInMillis();
                }
                // A sunset earlier than sunrise means daylight spans midnight, so one day is
                // added. Sunset 3,600,000 and sunrise 82,800,000 give 3,600,000 + 86,400,000 −
                // 82,800,000 = 7,200,000 ms, which is two hours.
                if (daySunInfo.getCivilSunset().longValue() - daySunInfo.getCivilSunrise().longValue() < 0) {
                    return (daySunInfo.getCivilSunset().longValue() + 86400000) - daySunInfo.getCivilSunrise().longValue();
                }
                long sunsetMillis = daySunInfo.getCivilSunset().longValue();
                Long sunrise = daySunInfo.getCivilSunrise();
                Intrinsics.checkNotNull(sunrise);
                return sunsetMillis - sunrise.longValue();
            }
            // Sunrise known and sunset missing: daylight runs from sunrise to the end of the day,
            // taken as day start plus 24 h.
            long dayEndTimeInMillis = daySunInfo.getDayStartTimeInMillis() + 86400000;
            Long sunrise = daySunInfo.getCivilSunrise();
            Intrinsics.checkNotNull(sunrise);
            return dayEndTimeInMillis - sunrise.longValue();
        }
        if (isDaylightSavingPeriod(daySunInfo)) {
            return 86400000L;
        }
        return 0L;
    }

    /**
     * Coordinates are stored as floats under lat and lon and widened to double; an unset value
     * reads as 0.0.
     */
    public static final double getLatitude(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getFloat("lat", 0.0f);
    }

    public static final double getLongitude(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getFloat("lon", 0.0f);
    }

    /**
     * Picks the message resource for the feature and formats the product's localized price into
     * it; any other feature value throws NoWhenBranchMatchedException.
     */
    public static final String getPremiumMessage(Context context, PremiumFeature premiumFeature, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(premiumFeature, "premiumFeature");
        Intrinsics.checkNotNullParameter(skuDetails, "product");
        int messageId;
        switch (premiumFeature) {
            case UNLIMITED_LOCATIONS:
                messageId = R.string.premium_dialog_unlimited_locations_message;
                break;
            case MORE_DETAILS:
                messageId = R.string.premium_dialog_more_details_message;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(messageId, skuDetails.getPrice());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final String getPlace(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getString("place", "");
    }

    /**
     * Every preference helper here goes through the app's default SharedPreferences, so they all
     * share one key space.
     */
    public static final SharedPreferences getPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        return preferences;
    }

    public static final boolean hasClickedMoreDetails(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getBoolean("hasClickedMoreDetailsCard", false);
    }

    /**
     * Each feature has its own purchase flag, written by setUnlimitedLocations or
     * setPremiumMoreDetails; any other feature is reported as not unlocked.
     */
    public static final boolean hasPremium(Activity activity, PremiumFeature premiumFeature) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(premiumFeature, "premiumFeature");
        if (premiumFeature == PremiumFeature.UNLIMITED_LOCATIONS) {
            return getPreferences(activity).getBoolean("hasUnlimitedLocations", false);
        }
        if (premiumFeature == PremiumFeature.MORE_DETAILS) {
            return getPreferences(activity).getBoolean("hasPremiumMoreDetails", false);
        }
        return false;
    }

    /**
     * Decides whether time falls in civil daylight using the same missing-value rules as
     * getDayLength. With neither sunrise nor sunset it uses the summer test; with only a sunset it
     * means before sunset; with only a sunrise it means from sunrise on.
     */
    public static final boolean isDaytime(long time, DaySunInfo daySunInfo) {
        Intrinsics.checkNotNullParameter(daySunInfo, "daySunInfo");
        if (daySunInfo.getCivilSunrise() == null && daySunInfo.getCivilSunset() == null) {
            return isDaylightSavingPeriod(daySunInfo);
        }
        if (daySunInfo.getCivilSunrise() == null && daySunInfo.getCivilSunset() != null) {
            return time < daySunInfo.getCivilSunset().longValue();
        }
        if (daySunInfo.getCivilSunrise() != null && daySunInfo.getCivilSunset() == null) {
            return time >= daySunInfo.getCivilSunrise().longValue();
        }
        Long sunrise = daySunInfo.getCivilSunrise();
        Intrinsics.checkNotNull(sunrise);
        // With both known, daylight is the half-open interval from sunrise up to but not including
        // sunset.
        if (time >= sunrise.longValue()) {
            Long sunset = daySunInfo.getCivilSunset();
            Intrinsics.checkNotNull(sunset);
            if (time < sunset.longValue()) {
                return true;
            }
        }
        return false;
    }

    // True in the local summer half-year: 21 March to 23 September in the north, the rest of the year in the south.
    private static final boolean isDaylightSavingPeriod(DaySunInfo daySunInfo) {
        // A latitude of exactly 0 counts as southern.
        boolean northern = daySunInfo.getLat() > 0.0d;
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(daySunInfo.getTimezoneIdentifier()));
        // Calendar field 2 is MONTH, zero-based, so 2 is March. Field 1 is YEAR, which keeps its
        // current value; the time is midnight, and field 14 is MILLISECOND.
        instance.set(instance.get(1), 2, 21, 0, 0, 0);
        instance.set(14, 0);
        long timeInMillis = instance.getTimeInMillis();
        Calendar instance2 = Calendar.getInstance(TimeZone.getTimeZone(daySunInfo.getTimezoneIdentifier()));
        // Month 8 is September; both bounds fall at midnight in the day's own time zone.
        instance2.set(instance2.get(1), 8, 23, 0, 0, 0);
        instance2.set(14, 0);
        long timeInMillis2 = instance2.getTimeInMillis();
        long dayStartTimeInMillis = daySunInfo.getDayStartTimeInMillis();
        // The interval is half-open, and its year is the current year from the clock, not the year
        // of the day start.
        boolean inRange = timeInMillis <= dayStartTimeInMillis && dayStartTimeInMillis < timeInMillis2;
        // The northern result is inRange itself; the southern one is its negation.
        return northern && inRange || !northern && !inRange;
    }

    public static final void setSavedVersionCode(Context context, int versionCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putInt("versionCode", versionCode);
        // apply() updates the in-memory values at once and writes to disk in the background; every
        // setter below works the same way.
        edit.apply();
    }

    /**
     * Schedules the periodic widget refresh job every 30 minutes under the unique name
     * UpdateWidgets.
     */
    public static final void scheduleWidgetUpdates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(UpdateWidgetsWorker.class, 30, TimeUnit.MINUTES).build();
        // KEEP leaves an already scheduled job untouched, so repeated calls do not restart its
        // period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("UpdateWidgets", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    public static final void setClickedMoreDetails(Context context, boolean clicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean("hasClickedMoreDetailsCard", clicked);
        edit.apply();
    }

    public static final void setPremiumMoreDetails(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean("hasPremiumMoreDetails", enabled);
        edit.apply();
    }

    public static final void setUnlimitedLocations(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean("hasUnlimitedLocations", enabled);
        edit.apply();
    }

    public static final void setShowWhatsNewInVersion2Dialog(Context context, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean("showWhatsNewInVersion2Dialog", show);
        edit.apply();
    }

    /**
     * The promo shows only while the feature is unbought and its card has not been clicked.
     */
    public static final boolean shouldShowMoreDetailsPromo(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (hasPremium(activity, PremiumFeature.MORE_DETAILS) || hasClickedMoreDetails(activity)) {
            return false;
        }
        return true;
    }

    public static final boolean shouldShowRateDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults to true, so the dialog shows until one of its answers turns the flag off.
        return getPreferences(context).getBoolean("showRateDialog", true);
    }

    public static final void setShowRateDialog(Context context, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean("showRateDialog", show);
        edit.apply();
    }

    /**
     * Defaults to false, so the dialog appears only after setShowWhatsNewInVersion2Dialog stores
     * true.
     */
    public static final boolean shouldShowWhatsNew(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getBoolean("showWhatsNewInVersion2Dialog", false);
    }

    /**
     * Asks each of the three widget update services to enqueue an update.
     */
    public static final void updateAllWidgets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UpdateOriginalWidgetsService.instance.enqueueUpdate(context);
        UpdateSmallWidgetsService.instance.enqueueUpdate(context);
        UpdateOneTimeWidgetService.instance.enqueueUpdate(context);
    }
}
