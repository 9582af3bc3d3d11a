package app.background;

/**
 * Called after a background download ends, including one that produced no bitmap.
 */
public interface DataRefreshListener {

    void onDataChanged();

}
