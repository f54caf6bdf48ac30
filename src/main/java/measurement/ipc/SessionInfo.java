package measurement.ipc;

/**
 * The measurement session an app is in.
 */
public final class SessionInfo {
    public final long sessionId;
    public final long startMillis;

    public SessionInfo(long sessionId, long startMillis) {
        this.sessionId = sessionId;
        this.startMillis = startMillis;
    }
}
