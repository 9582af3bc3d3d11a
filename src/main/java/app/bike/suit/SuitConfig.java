package app.bike.suit;

/**
 * The online suits catalogue: a JSON object keyed by tab title, each an array of {"title": image
 * URL}. The editor fetches it from suitsUrl into catalogue.
 */
public class SuitConfig {
    public static String suitsUrl = "https://photoapp.example/application/suits/suits.json";
    /**
     * Null until the editor's fetch succeeds; until then the online tabs show no items.
     */
    public static String catalogue;
}
