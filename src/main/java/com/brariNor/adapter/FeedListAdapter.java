/*
 * Binds a list of FeedItem objects to list rows. getView reuses or inflates a row layout and
 * passes it to setupViewElements, which fills the name, relative time, status text, source host
 * and two images from the item at that position. Each image is first requested from Picasso's
 * offline cache and, if that fails, requested again without that restriction. The list passed to
 * the constructor is held by reference, so getCount and getItem follow later changes to it.
 */
package com.brariNor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brariNor.activities.MyApplication;
import com.brariNor.activities.R;
import com.brariNor.data.FeedItem;
import com.brariNor.utils.Time;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;

public class FeedListAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<FeedItem> feedItems;
	private int mFeedItemLayout;
	private int mImageWidth;
	
	
	/**
	 * Uses the default feed_item row layout and an image width of 50, the same as the fixed image
	 * height used when resizing.
	 */
	public FeedListAdapter(Activity activity, List<FeedItem> feedItems) {
		this(activity, feedItems, R.layout.feed_item, 50);
	}


	/**
	 * feedItemLayout must contain every view id looked up in setupViewElements; width is the
	 * target width given to Picasso's resize for both images on the cache attempt.
	 */
	public FeedListAdapter(Activity activity, List<FeedItem> feedItems, 
			int feedItemLayout, int width) {
		this.activity = activity;
		this.feedItems = feedItems;
		this.mFeedItemLayout = feedItemLayout;
		this.mImageWidth = width;
	}

	@Override
	public int getCount() {
		return feedItems.size();
	}

	@Override
	public Object getItem(int location) {
		return feedItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// If LayoutInflater not created, create
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// If convertView is null, inflate the given layout
		if (convertView == null)
			convertView = inflater.inflate(mFeedItemLayout, null);
		
		// Every view in the row is set on each call because a recycled convertView still shows the
		// values of the item it was last bound to.
		setupViewElements(position, convertView);
		return convertView;
	}
	
	/**
	 * Looks up the child views by id on every bind, with no holder, and fills them from
	 * feedItems.get(position); a position outside the list throws.
	 */
	protected void setupViewElements(int position, View convertView) {
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView timestamp = (TextView) convertView
				.findViewById(R.id.timestamp);
		TextView statusMsg = (TextView) convertView
				.findViewById(R.id.txtStatusMsg);
		ImageView profilePic = (ImageView) convertView
				.findViewById(R.id.profilePic);

		// getting feed item data 
		FeedItem item = feedItems.get(position);

		TextView url = (TextView) convertView.findViewById(R.id.source);
		final ImageView feedImageView = (ImageView) convertView
				.findViewById(R.id.feed_image);

		name.setText(Html.fromHtml(item.getName()));

		Date date = Time.getLocalTime(item.getTimeStamp());

		// A missing or unreadable time leaves the row's time blank.
		try {
		    // With second resolution, a timestamp 90 seconds in the past shows as "1 minute ago",
		    // since spans of at least a minute are counted in whole minutes.
		    timestamp.setText(
		        DateUtils.getRelativeTimeSpanString(
		        		date.getTime(), 
		        		System.currentTimeMillis(), 
		        		DateUtils.SECOND_IN_MILLIS));
		  } catch (Exception e) {
		    // Invalid date was found, handle appropriately
		    timestamp.setText("");
		  }

		// TextUtils.isEmpty is true for null as well as "", and either case hides the message view
		// so the row collapses instead of leaving blank space.
		if (!TextUtils.isEmpty(item.getStatus())) {
			// Only image and strong tags are stripped first; any other markup is still interpreted
			// by Html.fromHtml.
			statusMsg.setText(Html.fromHtml(normalizeText(item.getStatus())));
			statusMsg.setVisibility(View.VISIBLE);
		} else {
			statusMsg.setVisibility(View.GONE);
		}

		// URL
		url.setText("");
		if (item.getUrl() != null) {
			try {
				// Only the host is shown; a missing or malformed URL leaves it blank.
				url.setText(new URL(item.getUrl()).getHost());
			} catch (MalformedURLException e) {
				
			}
		}

		// A final copy lets the anonymous Picasso callbacks refer to the item.
		final FeedItem feedItem = item;
		// The feed image stays hidden until it has loaded, and on rows without one.
		feedImageView.setVisibility(View.GONE);
		// If Image is attached, load that 
		if (feedItem.getImage() != null) {
			// The cache-only attempt scales and center-crops to width by 50. Its onError retries
			// over the network without the resize. Only success on one of the two paths makes the
			// view visible.
			Picasso.with(MyApplication.getInstance())
			.load(feedItem.getImage())
			.resize(mImageWidth, 50)
			.centerCrop()
			.networkPolicy(NetworkPolicy.OFFLINE)
			.into(feedImageView, new Callback() {
				
				@Override
				public void onSuccess() {
					feedImageView.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onError() {
					// Try again online if cache failed
					Picasso.with(MyApplication.getInstance())
					.load(feedItem.getImage())
					.into(feedImageView, new Callback() {

						@Override
						public void onSuccess() {
							feedImageView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onError() {
							Log.v("Picasso","Could not fetch image");
						}
					});
				}
			});
		}
		
		// If ImageUrl is not there, make the image invisible 
		if (feedItem.getThumbnail() == null) {
			profilePic.setVisibility(View.GONE);
		} else {
			// Unlike the feed image, the thumbnail view is made visible before any load completes,
			// so it stays visible even if both attempts fail.
			profilePic.setVisibility(View.VISIBLE);
			// Follows the same cache-then-network sequence as the feed image but uses
			// centerInside, so the whole thumbnail fits within width by 50. The success callbacks
			// do nothing because visibility is already set.
			Picasso.with(MyApplication.getInstance())
			.load(feedItem.getThumbnail())
			.resize(mImageWidth, 50)
			.centerInside()
			.networkPolicy(NetworkPolicy.OFFLINE)
			.into(profilePic, new Callback() {
				
				@Override
				public void onSuccess() {
				}
				
				@Override
				public void onError() {
					// Try again online if cache failed
					Picasso.with(MyApplication.getInstance())
					.load(feedItem.getThumbnail())
					.into(profilePic, new Callback() {

						@Override
						public void onSuccess() {
						}

						@Override
						public void onError() {
							Log.v("Picasso","Could not fetch image");
						}
					});
				}
			});
		}
	}
	
	/**
	 * For example, "Hi <strong>all</strong><img src=x>" becomes "Hi all", because the lazy match
	 * ends the image tag at its first ">".
	 */
	private String normalizeText(String status) {
		String newStatus = status;
		
		// Each image tag is removed up to its own closing ">".
		newStatus = newStatus.replaceAll("<img.+?(/img)*>", "");
		newStatus = newStatus.replace("<strong>", "");
		newStatus = newStatus.replace("</strong>", "");
		
		return newStatus;
	}

	private Boolean isLocal() {
		return false;
	}
}
