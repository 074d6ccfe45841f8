package com.brariNor.data.RssMixFeedItem;

/**
 * A media restriction of an Enclosure; nothing reads its members.
 */
public class Restriction {
}
