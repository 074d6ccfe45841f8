/*
 * Holds one calendar row as a date string and its text; getData and setData read and write the
 * Panchanga field. PanchangaAdapter renders both strings through Html.fromHtml, so they may
 * contain HTML.
 */
package com.brariNor.data;

public class Panchanga {
	private String Date;
	private String Panchanga;
	
	public Panchanga(String date, String panchanga) {
		Date = date;
		Panchanga = panchanga;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getData() {
		return Panchanga;
	}

	public void setData(String data) {
		Panchanga = data;
	}
	
}
