package app.core.shared.common.helper;

/** One image bucket of the device: its name, the path of its cover image and its image count. */
public class Album {
    public String name;
    public String coverPath;
    /**
     * Kept as a String, not a number.
     */
    public String count;

    /**
     * Arguments in the order name, cover path, count.
     */
    public Album(String name, String coverPath, String count) {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCount() {
        return count;
    }
}
