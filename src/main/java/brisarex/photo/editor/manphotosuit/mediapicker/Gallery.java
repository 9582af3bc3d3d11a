/*
 * Picks one image from the device's MediaStore in two steps and hands it on, while showing a
 * native ad. onCreate builds the bucket grid from loadAllImages. Tapping a bucket runs
 * loadBucketImages and then populateRecyclerView to swap in that bucket's image grid, and back
 * swaps it out again. Tapping an image records it through setResultPath and shows it in the
 * horizontal strip backed by selectedPath, which holds at most one path. The select button then
 * routes selectedPath by MainActivity.pickSource. The static fields currentNativeAd, bucketPaths
 * and selectionFlags are shared by every instance of the class.
 */
package brisarex.photo.editor.manphotosuit.mediapicker;

import brisarex.photo.editor.manphotosuit.ImageCuttingActivity;
import brisarex.photo.editor.manphotosuit.MainActivity;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.blender.BlenderActivity;
import brisarex.photo.editor.manphotosuit.pipmodule.PipCemeraActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.AppConfig;
import app.media.picker.FolderAdapter;
import app.media.picker.ImageAdapter;
import app.media.util.OnItemClickListener;


import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Gallery extends AppCompatActivity {
    /**
     * Holds the ad now on screen so that the next loaded ad can destroy it. Because it is static,
     * it spans activity instances.
     */
    public static UnifiedNativeAd currentNativeAd;
    public RecyclerView selectedRecycler;
    /**
     * Paths of the open bucket, refilled by loadBucketImages. selectionFlags keeps one false per
     * path and is handed to ImageAdapter together with displayedPaths.
     */
    public static List<String> bucketPaths = new ArrayList();
    public static List<Boolean> selectionFlags = new ArrayList();
    public AppCompatActivity activity;
    public FolderAdapter bucketAdapter;
    public String[] bucketProjection;
    public RecyclerView bucketRecycler;
    public TextView titleText;
    public RecyclerView imageRecycler;
    public ImageAdapter imageAdapter;
    public String[] queryColumns;
    public List<String> imagePaths = new ArrayList();
    public List<String> imageNames = new ArrayList();
    public List<String> bucketIds = new ArrayList();
    public SharedPreferences prefs;
    public int select_Count = 0;
    /**
     * Copy of bucketPaths that backs ImageAdapter. An image tap at position i reads
     * displayedPaths.get(i).
     */
    public List<String> displayedPaths = new ArrayList();

    public LinearLayout adView;
    public TextView selectButton;
    public FrameLayout nativeContainer;
    public FrameLayout nativeAdHolder;
    public RelativeLayout adLayout;

    /**
     * Holds the picked path, at most one. The strip adapter holds this same list object, so its
     * delete button empties it and a new tap is accepted again. Going back to the buckets does not
     * clear it.
     */
    public ArrayList<String> selectedPath = new ArrayList<>();

    public Gallery.SelectedImageAdapter selectedAdapter;



    /**
     * Assigns the four asset views from the inflated layout, then fills them. A missing body or
     * call to action becomes INVISIBLE (4) and keeps its space. A missing icon becomes GONE (8)
     * and frees its space, and 0 is VISIBLE. The ad is attached with setNativeAd only after every
     * view is set and filled.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(4);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(4);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad for the unit id in R.string.native_add. On success the callback swaps
     * the ad into frameLayout in place of whatever was there. On failure the listener does
     * nothing, so the frame keeps its old content, which is empty on the first load.
     */
    public static void loadNativeAd(Context context, FrameLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(nativeAd -> {
            // release the previously shown ad before replacing it
            if (Gallery.currentNativeAd != null) {
                Gallery.currentNativeAd.destroy();
            }
            Gallery.currentNativeAd = nativeAd;
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.small_native, null);
            Gallery.populateNativeAdView(nativeAd, unifiedNativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(unifiedNativeAdView);
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the bucket list: one entry per bucket id holding its newest existing image, ordered
     * newest first. imageNames, imagePaths and bucketIds stay the same length and index-aligned.
     * For example, rows a/1, b/2, a/3 in ascending date_added give names [a, b] with paths [3, 2].
     */
    public void loadAllImages() {
        // Sorting by date_added ascending puts the newest row last, which is why the walk starts
        // at moveToLast and steps backwards.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.queryColumns, null, null, "date_added");
        // Capacities use the row count as an upper bound, since the bucket filter leaves fewer
        // entries.
        ArrayList arrayList = new ArrayList(query.getCount());
        ArrayList arrayList2 = new ArrayList(query.getCount());
        ArrayList arrayList3 = new ArrayList(query.getCount());
        HashSet hashSet = new HashSet();
        // newest first, one entry per bucket
        if (query.moveToLast()) {
            do {
                // An interrupt returns before the fields are touched, so the three lists keep
                // their previous contents, still aligned.
                if (Thread.interrupted()) {
                    return;
                }
                String string = query.getString(query.getColumnIndex(this.queryColumns[0]));
                String string2 = query.getString(query.getColumnIndex(this.queryColumns[1]));
                String string3 = query.getString(query.getColumnIndex(this.queryColumns[2]));
                // A row is kept only if its file still exists and its bucket id is not yet seen.
                // Because the walk goes backwards, the first row seen for each bucket is its
                // newest.
                if (new File(string2).exists() && !hashSet.contains(string3)) {
                    arrayList.add(string);
                    arrayList2.add(string2);
                    arrayList3.add(string3);
                    hashSet.add(string3);
                }
            } while (query.moveToPrevious());
        }
        query.close();
        // The lists are cleared and refilled in place rather than replaced, because onCreate hands
        // these same list objects to FolderAdapter.
        this.imageNames.clear();
        this.imagePaths.clear();
        this.imageNames.addAll(arrayList);
        this.imagePaths.addAll(arrayList2);
        this.bucketIds.clear();
        this.bucketIds.addAll(arrayList3);
    }

    /**
     * Loads the paths of one bucket id, newest first and without duplicate paths, adding a matching
     * false flag for each path. selectionFlags is cleared up front, so after an interrupt it can
     * differ in length from bucketPaths.
     */
    public void loadBucketImages(String str) {
        selectionFlags.clear();
        // "bucket_id =?" binds str as an argument, so the id is matched as a value. The same
        // date_added order and backwards walk give newest first.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.bucketProjection, "bucket_id =?", new String[]{str}, "date_added");
        ArrayList arrayList = new ArrayList(query.getCount());
        HashSet hashSet = new HashSet();
        if (query.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    return;
                }
                String string = query.getString(query.getColumnIndex(this.bucketProjection[1]));
                // Three newest-first rows p, q, p give paths [p, q] and flags [false, false],
                // because a flag is added only together with a kept path.
                if (new File(string).exists() && !hashSet.contains(string)) {
                    arrayList.add(string);
                    hashSet.add(string);
                    selectionFlags.add(Boolean.valueOf(false));
                }
            } while (query.moveToPrevious());
        }
        query.close();
        bucketPaths.clear();
        bucketPaths.addAll(arrayList);
        // displayedPaths gets a copy, so the image grid keeps its own list object across bucket
        // changes.
        this.displayedPaths.clear();
        this.displayedPaths.addAll(bucketPaths);
    }

    public final void populateRecyclerView() {
        // This is read before the adapter is replaced below, so it is true only on the first call
        // in this activity instance.
        boolean firstCall = this.imageAdapter == null;
        try {
            Log.e("mkk", "populateRecyclerView: " + this.displayedPaths.size());
            // A fresh adapter is built on every bucket open, over displayedPaths and the static
            // selectionFlags. If the constructor throws, the previous adapter is set instead, or
            // null on the first call.
            this.imageAdapter = new ImageAdapter(this, this.displayedPaths, selectionFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Change animations run for zero time, so updated cells redraw at once.
        this.imageRecycler.getItemAnimator().setChangeDuration(0);
        this.imageRecycler.setAdapter(this.imageAdapter);
        RecyclerView recyclerView = this.imageRecycler;
        // Only the first call adds the touch listener, so a tap is reported once.
        if (firstCall) recyclerView.addOnItemTouchListener(new ImageClickListener(this, recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Only a tap within the one-image limit becomes the activity result and
                // AppConfig.pickedPath, so a rejected tap leaves the first image's result.
                if (selectedPath.size() >=1) {
                    Toast.makeText(activity, "can't select more than 1 image", Toast.LENGTH_SHORT).show();

                } else {
                    setResultPath(displayedPaths.get(i));
                    select_Count++;
                    // This adds AppConfig.pickedPath, which setResultPath has just set to the
                    // tapped path.
                    selectedPath.add(AppConfig.pickedPath);
                    Log.e("Logwala", "onClick: -->" +selectedPath.size());
                    // Each accepted tap builds a new strip adapter around selectedPath itself and
                    // shows it as a horizontal row.
                    selectedAdapter = new SelectedImageAdapter(Gallery.this, selectedPath);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(Gallery.this);
                    selectedRecycler.setLayoutManager(new LinearLayoutManager(Gallery.this,RecyclerView.HORIZONTAL,false));
                    selectedRecycler.setAdapter(selectedAdapter);
                    selectedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int i) {
            }
        }));
    }

    /**
     * Stores the pick in two places. The first is a result intent with extra filePath and
     * RESULT_OK, delivered when this activity finishes. The second is the static
     * AppConfig.pickedPath, which the tap handler reads right after this call.
     */
    public void setResultPath(String pth)
    {
        Intent ud = new Intent();
        ud.putExtra("filePath",pth);
        setResult(RESULT_OK,ud);
        AppConfig.pickedPath=pth;
        Log.e("PAAth", "sendResult: " + pth);
        Log.e("PAAth", "sendResult:==> " + AppConfig.pickedPath);
    }

    /**
     * VISIBLE is 0. From the bucket grid, back closes the activity. From an image grid, it returns
     * to the buckets and restores the title. If neither grid is visible, nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (this.bucketRecycler.getVisibility() == 0) {
            finish();
        } else if (this.imageRecycler.getVisibility() == 0) {
            this.titleText.setText("Select Image");
            this.bucketRecycler.setVisibility(View.VISIBLE);
            this.imageRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // draw system bar backgrounds, drop translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        this.prefs = getSharedPreferences("myprefadmob", 0);
        this.activity = this;
        this.bucketRecycler = (RecyclerView) findViewById(R.id.rv_images);
        this.imageRecycler = (RecyclerView) findViewById(R.id.rv_detail);
        ((ImageView) findViewById(R.id.tb_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gallery.this.onBackPressed();
            }
        });
        this.titleText = (TextView) findViewById(R.id.tb_title);
        // Column order matters: loadAllImages reads index 0 as the bucket name, index 1 as the
        // path and index 2 as the bucket id, while loadBucketImages reads only index 1.
        this.queryColumns = new String[]{"bucket_display_name", "_data", "bucket_id"};
        this.bucketProjection = new String[]{"_display_name", "_data"};
        // The lists are emptied before loadAllImages fills them, and FolderAdapter is created over
        // them only afterwards.
        this.imagePaths.clear();
        bucketPaths.clear();
        this.imageNames.clear();
        loadAllImages();
        this.bucketAdapter = new FolderAdapter(this, this.imageNames, this.imagePaths);
        this.bucketRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.bucketRecycler.setItemAnimator(new DefaultItemAnimator());
        this.bucketRecycler.setAdapter(this.bucketAdapter);
        RecyclerView recyclerView = this.bucketRecycler;
        // Position i indexes bucketIds and imageNames together, which relies on loadAllImages
        // keeping them aligned.
        recyclerView.addOnItemTouchListener(new GalleryClickListener(this, recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Gallery.this.loadBucketImages(Gallery.this.bucketIds.get(i));
                Gallery.this.titleText.setText(Gallery.this.imageNames.get(i));
                Gallery.this.bucketRecycler.setVisibility(View.GONE);
                Gallery.this.imageRecycler.setVisibility(View.VISIBLE);
                // This runs after loadBucketImages, so the new adapter sees the filled
                // displayedPaths.
                Gallery.this.populateRecyclerView();
            }

            @Override
            public void onItemLongClick(View view, int i) {
            }
        }));
        this.bucketAdapter.notifyDataSetChanged();
        // values are read but not used
        this.prefs.getInt("displayad", 3);
        this.prefs.getInt("whichAdFirst", 2);
        this.adView = (LinearLayout) findViewById(R.id.adView);
        this.nativeContainer = (FrameLayout) findViewById(R.id.native_container);
        // Both fields point at the same native_container view, which loadNativeAd fills.
        this.nativeAdHolder = (FrameLayout) findViewById(R.id.native_container);
        loadNativeAd(this, this.nativeAdHolder);

        this.selectButton = (TextView) this.findViewById(R.id.select);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Select does anything only when AppConfig.selectEnabled is 1. Otherwise the tap is
                // ignored.
                if(AppConfig.selectEnabled == 1) {


                    // An empty selection only shows a toast and goes nowhere.
                    if (selectedPath.size() == 0) {
                        Toast.makeText(activity, "please select atleast one image", Toast.LENGTH_SHORT).show();
                    } else {

                        // pickSource picks the destination: 1 opens image cutting, 4 opens PIP, 3
                        // opens the blender, and 5 hands the first path back through AppConfig.pickedPath
                        // with result code 100. Any other value only logs the paths.
                        if (MainActivity.pickSource == 1) {
                            // For sources 1, 4 and 3, the next screen gets the whole list under
                            // extra "mk". This activity stays open with its selection intact.
                            Intent intent = new Intent(Gallery.this, ImageCuttingActivity.class);
                            intent.putStringArrayListExtra("mk", selectedPath);
                            startActivity(intent);
                        } else if (MainActivity.pickSource == 4) {
                            Intent intent = new Intent(Gallery.this, PipCemeraActivity.class);
                            intent.putStringArrayListExtra("mk", selectedPath);
                            startActivity(intent);
                        } else if (MainActivity.pickSource == 5) {
                            AppConfig.pickedPath = selectedPath.get(0);
                            // This replaces the RESULT_OK that setResultPath set earlier.
                            setResult(100);
                            finish();
                        } else if (MainActivity.pickSource == 3) {
                            Intent intent = new Intent(Gallery.this, BlenderActivity.class);
                            intent.putStringArrayListExtra("mk", selectedPath);
                            startActivity(intent);
                        }

                        // The log loop runs after every branch, including after finish for source
                        // 5.
                        for (int i1 = 0; i1 < selectedPath.size(); i1++) {
                            Log.e("GAll", "onClick:==> " + selectedPath.get(i1));
                        }
                    }
                }
            }
        });


        this.prefs.getInt("displayad", 3);
        this.prefs.getInt("whichAdFirst", 2);


        // These lookups return the same views already found above.
        selectButton = (TextView)findViewById(R.id.select);
        adView = (LinearLayout)findViewById(R.id.adView);
        // selectedRecycler is found only here, at the end of onCreate. Image taps use it, and they
        // can arrive only after onCreate returns.
        selectedRecycler = (RecyclerView)findViewById(R.id.recyclerView);


        nativeContainer = (FrameLayout)findViewById(R.id.native_container);
        adLayout = (RelativeLayout) findViewById(R.id.adLAyout);


    }

    /**
     * Turns a single tap over an image cell into onItemClick and a long press into
     * onItemLongClick, each with the cell's adapter position.
     */
    public static class ImageClickListener implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public OnItemClickListener listener;

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        public ImageClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener itemClickListener) {
            this.listener = itemClickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes the detector report the up event that ends a tap as
                    // handled, which is the signal onInterceptTouchEvent waits for.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent motionEvent) {
                    // The long press reports the child under the press. Both listeners built in
                    // this activity ignore it.
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && itemClickListener != null) {
                        itemClickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The detector sees only events that land over a child while a listener is set. Both
            // paths return false, so RecyclerView never gives up the gesture and scrolling keeps
            // working.
            if (child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
                return false;
            }
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return false;
        }

        /**
         * Left empty because RecyclerView sends events here only after onInterceptTouchEvent
         * returns true, which this class never does.
         */
        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }
    }

    /**
     * Same tap and long-press logic as ImageClickListener, used for bucket taps.
     */
    public static class GalleryClickListener implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public OnItemClickListener listener;

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        public GalleryClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener itemClickListener) {
            this.listener = itemClickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent motionEvent) {
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && itemClickListener != null) {
                        itemClickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
                return false;
            }
            this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }
    }


    /**
     * Shows picked paths as thumbnails with a delete button. It keeps the caller's list object
     * rather than a copy, so removing an item here changes Gallery.selectedPath.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {
        public ArrayList<String> imagePaths;
        public Context context;

        public SelectedImageAdapter(Context context, ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
            this.context = context;
        }

        public class SelectedViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public RelativeLayout deleteButton;

            /**
             * Looks up the thumbnail and delete views inside the pick_image_adapter layout.
             */
            public SelectedViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                deleteButton = itemView.findViewById(R.id.delete_img);
            }
        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.pick_image_adapter, parent, false);
            return new SelectedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectedViewHolder holder, int position) {
            // Glide loads the file path and shows the placeholder until the image decodes.
            Glide.with(context)
                    .load(imagePaths.get(position))
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageView);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the position captured at bind time. notifyDataSetChanged then
                    // rebinds every cell, so each listener gets a current position. With the
                    // single allowed pick, position 0 empties selectedPath.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }


    }



}
