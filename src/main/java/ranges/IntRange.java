/*
 * Closed integer range with step 1, built on IntProgression; it counts as empty whenever first
 * exceeds last. Equality and hashing treat every empty range alike, so 3..1 equals the shared
 * EMPTY (1..0) and both hash to -1. Non-empty ranges compare by their two ends.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);

    private static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (getFirstElement() == ((IntRange) other).getFirstElement() && getLastElement() == ((IntRange) other).getLastElement()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2*31+5 = 67.
        return (getFirstElement() * 31) + getLastElement();
    }

    public boolean isEmpty() {
        if (getFirstElement() > getLastElement()) {
            return true;
        }
        return false;
    }

    public String toString() {
        // Empty ranges print their stored ends, so EMPTY shows as 1..0.
        return getFirstElement() + ".." + getLastElement();
    }

    public Integer getFirst() {
        return Integer.valueOf(getFirstElement());
    }

    public Integer getLast() {
        return Integer.valueOf(getLastElement());
    }
}
