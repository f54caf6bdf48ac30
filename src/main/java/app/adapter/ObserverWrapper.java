/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each value to it.
 * Equality and hashing are based on the wrapped function, so wrappers around the same function
 * count as the same observer.
 */
package app.adapter;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverWrapper<T> implements Observer<T>, FunctionAdapter {
    private final Function1<T, ?> function;

    ObserverWrapper(Function1<T, ?> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any observer that also exposes a function delegate can compare equal, not only another
        // ObserverWrapper.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
