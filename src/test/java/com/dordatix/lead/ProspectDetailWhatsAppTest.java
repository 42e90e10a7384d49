/*
 * Starts Main under Robolectric with seeded Firestore data, plus seeded server rows in one test.
 * It then checks what the prospect detail, WhatsApp sender and lead screens show, which intents
 * they start and which Firestore documents they change. Data is seeded before the activity is
 * built, and fragments are opened with FragmentOpener and read back from android.R.id.content
 * after idle() runs the main looper. Firestore documents are read back through the same FSConnect
 * the app uses.
 */
package com.dordatix.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.prospects.db.VM_Prospect;
import com.dordatix.lead.prospects.detail.ProspectDetail;
import com.dordatix.lead.prospects.detail.ProspectWhatsApp;
import com.dordatix.lead.prospects.ui.ProspectLists__WineShop;
import com.dordatix.lead.utils.fire.FSConnect;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.whatsapp.ui.To_Lead;
import com.dordatix.lead.whatsapp.ui.To_Lead_FutureContact;
import com.dordatix.lead.whatsapp.ui.To_Number;
import com.dordatix.lead.whatsapp.ui.To_Restro;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class ProspectDetailWhatsAppTest extends AppTestBase {

    /**
     * Written without outer braces, so startMain can follow it with more collections; each json
     * argument is therefore empty or begins with a comma.
     */
    private static final String USER = "'CRM_USERS':{'u1':{'userName':'Asha','phoneNo':'9000000001',"
            + "'email':'asha@example.com','password':'pw','access':'SALES','isActive':1}}";

    /**
     * Firestore data is written and the user is saved in Room and AppStatic before the activity is
     * built, so the work Main starts in onCreate runs against them.
     */
    private Main startMain(String access, String json) throws Exception {
        firestore("{" + USER + json + "}");
        saveUser("u1", access);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    /**
     * Returns the fragment found in android.R.id.content once the looper has run the commit,
     * rather than f itself.
     */
    private static Fragment open(Main main, Fragment f) {
        new FragmentOpener(main).Open(f);
        idle();
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Skips the list: puts the prospect into the activity-scoped VM_Prospect, where ProspectDetail
     * reads it, then opens the detail.
     */
    private static Fragment detailOf(Main main, String id, String phone) {
        Prospects p = new Prospects();
        p.setId(id);
        p.setBizName("Bottle Bar");
        p.setCategory("WineShop");
        p.setPhoneNo(phone);
        ViewModelProviders.of(main).get(VM_Prospect.class).getProspect().setValue(p);
        return open(main, new ProspectDetail());
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * getResult() throws IllegalStateException on an unfinished Task, so these helpers depend on
     * the get completing at once in this test setup.
     */
    private static DocumentSnapshot doc(String collection, String id) {
        return FSConnect.get().collection(collection).document(id).get().getResult();
    }

    private static long lastContact(String id) {
        return doc("CRM_PROSPECTS", id).toObject(Prospects.class).getLastContact();
    }

    private static int sent(String id) {
        return doc("CRM_CAMPAIGN_SMS", id).toObject(CampSMS.class).getSent();
    }

    @Test
    public void detailShowsLeastSentMessageAndCallsSmsAndWhatsApp() throws Exception {
        // m2 (sent 2) should be picked over m1 (sent 5); m3 has sent 0 but is excluded by its
        // Pharmacy industry.
        Main main = startMain("SALES", ",'CRM_PROSPECTS':{"
                + "'p1':{'category':'WineShop','bizName':'Bottle Bar','bizAddr':'MG Road','city':'Pune',"
                + "'phoneNo':'+919876543210','lastContact':1000},"
                + "'p2':{'category':'WineShop','bizName':'Cork Club','phoneNo':'9111111111','lastContact':2000}},"
                + "'CRM_CAMPAIGN_SMS':{"
                + "'m1':{'category':'PROSPECTS','industry':'WineShop','smsBody':'Often sent','sent':5},"
                + "'m2':{'category':'PROSPECTS','industry':'WineShop','smsBody':'Hi wine','sent':2},"
                + "'m3':{'category':'PROSPECTS','industry':'Pharmacy','smsBody':'Hi pharma','sent':0}}");
        Fragment list = open(main, new ProspectLists__WineShop());
        RecyclerView rows = list.getView().findViewById(R.id.rlist);
        // Without an explicit measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        Fragment detail = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(detail instanceof ProspectDetail);
        String shown = screen(main);
        // The name is shown upper-cased, followed by phone, address and city in that order.
        assertTrue(shown, shown.contains("BOTTLE BAR\n+919876543210\nMG Road\nPune"));
        assertEquals("Hi wine", text(detail, R.id.l_message));
        // Loading the detail counted m2 once, from 2 to 3, while m1 stays at 5.
        assertEquals(3, sent("m2"));
        assertEquals(5, sent("m1"));

        click(detail, R.id.btn_call);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // +919876543210 is dialed as its last ten digits.
        assertEquals("tel:9876543210", call.getDataString());

        click(detail, R.id.btn_sms);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9876543210", sms.getDataString());
        assertEquals("Hi wine", sms.getStringExtra("sms_body"));
        // lastContact still reads 1000 right after the SMS intent and rises only after a second of
        // looper time, so its write is posted with a delay.
        assertEquals(1000, lastContact("p1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long afterSms = lastContact("p1");
        assertTrue(afterSms > 1000);

        click(detail, R.id.btn_whatsapp);
        Intent wa = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        // The number gets 91 in front of its ten digits, and the text is left unencoded.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi wine", wa.getDataString());
        // As with SMS, the WhatsApp click changes lastContact only after the looper advances.
        assertEquals(afterSms, lastContact("p1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lastContact("p1") > afterSms);
    }

    @Test
    public void detailDialsLastTenDigitsOfFirstNumber() throws Exception {
        Main main = startMain("SALES", "");
        // Only the first of the comma-separated numbers is used, and 0919876543210 keeps its last
        // ten digits, 9876543210.
        Fragment detail = detailOf(main, "p1", "0919876543210,0221234567");
        click(detail, R.id.btn_call);
        assertEquals("tel:9876543210", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyAdminDeletesAfterConfirming() throws Exception {
        Main main = startMain("SALES", ",'CRM_PROSPECTS':{'p1':{'category':'WineShop','bizName':'Bottle Bar',"
                + "'phoneNo':'9876543210','lastContact':1000}}");
        detailOf(main, "p1", "9876543210");

        // With SALES access, the delete item shows no dialog and the document stays.
        shadowOf(main).clickMenuItem(R.id.menu_delete);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(doc("CRM_PROSPECTS", "p1").exists());

        // Only the in-memory AppStatic user changes, not Room or Firestore, and that alone makes
        // the dialog appear.
        AppStatic.getUsers().setAccess("ADMIN");
        shadowOf(main).clickMenuItem(R.id.menu_delete);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        assertTrue(doc("CRM_PROSPECTS", "p1").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(doc("CRM_PROSPECTS", "p1").exists());
        // The id is gone from the whole data file, not merely unreadable through the API.
        assertFalse(firestoreText().contains("p1"));
    }

    @Test
    public void whatsAppHomeEntriesOpenSenders() throws Exception {
        Main main = startMain("SALES", "");
        shadowOf(main).clickMenuItem(R.id.menu_whatsapp);
        idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // List positions 0 to 3 open these fragments in this order; each is popped off the back
        // stack before the next click.
        Class<?>[] expected = {To_Restro.class, To_Lead.class, To_Lead_FutureContact.class, To_Number.class};
        for (int i = 0; i < expected.length; i++) {
            ListView entries = home.getView().findViewById(R.id.list_view);
            // A null view with position and id both set to i is enough to fire the list's item
            // listener.
            entries.performItemClick(null, i, i);
            idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertEquals(expected[i], shown.getClass());
            main.getSupportFragmentManager().popBackStackImmediate();
            idle();
        }
    }

    @Test
    public void toRestroSendsLeastRecentlyMessagedProspect() throws Exception {
        // r1 has the lower LAST_MSG, 500 against 900, and is the one the asserts below expect; its
        // phone field holds two numbers.
        crm.sql("INSERT INTO PROSPECTS (ID, CATEGORY, BIZ_NAME, BIZ_ADDR, PHONE_NO, LAST_MSG) VALUES "
                + "('r2', 'Restaurant', 'Later Cafe', 'Camp', '9222222222', 900), "
                + "('r1', 'Restaurant', 'Spice Hut', 'FC Road', '0919876543210,0221234567', 500);");
        // r1 starts at lastContact 0 so its later update can be seen; c1 starts at sent 1.
        Main main = startMain("SALES", ",'CRM_PROSPECTS':{'r1':{'category':'Restaurant','lastContact':0}},"
                + "'CRM_CAMPAIGN_SMS':{'c1':{'category':'PROSPECTS','industry':'Restaurant',"
                + "'smsBody':'Try our POS','sent':1}}");
        Fragment sender = open(main, new To_Restro());
        // The server answer arrives on another thread, so waitFor polls the looper until the
        // message appears.
        waitFor(() -> text(sender, R.id.l_smsBody).equals("Try our POS"));
        assertEquals("Spice Hut", text(sender, R.id.l_business_name));
        // Trimmed as on the detail screen: the last ten digits of the first number.
        assertEquals("9876543210", text(sender, R.id.l_business_phone));
        assertEquals("FC Road", text(sender, R.id.l_city));
        // Loading the message counted it once, from 1 to 2.
        assertEquals(2, sent("c1"));

        click(sender, R.id.btn_send);
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Try our POS",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(0, lastContact("r1"));
        // The update of r1 appears only after 1.5 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(lastContact("r1") > 0);
        // the prospect is fetched again, which loads (and counts) its message once more
        waitFor(() -> sent("c1") == 3);
    }

    @Test
    public void toNumberOpensWhatsAppForTypedNumber() throws Exception {
        Main main = startMain("SALES", "");
        Fragment f = open(main, new To_Number());
        ((EditText) f.getView().findViewById(R.id.et_phoneNo)).setText("9123456789");
        ((EditText) f.getView().findViewById(R.id.et_smsBody)).setText("Hello there");
        click(f, R.id.btn_whatsapp);
        Intent wa = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        // The typed ten-digit number also gets 91 in front.
        assertEquals("https://api.whatsapp.com/send?phone=919123456789&text=Hello there", wa.getDataString());
    }

    @Test
    public void leadSendersAndProspectWhatsAppOpen() throws Exception {
        Main main = startMain("SALES", "");
        Fragment lead = open(main, new To_Lead());
        // To_Lead starts with an empty message body.
        assertEquals("", text(lead, R.id.l_smsBody));

        Fragment future = open(main, new To_Lead_FutureContact());
        TextView msg = future.getView().findViewById(R.id.l_smsBody);
        // Without lead data, the future-contact sender shows this notice in red.
        assertEquals("Lead detail not found. Click Change Message to reload", msg.getText().toString());
        assertEquals(Color.RED, msg.getCurrentTextColor());

        // A prospect without an id is enough for ProspectWhatsApp, which shows the name and the
        // trimmed phone.
        Prospects p = new Prospects();
        p.setBizName("Spice Hut");
        p.setPhoneNo("0919876543210,0221234567");
        ViewModelProviders.of(main).get(VM_Prospect.class).getProspect().setValue(p);
        Fragment pw = open(main, new ProspectWhatsApp());
        assertEquals("Spice Hut", text(pw, R.id.l_business_name));
        assertEquals("9876543210", text(pw, R.id.l_business_phone));
    }
}
