/*
 * Global mutable ad settings, set once when the class loads: a frequency of 8, a counter starting
 * at 0, and two endpoint URLs.
 */
package app.background;

public class AdConfig {
    public static int adFrequency;
    public static int adCounter;
    public static String inHouseAdUrl;
    public static String addClickUrl;

    static {
        adFrequency = 8;
        adCounter = 0;
        inHouseAdUrl = "https://photoapp.example/in-house-ads";
        addClickUrl = "https://photoapp.example/add-click";
    }
}
