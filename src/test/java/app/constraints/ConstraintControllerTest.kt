/*
 * Checks a TrackerConstraintController over a Boolean ConstraintTracker, where the tracker's
 * current value decides whether work is held back. The tests write values into the shared tracker
 * and read the result two ways: as ConstraintState items from the flow returned by track, and as a
 * direct answer from isConstrainedWorkSpec. The tracker starts at true, so each test begins
 * unconstrained. JUnit builds a fresh instance for each test, so the tracker's value does not
 * carry from one test to the next.
 */
package app.constraints

import app.constraints.state.ConstraintState
import app.constraints.trackers.ConstraintTracker
import app.work.Constraints
import app.work.model.WorkSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric only keeps kotlinx.coroutines inside its sandbox: on the plain JVM the coroutines
// library probes android.os.Build, which then fails for every later Robolectric test.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConstraintControllerTest {
    /**
     * The controller and the tests share this tracker, so writing currentValue here is what the
     * controller observes.
     */
    private val tracker = ConstraintTracker<Boolean>(true)

    /** Work that needs the value true is held back while it is false. */
    private val controller = object : TrackerConstraintController<Boolean>(tracker) {
        // The controller reports 7 inside ConstraintState.Constrained, which is why the first test
        // expects Constrained(7).
        override fun getSupportedType() = 7
        // A true result means constrained. Both false and null give true, so only the value true
        // leaves work free to run.
        override fun matchesConstraint(value: Boolean?) = value != true
        // Every WorkSpec counts as having this constraint, so isConstrainedWorkSpec depends only
        // on the tracker value.
        override fun hasConstraint(workSpec: WorkSpec<Boolean>) = true
    }

    @Test
    fun trackEmitsStateForEachValueAndRemovesItsListener() {
        val states = runBlocking {
            // With Dispatchers.Unconfined, collection starts on this thread before async returns,
            // so the two writes below reach the collector. take(3) gets the initial true, then
            // false, then true, and then ends the flow.
            val collected = async(Dispatchers.Unconfined) { controller.track(Constraints()).take(3).toList() }
            tracker.currentValue = false
            tracker.currentValue = true
            collected.await()
        }
        assertEquals(listOf(ConstraintState.Unconstrained, ConstraintState.Constrained(7), ConstraintState.Unconstrained), states)
        // The private listeners set is read by reflection: once the flow ends after three items,
        // the controller's listener must be gone.
        val listeners = ConstraintTracker::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        assertTrue((listeners.get(tracker) as Set<*>).isEmpty())
    }

    @Test
    fun isConstrainedWorkSpecFollowsTheCurrentValue() {
        val workSpec = WorkSpec<Boolean>()
        assertFalse(controller.isConstrainedWorkSpec(workSpec))
        // No flow is being collected here, yet the result flips, so isConstrainedWorkSpec reads
        // the tracker's value on each call.
        tracker.currentValue = false
        assertTrue(controller.isConstrainedWorkSpec(workSpec))
    }
}
