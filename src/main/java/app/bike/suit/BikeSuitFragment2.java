package app.bike.suit;

/** The "traditional" tab of online suits. */
public class BikeSuitFragment2 extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        return "traditional";
    }
}
