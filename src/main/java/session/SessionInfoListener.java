package session;

import collect.ArrayBackedList;
import java.io.IOException;
import rtsp.SessionTiming;

/** Told by the RTSP session about the tracks it offers, or why it could not describe them. */
public interface SessionInfoListener {
    void addMediaPeriods(SessionTiming timing, ArrayBackedList tracks);

    void setError(IOException cause, String message);
}
