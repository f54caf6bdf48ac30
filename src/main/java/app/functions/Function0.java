/*
 * Untyped function marker extending kotlin.Function, declaring no invoke method.
 */
package app.functions;

public interface Function0 extends kotlin.Function {}
