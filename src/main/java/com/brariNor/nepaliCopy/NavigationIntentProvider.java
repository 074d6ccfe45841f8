/*
 * Builds the intents for each section of the app. Most open
 * com.brariNor.activities.WebviewActivity with a URL extra and a title extra. Letters open a tab
 * activity with a list of URL maps, and the national anthem opens an audio player with only a
 * title. Each intent is built from the MyApplication context and gets FLAG_ACTIVITY_NEW_TASK, so
 * it can be started from any context. launchFacebookPageIntent and launchBrightScreenIntent start
 * their activity directly instead of returning an intent.
 */
package com.brariNor.nepaliCopy;

import android.content.Intent;
import android.net.Uri;

import com.brariNor.activities.ActionBarTabsActivity;
import com.brariNor.activities.AudioPlayerActivity;
import com.brariNor.activities.BrightScreenActivity;
import com.brariNor.activities.MyApplication;
import com.brariNor.data.Constants;
import com.brariNor.utils.ActionBarTabsExtrasUtil;

import java.io.Serializable;

public class NavigationIntentProvider {

    public static Intent getVideosIntent() {
        // The fully qualified name is needed because this package has its own WebviewActivity
        // class. Using the short name would open that class instead.
        Intent videosIntent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        // The URL is read through ApplicationController.Resources, while the title is read from
        // the MyApplication context. Both are string resources.
        String videoRemoteUrl = ApplicationController.Resources.getString(R.string.url_videos_menu);
        videosIntent.putExtra(Constants.URL, videoRemoteUrl);
        videosIntent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_videos));
        videosIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return videosIntent;
    }

    public static Intent getLearnIntent() {
        Intent intent = new Intent(MyApplication.getContext(), ActionBarTabsActivity.class);
        ActionBarTabsExtrasUtil extrasUtil = new ActionBarTabsExtrasUtil();
        // The cast selects the Serializable overload of putExtra. If the returned value does not
        // implement Serializable, the cast throws ClassCastException.
        intent.putExtra(Constants.URLS_MAP_LIST, (Serializable) extrasUtil.GetLearnActivityExtras());
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_letters));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getGamesIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_game_menu));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_game_menu));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getPaintIntent(){
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_canvas));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_canvas));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return  intent;
    }

    public static Intent getNumbersIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_numbers_menu_100));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_numbers));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getBahrakhariIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        // Unlike the other screens, this asset URL is written in the code instead of read from a
        // resource.
        intent.putExtra(Constants.URL, "file:///android_asset/www/learn/kakaakikee.html");
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_bahrakhari));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getNationalAnthemIntent() {
        // No URL extra is added, so AudioPlayerActivity receives only the title.
        Intent intent = new Intent(MyApplication.getContext(),AudioPlayerActivity.class);
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_national_anthem));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return  intent;
    }

    public static Intent getDaysIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_days_list));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_days_menu));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getMonthsIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_months_list));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_months_menu));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getColorsIntent() {
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_color_list));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_colors));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void launchFacebookPageIntent() {
        try {
            // getPackageInfo throws when the Facebook app is not installed. In that case the catch
            // block opens the page's web address instead.
            MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getString(R.string.package_facebook), 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.getContext().getString(R.string.package_facebook_page_id)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.getContext().getString(R.string.package_facebook_page)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }
    }

    public static void launchBrightScreenIntent() {
        // Starts BrightScreenActivity directly from the application context, so it needs the
        // new-task flag like the other launches.
        Intent brightScreenIntent=new Intent(MyApplication.getContext(), BrightScreenActivity.class);
        brightScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(brightScreenIntent);
    }
}
