/*
 * Gives ViewModelLazy its creation extras. It returns the producer's result when a producer is
 * given and that result is non-null, and otherwise the owner's default extras. MainActivity passes
 * a null producer, so there the owner's defaults are always used.
 */
package pelrano.com.riseset.mainActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity owner;

    public ExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
