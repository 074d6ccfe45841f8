/*
 * Loads the feed with AllIn1FeedProcessor as soon as the view is created, with no forced refresh
 * and no spinner. A tapped item opens in RemoteWebviewActivity.
 */
package com.brariNor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.activities.RemoteWebviewActivity;
import com.brariNor.data.AllIn1FeedProcessor;
import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;

/*
Lists newspaper feed items; clicking one opens it in a web view.
 */
public class NewspapersListFragment extends MyListFragmentBase{

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container,savedInstanceState);
        // The request is queued before the view is inflated, so URL_FEED must already be set
        // through setUrlFeed.
        loadData(new AllIn1FeedProcessor(),URL_FEED);
        View view = inflater.inflate(R.layout.fragment_listview,container,false);
        return view;
    }

    @Override
    public void onListItemClick(ListView listView,View view,int position,long id){
        FeedItem feedItem = mFeedItems.get(position);
        // Only the title and URL are passed on, under Constants.TITLE and Constants.URL.
        Intent intent = new Intent(MyApplication.getContext(),RemoteWebviewActivity.class);
        intent.putExtra(Constants.TITLE,feedItem.getName());
        intent.putExtra(Constants.URL,feedItem.getUrl());
        startActivity(intent);
    }

}
