package app.bike.suit;

/** The "kurta" tab of online suits. */
public class KurtaFragment extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        // Used as the catalogue key exactly as written, so case matters.
        return "kurta";
    }
}
