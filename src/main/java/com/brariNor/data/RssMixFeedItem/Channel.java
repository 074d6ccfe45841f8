/*
 * Holds a channel's headline items, an empty list unless filled.
 */
package com.brariNor.data.RssMixFeedItem;

import java.util.ArrayList;
import java.util.List;

public class Channel {

    private List<Item> item = new ArrayList<Item>();

    public List<Item> getItem() {
        return item;
    }
}
