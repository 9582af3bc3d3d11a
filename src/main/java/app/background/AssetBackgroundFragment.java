/*
 * Shows the images bundled under the "background" assets folder as a three-column grid. When the
 * view is created, it reads the file names from the app's assets and passes them, with the
 * activity's refresh listener, to BackgroundAdapter, which handles taps. When the view is torn
 * down, it clears Glide's disk cache on a worker thread and its memory cache on the calling
 * thread, then asks the VM to collect garbage.
 */
package app.background;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;
import brisarex.photo.editor.manphotosuit.R;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class AssetBackgroundFragment extends Fragment {

    public String[] assetNames;
    public DataRefreshListener refresher;
    public RecyclerView recyclerView;

    // Runs Garbage Collector
    public static void runGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The listener is the activity's static instance as it stands when the view is created;
        // that reference is what the adapter keeps.
        refresher = ManDreshActivity.instance;
        try {
            assetNames = listAssets("background");   //  Lists the file names in the assets/background folder
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));     // three-column grid
        // The names are copied into a new ArrayList, so the adapter gets a growable list of its
        // own instead of the fixed-size view that Arrays.asList returns over the array.
        recyclerView.setAdapter(new BackgroundAdapter(getActivity(), refresher, new ArrayList<String>(Arrays.asList(assetNames))));

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Clear memory
        recyclerView = null;
        runGc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Taken while attached: the thread may run after the fragment is detached.
            final Glide glide = Glide.get(getActivity());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        glide.clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            // The memory cache is cleared here on the lifecycle thread. The disk clear above runs
            // on its own thread because Glide requires disk-cache clearing off the main thread.
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        runGc();
    }

    /**
     * Needs the fragment to be attached, since it reads assets through getContext(). The returned
     * names are relative to assetPath.
     */
    public final String[] listAssets(String assetPath) throws IOException {
        return getContext().getAssets().list(assetPath);
    }

}
