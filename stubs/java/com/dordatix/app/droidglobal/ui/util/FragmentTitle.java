// Stand-in for the maker's droidglobal library (not served): sets a home screen's title.
package com.dordatix.app.droidglobal.ui.util;

import android.app.ActionBar;
import android.app.Activity;

public class FragmentTitle {
    public static void changeToHome(Activity activity, String title) {
        activity.setTitle(title);
        ActionBar bar = activity.getActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(false);
    }
}
