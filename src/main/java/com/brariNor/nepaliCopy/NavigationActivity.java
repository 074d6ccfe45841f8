/*
 * Extends the shared com.brariNor.activities.NavigationActivity. It fills the main list with the
 * default entries and replaces the drawer menu with this app's menu. Both drawer selections and
 * list taps are turned into intents by NavigationIntentProvider from this package. In onCreate,
 * setupListView must run before loadDefaultNavList, because the second method adds to the list and
 * the adapter that the first one creates.
 */
package com.brariNor.nepaliCopy;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brariNor.adapter.FeedListAdapter;
import com.brariNor.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends com.brariNor.activities.NavigationActivity {
    private static final String TAG = "NavigationActivity";

    private ListView listView;
    private List<FeedItem> feedItems;
    private FeedListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first. This class never sets a layout itself, so the views looked up below
        // depend on what the parent sets up.
        super.onCreate(savedInstanceState);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Registers this class as the listener, so this override handles drawer clicks.
        navigationView.setNavigationItemSelectedListener(this);

        setupListView();
        loadDefaultNavList();
        // Clears whatever menu the drawer already holds and inflates this app's drawer menu in its
        // place.
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_navigation_drawer);
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_letters) {
            startActivity(NavigationIntentProvider.getLearnIntent());
        } else if (id == R.id.nav_numbers) {
            startActivity(NavigationIntentProvider.getNumbersIntent());

        } else if (id == R.id.nav_bahrakhari) {
            startActivity(NavigationIntentProvider.getBahrakhariIntent());

        } else if (id == R.id.nav_videos) {
            startActivity(NavigationIntentProvider.getVideosIntent());

        } else if (id == R.id.nav_game) {
            startActivity(NavigationIntentProvider.getGamesIntent());

        }  else if (id == R.id.nav_national_anthem) {
            startActivity(NavigationIntentProvider.getNationalAnthemIntent());

        } else if (id == R.id.nav_days) {
            startActivity(NavigationIntentProvider.getDaysIntent());
        } else if (id == R.id.nav_months) {
            startActivity(NavigationIntentProvider.getMonthsIntent());
        } else if (id == R.id.nav_colors) {
            startActivity(NavigationIntentProvider.getColorsIntent());

        } else if (id == R.id.nav_paint) {
            startActivity(NavigationIntentProvider.getPaintIntent());

        } else if (id == R.id.nav_facebook) {
            // This helper starts the activity itself, so there is no startActivity call here.
            NavigationIntentProvider.launchFacebookPageIntent();

        } else if (id == R.id.nav_play_store) {
            String market_app_package = getString(R.string.market_app_package);
            // The store link comes from a string resource and goes to the inherited
            // LaunchDefaultIntent.
            LaunchDefaultIntent(market_app_package);

        }

        return super.onNavigationItemSelected(item);
    }

    /**
     * The adapter holds the same feedItems object, so items added to it later appear once the
     * adapter is notified.
     */
    private void setupListView() {
        listView= (ListView) findViewById(R.id.list);
        feedItems = new ArrayList<FeedItem>();
        listAdapter = new FeedListAdapter(this, feedItems);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each position matches an id from DefaultNavigationFeedProvider. For example
                // position 1 is "Barhakhari" and opens getBahrakhariIntent. Positions outside 0 to
                // 9 do nothing.
                switch (i){
                    case 0: startActivity(NavigationIntentProvider.getLearnIntent());
                    break;
                    case 1: startActivity(NavigationIntentProvider.getBahrakhariIntent());
                    break;
                    case 2: startActivity(NavigationIntentProvider.getNumbersIntent());
                    break;
                    case 3: startActivity(NavigationIntentProvider.getGamesIntent());
                    break;
                    case 4: startActivity(NavigationIntentProvider.getVideosIntent());
                    break;
                    case 5: startActivity(NavigationIntentProvider.getNationalAnthemIntent());
                    break;
                    case 6: startActivity(NavigationIntentProvider.getDaysIntent());
                    break;
                    case 7: startActivity(NavigationIntentProvider.getMonthsIntent());
                    break;
                    case 8: startActivity(NavigationIntentProvider.getColorsIntent());
                    break;
                    case 9: startActivity(NavigationIntentProvider.getPaintIntent());
                    break;
                }
            }
        });
    }

    /**
     * The list is filled after the adapter was attached. Without notifyDataSetChanged the view
     * would keep showing an empty list.
     */
    private void loadDefaultNavList() {
        DefaultNavigationFeedProvider feedProvider = new DefaultNavigationFeedProvider();
        feedItems.addAll(feedProvider.getDefaultNavList());
        // notify data changes to list adapater
        listAdapter.notifyDataSetChanged();
    }
}
