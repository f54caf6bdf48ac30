/*
 * Builds the app's settings screen from an XML preference resource and gives each keyed preference
 * a handler. Most handlers do something visible, such as notifying the host, opening a dialog or
 * launching an intent, and then log an analytics event through the host activity. The host context
 * is kept as a MoreDetailsListener only between onAttach and onDetach. The repository is resolved
 * lazily on the first change to the UTC checkbox, where it is used to refresh widgets. The static
 * handler methods receive the fragment explicitly, and the lambdas registered in
 * onCreatePreferences forward to them.
 */
package app.ui.settings;

import app.adapter.AnalyticsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.location.SuntimeRepository;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import pelrano.com.riseset.R;

public final class SettingsFragment2 extends PreferenceFragmentCompat
{
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to its host.
     */
    private MoreDetailsListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops a detached fragment from keeping the old activity alive or
        // calling it.
        this.listener = null;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // When rootKey is non-null, only the preference screen with that key is shown, not the
        // whole hierarchy.
        setPreferencesFromResource(R.xml.pref_settings, rootKey);
        Preference detailInfoPreference = findPreference("detailInfo");
        SettingsFragment2 settingsFragment2 = this;
        // The lambdas capture this local reference and pass it to static handlers that take the
        // fragment as their first argument.
        detailInfoPreference.setOnPreferenceClickListener(preference -> onMoreDetailsClick(settingsFragment2, preference));

        CheckBoxPreference checkboxPreference = (CheckBoxPreference) findPreference("showTimeUTC");
        // The change listener is attached only if the XML defines a checkbox with this key.
        if (checkboxPreference != null) {
            checkboxPreference.setOnPreferenceChangeListener((preference, newValue) -> onShowTimeChanged(settingsFragment2, preference, newValue));
        }

        Preference aboutPreference = findPreference("about");
        aboutPreference.setOnPreferenceClickListener(preference -> onAboutClick(settingsFragment2, preference));

        Preference emailPreference = findPreference("email");
        emailPreference.setOnPreferenceClickListener(preference -> onEmailClick(settingsFragment2, preference));

        Preference googlePlayPreference = findPreference("googlePlay");
        googlePlayPreference.setOnPreferenceClickListener(preference -> onRateClick(settingsFragment2, preference));

        Preference termsOfUsePreference = findPreference("termsOfUse");
        termsOfUsePreference.setOnPreferenceClickListener(preference -> onTermsClick(settingsFragment2, preference));

        Preference privacyPolicyPreference = findPreference("privacyPolicy");
        privacyPolicyPreference.setOnPreferenceClickListener(preference -> onPrivacyClick(settingsFragment2, preference));

        Preference licencePreference = findPreference("licence");
        licencePreference.setOnPreferenceClickListener(preference -> onLicenceClick(settingsFragment2, preference));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MoreDetailsListener, otherwise this cast throws
        // ClassCastException and attaching fails.
        this.listener = (MoreDetailsListener) context;
    }

    public SettingsFragment2() {
        super();
    }

    /**
     * SYNCHRONIZED mode runs DependencyProvider at most once, under a lock, on the first getValue
     * call. Later calls return the cached repository, so the lookup happens only when the checkbox
     * first changes.
     */
    private final Lazy repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, null));

    /**
     * Lazily resolved repository used to refresh the widgets.
     */
    private final SuntimeRepository getRepository() {
        return (SuntimeRepository) this.repository.getValue();
    }

    private static final boolean onMoreDetailsClick(SettingsFragment2 this$0, Preference it) {
        // The listener is null before attach and after onDetach. In that case nobody is notified, but
        // the event is still logged.
        MoreDetailsListener moreDetailsListener = this$0.listener;
        if (moreDetailsListener != null) {
            moreDetailsListener.onMoreDetailsRequested();
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // event is logged only while a host exists.
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "showMoreDetailsClick", null, 4, null);
        // Returning false reports the click as not handled, so the preference's default click
        // behaviour still runs.
        return false;
    }
    private static final boolean onLicenceClick(SettingsFragment2 this$0, Preference it) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.getContext());
        // The WebView shows a licence page bundled in the app's assets folder, so no network
        // access is needed.
        WebView webView = new WebView(this$0.requireActivity());
        webView.loadUrl("file:///android_asset/licence.html");
        builder.setView(webView);
        AlertDialog dialog = builder.create();
        // The dialog has no buttons and relies on the default cancel behaviour, such as back or an
        // outside touch, to close.
        dialog.show();
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "licenceClick", null, 4, null);
        return false;
    }

    private final void showAboutDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.getContext());
        View mView = requireActivity().getLayoutInflater().inflate(R.layout.about_dialog, null, false);
        TextView textView = mView.findViewById(R.id.about_link);
        // The underline flag is ORed into the existing paint flags, so other flags on the link
        // text are kept.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        SettingsFragment2 settingsFragment2 = this;
        textView.setOnClickListener(v -> SettingsFragment2.openDeveloperApps(settingsFragment2, v));
        String copyrightLabel = getString(R.string.about_copyright);
        try {
            // The version name is read from this app's own package info. The label and version are
            // joined by a single space.
            String versionName = requireActivity().getPackageManager().getPackageInfo(this.requireActivity().getPackageName(), 0).versionName;
            TextView versionView = mView.findViewById(R.id.about_version);
            versionView.setText(copyrightLabel + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version view keeps its layout text and the dialog
            // is still shown.
            e.printStackTrace();
        }
        AlertDialog.Builder builder = mBuilder.setView(mView).setTitle(R.string.about_title);
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    private static final void openDeveloperApps(SettingsFragment2 this$0, View view) {
        // Opens the developer's app listing in whatever app handles VIEW for that web address.
        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.developer.example/apps")));
    }

    private static final boolean onShowTimeChanged(SettingsFragment2 this$0, Preference preference, Object newValue) {
            // The preference calls this before it stores newValue, so the widgets are refreshed
            // during the change.
            this$0.getRepository().updateWidgets();
            // Returning true lets the preference store the new value.
            return true;
    }
    private static final boolean onAboutClick(SettingsFragment2 this$0, Preference it) {
        this$0.showAboutDialog();
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "aboutClick", null, 4, null);
        return false;
    }
    private static final boolean onEmailClick(SettingsFragment2 this$0, Preference it) {
        // SENDTO with a mailto URI matches only email apps, and the subject is prefilled through
        // the standard extra.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@developer.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", "Suntime: ");
        // The chooser asks the user to pick an email app each time, under a localized title.
        this$0.startActivity(Intent.createChooser(intent, this$0.getString(R.string.email_chooser_title)));
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "sendEmailClick", null, 4, null);
        return false;
    }
    private static final boolean onRateClick(SettingsFragment2 this$0, Preference it) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The market URI needs an installed store app to resolve. Without one, nothing opens.
        intent.setData(Uri.parse("market://details?id=example.developer.riseset"));
        try {
            this$0.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "rateItClick", null, 4, null);
        return false;
    }
    private static final boolean onTermsClick(SettingsFragment2 this$0, Preference it) {
        // Opens the terms-of-use page in a browser or any other app that handles VIEW for that
        // address.
        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/suntime-terms-of-use")));
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "termsOfUseClick", null, 4, null);
        return false;
    }
    private static final boolean onPrivacyClick(SettingsFragment2 this$0, Preference it) {
        // Opens the privacy-policy page through a VIEW intent, like the terms handler.
        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/suntime-2-privacy-policy")));
        FragmentActivity activity = this$0.requireActivity();
        AnalyticsKt.logEvent$default(activity, "privacyPolicyClick", null, 4, null);
        return false;
    }
}
