/*
 * Tests a fixed-capacity object pool: release stores an object while there is room, acquire hands
 * back the most recently released first, and releasing an object already held is refused with an
 * exception.
 */
package util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PoolTest {
    @Test
    public void lastInFirstOutAndFullPoolRefuses() {
        BoundedPool pool = new BoundedPool(2);
        Object a = new Object();
        Object b = new Object();
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        // Capacity 2 is already full, so a third release returns false and keeps nothing.
        assertFalse(pool.release(new Object()));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        // An empty pool gives null.
        assertNull(pool.acquire());
    }

    @Test
    public void releasingTwiceThrows() {
        BoundedPool pool = new BoundedPool(3);
        Object a = new Object();
        pool.release(a);
        // a is still held by the pool, so releasing it again throws.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
    }
}
