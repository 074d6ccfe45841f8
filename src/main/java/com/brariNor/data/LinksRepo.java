/*
 * Holds the remote addresses the app loads. Only the news feed address can change at runtime,
 * through its setter; every other getter returns a fixed string.
 */
package com.brariNor.data;

public class LinksRepo {

	/**
	 * Default value, replaced on this instance by setNewsRssUrl.
	 */
	String newsRssUrl = "http://feeds.example/u/1000/rss.json";
	
	public String getNewsRssUrl() {
		return newsRssUrl;
	}

	public void setNewsRssUrl(String newsRssUrl) {
		this.newsRssUrl = newsRssUrl;
	}
	
	public String getCalendarWebpageUrl() {
		return "https://pages.example/host/marathiCalendar.html";
	}
	
	public String getTypeWebpageUrl() {
		return "https://pages.example/host/marathiType.html";
	}

	public String getStatusWebpageUrl() {
		return "https://pages.example/host/marathiStatus.html";
	}

	public String getMhaniWebpageUrl() {
		return "https://pages.example/host/marathiMhani.html";
	}

	public String getNewsListUrl() {
		return "https://lists.example/host/news";
	}
	
	public String getVideosMenuPageUrl() {
		return "https://pages.example/host/videosMenu-v2.html";
	}

}
