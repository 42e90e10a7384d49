/*
 * Checks where AppStart leads: with no saved user it shows the sign-in screen, and once saveUser
 * has stored a user it starts Main and finishes itself.
 */
package com.dordatix.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordatix.lead.home.ui.AppStart;
import com.dordatix.lead.home.ui.Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

    @Test
    public void noSavedUserShowsSignIn() {
        AppStart start = Robolectric.setupActivity(AppStart.class);
        String shown = screen(start);
        assertTrue(shown, shown.contains("Sign in"));
    }

    @Test
    public void savedUserOpensMain() {
        saveUser("u1", "SALES");
        // The controller is kept so the same AppStart instance can be asked for its started intent
        // and whether it is finishing.
        ActivityController<AppStart> c = Robolectric.buildActivity(AppStart.class).setup();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }
}
