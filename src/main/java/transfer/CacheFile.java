package transfer;

/**
 * A cache file being filled from a source; the disk cache file (MediaTask kind 19) is one.
 */
public interface CacheFile {
    long length();

    void appendBytes(byte[] bytes, int count);

    /** Marks the file whole. */
    void completeFile();

    void closeFile() throws Exception;
}
