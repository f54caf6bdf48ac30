/*
 * Zero-argument callback for the adapter's position-changed event. It calls
 * MainActivity.onPositionChanged on the bound activity, which saves the adapter's current list,
 * and returns Unit.
 */
package pelrano.com.riseset.mainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class PositionChangedFunction extends FunctionReferenceImpl implements Function0 {
    PositionChangedFunction(Object receiver) {
        super(0, receiver, MainActivity.class, "onPositionChanged", "onPositionChanged()V", 0);
    }

    public final void invokeTarget() {
        MainActivity.onPositionChanged((MainActivity) receiver);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }
}
