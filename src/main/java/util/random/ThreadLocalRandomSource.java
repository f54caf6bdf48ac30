/*
 * RandomSource that returns the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package util.random;

import app.random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
