/*
 * Robolectric tests of the tabbed web screen, the bright screen and the panchanga rows. They
 * launch screens through the intent providers, read started intents with
 * NavigationActivityTest.nextStarted, and check state through Robolectric shadows of the web views
 * and the window.
 */
package com.brariNor.activities;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.brariNor.adapter.PanchangaAdapter;
import com.brariNor.adapter.SectionsPagerAdapter;
import com.brariNor.data.Panchanga;
import com.brariNor.fragments.ImprovedWebViewFragment;
import com.brariNor.utils.NavigationIntentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.brariNor.activities.NavigationActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTabsActivityTest {

    @Test
    public void lettersOpenAWebTabPerEntry() {
        // The letters intent from the provider supplies the title and three (title, URL) pairs.
        ActionBarTabsActivity activity = Robolectric.buildActivity(ActionBarTabsActivity.class,
                NavigationIntentProvider.getLettersIntent()).setup().get();
        assertEquals("Letters", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Consonants", tabs.getTabAt(0).getText());
        assertEquals("Vowels", tabs.getTabAt(1).getText());
        assertEquals("Numbers", tabs.getTabAt(2).getText());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        SectionsPagerAdapter adapter = (SectionsPagerAdapter) pager.getAdapter();
        // The first page has loaded its URL without any tab being selected.
        assertEquals(activity.getString(R.string.file_learn_consonants), shadowOf(
                ((ImprovedWebViewFragment) adapter.getItem(0)).getWebView()).getLastLoadedUrl());
        // Selecting a tab moves the pager because setupWithViewPager linked the two in onCreate.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.file_learn_vowels), shadowOf(
                ((ImprovedWebViewFragment) adapter.getItem(1)).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void brightScreenIsFullyBrightAndKeepsTheScreenOn() {
        // Two providers of this name exist, in nepaliCopy and in utils, and both must start
        // BrightScreenActivity.
        com.brariNor.nepaliCopy.NavigationIntentProvider.launchBrightScreenIntent();
        // nextStarted removes the intent it returns, so the second launch below is read fresh.
        assertEquals(BrightScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        NavigationIntentProvider.launchBrightScreenIntent();
        Intent intent = nextStarted();
        WindowManager.LayoutParams window = Robolectric.buildActivity(BrightScreenActivity.class, intent)
                .setup().get().getWindow().getAttributes();
        // A delta of 0 demands the exact override value.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window.screenBrightness, 0f);
        // Keep-screen-on is one bit among the window flags, so it is tested by masking.
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void panchangaRowsShowTheDateAndTheHtmlAsText() {
        // BrightScreenActivity serves only as a context for the list.
        RecyclerView list = new RecyclerView(Robolectric.setupActivity(BrightScreenActivity.class));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        PanchangaAdapter adapter = new PanchangaAdapter(Arrays.asList(
                new Panchanga("1 Jan", "<b>Ekadashi</b>"), new Panchanga("<i>2 Jan</i>", "Dwadashi")));
        assertEquals(2, adapter.getItemCount());
        // View type 0. The same holder is then bound to both rows, so the second bind must
        // overwrite the first.
        PanchangaAdapter.MyViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // The bold markup is dropped and only the text remains.
        assertEquals("Ekadashi", row.panchangaTV.getText().toString());
        adapter.bindViewHolder(row, 1);
        // Markup in the date is stripped as well.
        assertEquals("2 Jan", row.dateTV.getText().toString());
    }
}
