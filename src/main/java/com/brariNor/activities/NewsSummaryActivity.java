/*
 * Shows one news item passed as JSON in the FEED_ITEM extra. The title and summary are rendered
 * from HTML, the link's host is shown as the source, and the publish time is shown in local time.
 * The public View methods open the link in RemoteWebviewActivity, or share the link and fall back
 * to the summary text when there is no link. Without the extra, feedItem stays null.
 */
package com.brariNor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brariNor.data.Constants;
import com.brariNor.data.FeedItem;
import com.brariNor.utils.ShareUtil;
import com.brariNor.utils.Time;
import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.net.URL;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NewsSummaryActivity extends BaseActivity {
    FeedItem feedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_summary);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(Constants.FEED_ITEM) != null) {
                Gson gson = new Gson();
                feedItem = gson.fromJson(extras.getString(Constants.FEED_ITEM), FeedItem.class);
                ((TextView) findViewById(R.id.news_title)).setText(Html.fromHtml(feedItem.getName()));
                ((TextView) findViewById(R.id.news_summary)).setText(Html.fromHtml(feedItem.getStatus()));
                setTitle(getString(R.string.title_activity_news_summary));
                TextView newsSource = (TextView) findViewById(R.id.news_source);
                try {
                    URL url = new URL(feedItem.getUrl());
                    // Only the host is shown: the scheme and the path are dropped. A null or
                    // malformed URL leaves the source field as laid out.
                    newsSource.setText(url.getHost());
                } catch (MalformedURLException e) {

                }
                try {
                    TextView newsPubDate = (TextView) findViewById(R.id.news_pub_date);
                    // A broad catch, so a missing or unparseable timestamp leaves the date field
                    // untouched instead of stopping the screen.
                    newsPubDate.setText(Time.getLocalTime(feedItem.getTimeStamp()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // INVISIBLE keeps the button's space in the layout, so the other views do not
                // shift.
                if (feedItem.getUrl()==null)
                    ((Button)findViewById(R.id.news_open_link)).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void openLink(View view) {
        if (feedItem.getUrl()!=null) {
            // Passes the URL, its host as BASE_URL when the URL parses, and the raw name as TITLE,
            // which RemoteWebviewActivity renders from HTML.
            Intent intent = new Intent(this, RemoteWebviewActivity.class);
            intent.putExtra(Constants.URL, feedItem.getUrl());
            try {
                URL url = new URL(feedItem.getUrl());
                intent.putExtra(Constants.BASE_URL, url.getHost().toString());
            } catch (Exception e) {

            }
            intent.putExtra(Constants.TITLE, feedItem.getName());
            startActivity(intent);
        }
    }

    public void share(View view) {
        ShareUtil util = new ShareUtil();
        // The link is preferred. The summary is shared only when there is no link, and nothing is
        // shared when both are null.
        if (feedItem.getUrl() != null) {
            util.ShareMessage(feedItem.getUrl());
        } else if (feedItem.getUrl() == null && feedItem.getStatus() != null) {
            util.ShareMessage(feedItem.getStatus());
        }
    }
}
