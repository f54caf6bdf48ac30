/*
 * One-argument function type whose invoke takes and returns untyped Objects.
 */
package app.functions;

public interface Function1 extends kotlin.Function {
    Object invoke(Object p1);
}
