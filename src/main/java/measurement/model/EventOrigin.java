package measurement.model;

/**
 * Who logged an event: the app itself or the measurement library on its own.
 */
public enum EventOrigin {
    APP,
    AUTO
}
