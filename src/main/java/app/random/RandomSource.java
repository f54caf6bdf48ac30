package app.random;

import java.util.Random;

/**
 * A RandomFactory that draws its bits from a java.util.Random given by the subclass.
 */
public abstract class RandomSource extends RandomFactory {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of one random int; no bits gives 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }
}
