/*
 * Two-argument function type; invoke takes two Objects and returns Object.
 */
package app.functions;

public interface Function2 extends kotlin.Function {
    Object invoke(Object p1, Object p2);
}
