/*
 * Turns a JSON feed response into FeedItems. Gson maps the text onto RssMixFeedItem, and then each
 * item in its channel becomes one FeedItem, with title, description, pubDate and link copied to
 * name, status, timestamp and url.
 */
package com.brariNor.data.RssMixFeedItem;

import android.util.Log;

import com.brariNor.data.FeedItem;
import com.brariNor.interfaces.IFeedProcessor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RssMixFeedProcessor implements IFeedProcessor {
    List<FeedItem> mFeedItems;
    RssMixFeedItem mRssMixFeedItem;
    @Override
    public List<FeedItem> parseJsonFeed(String response) {
        mFeedItems = new ArrayList<>();
        Gson gson = new Gson();
        // Any exception while parsing or mapping is caught below and only logged. Items added
        // before it stay in the list, so the result may be partial or empty but is never null.
        try {
            mRssMixFeedItem = gson.fromJson(response, RssMixFeedItem.class);
            for(Item item: mRssMixFeedItem.getChannel().getItem()){
                FeedItem feedItem = new FeedItem();
                feedItem.setName(item.getTitle());
                feedItem.setStatus(item.getDescription());
                feedItem.setTimeStamp(item.getPubDate());
                feedItem.setUrl(item.getLink());
                mFeedItems.add(feedItem);
            }
        } catch(Exception e) {
            Log.e("Feed", "Could not read the feed", e);
        }
        return mFeedItems;
    }
}
