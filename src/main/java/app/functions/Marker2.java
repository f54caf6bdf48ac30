package app.functions;

/**
 * Declares no method of its own; only inherited members apply here.
 */
public interface Marker2 extends n3.c_2 {}
