/*
 * Forwards the adapter's two-argument menu callback, a row's menu button and its Location, to
 * MainActivity.onMenuClicked, which opens that location's popup. Both arguments are cast and
 * null-checked, so a wrong type or a null throws before the activity is reached.
 */
package pelrano.com.riseset.mainActivity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.model.Location;

final class MenuClickedFunction extends FunctionReferenceImpl implements Function2 {
    MenuClickedFunction(Object receiver) {
        super(2, receiver, MainActivity.class, "onMenuClicked", "onMenuClicked(Landroid/view/View;Lapp/model/Location;)V", 0);
    }

    public final void invokeTarget(View p0, Location p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        MainActivity.onMenuClicked((MainActivity) receiver, p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invokeTarget((View) p0, (Location) p1);
        return Unit.INSTANCE;
    }
}
