package app.adapter;

import android.util.Log;

import androidx.lifecycle.D_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import lang.Unit;

import runtime.Checks;
import runtime.DefaultConstructorMarker;

/**
 * Each value passed to n reaches at most one wrapped observer, once. An observer that registers
 * after the value was consumed does not get it.
 */
public final class SingleLiveEvent extends D_2 {
    public static final Companion Companion = new Companion(null);
    // Set when a value is posted and cleared by the first observer that receives it.
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only the wrapper whose compare-and-set flips pending from true to false delivers the value.
     * With several observers, the others skip it.
     */
    private static final Unit notifyIfPending(SingleLiveEvent singleLiveEvent, Observer observer, Object value) {
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.D_2
    public void h(LifecycleOwner owner, Observer observer) {
        Checks.checkParameterNotNull(owner, "owner");
        Checks.checkParameterNotNull(observer, "observer");
        // Registration still goes ahead after the warning, but the shared pending flag lets only
        // one observer receive each value.
        if (g()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.h(owner, new ObserverWrapper(value -> notifyIfPending(this, observer, value)));
    }

    @Override // androidx.lifecycle.D_2
    public void n(Object value) {
        // pending is set before the value is handed on. If the superclass dispatches during this
        // call, setting it afterwards would drop the value.
        this.pending.set(true);
        super.n(value);
    }
}
