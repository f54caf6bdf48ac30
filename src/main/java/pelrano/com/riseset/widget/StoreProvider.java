/*
 * Returns the given activity's ViewModelStore when invoked; WidgetSettingsActivity hands it to
 * ViewModelLazy, so its view model is kept in the activity's own store.
 */
package pelrano.com.riseset.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public StoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
