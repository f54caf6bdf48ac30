/*
 * Drives `SettingsActivity` and its two preference pages. Tests click rows and then check the
 * started intents, dialogs, analytics log lines, scheduled jobs and queued work, and how premium
 * gates the detail options. `open`, `shown` and `logged` are also the setup steps of the other
 * settings tests.
 */
package pelrano.com.riseset.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.adapter.AppUtilsKt;
import app.ui.settings.SettingsFragment;
import app.ui.settings.SettingsFragment2;
import pelrano.com.riseset.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The extra picks the first page: true opens the details page `SettingsFragment`, false opens
     * `SettingsFragment2`, as the two tests below show.
     */
    static SettingsActivity open(boolean moreDetails) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("openMoreDetails", moreDetails);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper first so pending fragment transactions are committed before the
     * container is looked up.
     */
    static Fragment shown(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Matches by substring, so an event name also matches any longer name that contains it.
     */
    static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains(event));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndLog() throws Exception {
        SettingsActivity activity = open(false);
        PreferenceFragmentCompat fragment = (SettingsFragment2) shown(activity);
        fragment.findPreference("email").performClick();
        // The email row starts a chooser, and the actual `SENDTO` mail intent is wrapped in its
        // `EXTRA_INTENT`.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(logged("sendEmailClick"));

        fragment.findPreference("about").performClick();
        android.app.AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        TextView version = about.findViewById(R.id.about_version);
        assertEquals(activity.getString(R.string.about_copyright) + " 3.3", version.getText().toString());
        about.findViewById(R.id.about_link).performClick();
        assertEquals("http://www.developer.example/apps", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(logged("aboutClick"));

        // Each row gives a preference key, the address its view intent must carry and the
        // analytics event it must log.
        String[][] pages = {{"googlePlay", "market://details?id=example.developer.riseset", "rateItClick"},
                {"termsOfUse", "https://developer.example/suntime-terms-of-use", "termsOfUseClick"},
                {"privacyPolicy", "https://developer.example/suntime-2-privacy-policy", "privacyPolicyClick"}};
        for (String[] page : pages) {
            fragment.findPreference(page[0]).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            // Action and data are compared as one string, so a failure shows both at once.
            assertEquals(Intent.ACTION_VIEW + " " + page[1], view.getAction() + " " + view.getDataString());
            assertTrue(logged(page[2]));
        }
        // Without a store app the rate row opens nothing
        shadowOf(activity.getApplication()).checkActivities(true);
        fragment.findPreference("googlePlay").performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        fragment.findPreference("licence").performClick();
        // The licence dialog's content is a `WebView` that loads the bundled asset.
        WebView licence = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("file:///android_asset/licence.html", shadowOf(licence).getLastLoadedUrl());
        assertTrue(new String(activity.getAssets().open("licence.html").readAllBytes()).contains("Apache License 2.0"));
        assertTrue(logged("licenceClick"));

        // JobIntentService caches enqueuers holding an earlier app's scheduler: clear them
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        JobScheduler jobs = activity.getApplication().getSystemService(JobScheduler.class);
        // Cancelling earlier jobs ensures the count below holds only jobs scheduled by this click.
        jobs.cancelAll();
        fragment.findPreference("showTimeUTC").performClick();
        assertTrue(AppUtilsKt.getPreferences(activity).getBoolean("showTimeUTC", false));
        assertEquals(3, jobs.getAllPendingJobs().size());

        // The detail row swaps in the details page.
        fragment.findPreference("detailInfo").performClick();
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertTrue(logged("showMoreDetailsClick"));
    }

    @Test
    public void detailsNeedMoreDetailsAndBackGoesUp() throws Exception {
        SettingsActivity activity = open(true);
        SettingsFragment details = (SettingsFragment) shown(activity);
        CheckBoxPreference showDetails = details.findPreference("showDetails");
        CheckBoxPreference civil = details.findPreference("civilSunriseAll");
        // Without more details, checking the option opens the premium dialog instead.
        showDetails.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("premiumDialogCancelClick"));
        // Cancel leaves the option unchecked, and the dependent civil option stays disabled.
        assertFalse(showDetails.isChecked());
        assertFalse(civil.isEnabled());

        // Once the flag is set, the same click checks the option and enables its dependents.
        AppUtilsKt.setPremiumMoreDetails(activity, true);
        showDetails.performClick();
        assertTrue(showDetails.isChecked());
        civil.performClick();
        assertTrue(civil.isChecked());
        details.findPreference("showSunshineDurationChange").performClick();
        // The change queues unique work named "UpdateWidgets"; the looper is idled so it is
        // enqueued before the query.
        shadowOf(Looper.getMainLooper()).idle();
        WorkInfo work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("UpdateWidgets").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        // Unchecking the option also unchecks and disables the dependent option.
        showDetails.performClick();
        assertFalse(civil.isChecked());
        assertFalse(civil.isEnabled());

        // Home goes up from the details page to the main page, and back then finishes the
        // activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(shown(activity) instanceof SettingsFragment2);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
