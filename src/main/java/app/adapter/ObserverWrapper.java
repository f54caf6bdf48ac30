package app.adapter;

import app.functions.Function1;

import androidx.lifecycle.Observer;

import lang.Function;

import runtime.Checks;
import runtime.FunctionAdapter;

/**
 * Adapts a Function1 to Observer. Equality and hash follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverWrapper(Function1 function) {
        Checks.checkParameterNotNull(function, "function");
        this.function = function;
    }

    @Override // runtime.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. Only the delegates are
        // compared.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Checks.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: the same delegate gives the same hash.
        return getFunctionDelegate().hashCode();
    }
}
