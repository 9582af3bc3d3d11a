package app.bike.suit;

/** The "Bike" tab of online suits. */
public class BikeSuitFragment extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        // Used as the catalogue key exactly as written, so case matters.
        return "Bike";
    }
}
