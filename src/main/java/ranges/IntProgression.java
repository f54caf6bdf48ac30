/*
 * Stores an int progression whose end is normalised once in the constructor; isEmpty, equals,
 * hashCode and the iterator all read the stored first, last and step, so a range that overshoots
 * its step still ends on a value it reaches.
 */
package ranges;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Integers from first to last in steps of step. last is moved onto the last value that first
 * reaches in whole steps, so iteration ends exactly on it.
 */
public class IntProgression implements Iterable<Integer> {
    public static final Companion Companion = new Companion(null);
    private final int first;
    private final int last;
    private final int step;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntProgression create(int rangeStart, int rangeEnd, int step) {
            return new IntProgression(rangeStart, rangeEnd, step);
        }
    }

    public IntProgression(int rangeStart, int rangeEnd, int step) {
        this.first = rangeStart;
        this.last = lastElement(rangeStart, rangeEnd, step);
        this.step = step;
    }

    /**
     * Remainder moved into [0, b) for positive b, e.g. mod(-1, 3) is 2, where Java's % alone gives
     * -1.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    /**
     * Example: 1 to 9 step 3 gives 9 - mod(0 - 1, 3) = 7, so 1, 4, 7; 10 down to 1 step -4 gives 1
     * + mod(2 - 1, 4) = 2, so 10, 6, 2. When start is already beyond end, end is kept and isEmpty
     * reports true.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    public final int getFirstElement() {
        return this.first;
    }

    public final int getLastElement() {
        return this.last;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(this.first, this.last, this.step);
    }

    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        IntProgression that = (IntProgression) other;
        // Every empty progression equals every other, whatever its numbers, and hashCode gives
        // them all -1 to match.
        return (isEmpty() && that.isEmpty()) || (this.first == that.first && this.last == that.last && this.step == that.step);
    }

    public int hashCode() {
        return isEmpty() ? -1 : ((this.first * 31) + this.last) * 31 + this.step;
    }
}
