package app.bike.suit;

/** The "traditional" tab of online suits. */
public class TraditionalFragment extends OnlineSuitFragment {
    @Override
    public String categoryKey() {
        return "traditional";
    }
}
