package playback;

/** Told when a sample queue receives a new upstream format. */
public interface PlayerListener {
    void onFormatChanged();
}
