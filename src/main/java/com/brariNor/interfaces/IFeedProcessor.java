/*
 * Declares a parser that turns a JSON feed string into FeedItem entries.
 */
package com.brariNor.interfaces;

import com.brariNor.data.FeedItem;

import java.util.List;

public interface IFeedProcessor {

    public List<FeedItem> parseJsonFeed(String JSONString);
}
