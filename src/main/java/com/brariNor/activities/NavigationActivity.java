/*
 * Home screen that maps each row of the default navigation list to a screen by its position. A row
 * tap asks getEntryIntent for an intent, fills in the row name as the title only when that intent
 * carries none, and starts it. Web entries go through getWebviewIntent, which adds the page URL
 * from LinksRepo. The drawer's item listener only closes the drawer.
 */
package com.brariNor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brariNor.adapter.FeedListAdapter;
import com.brariNor.data.Constants;
import com.brariNor.data.DefaultNavigationFeedProvider;
import com.brariNor.data.FeedItem;
import com.brariNor.data.LinksRepo;
import com.brariNor.utils.NavigationIntentProvider;

import java.util.List;

/**
 * Home screen: the entries of DefaultNavigationFeedProvider in a list, inside a drawer.
 */
public class NavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private LinksRepo linksRepo = new LinksRepo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        final List<FeedItem> feedItems = new DefaultNavigationFeedProvider().getDefaultNavList();
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new FeedListAdapter(this, feedItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = getEntryIntent(position);
                // An intent that already names a title keeps it. The Learn row's letters intent
                // arrives titled "Letters", while the News intent has none and gets "News" from
                // its row.
                if (intent.getStringExtra(Constants.TITLE) == null) {
                    intent.putExtra(Constants.TITLE, feedItems.get(position).getName());
                }
                startActivity(intent);
            }
        });
    }

    private Intent getEntryIntent(int position) {
        // Positions must follow the order of DefaultNavigationFeedProvider's list. Position 6, and
        // any position past 5, falls to the default branch, the letters tabs.
        switch (position) {
            case 0:
                return getWebviewIntent(TypeWebviewActivity.class, linksRepo.getTypeWebpageUrl());
            case 1:
                return new Intent(this, NewsActivity.class);
            case 2:
                return getWebviewIntent(WebviewActivity.class, linksRepo.getCalendarWebpageUrl());
            case 3:
                return getWebviewIntent(WebviewActivity.class, linksRepo.getStatusWebpageUrl());
            case 4:
                return getWebviewIntent(WebviewActivity.class, linksRepo.getMhaniWebpageUrl());
            case 5:
                return NavigationIntentProvider.getVideosIntent();
            default:
                return NavigationIntentProvider.getLettersIntent();
        }
    }

    private Intent getWebviewIntent(Class<?> activity, String url) {
        Intent intent = new Intent(this, activity);
        intent.putExtra(Constants.URL, url);
        return intent;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled; the item itself is never inspected.
        return true;
    }
}
