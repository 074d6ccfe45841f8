/*
 * Builds the fixed navigation menu as seven FeedItem entries with ids 0 to 6. Each entry carries a
 * name, an icon URL stored as its thumbnail and a short description stored as its status. On the
 * first call, an entry's id equals its index in the returned list.
 */
package com.brariNor.data;

import java.util.ArrayList;
import java.util.List;

public class DefaultNavigationFeedProvider {
	/**
	 * Because the list is a field, each call to getDefaultNavList appends seven more entries to
	 * the same list. A second call returns 14 items, and ids then no longer match indexes.
	 */
	List<FeedItem> feedItems = new ArrayList<FeedItem>();
	
	public List<FeedItem> getDefaultNavList() {
		
		// The variable is reassigned to a new FeedItem before each entry is filled; reusing one
		// object would leave the list holding the same item seven times.
		FeedItem feedItem = new FeedItem();
		feedItem.setId(0);
		feedItem.setName("Type Marathi");
		feedItem.setThumbnail("https://icons.example/host/keyboard.png");
		// No image or URL is set, so FeedListAdapter keeps the feed image hidden and the host
		// blank for these rows.
		feedItem.setStatus("Type in English characters, we will convert that to Marathi.");
		
		feedItems.add(feedItem);
		
		feedItem = new FeedItem();
		feedItem.setId(1);
		feedItem.setName("News");
		feedItem.setThumbnail("https://icons.example/host/news.png");
		feedItem.setStatus("Read latest news headlines and list of newspapers. Easy sharing.");
		
		feedItems.add(feedItem);
		
		
		feedItem = new FeedItem();
		feedItem.setId(2);
		feedItem.setName("Calendar");
		feedItem.setThumbnail("https://icons.example/host/calendar.png");
		feedItem.setStatus("Don't miss out on important Marathi dates.");
		
		feedItems.add(feedItem);
		
		
		feedItem = new FeedItem();
		feedItem.setId(3);
		feedItem.setName("Status");
		feedItem.setThumbnail("https://icons.example/host/status.png");
		feedItem.setStatus("Hundreds of status categorised in Love, Jokes and more. Don't forget to share after you read.");
		
		feedItems.add(feedItem);
		
		
		feedItem = new FeedItem();
		feedItem.setId(4);
		feedItem.setName("Mhani");
		feedItem.setThumbnail("https://icons.example/host/mhani.png");
		feedItem.setStatus("Hundreds of Mhani. Enjoy yourself and share for others.");
		
		feedItems.add(feedItem);
		
		
		feedItem = new FeedItem();
		feedItem.setId(5);
		feedItem.setName("Videos");
		feedItem.setThumbnail("https://icons.example/host/video.png");
		feedItem.setStatus("Daily updated videos in different categories like News, Entertainment etc.");
		
		feedItems.add(feedItem);
		
		
		feedItem = new FeedItem();
		feedItem.setId(6);
		feedItem.setName("Learn");
		feedItem.setThumbnail("https://icons.example/host/learn.png");
		feedItem.setStatus("Learning Marathi alphabets in a fun way. Teach your kids or teach your parents. Don't forget to share this easy way of learning.");
		
		feedItems.add(feedItem);
		
		
		return feedItems;

	}
	
}
