package app.bike.suit;

/** The "blazer" tab of online suits. */
public class BlazerFragment extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        // Used as the catalogue key exactly as written, so case matters.
        return "blazer";
    }
}
