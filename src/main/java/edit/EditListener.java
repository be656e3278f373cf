package edit;

/** Progress of one video-editor operation: percent while running, then the output path or a failure. */
public interface EditListener {
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure();
}
