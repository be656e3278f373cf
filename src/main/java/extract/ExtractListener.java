package extract;

/** Progress of one video-editor operation: percent while running, then the output path or a failure. */
public interface ExtractListener {
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure();
}
