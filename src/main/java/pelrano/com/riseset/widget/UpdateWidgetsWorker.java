/*
 * Background WorkManager job that redraws every placed widget of the three widget providers, each
 * through its own update service. All three use one SuntimeRepository taken from Koin. The passes
 * run in a fixed order: sun widgets, then small ones, then one-time ones. An exception in any pass
 * stops the run and asks WorkManager to retry, so success is returned only when all three passes
 * finish.
 */
package pelrano.com.riseset.widget;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.location.SuntimeRepository;
import app.adapter.AppUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import pelrano.com.riseset.SunWidgetProvider;
import pelrano.com.riseset.widget.service.UpdateOneTimeWidgetService;
import pelrano.com.riseset.widget.service.UpdateOriginalWidgetsService;
import pelrano.com.riseset.widget.service.UpdateSmallWidgetsService;
import pelrano.com.riseset.widget.widgetProvider.OneTimeWidgetProvider;
import pelrano.com.riseset.widget.widgetProvider.SmallWidgetProvider;

public final class UpdateWidgetsWorker extends Worker implements KoinComponent {
	private final Context appContext;
	/**
	 * Resolved through Koin's root scope on the first getRepository call, not when the worker is
	 * built; the lazy's thread mode is Koin's platform default.
	 */
	private final Lazy repository = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new RepositoryProvider(this, null, null));

	private static final Unit _init_$updateSunWidget(UpdateWidgetsWorker updateWidgetsWorker, int i) {
		UpdateOriginalWidgetsService.instance.refreshWidget(updateWidgetsWorker.appContext, i, updateWidgetsWorker.getRepository());
		return Unit.INSTANCE;
	}

	private static final Unit _init_$updateSmallWidget(UpdateWidgetsWorker updateWidgetsWorker, int i) {
		UpdateSmallWidgetsService.instance.refreshWidget(updateWidgetsWorker.appContext, i, updateWidgetsWorker.getRepository());
		return Unit.INSTANCE;
	}

	private static final Unit _init_$updateOneTimeWidget(UpdateWidgetsWorker updateWidgetsWorker, int i) {
		UpdateOneTimeWidgetService.instance.refreshWidget(updateWidgetsWorker.appContext, i, updateWidgetsWorker.getRepository());
		return Unit.INSTANCE;
	}

	public UpdateWidgetsWorker(Context context, WorkerParameters workerParameters) {
		super(context, workerParameters);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
		this.appContext = context;
	}

	@Override
	public Koin getKoin() {
		return KoinComponent.DefaultImpls.getKoin(this);
	}

	@Override
	public ListenableWorker.Result doWork() {
		try {
			// Each callback gets one widget id and refreshes that widget with the shared
			// repository.
			AppUtilsKt.forEachWidget(this.appContext, SunWidgetProvider.class, num -> {
				return _init_$updateSunWidget(this, (Integer) num);
			});
			AppUtilsKt.forEachWidget(this.appContext, SmallWidgetProvider.class, num2 -> {
				return _init_$updateSmallWidget(this, (Integer) num2);
			});
			AppUtilsKt.forEachWidget(this.appContext, OneTimeWidgetProvider.class, num3 -> {
				return _init_$updateOneTimeWidget(this, (Integer) num3);
			});
			ListenableWorker.Result success = ListenableWorker.Result.success();
			Intrinsics.checkNotNullExpressionValue(success, "success(...)");
			return success;
		} catch (Exception unused) {
			ListenableWorker.Result retry = ListenableWorker.Result.retry();
			Intrinsics.checkNotNullExpressionValue(retry, "retry(...)");
			return retry;
		}
	}

	/**
	 * Typed access to the lazy; the first call performs the Koin lookup.
	 */
	public final SuntimeRepository getRepository() {
		return (SuntimeRepository) this.repository.getValue();
	}
}
