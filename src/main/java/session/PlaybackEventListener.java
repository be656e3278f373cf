package session;

import collect.FixedList;

/** Told when playback starts or resumes at startPositionUs, with the RTP timing of each track. */
public interface PlaybackEventListener {
    void applyPlaylistUpdate(long startPositionUs, FixedList trackTimings);
}
