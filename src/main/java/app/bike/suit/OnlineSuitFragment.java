/*
 * Builds one tab of online suits from the JSON text in SuitConfig.catalogue: each object in the
 * array under categoryKey() becomes a BackgroundItem titled with its "title" value, shown in a
 * three-column grid by OnlineBackgroundAdapter. The fragment passes itself to the adapter as the
 * DataRefreshListener. When onDataChanged runs and SelectedBackground.selectedBitmap is set, that
 * bitmap becomes BitmapHolder.suitBitmap and the activity finishes with RESULT_OK.
 */
package app.bike.suit;

import brisarex.photo.editor.manphotosuit.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BitmapHolder;
import app.background.OnlineBackgroundAdapter;
import app.background.BackgroundItem;
import app.background.DataRefreshListener;
import app.background.SelectedBackground;
import app.editor.ui.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of online suits: the entries of SuitConfig.catalogue under the tab's title. A tap
 * downloads the suit, which becomes BitmapHolder.suitBitmap, and closes the chooser.
 */
public abstract class OnlineSuitFragment extends Fragment implements DataRefreshListener {
    public final ArrayList<BackgroundItem> items = new ArrayList<>();

    /** The tab's key in the catalogue. */
    public abstract String categoryKey();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bg_recyclerview, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The fragment instance and its list can outlive its view, so without this clear each
        // recreated view would repeat every entry.
        items.clear();
        // A null catalogue or a missing key is caught here, leaving only the items added before
        // the failure, possibly none.
        try {
            JSONArray array = new JSONObject(SuitConfig.catalogue).getJSONArray(categoryKey());
            for (int i = 0; i < array.length(); i++) {
                BackgroundItem item = new BackgroundItem();
                item.setTitle(array.getJSONObject(i).getString("title"));
                items.add(item);
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(new OnlineBackgroundAdapter(getActivity(), this, items));
        return view;
    }

    @Override
    public void onDataChanged() {
        // With no bitmap chosen nothing happens and the chooser stays open.
        if (SelectedBackground.selectedBitmap == null) {
            return;
        }
        BitmapHolder.suitBitmap = SelectedBackground.selectedBitmap;
        AppConstants.resultFlag = 0;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
