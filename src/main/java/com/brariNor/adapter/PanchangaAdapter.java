/*
 * RecyclerView adapter with one row per Panchanga entry. onCreateViewHolder inflates
 * panchanga_list_row and caches its two TextViews in MyViewHolder. onBindViewHolder renders the
 * entry's date and data as HTML into them. The list is held by reference, so the row count follows
 * it.
 */
package com.brariNor.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariNor.activities.R;
import com.brariNor.data.Panchanga;

import java.util.List;

public class PanchangaAdapter extends RecyclerView.Adapter<PanchangaAdapter.MyViewHolder> {

	private List<Panchanga> panchangaList;
	
	/**
	 * Holds the date and text views, looked up once per inflated row, so binding a recycled row
	 * skips findViewById.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView dateTV, panchangaTV;
		
		public MyViewHolder(View view) {
			super(view);
			dateTV = (TextView) view.findViewById(R.id.date);
			panchangaTV = (TextView) view.findViewById(R.id.panchanga);
		}
	}
	
	public PanchangaAdapter(List<Panchanga> panchangaList) {
		this.panchangaList = panchangaList;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates against the parent without attaching it, so layout params come from the
		// RecyclerView, which adds the row itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.panchanga_list_row, parent, false);
		
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Panchanga panchanga = panchangaList.get(position);
		holder.dateTV.setText(Html.fromHtml(panchanga.getDate()));
		holder.panchangaTV.setText(Html.fromHtml(panchanga.getData()));
	}

	@Override
	public int getItemCount() {
		return panchangaList.size();
	}

}
