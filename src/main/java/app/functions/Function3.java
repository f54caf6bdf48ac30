package app.functions;

/**
 * Three-argument variant; arguments are matched by position only, never by name.
 */
public interface Function3 extends n3.c_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
