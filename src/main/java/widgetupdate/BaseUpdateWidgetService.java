package widgetupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;

import app.adapter.AppUtilsKt;
import app.location.SuntimeRepository;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import pelrano.com.riseset.R;
import pelrano.com.riseset.mainActivity.MainActivity;

/**
 * Redraws every placed widget of one provider class. The subclass names its provider and draws a
 * single widget; the work is enqueued through JobIntentService with one job id per service.
 */
public abstract class BaseUpdateWidgetService extends JobIntentService {
    public static final WidgetHelper widgetHelper = new WidgetHelper();

    private final Lazy<SuntimeRepository> repository = KoinJavaComponent.inject(SuntimeRepository.class);

    public abstract Class<?> getProviderClass();

    public abstract void updateWidget(int widgetId);

    public Context getServiceContext() {
        return this;
    }

    public SuntimeRepository getRepository() {
        return repository.getValue();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppUtilsKt.forEachWidget(this, getProviderClass(), widgetId -> {
            updateWidget((Integer) widgetId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Click action and backgrounds shared by the widget services. A transparency is the stored
     * percent without "%"; an unknown or missing one gives the opaque background.
     */
    public static final class WidgetHelper {

        /** Opens MainActivity on the widget's location. */
        public final void setupClickAction(Context context, RemoteViews views, int locationId, int widgetId) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("locationId", locationId);
            intent.putExtra("openFromWidget", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The widget id as request code keeps one PendingIntent per widget.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
        }

        public final int getMissingLocationBackground() {
            return R.drawable.widget_background_missing_location;
        }

        public final void applyBlackBackground(String transparency, RemoteViews views) {
            views.setInt(R.id.all_content, "setBackgroundResource", getBlackBackground(transparency));
        }

        public final void applyLightBackground(String transparency, RemoteViews views) {
            views.setInt(R.id.all_content, "setBackgroundResource", getLightBackground(transparency));
        }

        public final int getBlackBackground(String transparency) {
            if ("25".equals(transparency)) return R.drawable.widget_background_black_25;
            if ("50".equals(transparency)) return R.drawable.widget_background_black_50;
            if ("75".equals(transparency)) return R.drawable.widget_background_black_75;
            if ("100".equals(transparency)) return R.drawable.widget_background_transparent;
            return R.drawable.widget_background_black_0;
        }

        public final int getLightBackground(String transparency) {
            if ("25".equals(transparency)) return R.drawable.widget_background_light_25;
            if ("50".equals(transparency)) return R.drawable.widget_background_light_50;
            if ("75".equals(transparency)) return R.drawable.widget_background_light_75;
            if ("100".equals(transparency)) return R.drawable.widget_background_transparent;
            return R.drawable.widget_background_light_0;
        }
    }
}
