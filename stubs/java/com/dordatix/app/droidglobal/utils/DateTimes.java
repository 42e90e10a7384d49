// Stand-in for the maker's droidglobal library (not served): date formatting.
package com.dordatix.app.droidglobal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimes {
    public DateTimes() {
    }

    public String getStringDate(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(millis));
    }
}
