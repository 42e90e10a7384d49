/*
 * Activity that sets no layout; onCreate only passes itself to App__Start and calls checkDefault.
 */
package com.dordatix.lead.home.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dordatix.lead.home.util.App__Start;

public class AppStart extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new App__Start(this).checkDefault();
    }
}
