/*
 * Builds the list of tab entries for the letters screen: three label-to-string-resource pairs, in
 * the order Consonants, Vowels, Numbers, read through the application context.
 * NavigationIntentProvider puts the result into an intent as a Serializable extra.
 */
package com.brariNor.utils;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.data.LinksRepo;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionBarTabsExtrasUtil {

    LinksRepo repo = new LinksRepo();

    public List<Map.Entry<String, String>> GetLearnActivityExtras() {

        SimpleEntry<String, String> consonants = new SimpleEntry<String, String>
                ("Consonants", MyApplication.getContext().getString(R.string.file_learn_consonants));
        SimpleEntry<String, String> vowels = new SimpleEntry<String, String>
                ("Vowels", MyApplication.getContext().getString(R.string.file_learn_vowels));

        SimpleEntry<String, String> numbers = new SimpleEntry<String, String>
                ("Numbers", MyApplication.getContext().getString(R.string.file_learn_numbers));

        List<SimpleEntry<String,String>> urlsMapList = new ArrayList<SimpleEntry<String,String>>();
        urlsMapList.add(consonants);
        urlsMapList.add(vowels);
        urlsMapList.add(numbers);
        // Generics are invariant, so the list is widened through List<?>. Each element is a
        // SimpleEntry, which implements Map.Entry, and both ArrayList and SimpleEntry are
        // Serializable.
        return (List<Map.Entry<String, String>>) (List<?>) urlsMapList;
    }
}
