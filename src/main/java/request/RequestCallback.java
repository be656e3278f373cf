package request;

/** The result of a request: success, a message, and the data. */
public interface RequestCallback {
    void onResult(boolean success, String message, Object data);
}
