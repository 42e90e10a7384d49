package com.dordatix.lead;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dordatix.lead.home.ui.AppStart;
import com.dordatix.lead.home.ui.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here (the README's start command; not part of the
 * test run): launches AppStart and prints the screen it shows. Given -Dlead.phone and
 * -Dlead.password, it signs in on that screen, then launches AppStart again, which now opens Main.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppStart start = Robolectric.setupActivity(AppStart.class);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== AppStart shows:\n" + AppTestBase.screen(start));
        String phone = System.getProperty("lead.phone");
        if (phone == null) return;
        ((EditText) start.findViewById(R.id.tf_login_email)).setText(phone);
        ((EditText) start.findViewById(R.id.tf_login_password)).setText(System.getProperty("lead.password", ""));
        start.findViewById(R.id.btn_signin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== After signing in, the started activity: " + shadowOf(start).getNextStartedActivity());

        AppStart again = Robolectric.setupActivity(AppStart.class);
        Intent next = shadowOf(again).getNextStartedActivity();
        System.out.println("== AppStart again starts: " + next);
        if (next == null) return;
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Main shows:\n" + AppTestBase.screen(main));
    }
}
