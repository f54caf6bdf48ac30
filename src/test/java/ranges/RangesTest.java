/*
 * Tests integer ranges and progressions: iteration order, clamping and min/max helpers, where the
 * last element lands, the empty case, and equality with hashing.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RangesTest {
    /**
     * Collects by iteration so the assertions can compare plain lists.
     */
    private static List<Integer> list(Iterable<Integer> values) {
        List<Integer> out = new ArrayList<>();
        for (int v : values) {
            out.add(v);
        }
        return out;
    }

    @Test
    public void rangeIteratesAndFunctionsWork() {
        // until leaves out its end, while downTo counts down and includes it.
        assertEquals(Arrays.asList(0, 1, 2), list(RangesKt.until(0, 3)));
        assertEquals(Arrays.asList(3, 2, 1), list(RangesKt.downTo(3, 1)));
        // coerceIn clamps: 7 into 1..3 gives 3, and -4 gives 1.
        assertEquals(3, RangesKt.coerceIn(7, 1, 3));
        assertEquals(1L, RangesKt.coerceIn(-4L, 1L, 3L));
        assertEquals(5, RangesKt.maxOf(2, 5));
        assertEquals(2L, RangesKt.minOf(2L, 5L));
    }

    @Test
    public void lastIsMovedOntoTheStepsFromFirst() {
        // Steps from 1 by 3 give 1, 4, 7; the next, 10, passes 9, so last becomes 7. Down from 10
        // by 4 gives 10, 6, 2, since -2 is below 1.
        IntProgression up = IntProgression.Companion.create(1, 9, 3);
        assertEquals(7, up.getLastElement());
        assertEquals(Arrays.asList(1, 4, 7), list(up));
        IntProgression down = IntProgression.Companion.create(10, 1, -4);
        assertEquals(2, down.getLastElement());
        assertEquals(Arrays.asList(10, 6, 2), list(down));
    }

    @Test
    public void untilMinValueIsEmpty() {
        // An end of Integer.MIN_VALUE has no value below it, so the result is the shared empty
        // range.
        IntRange range = RangesKt.until(5, Integer.MIN_VALUE);
        assertEquals(IntRange.getEmpty(), range);
        assertFalse(range.iterator().hasNext());
    }

    @Test
    public void emptyRangesAreEqualWithOneHash() {
        IntRange a = new IntRange(5, 2);
        IntRange b = new IntRange(1, 0);
        // All empty ranges are equal and share one hash, whatever their bounds.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // 41 fits 31 × first + last for first 1 and last 10.
        assertEquals(41, new IntRange(1, 10).hashCode());
        assertFalse(new IntRange(1, 10).equals(new IntRange(1, 9)));
        // Both progressions are empty, so they are equal although their bounds and steps differ.
        assertEquals(IntProgression.Companion.create(1, 0, 1), IntProgression.Companion.create(0, 1, -1));
    }

    @Test
    public void coerceInEmptyRangeThrows() {
        // A minimum above the maximum is rejected.
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceIn(2, 3, 1));
    }
}
