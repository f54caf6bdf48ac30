/*
 * Checks that SingleLiveEvent hands each value to just one observer, once, and does not replay an
 * old value to an observer added later.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveEventTest {
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            // RESUMED makes every observer of this owner active at once, so setValue delivers
            // within the test without further lifecycle steps.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachValueReachesOneObserverOnce() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> seen = new ArrayList<>();
        Owner owner = new Owner();
        event.observe(owner, seen::add);
        event.observe(owner, seen::add);
        event.setValue("saved");
        // Two observers share the list, yet only one entry appears.
        assertEquals(List.of("saved"), seen);

        event.observe(new Owner(), seen::add);
        // A third observer on a fresh owner gets nothing for the value already handled.
        assertEquals(List.of("saved"), seen);
        event.setValue("empty");
        assertEquals(List.of("saved", "empty"), seen);
    }
}
