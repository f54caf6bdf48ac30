package measurement.ipc;

/**
 * The measurement session an app is in, as the measurement service answers it.
 */
public final class SessionInfo {
}
