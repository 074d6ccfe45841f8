/*
 * Forces Volley to refetch a URL once its cached entry's server date is at least minsToExpire
 * minutes old. For example, an entry cached 45 minutes ago with a limit of 30 is invalidated.
 */
package com.brariNor.utils;

import com.brariNor.activities.MyApplication;

import java.util.Calendar;

public class VolleyCacheUtil {

    public static void invalidateOldNewsCache(String url, int minsToExpire)
    {
        try{
            Calendar c = Calendar.getInstance();
            // With no cache entry, get returns null and the resulting exception is swallowed, so
            // nothing is invalidated.
            long expiryTime = MyApplication.getInstance().getRequestQueue().getCache().get(url).serverDate;
            long deviceTime = c.getTimeInMillis();

            long minutesDifference = Time.getMinutesDifference(expiryTime, deviceTime);

            if(minutesDifference >= minsToExpire)
            {
                MyApplication.getInstance().getRequestQueue().getCache().invalidate(url, true);
            }
        }
        catch(Exception ex)
        {

        }
    }
}
