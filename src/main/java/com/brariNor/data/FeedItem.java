package com.brariNor.data;

/**
 * One row of a list: a navigation entry, a headline or a newspaper, as read from JSON by Gson.
 */
public class FeedItem {
	/**
	 * Gson fills fields by name, so each must match its JSON key. A key absent from the JSON
	 * leaves its field null, or 0 for id.
	 */
	private int id;
	private String name, status, image, thumbnail, timeStamp, url;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
