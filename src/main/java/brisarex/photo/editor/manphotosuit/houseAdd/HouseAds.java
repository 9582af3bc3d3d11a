/*
 * Shows a three-column grid of in-house app promotions fetched as JSON, and asks before leaving.
 * onCreate styles the status bar, routes the back button to the exit dialog and starts
 * LoadAdsTask. Its background step downloads adsUrl, keeps entries whose package is not installed
 * and whose image is set, and appends them to adItems. Its main-thread step then binds adItems to
 * the grid through AdAdapter. adItems is written only in doInBackground and read only in
 * onPostExecute, which AsyncTask runs after the background step returns.
 */
package brisarex.photo.editor.manphotosuit.houseAdd;

import brisarex.photo.editor.manphotosuit.MainActivity;
import brisarex.photo.editor.manphotosuit.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdAdapter;
import app.ads.AdItem;
import app.ads.UrlFetcher;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseAds extends AppCompatActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public String adsUrl = "https://house-ads.example/in-house-ads";
    public ArrayList<AdItem> adItems = new ArrayList<>();


    /**
     * Both buttons finish this activity: exit first starts MainActivity, while not now only
     * closes. The dialog is cancelable, so a back press while it is open closes just the dialog
     * and leaves the activity running.
     */
    public void showExitDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.notnow);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.exit);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // Color 0 is fully transparent, so only the inflated layout's own background shows behind
        // the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseAds.this.startActivity(new Intent(HouseAds.this, MainActivity.class));
                HouseAds.this.finish();
                dialog.dismiss();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                HouseAds.this.finish();
            }
        });
    }

    /**
     * Returns true when the package manager has info for the name, and false on
     * NameNotFoundException. Other exceptions are not caught here.
     */
    @SuppressLint("WrongConstant")
    public boolean isPackageInstalled(String str) {
        try {
            getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Back, whether from the hardware key or the toolbar button, never closes directly. It always
     * goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_house_ads);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // draw system bar backgrounds, drop translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.rv);
        this.backButton = (ImageView) findViewById(R.id.back);

        this.backButton.setOnClickListener(view -> {
            onBackPressed();
        });

        LoadAdsTask loadAdsTask = new LoadAdsTask();
        Void[] voidArr = new Void[0];
        // The task runs once per onCreate, and each activity instance has its own empty adItems,
        // so a recreated activity fetches the list again.
        loadAdsTask.execute(voidArr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LoadAdsTask extends AsyncTask<Void, Void, Void> {

        public LoadAdsTask() {
        }

        @Override
        public Void doInBackground(Void[] voidArr) {
            // A null result skips parsing entirely, leaving adItems empty and the grid blank.
            String fetchUrl = new UrlFetcher().fetchUrl(HouseAds.this.adsUrl);
            if (fetchUrl != null) {
                try {
                    // If the JSON has no "data" array, optJSONArray yields null and the length
                    // call throws into the catch below. Any parse error keeps the items added so
                    // far: a bad fourth entry leaves the first three in the list.
                    JSONArray optJSONArray = new JSONObject(fetchUrl).optJSONArray("data");
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        // only list apps that are not installed yet
                        if (!HouseAds.this.isPackageInstalled(jSONObject.optString("package_name").toString())) {
                            String obj = jSONObject.optString("single_image").toString();
                            // Entries whose image is empty or is the literal text "null" are
                            // dropped.
                            if (!(obj == null || obj.isEmpty() || obj.equals("null"))) {
                                AdItem adItem = new AdItem();
                                adItem.setImageUrl(obj);
                                adItem.setId(jSONObject.optString("id"));
                                // an absent "url" gives an empty link, as in the interstitial
                                adItem.setUrl(jSONObject.optString("url"));
                                adItem.setPackageName(jSONObject.optString("package_name").toString());
                                HouseAds.this.adItems.add(adItem);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs on the main thread after doInBackground, so the grid and adapter are
            // attached only once the whole list is built.
            GridLayoutManager layoutManager = new GridLayoutManager(HouseAds.this.getApplicationContext(), 3);
            HouseAds.this.recyclerView.setLayoutManager(layoutManager);
            AdAdapter adAdapter = new AdAdapter(HouseAds.this.getApplicationContext(), HouseAds.this.adItems);
            HouseAds.this.recyclerView.setAdapter(adAdapter);
        }

    }
}
