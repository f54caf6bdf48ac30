package measurement.model;

/**
 * Who logged an event: the app itself or the measurement library on its own.
 */
public final class EventOrigin {
}
