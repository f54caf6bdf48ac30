/*
 * Steps from first toward last by step and yields last itself as the final element.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasMore;
    private int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // A positive step with first > last, or a non-positive step with first < last, gives no
        // elements; next is then set to last, so the first nextInt call throws.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int current = this.next;
        // Ending relies on next hitting end exactly, so last must be first plus a whole number of
        // steps; 1..3 with step 1 gives 1, 2, 3.
        if (current == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = this.step + current;
        }
        return current;
    }
}
