package app.editor.base.common.frames;

import org.json.JSONArray;

/** The frames catalogue, loaded from url when the app starts. */
public class FrameData {
    public static String url = "https://photoapp.example/application/frames/frames.json";
    /**
     * Null until the request started in MainActivity succeeds.
     */
    public static JSONArray data;
}
