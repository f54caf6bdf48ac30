/*
 * Holds the views of one day's times: the date, sunrise and sunset, the three twilights before and
 * after them, and the sunshine duration with its change. Every view is looked up once in the
 * constructor from a LinearLayout root, so callers read fields instead of searching the tree.
 * CardBinding and DayWithoutMenuBinding each build one from their content child.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelrano.com.riseset.R;

/** View binding of layout/day_content.xml (the times of one day, included by card and day_without_menu). */
public final class DayContentBinding {
    public final TextView date;
    public final TextView sunrise;
    /**
     * Each event has a value view and a label view ending in Text. The twilights and the sunshine
     * duration also have a LinearLayout container around the pair, while sunrise and sunset have
     * none.
     */
    public final TextView sunriseText;
    public final TextView sunset;
    public final TextView sunsetText;
    /**
     * The twilight fields run from astronomical to civil before sunrise and from civil to
     * astronomical after sunset, which follows the order they occur in a day.
     */
    public final TextView astronomicalSunrise;
    public final LinearLayout astronomicalSunriseContainer;
    public final TextView astronomicalSunriseText;
    public final TextView nauticalSunrise;
    public final LinearLayout nauticalSunriseContainer;
    public final TextView nauticalSunriseText;
    public final TextView civilSunrise;
    public final LinearLayout civilSunriseContainer;
    public final TextView civilSunriseText;
    public final TextView civilSunset;
    public final LinearLayout civilSunsetContainer;
    public final TextView civilSunsetText;
    public final TextView nauticalSunset;
    public final LinearLayout nauticalSunsetContainer;
    public final TextView nauticalSunsetText;
    public final TextView astronomicalSunset;
    public final LinearLayout astronomicalSunsetContainer;
    public final TextView astronomicalSunsetText;
    public final TextView sunshineDuration;
    public final LinearLayout sunshineDurationContainer;
    public final TextView sunshineDurationText;
    /**
     * sunshineDurationChange has no Text or container partner of its own.
     */
    public final TextView sunshineDurationChange;

    /**
     * Private, so every instance comes from bind, which performs the cast.
     */
    private DayContentBinding(LinearLayout rootView) {
        this.date = rootView.findViewById(R.id.date);
        this.sunrise = rootView.findViewById(R.id.sunrise);
        this.sunriseText = rootView.findViewById(R.id.sunriseText);
        this.sunset = rootView.findViewById(R.id.sunset);
        this.sunsetText = rootView.findViewById(R.id.sunsetText);
        this.astronomicalSunrise = rootView.findViewById(R.id.astronomicalSunrise);
        this.astronomicalSunriseContainer = rootView.findViewById(R.id.astronomicalSunriseContainer);
        this.astronomicalSunriseText = rootView.findViewById(R.id.astronomicalSunriseText);
        this.nauticalSunrise = rootView.findViewById(R.id.nauticalSunrise);
        this.nauticalSunriseContainer = rootView.findViewById(R.id.nauticalSunriseContainer);
        this.nauticalSunriseText = rootView.findViewById(R.id.nauticalSunriseText);
        this.civilSunrise = rootView.findViewById(R.id.civilSunrise);
        this.civilSunriseContainer = rootView.findViewById(R.id.civilSunriseContainer);
        this.civilSunriseText = rootView.findViewById(R.id.civilSunriseText);
        this.civilSunset = rootView.findViewById(R.id.civilSunset);
        this.civilSunsetContainer = rootView.findViewById(R.id.civilSunsetContainer);
        this.civilSunsetText = rootView.findViewById(R.id.civilSunsetText);
        this.nauticalSunset = rootView.findViewById(R.id.nauticalSunset);
        this.nauticalSunsetContainer = rootView.findViewById(R.id.nauticalSunsetContainer);
        this.nauticalSunsetText = rootView.findViewById(R.id.nauticalSunsetText);
        this.astronomicalSunset = rootView.findViewById(R.id.astronomicalSunset);
        this.astronomicalSunsetContainer = rootView.findViewById(R.id.astronomicalSunsetContainer);
        this.astronomicalSunsetText = rootView.findViewById(R.id.astronomicalSunsetText);
        this.sunshineDuration = rootView.findViewById(R.id.sunshineDuration);
        this.sunshineDurationContainer = rootView.findViewById(R.id.sunshineDurationContainer);
        this.sunshineDurationText = rootView.findViewById(R.id.sunshineDurationText);
        this.sunshineDurationChange = rootView.findViewById(R.id.sunshineDurationChange);
    }

    public static DayContentBinding bind(View rootView) {
        // The cast throws ClassCastException if the content view is not a LinearLayout. A null
        // rootView passes the cast but fails at the first lookup in the constructor. A single id
        // absent from the layout only leaves its field null.
        return new DayContentBinding((LinearLayout) rootView);
    }
}
