package ranges;

/**
 * Base of the RangesKt facade; the range functions themselves are declared in RangesKt.
 */
abstract class RangeUtils {
}
