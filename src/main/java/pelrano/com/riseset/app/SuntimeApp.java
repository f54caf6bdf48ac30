/*
 * Application class that keeps itself in a static context field, starts Koin with the app and
 * database modules bound to that context, and then calls updateAllWidgets and
 * scheduleWidgetUpdates with it. The context must be stored first, because both widget calls read
 * it back through the companion, and the companion's getter throws while the field is unset.
 */
package pelrano.com.riseset.app;

import app.adapter.AppUtilsKt;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import kotlin.collections.CollectionsKt;

import org.koin.core.KoinApplication;

import di.ModulesKt;

import org.koin.android.ext.koin.KoinExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.koin.core.module.Module;

import org.koin.core.context.DefaultContextExtKt;

public final class SuntimeApp extends Application implements Configuration.Provider {
    public static final Companion companion = new Companion(null);

    /**
     * Set in onCreate through the companion; stays null until then, and reading it through
     * getContext before that throws instead of returning null.
     */
    public static Context context;

    private static final Unit configureKoin(SuntimeApp suntimeApp, KoinApplication koinApplication) {
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        // Binds the application as Koin's Android context before the module list is loaded.
        KoinExtKt.androidContext(koinApplication, suntimeApp);
        koinApplication.modules(CollectionsKt.listOf(new Module[]{ModulesKt.getAppModule(), ModulesKt.getDatabaseModule()}));

        return Unit.INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must precede the two calls below, which fetch the context through the companion and
        // would otherwise get the uninitialized-property exception.
        companion.setContext(this);
        DefaultContextExtKt.startKoin(app -> configureKoin(this, (KoinApplication) app));
        AppUtilsKt.updateAllWidgets(SuntimeApp.companion.getContext());
        AppUtilsKt.scheduleWidgetUpdates(SuntimeApp.companion.getContext());
    }

    /**
     * WorkManager's default configuration, for the case where the startup provider has not set it
     * up before onCreate schedules the widget updates (as in Robolectric, which installs no
     * content providers).
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getContext() {
            Context context = SuntimeApp.context;
            if (context != null) return context;
            // Always throws, so the null return below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");

            return null;
        }

        public final void setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            SuntimeApp.context = context;
        }

        private Companion() {
        }
    }
}
