/*
 * Replaces the inherited getTabs so the tab list comes from LinksRepo, not from the intent's URL
 * list. It builds a headlines fragment fed by the news RSS URL and a newspapers fragment fed by
 * the news list URL.
 */
package com.brariNor.activities;

import android.support.v4.app.Fragment;

import com.brariNor.data.LinksRepo;
import com.brariNor.fragments.NewsHeadlinesListFragment;
import com.brariNor.fragments.NewspapersListFragment;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The news screen: the headlines and the newspapers as two tabs.
 */
public class NewsActivity extends ActionBarTabsActivity {

    @Override
    protected List<Map.Entry<String, Fragment>> getTabs() {
        LinksRepo linksRepo = new LinksRepo();
        NewsHeadlinesListFragment headlines = new NewsHeadlinesListFragment();
        // Each feed URL is set before its fragment is handed to the pager.
        headlines.setUrlFeed(linksRepo.getNewsRssUrl());
        NewspapersListFragment newspapers = new NewspapersListFragment();
        newspapers.setUrlFeed(linksRepo.getNewsListUrl());

        List<Map.Entry<String, Fragment>> tabs = new ArrayList<Map.Entry<String, Fragment>>();
        tabs.add(new SimpleEntry<String, Fragment>("Headlines", headlines));
        tabs.add(new SimpleEntry<String, Fragment>("Newspapers", newspapers));
        return tabs;
    }
}
