package com.brariNor.data.RssMixFeedItem;

/**
 * An RSS feed as JSON: {"channel": {"item": [...]}}.
 */
public class RssMixFeedItem {

    /**
     * Null when the JSON has no "channel" key, so check it before calling getItem.
     */
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
