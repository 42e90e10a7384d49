/*
 * Shows each string of the array in the platform's single-line simple_list_item_1 row layout.
 */
package com.dordatix.lead.utils.uiutils;

import android.content.Context;
import android.widget.ArrayAdapter;

public class Arr_SimpleAdptor extends ArrayAdapter<String> {

    public Arr_SimpleAdptor(Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
