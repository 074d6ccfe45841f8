/*
 * Static time helpers for the Asia/Calcutta zone and for HTTP-style UTC dates. VolleyCacheUtil
 * uses getMinutesDifference to age cache entries.
 */
package com.brariNor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Time {

    private String GetISTTime()
    {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // Calendar.HOUR runs from 0 to 11 and the minutes are not padded, so 12:05 PM gives "0 : 5
        // PM".
        String time=c.get(Calendar.HOUR)+" : "+c.get(Calendar.MINUTE);
        if(c.get(Calendar.AM_PM)==0)
            time+=" AM";
        else
            time+=" PM";
        return  time;
    }
    public static int istDayOfYear()
    {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        return c.get(Calendar.DAY_OF_YEAR);
    }

    public static long getMinutesDifference(long serverTime, long deviceTime) {
        long diff = deviceTime - serverTime ;

        // Integer division truncates toward zero: 150000 ms gives 2, and a server time later than
        // the device time gives a negative count.
        long minutes = (diff/(1000 * 60));

        return minutes;
    }

    public static Date getLocalTime(String serverUTCTime)
    {
        Date result = null;
        try{
            SimpleDateFormat serverTimeFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z");
            serverTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Returns null when parsing fails, including for null input, because the exception is
            // swallowed.
            result = serverTimeFormat.parse(serverUTCTime);

        }catch (Exception ex)
        {

        }
        return result;
    }
}
