/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so WidgetSettingsActivity can
 * observe with lambdas; each changed value is passed straight to the function.
 */
package pelrano.com.riseset.widget;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
	private final Function1 function;

	FunctionObserver(Function1 function) {
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	@Override
	public final Function getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality and hash follow the wrapped function, so two adapters around the same function
		// count as the same observer.
		if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
			return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}
}
