// Stand-in for the maker's droidglobal library (not served): an EditText's trimmed text.
package com.dordatix.app.droidglobal.ui.util;

import android.widget.EditText;

public class ETextValue {
    public static String getString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
