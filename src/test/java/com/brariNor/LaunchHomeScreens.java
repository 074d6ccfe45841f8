/*
 * Queries the package manager for launcher activities. For each one it runs Robolectric's full
 * create, start and resume cycle, prints its title and lists the FeedItem rows of its list. Each
 * launcher activity must have a ListView with id list whose adapter holds FeedItems, or the loop
 * fails.
 */
package com.brariNor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.brariNor.data.FeedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: opens each MAIN/LAUNCHER activity of the manifest, as the phone's launcher
 * would, and prints its title and list rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHomeScreens {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // Targets exactly the resolved activity while keeping the MAIN action and LAUNCHER
            // category.
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // The class is loaded by name and must be an Activity subclass, or asSubclass throws.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + info.activityInfo.name + ": " + activity.getTitle());
            ListView list = (ListView) activity.findViewById(com.brariNor.activities.R.id.list);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                FeedItem item = (FeedItem) list.getAdapter().getItem(i);
                System.out.println("  " + item.getName() + " - " + item.getStatus());
            }
        }
    }
}
