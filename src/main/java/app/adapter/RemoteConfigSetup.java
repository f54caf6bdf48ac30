/*
 * Configures Firebase Remote Config through a stateless singleton. It sets a one-hour minimum
 * fetch interval and registers bundled XML defaults, so reads have values before any fetch. Then
 * it starts fetchAndActivate. Each call starts an asynchronous task, and the completion result is
 * discarded.
 */
package app.adapter;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import pelrano.com.riseset.R;

public final class RemoteConfigSetup {
    public static final RemoteConfigSetup INSTANCE = new RemoteConfigSetup();

    private RemoteConfigSetup() {
    }

    private static final Unit configureSettings(FirebaseRemoteConfigSettings.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
        // With 3600 s, cached values less than an hour old are reused instead of fetched again.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    private static final void ignoreResult(Task task) {
        Intrinsics.checkNotNullParameter(task, "<unused var>");
    }

    public final void setupRemoteConfig(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(settingsBuilder -> configureSettings((FirebaseRemoteConfigSettings.Builder) settingsBuilder)));
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Passing the activity scopes the completion listener to that activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, RemoteConfigSetup::ignoreResult);
    }
}
