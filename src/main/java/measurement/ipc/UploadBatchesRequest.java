package measurement.ipc;

/**
 * Asks the measurement service to upload at most maxBatches batches of queued events.
 */
public final class UploadBatchesRequest {
    public final int maxBatches;

    public UploadBatchesRequest(int maxBatches) {
        this.maxBatches = maxBatches;
    }
}
