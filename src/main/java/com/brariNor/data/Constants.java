/*
 * Shared string keys for the base URL, URL lists, feed and status items, title and URL. The fields
 * are static but not final, so any code can reassign them.
 */
package com.brariNor.data;

public class Constants {
	public static String BASE_URL = "baseUrl";
	public static String URLS_MAP_LIST = "urlsMapList";
	public static String FEED_ITEM = "feedItem";
	public static String STATUS_ITEM = "statusItem";
	public static String TITLE = "title";
	public static String URL = "url";

}
