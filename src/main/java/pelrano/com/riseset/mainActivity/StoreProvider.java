/*
 * Gives the owning activity's ViewModelStore each time it is invoked. ViewModelLazy therefore
 * keeps MainViewModel in that activity's store, which survives its configuration changes.
 */
package pelrano.com.riseset.mainActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public StoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
