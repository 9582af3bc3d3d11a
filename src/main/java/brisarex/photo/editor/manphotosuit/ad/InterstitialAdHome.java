/*
 * Shows a full-screen house ad chosen from the remote ad list held by AdConfig. onCreate starts
 * AdLoadTask, which reads the JSON on the UI thread in onPreExecute and picks one random ad in
 * doInBackground. It keeps only ads whose app is not installed and whose image is set.
 * onPostExecute then loads that ad's image with Glide and reports the "loaded" event. The task
 * stores the picked adId and adUrl on the activity, and the image click listener reads them to
 * report the click and open the link. With no data or no eligible ad, the activity finishes
 * itself.
 */
package brisarex.photo.editor.manphotosuit.ad;

import brisarex.photo.editor.manphotosuit.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.launch.AdConfig;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.editor.ui.VolleyHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdHome extends Activity {

    public ImageView privacyButton;
    public ImageView imageView;
    public ImageView closeButton;
    /**
     * Id of the picked ad; it stays 0 until doInBackground picks one, and both reported events
     * send it as ads_id.
     */
    public int adId;

    /**
     * Link of the picked ad, opened with ACTION_VIEW when the image is tapped; null until an ad is
     * picked.
     */
    public String adUrl = null;

    /**
     * Static bridge that lets listeners and the inner task send events through the given activity
     * instance.
     */
    public static void reportAdEvent(InterstitialAdHome interstitialAdMain, int adsId, String type) {
        interstitialAdMain.sendAdEvent(adsId, type);
    }
    
    @SuppressLint("WrongConstant")
    public boolean isPackageInstalled(String packagename) {
        // getPackageInfo throws NameNotFoundException when no package has that name, so reaching
        // the return means the app is installed.
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Posts the ad event ("1" on click, "2" once loaded) to the ad server.
    public final void sendAdEvent(int adsId, String type) {
        // Fire-and-forget POST through the shared Volley queue; the response is ignored, so a
        // failed report never changes what the screen shows.
        VolleyHelper.getInstance(this).getRequestQueue().add(new StringRequest(Request.Method.POST, app.background.AdConfig.addClickUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new StringBuilder().append("Error While getting Interstitial Response: ").append(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley form-encodes these pairs as the POST body; ad_type is sent as the fixed
                // value "1" for this screen.
                HashMap hashMap = new HashMap();
                hashMap.put("ads_id", String.valueOf(adsId));
                hashMap.put("type", type);
                hashMap.put("app_package_name", getPackageName());
                hashMap.put("ad_type", "1");
                return hashMap;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses no title bar and the full-screen window flag, so the ad image covers the whole
        // display.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_interstitial);
        closeButton = (ImageView) findViewById(R.id.close);
        imageView = (ImageView) findViewById(R.id.image);
        privacyButton = findViewById(R.id.privacy);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        try {
            // execute() runs onPreExecute synchronously here, so the progress dialog is already
            // showing before the listeners below are attached.
            new AdLoadTask().execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click before opening the link, so the event is queued even though
                // the activity finishes right after.
                InterstitialAdHome.reportAdEvent(InterstitialAdHome.this, adId, "1");
                // If the VIEW intent cannot start, for example because no app handles the URL, the
                // exception is only printed and the ad screen stays open.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(adUrl));
                    startActivity(intent);
                    finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed privacy policy page and leaves the ad activity open underneath.
                Uri uri = Uri.parse("https://appmaker.example/application/privacy_policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads and shows one ad; its progress dialog spans from onPreExecute until onPostExecute or
     * onCancelled.
     */
    public class AdLoadTask extends AsyncTask<String, String, Void> {
        public ProgressDialog progressDialog;
        public String responseJson = null;
        public String imageUrl = null;

        /**
         * The dialog is built with the activity as context at construction, so onCancelled can
         * always dismiss it.
         */
        public AdLoadTask() {
            progressDialog = new ProgressDialog(InterstitialAdHome.this);
        }

        // Picks a random ad whose app is not installed yet.
        @Override
        public Void doInBackground(String... params) {
            // Only set by onPreExecute from AdConfig.getRemoteData(); when it is null the task
            // cancels itself and closes the activity, so no ad is shown and onCancelled dismisses
            // the dialog.
            if (responseJson != null) {
                try {
                    // optJSONArray returns null when "data" is missing or is not an array;
                    // length() then throws, the catch swallows it, and imageUrl stays null, so
                    // onPostExecute finishes the activity.
                    JSONArray jsonArray = new JSONObject(responseJson).optJSONArray("data");
                    ArrayList<String> imageUrls = new ArrayList<>();
                    ArrayList<Integer> adIds = new ArrayList<>();
                    ArrayList<String> targetUrls = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString returns "" for a missing package_name, and no app matches "",
                        // so such entries count as not installed.
                        if (!isPackageInstalled(jsonObject.optString("package_name").toString())) {
                            String str = jsonObject.optString("ad_image").toString();
                            // optString turns a JSON null into the text "null", so that case is
                            // rejected along with missing or empty images.
                            if (str != null && !str.isEmpty() && !str.equals("null")) {
                                // The three lists are filled together, so one index refers to the
                                // same ad in each.
                                adIds.add(jsonObject.optInt("id"));
                                imageUrls.add(str);
                                targetUrls.add(jsonObject.optString("url").toString());
                            }
                        }
                    }
                    if (imageUrls.size() > 0) {
                        Random random = new Random();
                        // Example: five ads, two installed and one with a "null" image, leave
                        // three candidates; nextInt(3) yields 0, 1 or 2, each with equal chance.
                        int j = random.nextInt(imageUrls.size());
                        adId = adIds.get(j);
                        imageUrl = imageUrls.get(j).toString();
                        adUrl = targetUrls.get(j).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                cancel(true);
                finish();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            progressDialog.dismiss();
            // A null imageUrl means no eligible ad or a parse failure, and the activity closes
            // instead of showing a blank screen. The "loaded" event is sent only for a picked ad.
            if (imageUrl != null) {
                InterstitialAdHome.reportAdEvent(InterstitialAdHome.this, adId, "2");
                try {
                    // Three frames of 60 ms each loop as the placeholder while the remote image
                    // downloads.
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    animationDrawable.addFrame(getResources().getDrawable(R.drawable.annione), 60);
                    animationDrawable.addFrame(getResources().getDrawable(R.drawable.annitwo), 60);
                    animationDrawable.addFrame(getResources().getDrawable(R.drawable.annithree), 60);
                    animationDrawable.start();
                    animationDrawable.setOneShot(false);
                    // dontAnimate keeps Glide from cross-fading out of the animated placeholder;
                    // on failure the first animation frame is shown as a still image.
                    RequestBuilder<Drawable> crequestBuilder = Glide.with(getApplicationContext()).load(imageUrl).placeholder(animationDrawable).dontAnimate().error(R.drawable.annione);
                    crequestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the view is also stretched to fill its RelativeLayout
                            // parent (-1 is MATCH_PARENT), so the error image fills the screen
                            // like a real ad.
                            imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Log.d("exception", e + "");
                            e.printStackTrace();
                            // Returning false lets Glide go on and set the error drawable into the
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // Returning false lets Glide put the loaded drawable into imageView
                            // itself.
                            return false;
                        }
                    });
                    crequestBuilder.into(InterstitialAdHome.this.imageView);
                } catch (Resources.NotFoundException e) {
                    Log.d("exception", e + "");
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    Log.d("exception", e + "");
                } catch (NullPointerException e1) {
                    Log.d("exception", e1 + "");
                    e1.printStackTrace();
                } catch (Exception e2) {
                    Log.d("exception", e2 + "");
                    e2.printStackTrace();
                }
            } else {
                finish();
            }
        }

        @Override
        public void onCancelled() {
            // After cancel(true), onPostExecute is not called, so this is the only place the
            // dialog is closed on that path.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The remote data is read here on the UI thread before doInBackground runs, so the
            // background step only parses a string it already has.
            this.responseJson = AdConfig.getRemoteData();
            progressDialog.setMessage(getResources().getString(R.string.loadingads));
            // Back cannot dismiss the dialog, so the user cannot reach the close button until
            // loading ends.
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
        }
    }
}
