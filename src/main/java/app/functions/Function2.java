package app.functions;

/**
 * Two-argument variant; both arguments and the result are untyped Object.
 */
public interface Function2 extends n3.c_2 {
    Object invoke(Object p1, Object p2);
}
