/*
 * Builds and starts the app's navigation intents from static methods that all use the application
 * context. The videos and letters builders return intents for the caller to start, carrying a
 * title and either one URL from LinksRepo or the tab list from ActionBarTabsExtrasUtil. The other
 * two methods start their activity themselves. Every intent adds FLAG_ACTIVITY_NEW_TASK because it
 * is launched from a non-activity context.
 */
package com.brariNor.utils;

import android.content.Intent;
import android.net.Uri;

import com.brariNor.activities.ActionBarTabsActivity;
import com.brariNor.activities.BrightScreenActivity;
import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.activities.WebviewActivity;
import com.brariNor.data.Constants;
import com.brariNor.data.LinksRepo;

import java.io.Serializable;

public class NavigationIntentProvider {

    /**
     * One repository instance is shared by all calls.
     */
    static LinksRepo linksRepo = new LinksRepo();

    public static Intent getVideosIntent()
    {
        Intent intent = new Intent(MyApplication.getContext(), WebviewActivity.class);
        intent.putExtra(Constants.URL, linksRepo.getVideosMenuPageUrl());
        intent.putExtra(Constants.TITLE,
        MyApplication.getContext().getString(R.string.nav_videos));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getLettersIntent()
    {
        Intent intent = new Intent(MyApplication.getContext(), ActionBarTabsActivity.class);
        ActionBarTabsExtrasUtil extras = new ActionBarTabsExtrasUtil();
        intent.putExtra(Constants.URLS_MAP_LIST, (Serializable) extras.GetLearnActivityExtras());
        intent.putExtra(Constants.TITLE,  MyApplication.getContext()
                .getString(R.string.nav_letters));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void launchFacebookPageIntent()
    {
        try{
            // getPackageInfo throws when the package named by R.string.package_facebook is not
            // installed, so control goes to the catch block, which opens the page URI instead of
            // the page ID URI. Because the catch takes any Exception, a failed startActivity here
            // also falls back.
            MyApplication.getContext().getPackageManager().getPackageInfo(
                    MyApplication.getContext().getString(R.string.package_facebook), 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    MyApplication.getContext().getString(R.string.package_facebook_page_id)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }
        catch(Exception ex){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    MyApplication.getContext().getString(R.string.package_facebook_page)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }
    }

    public static void launchBrightScreenIntent()
    {
        Intent intent = new Intent(MyApplication.getContext(), BrightScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
