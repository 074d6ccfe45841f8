/*
 * Turns a JSON array string into a list of FeedItem with Gson, which maps JSON fields onto
 * FeedItem fields by name.
 */
package com.brariNor.data;

import com.brariNor.interfaces.IFeedProcessor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* Parses a json array of feed items.
 */

public class AllIn1FeedProcessor implements IFeedProcessor {	
	List<FeedItem> mFeedItems;

	@Override
	public List<FeedItem> parseJsonFeed(String jsonString) {
		// A new list replaces mFeedItems on every call, so a list returned earlier is not changed
		// by later parses.
		mFeedItems = new ArrayList<FeedItem>();
		
		
		Gson gson = new Gson();
		Type type = new TypeToken<Collection<FeedItem>>(){}.getType();
		Collection<FeedItem> items = gson.fromJson(jsonString, type);
		
		// For empty input Gson returns null, and addAll then throws a NullPointerException.
		mFeedItems.addAll(items);
		
		return mFeedItems;
	}

}
