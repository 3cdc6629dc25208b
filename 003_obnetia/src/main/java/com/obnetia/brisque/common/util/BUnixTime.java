package com.obnetia.brisque.common.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
*   Class to handles brisque unix servers eltezo time and brisque java client time.
*
*   Assumptions:
*   File server is the same as local unix server (i.e. time is based on local unix time )
*/

public class BUnixTime
{
    private BUnixTime()
    {
    }

    /**
     * return a calendar instance with GMT time zone
     */
    public static Calendar getCalendar()
    {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }

    /**
     * return the offset (delta) of the unix server time from the current java time.
     */
    public static long getOffset()
    {
        // The script's trimmed output is read as an integer; a value above zero selects the DST
        // offset. If either command gives no output, the offset is 0.
        String s = BUtils.execAndGetOutput("/eltezo/version/scripts/localtime_isdst.pl");
        if (s == null)
            return 0;
        // 1 if DST is in effect; 0 if not
        int dst = BUtils.stringToInt(s.trim());

        s = BUtils.execAndGetOutput("printenv TZ");
        if (s == null)
            return 0;
        s = s.trim();

        // cut off the DST rules after the first comma
        int n = s.indexOf(',');

        // Only text before the first comma is kept; the DST rules that follow it are not used.
        if (n > 0)
            s = s.substring(0, n);

        // remove all letters (what's left is several numbers separated by spaces)
        String v = "";
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // replace characters that are not signs or digits with spaces
            v += ("-+0123456789".indexOf(c) >= 0) ? c : ' ';
        }
        s = v.trim();

        long off = 0;
        long offdst = 0;

        n = s.indexOf(' ');
        // A TZ such as "EST5EDT" becomes "5": off = -5 and offdst = -4 hours. "IST-2IDT-3" becomes
        // "-2 -3": off = 2 and offdst = 3.
        if (n == -1) //no dst or only dst with no specific date
        {
            off = -BUtils.stringToLong(s);
            offdst = off + 1;
        } else
        {
            off = -BUtils.stringToLong(s.substring(0, n).trim());
            offdst = -BUtils.stringToLong(s.substring(n).trim());
        }
        // Whole hours only. For example, -5 hours is -5 * 3,600,000 = -18,000,000 ms.
        return (dst > 0 ? offdst : off) * (60 * 60 * 1000) /*converted to ms*/;
    }

    /**
     * returns the current time on the unix servers.
     */
    public static long getTime()
    {
        // Runs both external commands on every call.
        return System.currentTimeMillis() + getOffset();
    }
}
