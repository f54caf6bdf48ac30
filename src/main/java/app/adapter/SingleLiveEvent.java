package app.adapter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each value passed to setValue reaches at most one wrapped observer, once. An observer that registers
 * after the value was consumed does not get it.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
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
    private static final <T> Unit notifyIfPending(SingleLiveEvent<T> singleLiveEvent, Observer<? super T> observer, T value) {
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.MutableLiveData
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration still goes ahead after the warning, but the shared pending flag lets only
        // one observer receive each value.
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ObserverWrapper<T>(value -> notifyIfPending(this, observer, value)));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public void setValue(T value) {
        // pending is set before the value is handed on. If the superclass dispatches during this
        // call, setting it afterwards would drop the value.
        this.pending.set(true);
        super.setValue(value);
    }
}
