package app.adapter;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import firebase.Firebase;

import ktx.RemoteConfigKtx;

import lang.Unit;

import runtime.Checks;

import settings.RemoteConfigSettings;

import tasks.Task;

import pelrano.com.riseset.R;

public final class RemoteConfigSetup {
    public static final RemoteConfigSetup INSTANCE = new RemoteConfigSetup();

    private RemoteConfigSetup() {
    }

    private static final Unit configureSettings(RemoteConfigSettings.Builder builder) {
        Checks.checkParameterNotNull(builder, "$this$remoteConfigSettings");
        // Sets the minimum fetch interval to 3600 seconds, one hour.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    /**
     * Completion callback that only checks the task is non-null; the outcome of the request is
     * never inspected.
     */
    private static final void ignoreResult(Task task) {
        Checks.checkParameterNotNull(task, "<unused var>");
    }

    public final void setupRemoteConfig(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        FirebaseRemoteConfig remoteConfig = RemoteConfigKtx.getRemoteConfig(Firebase.INSTANCE);
        // The settings with the one-hour interval are applied before the defaults resource and the
        // completion listener.
        remoteConfig.p(RemoteConfigKtx.remoteConfigSettings(settingsBuilder -> configureSettings((RemoteConfigSettings.Builder) settingsBuilder)));
        remoteConfig.r(R.xml.remote_config_defaults);
        // The listener is registered with the activity, and its result is discarded.
        remoteConfig.i().addOnCompleteListener(activity, RemoteConfigSetup::ignoreResult);
    }
}
