/*
 * Pairs a video's file path and display name, both fixed at construction, with a mutable checked
 * flag that starts false.
 */
package media;

/**
 * A video of the device, as the picker lists it.
 */
public class VideoItem {
    private final String path;
    private final String name;
    private boolean checked;

    public VideoItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
