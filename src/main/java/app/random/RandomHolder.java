package app.random;

import java.util.Random;

/**
 * Gives each thread its own Random, made the first time that thread asks.
 */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
