package com.brariNor.data.RssMixFeedItem;

/**
 * One headline of the feed; pubDate is in the RSS form "Tue, 01 Dec 2026 10:00:00 GMT".
 */
public class Item {

    private String title;
    private String description;
    /**
     * Kept as the raw string; nothing here parses it. Field names match the JSON keys.
     */
    private String pubDate;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getLink() {
        return link;
    }
}
