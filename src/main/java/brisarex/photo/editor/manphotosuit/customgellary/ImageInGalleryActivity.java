/*
 * Lets the user pick a set number of gallery images and hand them to another editor screen.
 * onCreate sets up the toolbar, reads the required count from the intent, starts a native ad load,
 * lists MediaStore buckets as albums and wires the listeners. Tapping an album hides the album
 * list and fills the grid with that bucket's images. Tapping a grid image appends its path to
 * selectedPaths, raises selectedCount and shows the image in a horizontal strip, where it can be
 * removed. The counter text also acts as state: once it reads the "done" string, further picks are
 * refused. Tapping the counter then decodes and scales the first selected file, stores it in
 * AppConstants.selectedBitmap and starts the screen named by the "Gallry" extra.
 */
package brisarex.photo.editor.manphotosuit.customgellary;

import brisarex.photo.editor.manphotosuit.ImageCuttingActivity;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.blender.BlenderActivity;
import brisarex.photo.editor.manphotosuit.pipmodule.PipCemeraActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppConstants;
import app.core.shared.common.helper.Album;
import app.core.shared.common.helper.MyUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class ImageInGalleryActivity extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous listeners and dialogs below can use the activity as their
     * context.
     */
    public Activity activity = this;
    public TextView toolbarTitle;
    public GridView imageGrid;
    public ImageGridAdapter imageAdapter;
    public ListView albumList;
    public AlbumAdapter albumAdapter;
    /**
     * albums and albumIds are parallel lists: albumIds.get(i) is the bucket id of albums.get(i).
     * loadAlbums fills both in the same step, and the album click handler relies on that
     * alignment.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public ArrayList<Long> albumIds = new ArrayList<>();
    public ArrayList<Image> images = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Paths are kept in tap order and can contain the same path more than once. The selected-strip
     * adapter holds this same list object, so changes made here show up there.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public SelectedImageAdapter selectedAdapter;
    public LinearLayoutManager layoutManager;
    public TextView counterText;

    /**
     * Parsed from the intent in initViews. It is the number of picks that turns the counter into
     * "done".
     */
    public int requiredCount;
    /**
     * Raised by the grid click handler and lowered by the strip's delete button, in step with each
     * add to or remove from selectedPaths.
     */
    public int selectedCount = 0;
    /**
     * Read by position in loadBucketImages: index 0 is the media id, 2 is the bucket display name
     * and 3 is the file path. Reordering the entries would break those lookups.
     */
    public final String[] projection = new String[] { MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION};
    public FrameLayout adContainer;
    public UnifiedNativeAd nativeAd;

    static {
        // Turns on AppCompat's support for vector drawables loaded from resources, before any
        // instance of this activity is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    //init the image loader library
    public static void initImageLoader(Context context) {
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisc(true);
        optionsBuilder.showImageOnLoading(android.R.drawable.stat_sys_download);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        optionsBuilder.showImageOnFail(android.R.drawable.stat_notify_error);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        optionsBuilder.build();
        // Configures the Universal Image Loader singleton with thread priority 3, one cached size
        // per image in memory and MD5-derived disk cache file names. Each adapter constructor
        // below calls initImageLoader, so this runs each time an adapter is created.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.discCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO order runs the most recently queued load first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(null);
        ImageLoaderConfiguration config = builder.build();

        ImageLoader.getInstance().init(config);
    }
    @SuppressLint("WrongConstant")
    public final void initViews() {
        // The count arrives as a string extra and is parsed here. A missing or non-numeric value
        // makes parseInt throw before any view is bound.
        requiredCount = Integer.parseInt(getIntent().getExtras().getString(AppConstants.KEY_IMAGE_COUNT));
        counterText = (TextView) findViewById(R.id.txtTotalImg);
        adContainer = findViewById(R.id.frm_adds);

        imageGrid = (GridView) findViewById(R.id.gridView);
        albumList = (ListView) findViewById(R.id.listView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The strip of picked thumbnails scrolls horizontally, in tap order.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts at, for example, "0/3" when three images are required.
        counterText.setText(selectedCount + "/" + requiredCount);


    }
    public final void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_presed);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // This default title is also the marker onBackPressed compares against to tell whether the
        // album list is showing.
        toolbarTitle.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
    }

    /**
     * Rebuilds the image grid for one bucket, matched by bucket id. Images marked selected in
     * the previous list keep their flag if their file still exists.
     */
    public final void loadBucketImages(String bucket) {

        //load images from media store and add to the images arraylist
        HashSet<Long> selectedImages = new HashSet<>();
        // Collects the ids of images flagged as selected in the previous list whose files still
        // exist. The new rows below reuse those flags by matching media id.
        if (images != null) {
            int count = images.size();
            for (int i = 0; i < count; i++) {
                Image image = images.get(i);
                if (new File(image.path).exists() && image.selected) {
                    selectedImages.add(image.id);
                }
            }
        }

        // init the cursor
        Cursor cursor = getContentResolver().query
                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{bucket},
                        MediaStore.Images.Media.DATE_ADDED);

        // The cursor's row count is used only to size the list up front. Rows are filtered further
        // below.
        ArrayList<Image> temp = new ArrayList<>(cursor.getCount());

        // The query sorts by DATE_ADDED ascending. Walking from the last row backwards therefore
        // puts the most recently added images first in the grid.
        if (cursor.moveToLast()) {
            do {
                // On interrupt the method returns early, and images and the grid adapter are left
                // as they were.
                if (Thread.interrupted()) {
                    return;
                }

                // images are keyed by their media id
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String name = cursor.getString(cursor.getColumnIndex(projection[2]));
                String path = cursor.getString(cursor.getColumnIndex(projection[3]));
                boolean selected = selectedImages.contains(id);

                // Rows whose file no longer exists on disk are skipped. As a result, the grid can
                // hold fewer images than the cursor has rows.
                if (new File(path).exists()) {
                    Image image = new Image(id, name, path, selected);
                    temp.add(image);
                }

            } while (cursor.moveToPrevious());
        }
        cursor.close();

        if (images == null) {
            images = new ArrayList<>();
        }

        // The same list object is cleared and refilled rather than replaced. This keeps the
        // activity's images field and the new adapter pointing at one list.
        images.clear();
        images.addAll(temp);

        // A new adapter is built for every bucket opened. Position-based lookups in the grid click
        // handler read from this refilled list.
        imageAdapter = new ImageGridAdapter(getApplicationContext(), images);
        imageGrid.setAdapter(imageAdapter);
    }

    public final void loadAlbums() {
        // load albums and add to the albums arraylist.

        // init the cursor
        Cursor cursor = getApplicationContext().getContentResolver().query
                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null) //to avoid nullpointerexeption in cursor.getcount()
        {
            // Without a cursor nothing can be listed. This dialog cannot be dismissed by tapping
            // outside it, and its Ok button closes the activity.
            AlertDialog.Builder build = new AlertDialog.Builder(activity);
            build.setMessage(getResources().getString(R.string.sdcard_error));
            build.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ImageInGalleryActivity.this.finish();
                }
            });
            build.setCancelable(false);
            build.show();
            return;
        }
        // albumSet marks buckets already added, so each bucket id yields one album. albumIds is
        // rebuilt from scratch on every call.
        ArrayList<Album> temp = new ArrayList<>(cursor.getCount());
        HashSet<Long> albumSet = new HashSet<>();
        albumIds.clear();

        File file;


        // Rows are walked newest first. The first row of a bucket whose file exists becomes that
        // album's cover. If that row's file is missing, later rows of the same bucket are tried,
        // so the cover is the newest existing image.
        if (cursor.moveToLast()) {
            do {
                if (Thread.interrupted()) {

                    return;
                }

                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (!albumSet.contains(albumId)) {
                    file = new File(imagePath);
                    if (file.exists()) {
                        // Runs one extra query per distinct bucket, only to count its rows.
                        Cursor cursor1 = getContentResolver().query
                                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                                        MediaStore.Images.Media.BUCKET_ID + " =?",
                                        new String[]{String.valueOf(albumId)},
                                        MediaStore.Images.Media.DATE_ADDED);

                        // The count comes from all rows of this bucket id, including missing
                        // files.
                        temp.add(new Album(albumName, imagePath, cursor1.getCount() + ""));
                        // Both lists receive the id in the same step as the Album is added to
                        // temp. This keeps albumIds aligned with albums by index.
                        albumSet.add(albumId);
                        albumIds.add(albumId);
                        cursor1.close();
                    }
                }

            } while (cursor.moveToPrevious());
        }
        cursor.close();

        if (albums == null) {
            albums = new ArrayList<>();
        }
        albums.clear();
        albums.addAll(temp);


        albumAdapter = new AlbumAdapter(getApplicationContext(), albums);
        albumList.setAdapter(albumAdapter);

        // If no bucket had an existing file, a non-cancelable dialog is shown and its Ok button
        // closes the activity.
        if (albums.size() == 0) {
            AlertDialog.Builder build = new AlertDialog.Builder(activity);
            build.setMessage(getResources().getString(R.string.no_image));
            build.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ImageInGalleryActivity.this.finish();
                }
            });
            build.setCancelable(false);
            build.show();
        }
    }

    /**
     * Fits the bitmap within a square of the given side while keeping its aspect ratio, scaling up
     * or down as needed. For a 4000x3000 image with max 1000, the ratio is about 1.333, giving
     * 1000x750. For 3000x4000 the ratio is 0.75, giving 750x1000. A square image takes the else
     * branch and becomes 1000x1000.
     */
    public Bitmap scaleBitmap(Bitmap mOriginBitmap, int maxWidthOrHeight) {
        float mBitmapRatio = ((float) mOriginBitmap.getWidth() / (float) mOriginBitmap.getHeight());
        int mScaleWidth = maxWidthOrHeight;
        int mScaleHeight = maxWidthOrHeight;
        if (mBitmapRatio > 1) {
            mScaleHeight = (int) ((float) maxWidthOrHeight / mBitmapRatio);
        } else {
            mScaleWidth = (int) ((float) maxWidthOrHeight * mBitmapRatio);
        }
        return Bitmap.createScaledBitmap(mOriginBitmap, mScaleWidth, mScaleHeight, true);
    }

    /**
     * Registers the layout's asset views with the native ad view, then fills them from the loaded
     * ad.
     */
    public final void fillNativeAdView(UnifiedNativeAd adFromGoogle, UnifiedNativeAdView nativeAdView) {

        MediaView imageView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(imageView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(adFromGoogle.getHeadline());
        // A missing body or call-to-action is hidden with INVISIBLE, which keeps its layout space.
        // A missing icon uses GONE, which removes its space.
        if (adFromGoogle.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(adFromGoogle.getBody());
        }
        if (adFromGoogle.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }
        if (adFromGoogle.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(adFromGoogle.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after all asset views are registered and filled, so the ad view is bound with its
        // content in place.
        nativeAdView.setNativeAd(adFromGoogle);

    }

    public final void setupListeners() {



        //setOn click listener on counterText (total no of image count which is clicked...later use for sending images to next activity)
        counterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Gallry" extra picks the next screen: "Frame", "Blend", "BlendGall" or
                // "PIP". Any other value makes the tap do nothing. The equals call is made on the
                // extra itself, so the extra has to be present.
                String gallaryActv = getIntent().getStringExtra("Gallry");
                if (gallaryActv.equals("Frame")) {
                    // The counter shows the done string only after selectedCount reaches
                    // requiredCount. That makes it the check for whether enough images were
                    // picked.
                    if(!counterText.getText().equals(getResources().getString(R.string.done))){


                        MyUtils.myToast(activity,"Please select at least "+requiredCount+" image");
                    }else {
                        // Only the first selected path is decoded into a bitmap. All paths are
                        // passed on in the "mk" extra.
                        Bitmap rotBitmap = BitmapFactory.decodeFile(selectedPaths.get(0));
                        final Bitmap sbm = scaleBitmap(rotBitmap, 1000);
                        // Only the Frame route applies EXIF rotation, and it does so after
                        // scaling. The other routes pass on the scaled, unrotated bitmap.
                        Bitmap rotatedBitmap = applyExifRotation(sbm);
                        Intent intent = new Intent(getApplicationContext(), ImageCuttingActivity.class);
                        intent.putStringArrayListExtra("mk", selectedPaths);
                        // The bitmap is handed over through a static field rather than the intent,
                        // which carries only the paths.
                        AppConstants.selectedBitmap = rotatedBitmap;

                        startActivity(intent);
                    }
                }else if(gallaryActv.equals("Blend")) {
                    if(!counterText.getText().equals(getResources().getString(R.string.done))){
                        MyUtils.myToast(activity,"Please select at least "+requiredCount+" image");
                    }else {
                        // Same handover as Frame, but to BlenderActivity and without EXIF
                        // rotation.
                        Bitmap rotBitmap = BitmapFactory.decodeFile(selectedPaths.get(0));
                        final Bitmap sbm = scaleBitmap(rotBitmap, 1000);
                        Intent intent = new Intent(getApplicationContext(), BlenderActivity.class);
                        intent.putStringArrayListExtra("mk", selectedPaths);
                        AppConstants.selectedBitmap = sbm;

                        startActivity(intent);
                    }
                }else if(gallaryActv.equals("BlendGall")) {
                    if(!counterText.getText().equals(getResources().getString(R.string.done))){
                        MyUtils.myToast(activity,"Please select at least "+requiredCount+" image");
                    }else {
                        // "BlendGall" follows the same steps as "Blend".
                        Bitmap rotBitmap = BitmapFactory.decodeFile(selectedPaths.get(0));
                        final Bitmap sbm = scaleBitmap(rotBitmap, 1000);
                        Intent intent = new Intent(getApplicationContext(), BlenderActivity.class);
                        intent.putStringArrayListExtra("mk", selectedPaths);
                        AppConstants.selectedBitmap = sbm;

                        startActivity(intent);
                    }
                }

                else if(gallaryActv.equals("PIP")) {
                    if(!counterText.getText().equals(getResources().getString(R.string.done))){
                        MyUtils.myToast(activity,"Please select at least "+requiredCount+" image");
                    }else {
                        // PIP hands the scaled first image to PipCemeraActivity the same way.
                        Bitmap rotBitmap = BitmapFactory.decodeFile(selectedPaths.get(0));
                        final Bitmap sbm = scaleBitmap(rotBitmap, 1000);
                        Intent intent = new Intent(getApplicationContext(), PipCemeraActivity.class);
                        intent.putStringArrayListExtra("mk", selectedPaths);
                        AppConstants.selectedBitmap = sbm;

                        startActivity(intent);
                    }
                }

            }
        });

        //set onclick listener on album fetched from sdcard
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Hides the album list while a bucket's images are shown. onBackPressed makes it
                // visible again.
                albumList.setVisibility(View.GONE);
                // The album name is the toolbar title; onBackPressed uses that title to tell
                // whether an album is open. Its images are loaded by bucket id.
                toolbarTitle.setText(albums.get(position).getName());
                // The tapped position indexes albumIds, which lines up with albums, to get the
                // bucket id to load.
                loadBucketImages(String.valueOf(albumIds.get(position)));
            }
        });
        //setOn Click listener on Image fetched from sdcard
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Once the required number has been picked, further taps only show a message. No
                // more paths are added until one is removed from the strip.
                if (counterText.getText().equals(getResources().getString(R.string.done))) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The message is the resource string followed by the count and "
                            // image", for example "...3 image".
                            Toast.makeText(getApplicationContext(),  getResources().getString(R.string.image_selecton_error) + requiredCount + " image", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // With requiredCount 3, the first two taps show "1/3" and "2/3". On the third
                    // tap selectedCount is 2, which equals 3-1, so it becomes 3 and the counter
                    // shows "done".
                    if (selectedCount == (requiredCount - 1)) {
                        selectedCount += 1;
                        counterText.setText(getResources().getString(R.string.done));
                    } else {
                        selectedCount += 1;
                        counterText.setText(selectedCount + "/" + requiredCount);
                    }
                    // The tapped image's path is appended with no duplicate check, so tapping the
                    // same image twice counts twice.
                    selectedPaths.add(images.get(position).path);



                    // The strip adapter is created when the list first has one path and is only
                    // notified after that. Because it holds the same selectedPaths list, a notify
                    // is enough to show new entries.
                    if (selectedPaths.size() == 1) {
                        selectedAdapter = new SelectedImageAdapter(getApplicationContext(), selectedPaths);
                        recyclerView.setAdapter(selectedAdapter);
                    } else {
                        selectedAdapter.notifyDataSetChanged();

                    }


                }
            }
        });
    }

    public final void loadNativeAd() {
        // The native ad unit id is read from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Any ad shown before is destroyed before the new one replaces it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.small_native, null);
                fillNativeAdView(ad, adView);
                // The container is cleared first so that only one ad view is shown at a time.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        // A failed load leaves the container showing whatever it showed before.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // a failed ad load is ignored
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());


    }

    /**
     * Rotates the bitmap by the EXIF orientation of the first selected file. Only the 90, 180 and
     * 270 cases rotate; every other value, or unreadable EXIF data, leaves the matrix as identity.
     */
    public final Bitmap applyExifRotation(Bitmap mBitmap) {
        // set orientation
        ExifInterface exif = null;
        try {
            // The orientation is read from the first selected file on disk, not from the bitmap
            // passed in. The caller passes an already scaled bitmap of that same file.
            exif = new ExifInterface(selectedPaths.get(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the ExifInterface constructor threw, exif is still null and no rotation applies.
        int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED
                : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        // Starts as identity. For example, ORIENTATION_ROTATE_90 on a 1000x750 bitmap yields a
        // 750x1000 result.
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
        }
        // rotate the Bitmap
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(),
                matrix, true);
        return mBitmap;
    }

    //image grid adapter
    public class ImageGridAdapter extends BaseAdapter {

        public Context context = null;
        public ArrayList<Image> images = null;

        /**
         * Keeps a reference to the list it is given. loadBucketImages passes the activity's images
         * list, so positions here match positions in the grid click handler.
         */
        public ImageGridAdapter(Context context, ArrayList<Image> images) {
            this.images = images;
            this.context = context;
            initImageLoader(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Image. Callers read images directly by
            // position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh cell. Glide loads the file path into it and shows the
            // placeholder drawable until the image arrives.
            View addframeview = LayoutInflater.from(context).inflate(R.layout.final_photo_adapter, parent, false);
            ImageHolder holder = new ImageHolder();
            holder.imageView = (ImageView) addframeview.findViewById(R.id.finalimagegrid);
            Glide.with(context).load(images.get(position).path).placeholder(R.drawable.placeholder).into(holder.imageView);

            return addframeview;
        }

        public class ImageHolder {

            public ImageView imageView;
        }
    }

    public class AlbumAdapter extends BaseAdapter {
        public Context context = null;
        public ArrayList<Album> albums = null;

        public AlbumAdapter(Context context, ArrayList<Album> albums) {
            this.albums = albums;
            this.context = context;
            initImageLoader(context);
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View framephoto_select = LayoutInflater.from(context).inflate(R.layout.framephoto_select, parent, false);
            AlbumHolder holder = new AlbumHolder();
            holder.imageView = (ImageView) framephoto_select.findViewById(R.id.album_img);
            holder.nameView = (TextView) framephoto_select.findViewById(R.id.album_name);
            holder.countView = (TextView) framephoto_select.findViewById(R.id.album_total);

            // Each row shows the album name, its cover image loaded by Glide, and the row count
            // set in loadAlbums.
            holder.nameView.setText(albums.get(position).getName());
            Glide.with(context).load(albums.get(position).getCoverPath()).placeholder(R.drawable.placeholder).into(holder.imageView);
            // The count is shown in parentheses, for example "(12)".
            holder.countView.setText("(" + albums.get(position).getCount() + ")");
            return framephoto_select;
        }

        public class AlbumHolder {
            public ImageView imageView;
            public TextView nameView;
            public TextView countView;
        }
    }

    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {
        public Context context;
        public ArrayList<String> selectedPaths;

        /**
         * Receives the activity's selectedPaths list itself. Adds and removes made by either side
         * are seen by both.
         */
        public SelectedImageAdapter(Context context, ArrayList<String> selectedPaths) {
            this.selectedPaths = selectedPaths;
            this.context = context;
            initImageLoader(context);
        }

        public class SelectedViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;
            public RelativeLayout deleteButton;

            public SelectedViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.delete_img);
            }
        }

        @Override
        public int getItemCount() {
            return selectedPaths.size();
        }

        @Override
        public void onBindViewHolder(SelectedViewHolder holder, final int position) {
            Glide.with(context).load(selectedPaths.get(position)).placeholder(R.drawable.placeholder).into(holder.imageView);


            // The click handler captures the position at bind time. notifyDataSetChanged after
            // each removal rebinds every row, so the captured positions are refreshed.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Removing by index drops that path. The counter is then reset to "n/N",
                        // which leaves the done state, so grid taps are accepted again. For
                        // example, deleting one of three required picks shows "2/3".
                        selectedPaths.remove(position);
                        notifyDataSetChanged();

                        selectedCount -= 1;
                        counterText.setText(selectedCount + "/" + requiredCount);

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each strip item is inflated from pick_image_adapter and holds a thumbnail and a
            // delete button.
            SelectedViewHolder selectedViewHolder = new SelectedViewHolder(LayoutInflater.from(context).inflate(R.layout.pick_image_adapter, parent, false));

            return selectedViewHolder;
        }

    }
    @Override
    public void onBackPressed(){
        // A title other than the default means an album is open. Back then restores the title and
        // shows the album list again, while the grid keeps its current images. With the default
        // title, back closes the activity.
        if(!toolbarTitle.getText().equals(getResources().getString(R.string.ImageSelectionActivity_Title))) {
            toolbarTitle.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
            albumList.setVisibility(View.VISIBLE);
        }
        else {
            finish();
            super.onBackPressed();
        }

    }
    //oncreate method
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modcollage_activity_image_selection);
        // On Lollipop and later, the status bar gets the app's button color instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        // This order matters. initViews binds the list, grid and counter that loadAlbums and
        // setupListeners use, and setupToolbar sets toolbarTitle, which the album click handler
        // writes to.
        setupToolbar();
        initViews();
        loadNativeAd();
        loadAlbums();
        setupListeners();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow goes through onBackPressed, so it closes an open album
            // before it closes the activity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

}
