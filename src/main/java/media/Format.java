package media;

/** What a track carries, as far as naming it goes. roleFlags is a bit set of role bits. */
public final class Format {
    public final String label;
    public final String language;
    public final int roleFlags;

    public Format(String label, String language, int roleFlags) {
        this.label = label;
        this.language = language;
        this.roleFlags = roleFlags;
    }
}
