/*
 * Static fields shared across the whole process; they start as null and 0.
 */
package app.media.model;

public class AppConfig {
    public static String pickedPath;
    public static int selectEnabled;
}
