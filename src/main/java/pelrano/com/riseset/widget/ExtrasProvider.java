/*
 * Supplies the CreationExtras used when a view model is built: the producer's result when a
 * producer is given and it returns non-null, otherwise the activity's default extras.
 */
package pelrano.com.riseset.widget;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        // A null producer and a null result both fall back to the default; WidgetSettingsActivity
        // passes null, so it always gets the defaults.
        if (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) {
            return this.activity.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
