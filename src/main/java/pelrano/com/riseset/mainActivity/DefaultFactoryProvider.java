/*
 * Gives the owning activity's default ViewModelProvider factory each time it is invoked.
 * MainActivity passes it to ViewModelLazy, which uses it to build MainViewModel on first access.
 */
package pelrano.com.riseset.mainActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public DefaultFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
