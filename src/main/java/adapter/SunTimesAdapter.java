/*
 * Renders a list of DaySunInfo days as RecyclerView rows. Each row shows a date with sunrise and
 * sunset times, plus optional twilight ranges and day length chosen by a DaySunInfoSettings
 * object. Row 0 is inflated from a card layout with an icon and a title holding the place name,
 * and all later rows use a plainer layout. DayHolder wraps whichever binding was inflated and
 * exposes the same content views in both cases. On row 0 the icon, card background and text
 * colours follow whether it is currently daytime for that day, while later rows get one fixed tint
 * on their sunrise and sunset drawables. setDays replaces the list and stores the entry that comes
 * before it, which row 0's day-length change is measured against.
 */
package adapter;

import databinding.CardBinding;
import databinding.DayContentBinding;
import databinding.DayWithoutMenuBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppUtilsKt;

import app.model.DaySunInfo;
import app.model.DaySunInfoSettings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import pelrano.com.riseset.R;

public final class SunTimesAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    /**
     * The three colours are resolved from resources once in the constructor and are not looked up
     * again by this adapter.
     */
    private final int colorNight;
    private final int colorDay;
    private final DaySunInfoSettings settings;
    private final Context context;
    /**
     * Kept by reference, not copied, and replaced as a whole by setDays.
     */
    private ArrayList days;
    /**
     * Null until setDays runs. getPreviousDay needs it for position 0, so row 0's sunshine change
     * can only be bound after setDays.
     */
    private DaySunInfo yesterday;
    private final String placeName;
    private final int colorDefault;

    public SunTimesAdapter(ArrayList<DaySunInfo> list, String placeName, Context context, DaySunInfoSettings settings) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.days = list;
        this.placeName = placeName;
        this.context = context;
        this.settings = settings;
        this.colorDay = ContextCompat.getColor(context, R.color.sun_day_text);
        this.colorNight = ContextCompat.getColor(context, R.color.sun_night_text);
        this.colorDefault = ContextCompat.getColor(context, R.color.sun_default_text);
    }

    /**
     * Applies one colour to every collected text and to both the sunrise and sunset drawables. The
     * null check is needed because the collected list includes the title view, which is null for
     * the plain layout.
     */
    private final void tintSunTexts(DayHolder dayHolder, boolean isDaytime) {
        int color = isDaytime ? this.colorDay : this.colorNight;
        Iterator it = dayHolder.getTextViews().iterator();
        while (it.hasNext()) {
            TextView textView = (TextView) it.next();
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
        tintSunriseDrawable(dayHolder, color);
        tintSunsetDrawable(dayHolder, color);
    }

    /**
     * Returns the entry just before the given position, for example days[2] for position 3.
     * Position 0 has no earlier entry, so the stored yesterday is returned, and the null check
     * fails if setDays never ran.
     */
    private final DaySunInfo getPreviousDay(int position) {
        DaySunInfo daySunInfo;
        if (position > 0) {
            daySunInfo = (DaySunInfo) this.days.get(position - 1);
        } else {
            DaySunInfo value = this.yesterday;
            Intrinsics.checkNotNull(value);
            daySunInfo = value;
        }
        Intrinsics.checkNotNull(daySunInfo);
        return daySunInfo;
    }

    // Tints the first compound drawable and puts it back as the left drawable.
    private final void tintSunriseDrawable(DayHolder dayHolder, int color) {
        // Throws NoSuchElementException when sunriseText has no compound drawable at all, so the
        // layout must give it one. SRC_IN keeps the drawable's shape and replaces its colours with
        // the tint.
        Drawable[] drawables = dayHolder.getSunriseTextView().getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(drawables, "getCompoundDrawables(...)");
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Drawable wrapped = DrawableCompat.wrap(drawable);
                Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(...)");
                wrapped.setTint(color);
                wrapped.setTintMode(PorterDuff.Mode.SRC_IN);
                dayHolder.getSunriseTextView().setCompoundDrawablesWithIntrinsicBounds(wrapped, (Drawable) null, (Drawable) null, (Drawable) null);
                return;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    // Tints the first compound drawable and puts it back as the left drawable.
    private final void tintSunsetDrawable(DayHolder dayHolder, int color) {
        // Follows the same rules as the sunrise version, applied to sunsetText.
        Drawable[] drawables = dayHolder.getSunsetTextView().getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(drawables, "getCompoundDrawables(...)");
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Drawable wrapped = DrawableCompat.wrap(drawable);
                Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(...)");
                wrapped.setTint(color);
                wrapped.setTintMode(PorterDuff.Mode.SRC_IN);
                dayHolder.getSunsetTextView().setCompoundDrawablesWithIntrinsicBounds(wrapped, (Drawable) null, (Drawable) null, (Drawable) null);
                return;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * The main sunrise and sunset lines show the civil sunrise and civil sunset values, each
     * formatted in the day's time zone or in UTC depending on settings.
     */
    public void bindDay(DayHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.days.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        DaySunInfo day = (DaySunInfo) obj;
        holder.getDateView().setText(day.getDate());

        holder.getSunriseView().setText(AppUtilsKt.formatDate(this.context, day.getCivilSunrise(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
        holder.getSunsetView().setText(AppUtilsKt.formatDate(this.context, day.getCivilSunset(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));

        // Only the card layout of row 0 has an icon view, so this null test decides the row kind.
        // The card follows the live clock, while plain rows get the default colour.
        if (holder.getIconView() != null) {
            // Compares the current time against this day, so the day or night look only changes
            // when the row is bound again.
            boolean isDaytime = AppUtilsKt.isDaytime(System.currentTimeMillis(), day);
            if (isDaytime) {
                holder.getIconView().setImageResource(R.drawable.sun_icon_day);
                holder.getCardView().setBackgroundResource(R.drawable.sun_card_day);
            } else {
                holder.getIconView().setImageResource(R.drawable.sun_icon_night);
                holder.getCardView().setBackgroundResource(R.drawable.sun_card_night);
            }
            tintSunTexts(holder, isDaytime);
        } else {
            tintSunriseDrawable(holder, this.colorDefault);
            tintSunsetDrawable(holder, this.colorDefault);
        }

        // Null on the plain layout, so only row 0 shows the place name.
        if (holder.getTitleView() != null) {
            holder.getTitleView().setText(this.placeName);
        }

        // The settings ending in Today affect only the first row, while those ending in All affect
        // every row.
        boolean isToday = position == 0;
        // Each detail row either receives its text or is hidden with visibility 8, which is
        // View.GONE. The morning ranges run from astronomical sunrise to nautical sunrise, from
        // nautical sunrise to sunrise, and from sunrise to civil sunrise. The evening ranges
        // mirror them: civil sunset to sunset, sunset to nautical sunset, and nautical sunset to
        // astronomical sunset.
        if (this.settings.isShowDetails()) {
            if (this.settings.isAstronomicalSunriseAll() || (this.settings.isAstronomicalSunriseToday() && isToday)) {
                holder.getAstronomicalSunriseValue().setText(AppUtilsKt.formatDateRange(this.context, day.getAstronomicalSunrise(), day.getNauticalSunrise(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getAstronomicalSunriseRow().setVisibility(8);
            }

            if (this.settings.isNauticalSunriseAll() || (this.settings.isNauticalSunriseToday() && isToday)) {
                holder.getNauticalSunriseValue().setText(AppUtilsKt.formatDateRange(this.context, day.getNauticalSunrise(), day.getSunrise(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getNauticalSunriseRow().setVisibility(8);
            }

            if (this.settings.isCivilSunriseAll() || (this.settings.isCivilSunriseToday() && isToday)) {
                holder.getCivilSunriseValue().setText(AppUtilsKt.formatDateRange(this.context, day.getSunrise(), day.getCivilSunrise(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getCivilSunriseRow().setVisibility(8);
            }

            if (this.settings.isCivilSunsetAll() || (this.settings.isCivilSunsetToday() && isToday)) {
                holder.getCivilSunsetValue().setText(AppUtilsKt.formatDateRange(this.context, day.getCivilSunset(), day.getSunset(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getCivilSunsetRow().setVisibility(8);
            }

            if (this.settings.isNauticalSunsetAll() || (this.settings.isNauticalSunsetToday() && isToday)) {
                holder.getNauticalSunsetValue().setText(AppUtilsKt.formatDateRange(this.context, day.getSunset(), day.getNauticalSunset(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getNauticalSunsetRow().setVisibility(8);
            }

            if (this.settings.isAstronomicalSunsetAll() || (this.settings.isAstronomicalSunsetToday() && isToday)) {
                holder.getAstronomicalSunsetValue().setText(AppUtilsKt.formatDateRange(this.context, day.getNauticalSunset(), day.getAstronomicalSunset(), day.getTimezoneIdentifier(), this.settings.isShowTimeUTC()));
            } else {
                holder.getAstronomicalSunsetRow().setVisibility(8);
            }

            // Day length follows the same All or Today rule. Its change against the previous day
            // is written only when the change setting is on; otherwise sunshineChange is left
            // untouched.
            if (this.settings.isShowSunshineDurationAll() || (this.settings.isShowSunshineDurationToday() && isToday)) {
                holder.getSunshineValue().setText(AppUtilsKt.formatDayLength(day));
                if (this.settings.isShowSunshineDurationChange()) {
                    TextView sunshineChange = holder.getSunshineChange();
                    // For row 2 the comparison uses days[1], and for row 0 it uses the stored
                    // yesterday.
                    DaySunInfo previousDay = getPreviousDay(position);
                    sunshineChange.setText(AppUtilsKt.formatDayDelta(day, previousDay));
                }
            } else {
                holder.getSunshineRow().setVisibility(8);
            }
        } else {
            // With details off, all seven detail rows are hidden, day length included.
            Iterator it = holder.getRows().iterator();
            while (it.hasNext()) {
                ((LinearLayout) it.next()).setVisibility(8);
            }
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // viewType comes from getItemViewType: 0 gives the card layout for the first row, and any
        // other value gives the plain one, with the other binding passed as null.
        if (viewType == 0) {
            return new DayHolder(CardBinding.inflate(inflater, parent, false), null);
        }
        return new DayHolder(null, DayWithoutMenuBinding.inflate(inflater, parent, false));
    }

    /**
     * Both arguments must be non-null. yesterday is the entry before list[0] and serves only the
     * sunshine change of row 0. Every row is rebound.
     */
    public final void setDays(ArrayList list, DaySunInfo yesterday) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(yesterday, "yesterday");
        this.days = list;
        this.yesterday = yesterday;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row differs, so card holders are bound only to position 0 and plain
        // holders only to later positions.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((DayHolder) holder, position);
    }

    /**
     * Static because it runs inside the super call. It takes the card root when a card binding is
     * given and otherwise the plain root, failing the null check if both bindings are null.
     */
    private static ConstraintLayout rootViewOf(CardBinding cardBinding, DayWithoutMenuBinding dayWithoutMenuBinding) {
        ConstraintLayout rootView;
        if (cardBinding == null || (rootView = cardBinding.getRoot()) == null) {
            Intrinsics.checkNotNull(dayWithoutMenuBinding);
            rootView = dayWithoutMenuBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        }
        return rootView;
    }

    /**
     * Collects every view bindDay touches from whichever binding was inflated, so bindDay does not
     * need to know which layout it has. The card view and the content exist in both layouts, while
     * icon and title come only from the card layout and are null otherwise.
     */
    public final class DayHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView sunriseView;
        private final TextView sunriseTextView;
        private final TextView sunsetView;
        private final TextView sunsetTextView;
        private final ImageView iconView;
        private final LinearLayout sunshineRow;
        private final TextView sunshineValue;
        private final TextView sunshineChange;
        /**
         * Every text view that tintSunTexts colours; it may contain a null title.
         */
        private final ArrayList textViews;
        /**
         * The seven detail rows, which are hidden together when details are off.
         */
        private final ArrayList rows;
        private final CardView cardView;
        private final DayContentBinding contentBinding;
        private final TextView titleView;
        private final LinearLayout astronomicalSunriseRow;
        /**
         * The label views are never written by bindDay and are kept so tintSunTexts can colour
         * them.
         */
        private final TextView astronomicalSunriseLabel;
        private final TextView astronomicalSunriseValue;
        private final LinearLayout nauticalSunriseRow;
        private final TextView nauticalSunriseLabel;
        private final TextView nauticalSunriseValue;
        private final LinearLayout civilSunriseRow;
        private final TextView civilSunriseLabel;
        private final TextView civilSunriseValue;
        private final LinearLayout civilSunsetRow;
        private final TextView civilSunsetLabel;
        private final TextView civilSunsetValue;
        private final LinearLayout nauticalSunsetRow;
        private final TextView nauticalSunsetLabel;
        private final TextView nauticalSunsetValue;
        private final LinearLayout astronomicalSunsetRow;
        private final TextView astronomicalSunsetLabel;
        private final TextView astronomicalSunsetValue;
        private final TextView sunshineLabel;

        // Exactly one of the two bindings is given: the card layout for today, the plain one for other days.
        public DayHolder(CardBinding cardBinding, DayWithoutMenuBinding dayWithoutMenuBinding) {
            super(rootViewOf(cardBinding, dayWithoutMenuBinding));

            CardView cardView;
            // The card binding's view is used when present, and the plain binding is read only
            // when there is no card binding.
            if (cardBinding == null || (cardView = cardBinding.cardView) == null) {
                Intrinsics.checkNotNull(dayWithoutMenuBinding);
                cardView = dayWithoutMenuBinding.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
            }
            this.cardView = cardView;

            DayContentBinding dayContentBinding;
            if (cardBinding == null || (dayContentBinding = cardBinding.content) == null) {
                Intrinsics.checkNotNull(dayWithoutMenuBinding);
                dayContentBinding = dayWithoutMenuBinding.content;
                Intrinsics.checkNotNullExpressionValue(dayContentBinding, "content");
            }
            // Both layouts share this one content binding, so the rest of the constructor reads
            // only from it.
            this.contentBinding = dayContentBinding;

            TextView date = dayContentBinding.date;
            Intrinsics.checkNotNullExpressionValue(date, "date");
            this.dateView = date;

            TextView sunrise = dayContentBinding.sunrise;
            Intrinsics.checkNotNullExpressionValue(sunrise, "sunrise");
            this.sunriseView = sunrise;

            TextView sunriseText = dayContentBinding.sunriseText;
            Intrinsics.checkNotNullExpressionValue(sunriseText, "sunriseText");
            this.sunriseTextView = sunriseText;

            TextView sunset = dayContentBinding.sunset;
            Intrinsics.checkNotNullExpressionValue(sunset, "sunset");
            this.sunsetView = sunset;

            TextView sunsetText = dayContentBinding.sunsetText;
            Intrinsics.checkNotNullExpressionValue(sunsetText, "sunsetText");
            this.sunsetTextView = sunsetText;

            // Null on the plain layout; bindDay checks for this before using either view.
            this.iconView = cardBinding != null ? cardBinding.iconView : null;
            this.titleView = cardBinding != null ? cardBinding.titleView : null;

            LinearLayout astronomicalSunriseContainer = dayContentBinding.astronomicalSunriseContainer;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunriseContainer, "astronomicalSunriseContainer");
            this.astronomicalSunriseRow = astronomicalSunriseContainer;
            TextView astronomicalSunriseText = dayContentBinding.astronomicalSunriseText;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunriseText, "astronomicalSunriseText");
            this.astronomicalSunriseLabel = astronomicalSunriseText;
            TextView astronomicalSunrise = dayContentBinding.astronomicalSunrise;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunrise, "astronomicalSunrise");
            this.astronomicalSunriseValue = astronomicalSunrise;

            LinearLayout nauticalSunriseContainer = dayContentBinding.nauticalSunriseContainer;
            Intrinsics.checkNotNullExpressionValue(nauticalSunriseContainer, "nauticalSunriseContainer");
            this.nauticalSunriseRow = nauticalSunriseContainer;
            TextView nauticalSunriseText = dayContentBinding.nauticalSunriseText;
            Intrinsics.checkNotNullExpressionValue(nauticalSunriseText, "nauticalSunriseText");
            this.nauticalSunriseLabel = nauticalSunriseText;
            TextView nauticalSunrise = dayContentBinding.nauticalSunrise;
            Intrinsics.checkNotNullExpressionValue(nauticalSunrise, "nauticalSunrise");
            this.nauticalSunriseValue = nauticalSunrise;

            LinearLayout civilSunriseContainer = dayContentBinding.civilSunriseContainer;
            Intrinsics.checkNotNullExpressionValue(civilSunriseContainer, "civilSunriseContainer");
            this.civilSunriseRow = civilSunriseContainer;
            TextView civilSunriseText = dayContentBinding.civilSunriseText;
            Intrinsics.checkNotNullExpressionValue(civilSunriseText, "civilSunriseText");
            this.civilSunriseLabel = civilSunriseText;
            TextView civilSunrise = dayContentBinding.civilSunrise;
            Intrinsics.checkNotNullExpressionValue(civilSunrise, "civilSunrise");
            this.civilSunriseValue = civilSunrise;

            LinearLayout civilSunsetContainer = dayContentBinding.civilSunsetContainer;
            Intrinsics.checkNotNullExpressionValue(civilSunsetContainer, "civilSunsetContainer");
            this.civilSunsetRow = civilSunsetContainer;
            TextView civilSunsetText = dayContentBinding.civilSunsetText;
            Intrinsics.checkNotNullExpressionValue(civilSunsetText, "civilSunsetText");
            this.civilSunsetLabel = civilSunsetText;
            TextView civilSunset = dayContentBinding.civilSunset;
            Intrinsics.checkNotNullExpressionValue(civilSunset, "civilSunset");
            this.civilSunsetValue = civilSunset;

            LinearLayout nauticalSunsetContainer = dayContentBinding.nauticalSunsetContainer;
            Intrinsics.checkNotNullExpressionValue(nauticalSunsetContainer, "nauticalSunsetContainer");
            this.nauticalSunsetRow = nauticalSunsetContainer;
            TextView nauticalSunsetText = dayContentBinding.nauticalSunsetText;
            Intrinsics.checkNotNullExpressionValue(nauticalSunsetText, "nauticalSunsetText");
            this.nauticalSunsetLabel = nauticalSunsetText;
            TextView nauticalSunset = dayContentBinding.nauticalSunset;
            Intrinsics.checkNotNullExpressionValue(nauticalSunset, "nauticalSunset");
            this.nauticalSunsetValue = nauticalSunset;

            LinearLayout astronomicalSunsetContainer = dayContentBinding.astronomicalSunsetContainer;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunsetContainer, "astronomicalSunsetContainer");
            this.astronomicalSunsetRow = astronomicalSunsetContainer;
            TextView astronomicalSunsetText = dayContentBinding.astronomicalSunsetText;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunsetText, "astronomicalSunsetText");
            this.astronomicalSunsetLabel = astronomicalSunsetText;
            TextView astronomicalSunset = dayContentBinding.astronomicalSunset;
            Intrinsics.checkNotNullExpressionValue(astronomicalSunset, "astronomicalSunset");
            this.astronomicalSunsetValue = astronomicalSunset;

            LinearLayout sunshineDurationContainer = dayContentBinding.sunshineDurationContainer;
            Intrinsics.checkNotNullExpressionValue(sunshineDurationContainer, "sunshineDurationContainer");
            this.sunshineRow = sunshineDurationContainer;
            TextView sunshineDurationText = dayContentBinding.sunshineDurationText;
            Intrinsics.checkNotNullExpressionValue(sunshineDurationText, "sunshineDurationText");
            this.sunshineLabel = sunshineDurationText;
            TextView sunshineDuration = dayContentBinding.sunshineDuration;
            Intrinsics.checkNotNullExpressionValue(sunshineDuration, "sunshineDuration");
            this.sunshineValue = sunshineDuration;
            TextView sunshineDurationChange = dayContentBinding.sunshineDurationChange;
            Intrinsics.checkNotNullExpressionValue(sunshineDurationChange, "sunshineDurationChange");
            this.sunshineChange = sunshineDurationChange;

            // Order has no effect here, since tintSunTexts gives every entry the same colour.
            this.textViews = CollectionsKt.arrayListOf(new TextView[]{this.titleView, this.dateView, this.sunsetView, this.sunsetTextView, this.sunriseView, this.sunriseTextView, this.astronomicalSunriseValue, this.astronomicalSunriseLabel, this.nauticalSunriseValue, this.nauticalSunriseLabel, this.civilSunriseValue, this.civilSunriseLabel, this.civilSunsetValue, this.civilSunsetLabel, this.nauticalSunsetValue, this.nauticalSunsetLabel, this.astronomicalSunsetValue, this.astronomicalSunsetLabel, this.sunshineValue, this.sunshineLabel, this.sunshineChange});
            // Used only to hide every detail row at once when details are off.
            this.rows = CollectionsKt.arrayListOf(new LinearLayout[]{this.astronomicalSunriseRow, this.nauticalSunriseRow, this.civilSunriseRow, this.civilSunsetRow, this.nauticalSunsetRow, this.astronomicalSunsetRow, this.sunshineRow});
        }

        public final TextView getAstronomicalSunriseValue() {
            return this.astronomicalSunriseValue;
        }

        public final LinearLayout getAstronomicalSunriseRow() {
            return this.astronomicalSunriseRow;
        }

        public final TextView getAstronomicalSunsetValue() {
            return this.astronomicalSunsetValue;
        }

        public final LinearLayout getAstronomicalSunsetRow() {
            return this.astronomicalSunsetRow;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final TextView getCivilSunriseValue() {
            return this.civilSunriseValue;
        }

        public final LinearLayout getCivilSunriseRow() {
            return this.civilSunriseRow;
        }

        public final TextView getCivilSunsetValue() {
            return this.civilSunsetValue;
        }

        public final LinearLayout getCivilSunsetRow() {
            return this.civilSunsetRow;
        }

        public final ArrayList getRows() {
            return this.rows;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getNauticalSunriseValue() {
            return this.nauticalSunriseValue;
        }

        public final LinearLayout getNauticalSunriseRow() {
            return this.nauticalSunriseRow;
        }

        public final TextView getNauticalSunsetValue() {
            return this.nauticalSunsetValue;
        }

        public final LinearLayout getNauticalSunsetRow() {
            return this.nauticalSunsetRow;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getSunriseView() {
            return this.sunriseView;
        }

        public final TextView getSunriseTextView() {
            return this.sunriseTextView;
        }

        public final TextView getSunsetView() {
            return this.sunsetView;
        }

        public final TextView getSunsetTextView() {
            return this.sunsetTextView;
        }

        public final TextView getSunshineValue() {
            return this.sunshineValue;
        }

        public final TextView getSunshineChange() {
            return this.sunshineChange;
        }

        public final LinearLayout getSunshineRow() {
            return this.sunshineRow;
        }

        public final ArrayList getTextViews() {
            return this.textViews;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }
    }

    /**
     * Declares no members; its public constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
