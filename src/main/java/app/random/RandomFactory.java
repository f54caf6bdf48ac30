/*
 * Provides one shared RandomFactory chosen by Platform.current.defaultRandom() when the class
 * loads. It also exposes a serializable companion whose nextBits forwards every call to that
 * shared instance.
 */
package app.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platform;

import java.io.Serializable;

public abstract class RandomFactory {
    public static final SerializableRandom companion = new SerializableRandom(null);
    private static final RandomFactory instance = Platform.current.defaultRandom();

    public abstract int nextBits(int i);

    public static final RandomFactory getInstance() {
        return instance;
    }

    public static final class SerializableRandom extends RandomFactory implements Serializable {
        public SerializableRandom(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Looks up the shared instance on every call instead of storing it, so the object holds no
         * state of its own to serialize.
         */
        @Override
        public int nextBits(int i) {
            return RandomFactory.getInstance().nextBits(i);
        }

        private SerializableRandom() {
        }
    }
}
