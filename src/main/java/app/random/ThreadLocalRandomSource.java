/*
 * Returns the Random held by its own RandomHolder, throwing if get() yields null, and then casts
 * the result to Random.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    private final RandomHolder threadLocalRandom = new RandomHolder();

    @Override
    public Random getRandom() {
        Object obj = this.threadLocalRandom.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
