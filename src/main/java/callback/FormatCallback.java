package callback;

/**
 * Progress and result of a format conversion.
 */
public interface FormatCallback {
    void onSuccess(String outputPath);

    void onProgress(int percent);

    void onFailure();
}
