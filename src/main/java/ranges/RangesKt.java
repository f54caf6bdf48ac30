/*
 * Integer and long helpers that pick the larger or smaller of two values, clamp into a range, and
 * build ranges counting down or up to an exclusive end.
 */
package ranges;

abstract class RangesKt extends RangeUtils {
    public static int maxOf(int value, int other) {
        if (value < other) {
            return other;
        }
        return value;
    }

    public static long maxOf(long value, long other) {
        if (value < other) {
            return other;
        }
        return value;
    }

    public static int minOf(int value, int other) {
        if (value > other) {
            return other;
        }
        return value;
    }

    public static long minOf(long value, long other) {
        if (value > other) {
            return other;
        }
        return value;
    }

    /**
     * Throws IllegalArgumentException when minimum > maximum; otherwise, for example, coerceIn(12,
     * 0, 10) returns 10.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum <= maximum) {
            return value < minimum ? minimum : value > maximum ? maximum : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        if (minimum <= maximum) {
            return value < minimum ? minimum : value > maximum ? maximum : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
    }

    public static IntProgression downTo(int from, int to) {
        return IntProgression.Companion.create(from, to, -1);
    }

    public static IntRange until(int from, int to) {
        // An exclusive end of Integer.MIN_VALUE has nothing below it, and to - 1 would wrap to
        // MAX_VALUE, so the empty range is returned instead.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEmpty();
        }
        // until(0, 3) gives 0..2; until(5, 5) gives 5..4, which is empty.
        return new IntRange(from, to - 1);
    }
}
