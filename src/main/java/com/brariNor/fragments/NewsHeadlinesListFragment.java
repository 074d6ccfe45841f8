/*
 * Inflates a layout holding the swipe-refresh container. In onActivityCreated it wires the pull
 * gesture and starts the first load through the base class with RssMixFeedProcessor. A pull forces
 * a refresh, while the first load may be served from cached data.
 */
package com.brariNor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.NewsSummaryActivity;
import com.brariNor.activities.R;
import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;
import com.brariNor.data.RssMixFeedItem.RssMixFeedProcessor;
import com.google.gson.Gson;

/*
  Shows a swipe-refreshable list of headlines. Clicking on a headline item opens a page showing more details of the news item.
 */
public class NewsHeadlinesListFragment extends MyListFragmentBase {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_swipeable_listview, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // swipe_layout is found through the activity, so it must be in the inflated layout by
        // onActivityCreated. Both the first load and each pull show the spinner.
        mSwipeRefreshLayout = (SwipeRefreshLayout)getActivity().findViewById(R.id.swipe_layout);
        final RssMixFeedProcessor feedProcessor = new RssMixFeedProcessor();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        loadData(feedProcessor,URL_FEED,true,true);
                    }
                }
        );
        loadData(feedProcessor,URL_FEED,false,true);
    }
    @Override
    public void onListItemClick(ListView listView,View view,int position,long id){
        // The position indexes mFeedItems, the same list the adapter shows. The whole item is sent
        // as Gson JSON under Constants.FEED_ITEM.
        FeedItem feedItem = mFeedItems.get(position);
        Intent intent = new Intent(MyApplication.getContext(),NewsSummaryActivity.class);
        intent.putExtra(Constants.FEED_ITEM, new Gson().toJson(feedItem));
        startActivity(intent);
    }
}
