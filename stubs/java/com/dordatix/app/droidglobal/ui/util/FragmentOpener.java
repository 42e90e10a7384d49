// Stand-in for the maker's droidglobal library (not served): places fragments into
// android.R.id.content of a FragmentActivity and shows dialog fragments.
package com.dordatix.app.droidglobal.ui.util;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentOpener {
    FragmentManager manager;

    public FragmentOpener(Context context) {
        this.manager = ((FragmentActivity) context).getSupportFragmentManager();
    }

    public void Open(Fragment fragment) {
        manager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    public void Replace(Fragment fragment) {
        manager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    public void OpenDialog(DialogFragment dialog) {
        dialog.show(manager, dialog.getClass().getName());
    }
}
