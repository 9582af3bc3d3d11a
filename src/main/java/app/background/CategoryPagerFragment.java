/*
 * Builds a tab strip and a swipeable pager for nine background categories, each page a separate
 * fragment. onCreateView adds nine tabs, then setupPager sizes a FragmentStatePagerAdapter from
 * the tab count and links tabs and pages both ways. A selected tab moves the pager, and a page
 * swipe moves the tab indicator. Page titles come from getPageTitle as bold spans, and the done
 * button removes this fragment from its activity.
 */
package app.background;

import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class CategoryPagerFragment extends Fragment {

    public ImageView doneButton;

    public TabLayout tabLayout;
    public View rootView;
    public ViewPager viewPager;
    public CategoryPagerAdapter pagerAdapter;

    /**
     * Page count and position mapping must match the nine tabs built in onCreateView; positions outside 0..8
     * give an empty title and a null fragment.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed at construction from the tab count; getCount reports it, and the pager never asks
         * for positions at or above it.
         */
        public int tabCount;

        public CategoryPagerAdapter(FragmentManager fragmentManager, int tabCount) {
            super(fragmentManager);
            this.tabCount = tabCount;
        }

        public int getCount() {
            return this.tabCount;
        }

        /**
         * The title order must match both the tab order and the fragment order in getItem().
         */
        public CharSequence getPageTitle(int i) {
            // Each branch loads the tab's string resource and wraps it through buildBoldTitle; for
            // example, position 1 yields the R.string.txt_beach text in bold.
            if (i == 0) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_Trading);
            }
            if (i == 1) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_beach);
            }
            if (i == 2) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_car);
            }
            if (i == 3) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_FarmHouse);
            }
            if (i == 4) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_laxuries);
            }
            if (i == 5) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_architecher);
            }
            if (i == 6) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_city);
            }
            if (i == 7) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_function);
            }
            if (i == 8) {
                return buildBoldTitle(CategoryPagerFragment.this.getContext(), Typeface.defaultFromStyle(Typeface.BOLD), R.string.txt_street);
            }
            return "";
        }

        /**
         * FragmentStatePagerAdapter calls this whenever a page needs a fragment, including one it
         * dropped when it went off screen. Beach and Architecture pages, for instance, start a new
         * download each time they are created.
         */
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new AssetBackgroundFragment();
                case 1:
                    return new BeachBackgroundFragment();
                case 2:
                    return new CarBackgroundFragment();
                case 3:
                    return new FamousBackgroundFragment();
                case 4:
                    return new LuxuryBackgroundFragment();
                case 5:
                    return new ArchitectureBackgroundFragment();
                case 6:
                    return new CityBackgroundFragment();
                case 7:
                    return new FunctionBackgroundFragment();
                case 8:
                    return new StreeBackgroundFragment();

                // Not reached while tabCount is nine, since the pager only asks for positions
                // below getCount.
                default:
                    return null;
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.bg_categories_mainlay, viewGroup, false);
        this.tabLayout = rootView.findViewById(R.id.tabHost);
        viewPager = rootView.findViewById(R.id.pager);
        doneButton = rootView.findViewById(R.id.btn_s_done);
        // Linking happens before any adapter exists, so the tabs added below are what setupPager
        // counts; once setAdapter runs, the TabLayout repopulates its tabs from getPageTitle.
        this.tabLayout.setupWithViewPager(viewPager);
        // Tabs are added in the same order as the cases in getPageTitle and getItem, so positions
        // 0 to 8 map to Trading through street.
        TabLayout.Tab tradingTab = this.tabLayout.newTab();
        tradingTab.setText(R.string.txt_Trading);
        this.tabLayout.addTab(tradingTab);
        TabLayout.Tab beachTab = this.tabLayout.newTab();
        beachTab.setText(R.string.txt_beach);
        this.tabLayout.addTab(beachTab);
        TabLayout.Tab carTab = this.tabLayout.newTab();
        carTab.setText(R.string.txt_car);
        this.tabLayout.addTab(carTab);
        TabLayout.Tab farmHouseTab = this.tabLayout.newTab();
        farmHouseTab.setText(R.string.txt_FarmHouse);
        this.tabLayout.addTab(farmHouseTab);
        TabLayout.Tab luxuriesTab = this.tabLayout.newTab();
        luxuriesTab.setText(R.string.txt_laxuries);
        this.tabLayout.addTab(luxuriesTab);
        TabLayout.Tab architectureTab = this.tabLayout.newTab();
        architectureTab.setText(R.string.txt_architecher);
        this.tabLayout.addTab(architectureTab);
        TabLayout.Tab cityTab = this.tabLayout.newTab();
        cityTab.setText(R.string.txt_city);
        this.tabLayout.addTab(cityTab);
        TabLayout.Tab functionTab = this.tabLayout.newTab();
        functionTab.setText(R.string.txt_function);
        this.tabLayout.addTab(functionTab);
        TabLayout.Tab streetTab = this.tabLayout.newTab();
        streetTab.setText(R.string.txt_street);
        this.tabLayout.addTab(streetTab);

        // Sets the indicator color, then the tab text colors as unselected grey and selected
        // black; GRAVITY_FILL spreads the tabs across the strip's width.
        this.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffc107"));
        this.tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#000000"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Removal goes through the activity's fragment manager, which holds this fragment;
                // the pages live in the child manager and leave with it.
                FragmentTransaction removeFrag = CategoryPagerFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                removeFrag.remove(CategoryPagerFragment.this);
                removeFrag.commit();
            }
        });
        setupPager();
        return rootView;
    }

    /**
     * Must run after the tabs are added, because the page count is read from them.
     */
    public final void setupPager() {
        // tabCount is taken from the tabs already added, so adding a tab also requires new cases
        // in getPageTitle() and getItem().
        this.pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), this.tabLayout.getTabCount());
        this.pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(this.pagerAdapter);
        // Page swipes update the selected tab through this listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Tab taps move the pager to the same index, so tab order and page order must agree.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {

            }

            public void onTabUnselected(TabLayout.Tab tab) {

            }

            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() is the tab's index, which is also the page index.
                CategoryPagerFragment.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /**
     * Reads the string twice, once for the text and once for its length, and applies a
     * BoldTypefaceSpan over the whole range with no flags. It returns a copy of the builder's full
     * contents, so the span travels with the text.
     */
    public static CharSequence buildBoldTitle(Context context, Typeface typeface, int stringId) {
        SpannableString spannableString = new SpannableString(context.getResources().getString(stringId));
        spannableString.setSpan(new BoldTypefaceSpan(typeface), 0, context.getResources().getString(stringId).length(), 0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
    }

    public void setCategoryListener(OnCategoryChangeListener onCategoryChangeListener) {
    }

    public interface OnCategoryChangeListener {

    }
}
