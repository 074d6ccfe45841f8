/*
 * Builds a tabbed screen. onCreate passes the (title, fragment) list from getTabs to a pager
 * adapter and links the tab strip to the pager, so tab order and page order match. getTabs reads
 * its list from the launching intent, and subclasses such as NewsActivity replace it with fixed
 * tabs.
 */
package com.brariNor.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brariNor.adapter.SectionsPagerAdapter;
import com.brariNor.data.Constants;
import com.brariNor.fragments.ImprovedWebViewFragment;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one tab per entry of the Constants.URLS_MAP_LIST extra (tab title and page URL), each a
 * web view loading its page.
 */
public class ActionBarTabsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bar_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), getTabs()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * The (title, fragment) pairs of the tabs, in order.
     */
    @SuppressWarnings("unchecked")
    protected List<Map.Entry<String, Fragment>> getTabs() {
        List<Map.Entry<String, Fragment>> tabs = new ArrayList<Map.Entry<String, Fragment>>();
        // The extra must be present and hold a list of String pairs. The loop dereferences it with
        // no null check, and because the cast is unchecked, a wrong element type fails only when
        // an entry is read.
        for (Map.Entry<String, String> entry : (List<Map.Entry<String, String>>)
                getIntent().getSerializableExtra(Constants.URLS_MAP_LIST)) {
            ImprovedWebViewFragment fragment = new ImprovedWebViewFragment();
            fragment.loadUrl(entry.getValue());
            tabs.add(new SimpleEntry<String, Fragment>(entry.getKey(), fragment));
        }
        return tabs;
    }
}
