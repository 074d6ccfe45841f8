/*
 * Base for list fragments that fetch a feed with Volley and show it. loadData queues a cached GET
 * request. The response is decoded as UTF-8 and passed to an IFeedProcessor, and updateJsonFeed
 * replaces mFeedItems and the adapter with the result. Subclasses set URL_FEED through setUrlFeed
 * and read mFeedItems when a row is clicked.
 */
package com.brariNor.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.adapter.FeedListAdapter;
import com.brariNor.data.FeedItem;
import com.brariNor.interfaces.IFeedProcessor;
import com.brariNor.utils.CacheRequest;
import com.brariNor.utils.VolleyCacheUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MyListFragmentBase extends ListFragment {
    protected List<FeedItem> mFeedItems;
    protected String URL_FEED = null;
    private FeedListAdapter listAdapter;
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        // A null divider removes the lines drawn between rows.
        getListView().setDivider(null);
    }

    public void setUrlFeed(String url) {
        URL_FEED = url;
    }
    protected void loadData(IFeedProcessor feedProcessor, String url){
        loadData(feedProcessor,url,false, false);
    }
    protected void loadData(final IFeedProcessor feedProcessor, String url, boolean forceRefresh, final boolean showLoadingOnStart){
        if(showLoadingOnStart) {
            showLoading();
        }
        // A forced refresh passes 0 instead of 5 to the cache invalidation, which runs before the
        // request is built and queued.
        VolleyCacheUtil.invalidateOldNewsCache(url, forceRefresh ? 0 : 5);
        CacheRequest request = new CacheRequest(Request.Method.GET, url, new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try{
                // If UTF-8 decoding throws, the stack trace is printed and the list stays as it
                // was. The finally block still clears the spinner.
                String jsonString = new String(response.data, "UTF-8");
                updateJsonFeed(feedProcessor.parseJsonFeed(jsonString));
            }catch (UnsupportedEncodingException ex){
                ex.printStackTrace();
            }finally{
                if(showLoadingOnStart) {
                    hideLoading();
                }
            }
        }
        }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // On a network error the shown list is left untouched, and only the spinner is
            // cleared.
            if(showLoadingOnStart) {
                hideLoading();
            }
        }
        });
        // Volley's DefaultRetryPolicy with a 20000 ms initial timeout, 2 retries and the default
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void showLoading() {
        final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_layout);
        // The lookup goes through the activity, so if the layout has no swipe_layout the spinner
        // is simply skipped. setRefreshing is posted to run on the view's message queue.
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }
    private void hideLoading() {
        // The response can arrive after the fragment has left its activity, so getActivity is
        // checked before the lookup.
        if(getActivity() != null) {
            final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_layout);
            if(mSwipeRefreshLayout != null){
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }
    private void updateJsonFeed(List<FeedItem> feedItems){
        // A new list and adapter are made on every load, so positions in mFeedItems match the
        // adapter rows that subclass click handlers index.
        mFeedItems = new ArrayList<FeedItem>();
        mFeedItems.addAll(feedItems);
        listAdapter = new FeedListAdapter(getActivity(), mFeedItems, R.layout.news_feed_item, 120);
        setListAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }
}
