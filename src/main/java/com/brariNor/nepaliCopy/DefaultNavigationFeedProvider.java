/*
 * Builds the fixed list of ten entries for the main menu. Each entry has an id, a name, an asset
 * thumbnail and a short description. The ids run from 0 to 9 in the same order as the positions
 * that NavigationActivity's click handler maps to screens, so the two must change together. Each
 * call to getDefaultNavList appends to the same list field, so calling it twice on one instance
 * returns twenty entries with every item duplicated.
 */
package com.brariNor.nepaliCopy;

import com.brariNor.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class DefaultNavigationFeedProvider {

    /**
     * The accumulated list. getDefaultNavList returns this same object, not a copy.
     */
    List<FeedItem> feedItems;

    public DefaultNavigationFeedProvider(){
        feedItems = new ArrayList<>();
    }

    public List<FeedItem> getDefaultNavList() {
        FeedItem item = new FeedItem();
        item.setId(0);
        item.setName("Letters");
        item.setThumbnail("file:///android_asset/icons/letters.png");
        item.setStatus("Learn Consonants, vowels, numbers");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(1);
        item.setName("Barhakhari");
        item.setThumbnail("file:///android_asset/icons/kakaa.png");
        item.setStatus("Learn barhakhari; ka, kaa, ki, kee...for all alphabets");
        feedItems.add(item);


        item = new FeedItem();
        item.setId(2);
        item.setName("Numbers");
        item.setThumbnail("file:///android_asset/icons/number.png");
        item.setStatus("Learn numbers from 0 - 100");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(3);
        item.setName("Game");
        item.setThumbnail("file:///android_asset/icons/what.png");
        item.setStatus("Guess missing letter and get score");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(4);
        item.setName("Videos");
        item.setThumbnail("file:///android_asset/icons/video.png");
        item.setStatus("Collection of informative kids videos");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(5);
        item.setName("National Anthem");
        item.setThumbnail("file:///android_asset/icons/nepali_flag.png");
        item.setStatus("Read and listen to national anthem 'Sayau thunga ful ka haami .... '");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(6);
        item.setName("Names of days");
        item.setThumbnail("file:///android_asset/icons/calendar1.png");
        item.setStatus("Names of 7 in a week with weekday starting on Sunday (Aaitabaar) to Saturday (Sanibaar)");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(7);
        item.setName("12 Months");
        item.setThumbnail("file:///android_asset/icons/calendar2.png");
        item.setStatus("Names of 12 months from Baisakh to Chaitra");
        feedItems.add(item);

        item = new FeedItem();
        item.setId(8);
        item.setName("Colors");
        item.setThumbnail("file:///android_asset/icons/colors.png");
        item.setStatus("Names of different colors");
        feedItems.add(item);

        // Id 9 is the last entry. NavigationActivity opens the paint screen for position 9.
        item = new FeedItem();
        item.setId(9);
        item.setName("Draw");
        item.setThumbnail("file:///android_asset/icons/paint.png");
        item.setStatus("Use canvas to draw and share your drawing in social network, email and more.");
        feedItems.add(item);

        return feedItems;
    }
}
