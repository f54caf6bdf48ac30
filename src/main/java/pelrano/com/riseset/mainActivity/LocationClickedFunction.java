/*
 * Turns the adapter's one-argument row-click call into MainActivity.onLocationClicked on the bound
 * activity. invoke casts its argument to Location, so another type throws ClassCastException and
 * null fails the non-null check. The name and signature strings only describe the target; the call
 * itself is made directly.
 */
package pelrano.com.riseset.mainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.model.Location;

// Reference to MainActivity.onLocationClicked, handed to the locations adapter.
final class LocationClickedFunction extends FunctionReferenceImpl implements Function1 {
    LocationClickedFunction(Object receiver) {
        super(1, receiver, MainActivity.class, "onLocationClicked", "onLocationClicked(Lapp/model/Location;)V", 0);
    }

    public final void invokeTarget(Location p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        MainActivity.onLocationClicked((MainActivity) receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        invokeTarget((Location) p0);
        return Unit.INSTANCE;
    }
}
