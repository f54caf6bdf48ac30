/*
 * Supplies the given activity's default ViewModelProvider.Factory when invoked;
 * WidgetSettingsActivity passes it to ViewModelLazy, so the factory is fetched only when the view
 * model is first created.
 */
package pelrano.com.riseset.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
