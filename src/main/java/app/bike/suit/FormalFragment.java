package app.bike.suit;

/** The "formal" tab of online suits. */
public class FormalFragment extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        // Used as the catalogue key exactly as written, so case matters.
        return "formal";
    }
}
