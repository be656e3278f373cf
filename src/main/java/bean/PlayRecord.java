package bean;

/**
 * One entry of the play history: the played path or link, and when it was played.
 */
public class PlayRecord {
    public String path;
    /** "yyyy/MM/dd HH:mm" */
    public String time;
}
