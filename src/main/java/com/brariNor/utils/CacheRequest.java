/*
 * A Volley request whose parsed result is the raw NetworkResponse. parseNetworkResponse builds the
 * cache entry that Volley stores with it, and deliverResponse passes the response to the listener.
 */
package com.brariNor.utils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Hands the raw response to its listener and keeps it in Volley's cache with the server date, until
 * VolleyCacheUtil invalidates it.
 */
public class CacheRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> mListener;

    public CacheRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        String serverDate = response.headers.get("Date");
        // Without a Date header, serverDate stays at its default of 0.
        if (serverDate != null) {
            entry.serverDate = HttpHeaderParser.parseDateAsEpoch(serverDate);
        }
        // With both lifetimes at Long.MAX_VALUE, the entry never counts as expired or as needing a
        // refresh, so later requests for the URL are answered from the cache.
        entry.ttl = Long.MAX_VALUE;
        entry.softTtl = Long.MAX_VALUE;
        return Response.success(response, entry);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
