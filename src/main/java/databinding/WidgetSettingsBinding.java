/*
 * Holds the widget settings screen under a LinearLayout root. Its views are the toolbar, the
 * location, event and transparency spinners, the event label, three theme buttons and a save
 * button. The only inflate has no parent, so the root never attaches and its XML layout params are
 * not applied. bind finds each view once and passes them to the private constructor in its
 * parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pelrano.com.riseset.R;

/**
 * View binding of layout/widget_settings.xml.
 */
public final class WidgetSettingsBinding {
    private final LinearLayout rootView;
    public final ImageButton blackThemeButton;
    public final TextView eventLabel;
    public final Spinner eventSpinner;
    public final Spinner locationSpinner;
    public final Button saveButton;
    public final Button systemThemeButton;
    public final Toolbar toolbar;
    public final Spinner transparencySpinner;
    public final ImageButton whiteThemeButton;

    /**
     * Private, so every instance passes through the lookups in bind.
     */
    private WidgetSettingsBinding(LinearLayout rootView, ImageButton blackThemeButton, TextView eventLabel,
                                  Spinner eventSpinner, Spinner locationSpinner, Button saveButton,
                                  Button systemThemeButton, Toolbar toolbar, Spinner transparencySpinner,
                                  ImageButton whiteThemeButton) {
        this.rootView = rootView;
        this.blackThemeButton = blackThemeButton;
        this.eventLabel = eventLabel;
        this.eventSpinner = eventSpinner;
        this.locationSpinner = locationSpinner;
        this.saveButton = saveButton;
        this.systemThemeButton = systemThemeButton;
        this.toolbar = toolbar;
        this.transparencySpinner = transparencySpinner;
        this.whiteThemeButton = whiteThemeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, inflate returns the layout's own root, which bind
        // then casts to LinearLayout.
        return bind(inflater.inflate(R.layout.widget_settings, null, false));
    }

    public static WidgetSettingsBinding bind(View rootView) {
        // The arguments follow the constructor's parameter order, not the layout's. Swapping two
        // of the same type here, such as two spinners, would still compile but bind the wrong
        // views.
        return new WidgetSettingsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.black_theme_button),
                rootView.findViewById(R.id.event_label),
                rootView.findViewById(R.id.event_spinner),
                rootView.findViewById(R.id.location_spinner),
                rootView.findViewById(R.id.save_button),
                rootView.findViewById(R.id.system_theme_button),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.transparency_spinner),
                rootView.findViewById(R.id.white_theme_button));
    }
}
