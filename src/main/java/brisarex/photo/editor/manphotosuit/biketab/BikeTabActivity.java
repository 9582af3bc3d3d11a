/*
 * Shows the suit categories as swipeable tabs. onCreate colours the status bar and fills a
 * TabPagerAdapter with six fragments in a fixed order. It then attaches the adapter to the
 * ViewPager and binds the SmartTabLayout to that pager. Pressing back ends the screen with
 * RESULT_OK for the caller.
 */
package brisarex.photo.editor.manphotosuit.biketab;

import brisarex.photo.editor.manphotosuit.R;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.bike.suit.BikeSuitFragment;
import app.bike.suit.BlazerFragment;
import app.bike.suit.FormalFragment;
import app.bike.suit.KurtaFragment;
import app.bike.suit.OfflineSuitFragment;
import app.bike.suit.TabPagerAdapter;
import app.bike.suit.TraditionalFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class BikeTabActivity extends AppCompatActivity {


    public SmartTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // The result is set before finish() so that the starting activity receives RESULT_OK
        // instead of the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bike_tab);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags are adjusted first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (SmartTabLayout) findViewById(R.id.tablayout);

        TabPagerAdapter mPageAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments are registered in this order along with their labels, with the offline
        // fragment first.
        mPageAdapter.addFragment(new OfflineSuitFragment(), "Offline");
        mPageAdapter.addFragment(new TraditionalFragment(), "traditional");
        mPageAdapter.addFragment(new BlazerFragment(), "blazer");
        mPageAdapter.addFragment(new FormalFragment(), "formal");
        mPageAdapter.addFragment(new KurtaFragment(), "kurta");
        mPageAdapter.addFragment(new BikeSuitFragment(), "Bike");

        viewPager.setAdapter(mPageAdapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        tabLayout.setViewPager(viewPager);


    }


}
