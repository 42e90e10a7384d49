/*
 * Shows ProfileHome as its first fragment. On each onCreate, including recreation, it then starts
 * user verification, an update check, the FCM topic subscription and a token request, in that
 * order. The options menu either opens WhatsappHome through FragmentOpener.Open or signs the user
 * out through SignOut.
 */
package com.dordatix.lead.home.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.R;
import com.dordatix.lead.home.update.AppUpdate;
import com.dordatix.lead.user.ui.ProfileHome;
import com.dordatix.lead.user.util.SignOut;
import com.dordatix.lead.user.util.VerifyUser;
import com.dordatix.lead.utils.fire.FCMToken;
import com.dordatix.lead.utils.fire.FCMTopics;
import com.dordatix.lead.whatsapp.ui.WhatsappHome;

public class Main extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FragmentOpener(this).Replace(new ProfileHome());
        new VerifyUser(this).verify();
        new AppUpdate(this).check();
        FCMTopics.subscribeToDataChange();
        new FCMToken(this).getToken();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_whatsapp) {
            new FragmentOpener(this).Open(new WhatsappHome());
        } else if (item.getItemId() == R.id.menu_sign_out) {
            new SignOut(this).out();
        }
        // super is called for every item, handled or not, so the returned value comes from
        // FragmentActivity rather than being true for the items handled above.
        return super.onOptionsItemSelected(item);
    }
}
