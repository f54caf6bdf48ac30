package platform;

import app.random.RandomFactory;
import util.random.ThreadLocalRandomSource;

/**
 * What the running platform offers; current is the one in use.
 */
public class Platform {
    public static final Platform current = new Platform();

    /**
     * The platform's default source of random bits: the JDK's per-thread ThreadLocalRandom.
     */
    public RandomFactory defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
