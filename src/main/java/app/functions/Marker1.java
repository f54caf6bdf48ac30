/*
 * Empty interface extending kotlin.Function, declaring no methods of its own.
 */
package app.functions;

public interface Marker1 extends kotlin.Function {}
