package app.background;

import android.os.Environment;

public class AdConfig {
    public static int adFrequency;
    public static int adCounter;
    public static String inHouseAdUrl;
    public static String addClickUrl;

    static {
        // This path is built but never stored.
        String cameraDirectory = Environment.getExternalStorageDirectory() + "/CustomCamera";
        // Frequency and counter are plain statics, reset only when the class is loaded.
        adFrequency = 8;
        adCounter = 0;
        inHouseAdUrl = "https://photoapp.example/in-house-ads";
        addClickUrl = "https://photoapp.example/add-click";
    }
}
