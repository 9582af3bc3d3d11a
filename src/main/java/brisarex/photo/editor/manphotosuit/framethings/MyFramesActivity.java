/*
 * Builds a screen of nine horizontal frame rows from the shared JSON array held in FrameData.data.
 * onCreate colors the status bar, binds the nine RecyclerViews and the back button, then passes
 * the array to loadFrames if it is not null, or shows a toast and leaves every row empty.
 * loadFrames empties the nine lists, then takes each section key in a fixed order and walks every
 * element of the array. It turns each entry of that section's data array into a FrameItem and
 * gives the row its own FrameAdapter with a horizontal LinearLayoutManager.
 */
package brisarex.photo.editor.manphotosuit.framethings;

import brisarex.photo.editor.manphotosuit.R;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.base.common.frames.FrameAdapter;
import app.editor.base.common.frames.FrameData;
import app.editor.base.common.frames.FrameItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFramesActivity extends AppCompatActivity {

    /**
     * One list per section, each feeding exactly one RecyclerView below; loadFrames clears and
     * refills them, and the list object itself is handed to that row's adapter.
     */
    public ArrayList<FrameItem> newyearlist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> seasonlist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> summerlist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> birthdaylist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> lovelist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> memorylist = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> SaleList = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> AniversaryList = new ArrayList<FrameItem>();
    public ArrayList<FrameItem> SpecialList = new ArrayList<FrameItem>();
    /**
     * One row per section, bound by id in onCreate before loadFrames runs; loadFrames calls
     * setLayoutManager on every one, so each id must exist in activity_my_frames.
     */
    public RecyclerView newyear, season, summer, birthday, love, memory, sale, aniversary, special;
    /**
     * Reassigned once per section in loadFrames; after it returns this field refers only to the
     * Special row's adapter, while each RecyclerView keeps its own instance.
     */
    public FrameAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_frames);



        // setStatusBarColor exists only from API 21; the draws-system-bar-backgrounds flag must be
        // set and the translucent-status flag cleared for the color to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }

        // Views must be bound before loadFrames, which dereferences each of them.
        newyear = findViewById(R.id.newyear);
        season = findViewById(R.id.season);
        summer = findViewById(R.id.summer);
        birthday = findViewById(R.id.birthday);
        love = findViewById(R.id.love);
        memory = findViewById(R.id.memory);
        sale = findViewById(R.id.sale);
        aniversary = findViewById(R.id.aniversary);
        special = findViewById(R.id.special);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Catches anything thrown while parsing, including runtime exceptions that the
        // JSONException catch inside loadFrames does not take, so the screen still opens with
        // whatever rows were bound before the failure.
        try {

            // FrameData.data is static state shared with the rest of the app; it must be filled
            // before this screen opens, otherwise every row stays empty.
            if (FrameData.data != null) {
                loadFrames(FrameData.data);
            } else {
                Toast.makeText(this, "Data Not Loaded", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills and binds the rows in the order newyear, Season, Summer, birthday, love, memory, Sale,
     * Aniversary, Special. Every element of data is expected to carry all nine keys, each holding
     * a title string and a data array of objects with thumbnail and image_url strings.
     */
    public final void loadFrames(JSONArray data) {
        // Clearing first lets a repeated call replace the rows rather than append duplicate items
        // to them.
        if (newyearlist != null) {
            newyearlist.clear();
        }
        if (seasonlist != null) {
            seasonlist.clear();
        }
        if (summerlist != null) {
            summerlist.clear();
        }
        if (birthdaylist != null) {
            birthdaylist.clear();
        }
        if (lovelist != null) {
            lovelist.clear();
        }
        if (memorylist != null) {
            memorylist.clear();
        }
        if (SaleList != null) {
            SaleList.clear();
        }
        if (AniversaryList != null) {
            AniversaryList.clear();
        }
        if (SpecialList != null) {
            SpecialList.clear();
        }
        try {
            // Every element of data is scanned for the same key, so items from several elements
            // are concatenated in order. With two elements holding 3 and 2 newyear entries,
            // newyearlist ends with 5 items: the first 3 carry the first element's title and the
            // last 2 the second's.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("newyear");
                // getString throws JSONException when title is absent, which jumps straight to the
                // catch at the end of the method.
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                // An empty data array adds nothing, so the row is still bound, just with an empty
                // list.
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    // Every item in a section carries that section's title alongside its thumbnail
                    // and full image URL.
                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    newyearlist.add(item);
                }
            }
            // The adapter is built only after the whole section is read, so it starts with its
            // full list. A new LinearLayoutManager is created per row because a layout manager can
            // be attached to only one RecyclerView.
            adapter = new FrameAdapter(this, newyearlist);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            newyear.setLayoutManager(layoutManager);
            newyear.setItemAnimator(new DefaultItemAnimator());
            newyear.setAdapter(adapter);

            // Same walk as the newyear block, keyed on Season; in the blocks that follow only the
            // key, the list and the row change.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("Season");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    seasonlist.add(item);
                }
            }
            adapter = new FrameAdapter(this, seasonlist);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            season.setLayoutManager(layoutManager2);
            season.setItemAnimator(new DefaultItemAnimator());
            season.setAdapter(adapter);

            // Keys are matched case-sensitively, so Summer here and birthday, love and memory
            // below must be spelled exactly as in the JSON.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("Summer");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    summerlist.add(item);
                }
            }
            adapter = new FrameAdapter(this, summerlist);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            summer.setLayoutManager(layoutManager3);
            summer.setItemAnimator(new DefaultItemAnimator());
            summer.setAdapter(adapter);


            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("birthday");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    birthdaylist.add(item);
                }
            }
            adapter = new FrameAdapter(this, birthdaylist);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            birthday.setLayoutManager(layoutManager4);
            birthday.setItemAnimator(new DefaultItemAnimator());
            birthday.setAdapter(adapter);


            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("love");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    lovelist.add(item);
                }
            }
            adapter = new FrameAdapter(this, lovelist );
            LinearLayoutManager layoutManager5 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            love.setLayoutManager(layoutManager5);
            love.setItemAnimator(new DefaultItemAnimator());
            love.setAdapter(adapter);


            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("memory");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    memorylist.add(item);
                }
            }
            adapter = new FrameAdapter(this, memorylist);
            LinearLayoutManager layoutManager6 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            memory.setLayoutManager(layoutManager6);
            memory.setItemAnimator(new DefaultItemAnimator());
            memory.setAdapter(adapter);


            // Sale, Aniversary and Special are likewise capitalised and must match the JSON
            // spelling exactly.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("Sale");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    SaleList.add(item);
                }
            }
            adapter = new FrameAdapter(this, SaleList);
            LinearLayoutManager layoutManager7 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            sale.setLayoutManager(layoutManager7);
            sale.setItemAnimator(new DefaultItemAnimator());
            sale.setAdapter(adapter);


            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("Aniversary");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    AniversaryList.add(item);
                }
            }
            adapter = new FrameAdapter(this, AniversaryList);
            LinearLayoutManager layoutManager8 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            aniversary.setLayoutManager(layoutManager8);
            aniversary.setItemAnimator(new DefaultItemAnimator());
            aniversary.setAdapter(adapter);


            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                JSONObject jsonObject1 = jsonObject.optJSONObject("Special");
                String title = jsonObject1.getString("title");
                JSONArray dataArray = jsonObject1.optJSONArray("data");
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject jsonObject2 = dataArray.getJSONObject(j);
                    String thumbnail = jsonObject2.getString("thumbnail");
                    String original = jsonObject2.getString("image_url");

                    FrameItem item = new FrameItem();
                    item.setThumbnail(thumbnail);
                    item.setImageUrl(original);
                    item.setTitle(title);
                    SpecialList.add(item);
                }
            }
            // Last row bound; this is the adapter instance the field keeps after the method
            // returns.
            adapter = new FrameAdapter(this, SpecialList);
            LinearLayoutManager layoutManager9 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            special.setLayoutManager(layoutManager9);
            special.setItemAnimator(new DefaultItemAnimator());
            special.setAdapter(adapter);




        } catch (JSONException e) {
            // A JSONException stops parsing at the failing section: rows bound earlier keep their
            // data, and that row and every later row stay without an adapter.
            e.printStackTrace();
        }


    }


}
