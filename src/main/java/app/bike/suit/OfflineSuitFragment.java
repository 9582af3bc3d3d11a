/*
 * Lists the file names in the assets folder "mansuit" and shows them in a three-column grid
 * through OfflineSuitAdapter, which also gets the host activity.
 */
package app.bike.suit;

import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.biketab.BikeTabActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.OfflineSuitAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** The bundled suits of assets/mansuit in a three-column grid. */
public class OfflineSuitFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bg_recyclerview, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ArrayList<String> names = new ArrayList<>();
        try {
            // AssetManager.list gives entry names only, not paths; if listing fails the stack
            // trace is printed and the grid opens empty.
            names.addAll(Arrays.asList(getActivity().getAssets().list("mansuit")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The host activity must be a BikeTabActivity, or this cast throws ClassCastException.
        recyclerView.setAdapter(new OfflineSuitAdapter((BikeTabActivity) getActivity(), names));
        return view;
    }
}
