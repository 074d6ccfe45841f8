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
        Intent videosIntent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        String videoRemoteUrl = ApplicationController.Resources.getString(R.string.url_videos_menu);
        videosIntent.putExtra(Constants.URL, videoRemoteUrl);
        videosIntent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_videos));
        videosIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return videosIntent;
    }

    public static Intent getLearnIntent() {
        Intent in_urlList = new Intent(MyApplication.getContext(), ActionBarTabsActivity.class);
        ActionBarTabsExtrasUtil extrasUtil = new ActionBarTabsExtrasUtil();
        in_urlList.putExtra(Constants.URLS_MAP_LIST, (Serializable) extrasUtil.GetLearnAcivityExtras());
        in_urlList.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_letters));
        in_urlList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return in_urlList;
    }

    public static Intent getGamesIntent() {
        Intent intent_URL_1 = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent_URL_1.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_game_menu));
        intent_URL_1.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_game_menu));
        intent_URL_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent_URL_1;
    }

    public static Intent getPaintIntent(){
        Intent intent = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_canvas));
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_canvas));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return  intent;
    }

    public static Intent getNumbersIntent() {
        Intent intent_numbersTabs = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent_numbersTabs.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_numbers_menu_100));
        intent_numbersTabs.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_numbers));
        intent_numbersTabs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent_numbersTabs;
    }

    public static Intent getBahrakhariIntent() {
        Intent in_default = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        in_default.putExtra(Constants.URL, "file:///android_asset/www/learn/kakaakikee.html");
        in_default.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.nav_bahrakhari));
        in_default.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return in_default;
    }

    public static Intent getNationalAnthemIntent() {
        Intent intent = new Intent(MyApplication.getContext(),AudioPlayerActivity.class);
        intent.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_national_anthem));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return  intent;
    }

    public static Intent getDaysIntent() {
        Intent intent_1 = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent_1.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_days_list));
        intent_1.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_days_menu));
        intent_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent_1;
    }

    public static Intent getMonthsIntent() {
        Intent intent_2 = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent_2.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_months_list));
        intent_2.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_months_menu));
        intent_2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent_2;
    }

    public static Intent getColorsIntent() {
        Intent intent_3 = new Intent(MyApplication.getContext(), com.brariNor.activities.WebviewActivity.class);
        intent_3.putExtra(Constants.URL, ApplicationController.Resources.getString(R.string.file_color_list));
        intent_3.putExtra(Constants.TITLE, MyApplication.getContext().getString(R.string.title_colors));
        intent_3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent_3;
    }

    public static void launchFacebookPageIntent() {
        try {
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
        Intent brightScreenIntent=new Intent(MyApplication.getContext(), BrightScreenActivity.class);
        brightScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(brightScreenIntent);
    }
}
