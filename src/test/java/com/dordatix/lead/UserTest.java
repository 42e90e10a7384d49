/*
 * Checks sign-in, the check of the saved user against the server, and the profile screen.
 * startMain seeds CRM_USERS and saves u1 with the given access before building Main, while signIn
 * types a phone number and password on AppStart and returns the fragment then shown. The stored
 * user is read back from Room with roomUser, and AppStatic holds the user the app currently acts
 * as. Tests cover a successful sign-in, refusals, sign-out when the server document differs from
 * the saved user, sign-out from the menu, the profile screen and an admin switching user.
 */
package com.dordatix.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.dordatix.lead.data.db.sqlite.AppDatabase;
import com.dordatix.lead.home.ui.AppStart;
import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.prospects.ui.ProspectHome;
import com.dordatix.lead.user.ui.SignIN;
import com.dordatix.lead.user.ui.SwitchUser;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class UserTest extends AppTestBase {

    /**
     * %s takes the access level, so the same document serves the SALES and ADMIN runs.
     */
    private static final String ASHA =
            "'u1':{'userName':'Asha','phoneNo':'9000000001','email':'asha@example.com','password':'pw','access':'%s','isActive':1}";
    private static final String RAVI =
            "'u2':{'userName':'Ravi','phoneNo':'9000000002','email':'ravi@example.com','password':'secret','access':'SALES','isActive':1}";

    /**
     * Returns null when no user is stored, which the sign-out checks rely on.
     */
    private static Users roomUser() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getUserService().getUser();
    }

    /** Main started with a saved user whose CRM_USERS document is the one given. */
    private Main startMain(String access, String usersJson) throws Exception {
        firestore("{'CRM_USERS':{" + usersJson + "}}");
        saveUser("u1", access);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    /**
     * The phone number goes into the tf_login_email field; the fragment filling the content
     * container is cast to SignIN, which the refusal test expects still to be there.
     */
    private static SignIN signIn(AppStart start, String phone, String password) {
        ((EditText) start.findViewById(R.id.tf_login_email)).setText(phone);
        ((EditText) start.findViewById(R.id.tf_login_password)).setText(password);
        start.findViewById(R.id.btn_signin).performClick();
        idle();
        return (SignIN) start.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void signInSavesUserAndOpensMain() throws Exception {
        firestore("{'CRM_USERS':{" + String.format(ASHA, "SALES") + "," + RAVI + "}}");
        AppStart start = Robolectric.setupActivity(AppStart.class);
        idle();
        // Ravi signs in with his phone number, and Asha, the other user in the collection, must
        // not be picked.
        signIn(start, "9000000002", "secret");

        Users saved = roomUser();
        assertEquals("u2", saved.getId());
        assertEquals("Ravi", saved.getUserName());
        assertEquals("ravi@example.com", saved.getEmail());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void signInRefusesWrongPasswordAndUnknownPhone() throws Exception {
        firestore("{'CRM_USERS':{" + RAVI + "}}");
        AppStart start = Robolectric.setupActivity(AppStart.class);
        idle();
        // Right phone with wrong password, then an unknown phone with a right password; both
        // attempts run on the same AppStart.
        String[][] tries = {{"9000000002", "wrong"}, {"9111111111", "secret"}};
        for (String[] t : tries) {
            SignIN screen = signIn(start, t[0], t[1]);
            assertNotNull(t[0], screen);
            // After a refusal the form is usable again: button enabled, progress hidden, nothing
            // stored and no activity started.
            assertTrue(t[0], ((Button) start.findViewById(R.id.btn_signin)).isEnabled());
            assertEquals(t[0], View.INVISIBLE, start.findViewById(R.id.progress).getVisibility());
            assertNull(t[0], roomUser());
            assertNull(t[0], shadowOf(start).getNextStartedActivity());
            assertFalse(t[0], start.isFinishing());
        }
    }

    @Test
    public void verifyKeepsUnchangedUser() throws Exception {
        Main main = startMain("SALES", String.format(ASHA, "SALES"));
        // Three seconds of looper time let the check against CRM_USERS complete; an identical
        // document keeps the user and Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("u1", roomUser().getId());
        assertEquals("Asha", AppStatic.getUsers().getUserName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void verifySignsOutForEachReason() throws Exception {
        String same = String.format(ASHA, "SALES");
        // Each document differs from the saved u1 in one respect: another user with no u1 at all,
        // inactive, changed email, changed password, changed phone.
        String[] docs = {
                RAVI,
                same.replace("'isActive':1", "'isActive':0"),
                same.replace("asha@example.com", "asha@new.example.com"),
                same.replace("'password':'pw'", "'password':'pw2'"),
                same.replace("9000000001", "9000000009"),
        };
        for (String doc : docs) {
            Main main = startMain("SALES", doc);
            assertNotNull(doc, roomUser());
            // Within three seconds each difference clears the Room user and finishes Main.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(doc, roomUser());
            assertTrue(doc, main.isFinishing());
        }
    }

    @Test
    public void signOutFromMenuClearsUserAndRestarts() throws Exception {
        Main main = startMain("SALES", String.format(ASHA, "SALES"));
        shadowOf(main).clickMenuItem(R.id.menu_sign_out);
        // The sign-out item asks first, and the user stays stored until the positive button is
        // pressed.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(roomUser());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(roomUser());
        // After confirming, AppStart is started so someone can sign in again.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppStart.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void profileHomeShowsUserAndOpensProspects() throws Exception {
        Main main = startMain("SALES", String.format(ASHA, "SALES"));
        String shown = screen(main);
        // ProfileHome shows the name and the access level on consecutive lines.
        assertTrue(shown, shown.contains("Asha\nSALES\n"));

        // a SALES user tapping the avatar gets no Switch user dialog
        main.findViewById(R.id.img_profile_image).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SwitchUser.class.getName()));

        ListView list = main.findViewById(R.id.list_view);
        // Row 5 of the profile list is Prospects, and clicking it opens ProspectHome.
        assertEquals("Prospects", list.getAdapter().getItem(5).toString());
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ProspectHome);
    }

    @Test
    public void adminSwitchesUserFromAvatar() throws Exception {
        // Four server users with u3 inactive, so the switch list should show three.
        crm.sql("INSERT INTO USERS (ID, NAME, PHONE, EMAIL, PASSWORD, ACCESS, ACTIVE, REG_ON, LAST_LOGED) VALUES"
                + " ('u1', 'Asha', '9000000001', 'asha@example.com', 'pw', 'ADMIN', 1, 0, 0),"
                + " ('u2', 'Ravi', '9000000002', 'ravi@example.com', 'secret', 'SALES', 1, 0, 0),"
                + " ('u3', 'Old Hand', '9000000003', 'old@example.com', 'x', 'SALES', 0, 0, 0),"
                + " ('u4', 'Meena', '9000000004', 'meena@example.com', 'm', 'TEAM LEADER', 1, 0, 0);");
        Main main = startMain("ADMIN", String.format(ASHA, "ADMIN"));
        main.findViewById(R.id.img_profile_image).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SwitchUser.class.getName());
        assertNotNull(dialog);

        RecyclerView rlist = dialog.getDialog().findViewById(R.id.rlist);
        waitFor(() -> rlist.getAdapter().getItemCount() > 0);
        // Rows become children only after a measure and layout pass; 1080x1920 is tall enough for
        // all three.
        rlist.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rlist.layout(0, 0, 1080, 1920);
        assertEquals(3, rlist.getChildCount());

        StringBuilder rows = new StringBuilder();
        View raviRow = null;
        for (int i = 0; i < rlist.getChildCount(); i++) {
            View row = rlist.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.list_item_1)).getText().toString();
            rows.append(name).append(" / ")
                    .append(((TextView) row.findViewById(R.id.list_item_2)).getText()).append('\n');
            // Each row has a TextDrawable avatar and shows "access | phone" under the name.
            assertTrue(name, ((ImageView) row.findViewById(R.id.list_item_image)).getDrawable() instanceof TextDrawable);
            if (name.equals("Ravi")) raviRow = row;
        }
        String all = rows.toString();
        assertTrue(all, all.contains("Asha / ADMIN | 9000000001\n"));
        assertTrue(all, all.contains("Ravi / SALES | 9000000002\n"));
        assertTrue(all, all.contains("Meena / TEAM LEADER | 9000000004\n"));

        // Clicking Ravi's row makes u2 the user held in AppStatic.
        raviRow.performClick();
        assertEquals("u2", AppStatic.getUsers().getId());
        assertEquals("Ravi", AppStatic.getUsers().getUserName());
    }
}
