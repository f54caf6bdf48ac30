/*
 * Empty interface extending kotlin.Function, with no methods declared here.
 */
package app.functions;

public interface Marker2 extends kotlin.Function {}
