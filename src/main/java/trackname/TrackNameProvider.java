package trackname;

import media.Format;

/** Gives a track a label a person can read. */
public interface TrackNameProvider {
    String getTrackLabel(Format format);
}
