package measurement.ipc;

/**
 * Asks the measurement service to upload queued batches of events.
 */
public final class UploadBatchesRequest {
}
