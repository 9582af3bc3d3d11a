package app.editor.base.common.frames;

/** One frame of the catalogue: its thumbnail, its full image and its category title. */
public class FrameItem {
    /**
     * Shown in the row; imageUrl is downloaded only on a tap.
     */
    public String thumbnail;
    public String imageUrl;
    /**
     * Only ever set here; FrameItem offers no getter for it.
     */
    public String title;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
