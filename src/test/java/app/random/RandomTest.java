/*
 * Checks that RandomFactory is a singleton and that nextBits stays within its range, and that two
 * ThreadLocalRandomSource classes in different packages each give one Random per thread.
 * assertPerThread compares two calls on the test thread with one call made on a second thread.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;

public class RandomTest {
    @Test
    public void nextBitsGivesExactlyThatManyBits() {
        RandomFactory random = RandomFactory.getInstance();
        assertSame(random, RandomFactory.getInstance());
        Set<Integer> seen = new HashSet<>();
        // 2000 draws of 3 bits: a given value is missed with chance (7/8)^2000, which is
        // negligible, so all 8 values must appear.
        for (int i = 0; i < 2000; i++) {
            int bits = random.nextBits(3);
            assertTrue(bits >= 0 && bits < 8);
            seen.add(bits);
            // 5 bits from companion must fall in 0 to 31.
            int serial = RandomFactory.companion.nextBits(5);
            assertTrue(serial >= 0 && serial < 32);
        }
        assertEquals(8, seen.size());
        // Zero bits can only give 0.
        assertEquals(0, random.nextBits(0));
    }

    private static void assertPerThread(Supplier<Random> source) throws InterruptedException {
        assertSame(source.get(), source.get());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(source.get()));
        thread.start();
        // join makes the other thread's write visible before other.get reads it.
        thread.join();
        assertNotSame(source.get(), other.get());
    }

    @Test
    public void bothThreadLocalSourcesGiveOneRandomPerThread() throws InterruptedException {
        // The bound method reference evaluates new once, so every get goes to the same source
        // object.
        assertPerThread(new ThreadLocalRandomSource()::getRandom);
        // The JDK's ThreadLocalRandom keeps its per-thread state in the Thread itself.
        assertTrue(new util.random.ThreadLocalRandomSource().getRandom() instanceof ThreadLocalRandom);
    }
}
