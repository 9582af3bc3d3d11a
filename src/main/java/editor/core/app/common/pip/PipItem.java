package editor.core.app.common.pip;

/** One picture-in-picture template: its layout, its type and the thumbnail shown in the strip. */
public class PipItem {
    public int layoutRes;
    public int type;
    public int thumbnail;

    /**
     * layoutRes and thumbnail are resource ids.
     */
    public PipItem(int layoutRes, int type, int thumbnail) {
        this.layoutRes = layoutRes;
        this.type = type;
        this.thumbnail = thumbnail;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getType() {
        return type;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
