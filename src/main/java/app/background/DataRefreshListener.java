package app.background;

/**
 * Called after a background download has produced a bitmap, and after a tap on an asset background.
 */
public interface DataRefreshListener {

    void onDataChanged();

}
