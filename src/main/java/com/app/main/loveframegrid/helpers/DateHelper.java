/*
 * Formats the current local time as a digits-only stamp running from year down to seconds.
 */
package com.app.main.loveframegrid.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    public static String getCurrentTimestamp() {

        SimpleDateFormat df = new SimpleDateFormat("yyyMMddHHmmss");

        return df.format(new Date());

    }
}
