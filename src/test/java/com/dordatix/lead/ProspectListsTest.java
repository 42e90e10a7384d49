/*
 * Drives the prospect screens of Main under Robolectric and checks what they list. Server rows are
 * seeded with crm.sql, and Firestore-style documents go through main before the activity starts.
 * Screens are reached by clicking rows of the current fragment's ListView or by pushing a list
 * fragment with FragmentOpener, and each UI step ends with idle so posted main-looper work has run
 * before anything is asserted. List contents are read by rows, which binds every adapter position
 * into a fresh view holder, and scroll lays the RecyclerView out and scrolls past its end so the
 * next page loads. Two further tests call the Room DAO and the server loaders directly, with no
 * screen involved.
 */
package com.dordatix.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatix.app.droidglobal.http.query.JParser;
import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.data.db.sqlite.AppDatabase;
import com.dordatix.lead.data.db.sqlite.DBProspects;
import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.prospects.db.Db_ProspReports;
import com.dordatix.lead.prospects.db.FS_ProspectList;
import com.dordatix.lead.prospects.db.J_Prospects;
import com.dordatix.lead.prospects.parts.Filter_Cities;
import com.dordatix.lead.prospects.ui.*;
import com.dordatix.lead.user.db.UserListLoader;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.utils.models.Users;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProspectListsTest extends AppTestBase {

    @Test
    public void prospectHomeOpensTheSixListsAndShowsTheServersTotal() throws Exception {
        // Three server prospects, so the total ProspectHome shows once the count has been stored
        // is "3".
        crm.sql("INSERT INTO PROSPECTS (ID, BIZ_NAME, LAST_MSG) VALUES ('a', 'A', 1), ('b', 'B', 2), ('c', 'C', 3);");
        Main main = main("");
        click(main, 5); // ProfileHome's "Prospects"
        // The first opening shows "0" because no count is stored yet; waitFor then blocks until
        // the TOTAL key appears in the PREF_COUNT preferences.
        assertEquals("0", total(main));
        waitFor(() -> main.getSharedPreferences(Db_ProspReports.PREF_COUNT, Context.MODE_PRIVATE).contains("TOTAL"));

        // The array order matches the rows of ProspectHome, so position i must open lists[i].
        Class<?>[] lists = {ProspectLists__Latest.class, ProspectLists__ToContact.class, ProspectLists__WineShop.class,
                ProspectLists__Supermarket.class, ProspectLists__Pharmacy.class, ProspectLists__Restro.class};
        for (int i = 0; i < lists.length; i++) {
            click(main, i);
            assertEquals(lists[i], current(main).getClass());
            // Popping returns to ProspectHome, and the assertion makes sure the next click lands
            // on its list rather than on the list fragment's view.
            main.getSupportFragmentManager().popBackStackImmediate();
            assertEquals(ProspectHome.class, current(main).getClass());
        }

        // Going back to the profile screen and reopening Prospects rebuilds ProspectHome, which
        // now reads the stored total.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, 5);
        assertEquals("3", total(main));
    }

    @Test
    public void latestShowsNewestFirstAndAScrollLoadsTheNextPage() throws Exception {
        StringBuilder docs = new StringBuilder("'CRM_PROSPECTS':{");
        for (int i = 1; i <= 32; i++) {
            // Since 7 and 32 share no factor, k runs through 1..32 exactly once in scrambled
            // order, e.g. i=1 gives 8, i=2 gives 15 and i=32 gives 1; createOn is 1000+k, so p32
            // is the newest.
            int k = i * 7 % 32 + 1; // stored out of order
            docs.append(i > 1 ? "," : "").append(String.format(
                    "'p%02d':{'bizName':'shop %02d','bizAddr':'Road %d','phoneNo':'98%08d','category':'WineShop','createOn':%d}",
                    k, k, k, k, 1000 + k));
        }
        Main main = main(docs.append("}").toString());
        RecyclerView list = open(main, new ProspectLists__Latest());

        List<String> rows = rows(list);
        // The first page holds 30 rows, newest createOn first: k from 32 down to 3, with the name
        // in upper case and the phone as "98" plus k padded to eight digits.
        assertEquals(30, rows.size());
        assertEquals("SHOP 32|Road 32|9800000032", rows.get(0));
        assertEquals("SHOP 03|Road 3|9800000003", rows.get(29));

        scroll(list);
        rows = rows(list);
        // After the scroll the remaining k=2 and k=1 follow, and the loop checks that all 32 names
        // run in descending order with none repeated.
        assertEquals(32, rows.size());
        for (int i = 0; i < 32; i++) assertEquals(String.format("SHOP %02d", 32 - i), rows.get(i).split("\\|")[0]);
    }

    @Test
    public void cityFilterKeepsOnlyTheTypedCityAndAnEmptyValueKeepsAll() throws Exception {
        // Two spellings of Thane and one other city, so the filter's match can be checked against
        // letter case.
        Main main = main("'CRM_PROSPECTS':{'a':{'bizName':'A','bizAddr':'a','phoneNo':'1','category':'WineShop','city':'Thane','lastContact':1},"
                + "'b':{'bizName':'B','bizAddr':'a','phoneNo':'1','category':'WineShop','city':'Surat','lastContact':2},"
                + "'c':{'bizName':'C','bizAddr':'a','phoneNo':'1','category':'WineShop','city':'THANE','lastContact':3}}");
        RecyclerView list = open(main, new ProspectLists__WineShop());
        // An empty value is applied with the default "City" filter type and leaves all three rows.
        assertEquals("City", filter(main, "").getTf_filterType().getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // "thane " in lower case with a trailing space still keeps A and C, so the match ignores
        // case and the surrounding blank; the filter fragment is removed once Filter is pressed.
        Filter_Cities filter = filter(main, "thane ");
        assertEquals(Arrays.asList("A|a|1", "C|a|1"), rows(list));
        assertFalse(filter.isAdded());
    }

    @Test
    public void toContactShowsTheLeastRecentlyMessagedAndAScrollLoadsTheSecondPage() throws Exception {
        StringBuilder sql = new StringBuilder("INSERT INTO PROSPECTS (ID, BIZ_NAME, BIZ_ADDR, PHONE_NO, LAST_MSG) VALUES ");
        for (int i = 1; i <= 25; i++) {
            // As 7 and 25 share no factor, k takes each value 1..25 once; LAST_MSG is k*100, so
            // lead 01 was messaged longest ago.
            int k = i * 7 % 25 + 1;
            sql.append(i > 1 ? "," : "").append(String.format("('t%02d','lead %02d','Lane %d','97%08d',%d)", k, k, k, k, k * 100));
        }
        crm.sql(sql.append(";").toString());
        Main main = main("");
        RecyclerView list = open(main, new ProspectLists__ToContact());
        // The list loads from the server asynchronously, so rows are read only once the adapter
        // has items.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        List<String> rows = rows(list);
        // A ToContact page holds 20 rows in ascending LAST_MSG order: lead 01 to lead 20.
        assertEquals(20, rows.size());
        assertEquals("LEAD 01|Lane 1|9700000001", rows.get(0));
        assertEquals("LEAD 20|Lane 20|9700000020", rows.get(19));

        scroll(list);
        // The second page appends the last five, leads 21 to 25, after the first twenty.
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        rows = rows(list);
        assertEquals(25, rows.size());
        for (int i = 0; i < 25; i++) assertEquals(String.format("LEAD %02d", i + 1), rows.get(i).split("\\|")[0]);
    }

    @Test
    public void eachCategoryListShowsOnlyItsCategoryOldestContactFirst() throws Exception {
        String[] cats = {"WineShop", "Supermarket", "Pharmacy", "Restaurant"};
        StringBuilder docs = new StringBuilder("'CRM_PROSPECTS':{");
        // Forty extra wine shops with lastContact 300..339 make WineShop overflow one page, while
        // the other categories have only their two entries.
        for (int i = 0; i < 40; i++) {
            docs.append(String.format("'w%1$02d':{'bizName':'wine %1$02d','bizAddr':'a','phoneNo':'1','category':'WineShop','lastContact':%2$d},", i, 300 + i));
        }
        for (String c : cats) {
            // Per category "old" has lastContact 100 and "new" 200, so an oldest-first list puts
            // OLD above NEW; the Bakery document belongs to none of the four lists.
            docs.append(String.format("'%1$s1':{'bizName':'%1$s new','bizAddr':'a','phoneNo':'1','category':'%1$s','lastContact':200},"
                    + "'%1$s2':{'bizName':'%1$s old','bizAddr':'a','phoneNo':'1','category':'%1$s','lastContact':100},", c));
        }
        docs.append("'x':{'bizName':'Other','bizAddr':'a','phoneNo':'1','category':'Bakery','lastContact':1}}");
        Main main = main(docs.toString());
        Fragment[] lists = {new ProspectLists__WineShop(), new ProspectLists__Supermarket(),
                new ProspectLists__Pharmacy(), new ProspectLists__Restro()};
        for (int i = 0; i < 4; i++) {
            String c = cats[i].toUpperCase();
            RecyclerView list = open(main, lists[i]);
            List<String> rows = rows(list);
            assertEquals(Arrays.asList(c + " OLD|a|1", c + " NEW|a|1"), rows.subList(0, 2));
            // WineShop has 42 matching shops but shows a first page of 30; each other category
            // shows just its two rows.
            assertEquals(i == 0 ? 30 : 2, rows.size());
            scroll(list); // the repeated query lists no shop twice
            assertEquals(rows, rows(list));
        }
    }

    @Test
    public void localCacheInsertsUpdatesAndListsOlderRowsNewestFirst() {
        DBProspects dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getProspectService();
        dao.insert(prospect("a", "Alpha", 100));
        dao.insert(prospect("b", "Beta", 200));
        dao.insert(prospect("c", "Gamma", 300));
        Prospects beta = prospect("b", "Beta Two", 200);
        beta.setUpdateOn(400);
        dao.update(beta);

        // getLatest(300) returns rows created before 300, newest first: c (300) is left out, b
        // (200) precedes a (100), and b carries the name set by the update.
        assertEquals(Arrays.asList("Beta Two", "Alpha"), names(dao.getLatest(300)));
        // getByUpdate(400) compares updateOn: b was moved to 400 and drops out, leaving c (300)
        // then a (100).
        assertEquals(Arrays.asList("Gamma", "Alpha"), names(dao.getByUpdate(400)));
    }

    @Test
    public void crmServerCallsAnswerPagesOfUsersAndProspects() throws Exception {
        // u3 is inactive, so only Asha and Ravi come back; the names are sorted before comparing
        // because the order of users isn't asserted.
        crm.sql("INSERT INTO USERS (ID, NAME, PHONE, EMAIL, PASSWORD, ACCESS, ACTIVE, REG_ON, LAST_LOGED) VALUES "
                + "('u1','Asha','9000000001','a@x','pw','ADMIN',1,1,1), ('u2','Ravi','9000000002','r@x','pw','SALES',1,1,1),"
                + " ('u3','Gone','9000000003','g@x','pw','SALES',0,1,1);");
        crm.sql("INSERT INTO PROSPECTS (ID, CATEGORY, BIZ_NAME, LAST_MSG, CREATE_ON) VALUES "
                + "('p1','WineShop','One',300,300), ('p2','Pharmacy','Two',100,100), ('p3','WineShop','Three',200,200);");
        Context ctx = RuntimeEnvironment.getApplication();
        // Each callback stores its answer in its own slot, and waitFor holds until all four have
        // arrived.
        String[] got = new String[4];
        new UserListLoader(ctx).all(1, s -> got[0] = s);
        new FS_ProspectList(ctx).latest(1).load(s -> got[1] = s);
        new FS_ProspectList(ctx).toContact(1).load(s -> got[2] = s);
        new Db_ProspReports(ctx).get4Campaign(s -> got[3] = s);
        waitFor(() -> got[0] != null && got[1] != null && got[2] != null && got[3] != null);

        List<String> users = new ArrayList<>();
        for (Users u : new JParser<>(Users.class).setString(got[0]).getList()) users.add(u.getUserName());
        users.sort(null);
        assertEquals(Arrays.asList("Asha", "Ravi"), users);
        // latest orders by CREATE_ON descending (One 300, Three 200, Two 100), toContact by
        // LAST_MSG ascending (Two 100, Three 200, One 300).
        assertEquals(Arrays.asList("One", "Three", "Two"), names(new J_Prospects().getProspectList(got[1])));
        assertEquals(Arrays.asList("Two", "Three", "One"), names(new J_Prospects().getProspectList(got[2])));
        // get4Campaign answers with the prospect messaged longest ago, p2 with LAST_MSG 100.
        Prospects next = new J_Prospects().getEnquiry(got[3]);
        assertEquals("p2", next.getId());
        assertEquals("Pharmacy", next.getCategory());
    }

    private Main main(String collections) throws Exception {
        // Every Main here starts as u1, so CRM_USERS always holds u1's document; extra collections
        // are joined after a comma into the same JSON object, and an empty string adds nothing.
        firestore("{'CRM_USERS':{'u1':{'userName':'Asha','phoneNo':'9000000001','email':'asha@example.com',"
                + "'password':'pw','access':'SALES','isActive':1}}" + (collections.isEmpty() ? "" : "," + collections) + "}");
        saveUser("u1", "SALES");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    private static Fragment current(Main main) {
        // The fragment shown in the activity's content container, where the screens opened in
        // these tests appear.
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void click(Main main, int position) {
        ListView lv = current(main).getView().findViewById(R.id.list_view);
        // The row view comes from the adapter itself, and the position doubles as the item id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    private static String total(Main main) {
        return ((TextView) current(main).getView().findViewById(R.id.l_total)).getText().toString();
    }

    /** Opens the city filter from the list's menu, types the value and presses Filter. */
    private static Filter_Cities filter(Main main, String city) {
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        idle();
        // The filter dialog is looked up by its class name, used as the fragment tag.
        Filter_Cities filter = (Filter_Cities) main.getSupportFragmentManager().findFragmentByTag(Filter_Cities.class.getName());
        ((EditText) filter.getView().findViewById(R.id.tf_filterValue)).setText(city);
        filter.getView().findViewById(R.id.btn_filter).performClick();
        idle();
        return filter;
    }

    private static RecyclerView open(Main main, Fragment list) {
        new FragmentOpener(main).Open(list);
        idle();
        return list.getView().findViewById(R.id.rlist);
    }

    private static void scroll(RecyclerView list) {
        // Under Robolectric the RecyclerView has no size until measured and laid out, and without
        // laid-out children scrollBy cannot move it; 5000 px goes well past the last row to reach
        // the end of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        list.scrollBy(0, 5000);
        idle();
    }

    /** Each row as the adapter binds it: name|address|phone. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A new holder of view type 0 is made for every position, so rows off screen are read
            // too and the list need not be laid out.
            RecyclerView.ViewHolder h = a.createViewHolder(list, 0);
            a.bindViewHolder(h, i);
            out.add(text(h.itemView, R.id.list_item_1) + "|" + text(h.itemView, R.id.list_item_2) + "|" + text(h.itemView, R.id.list_item_3));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Prospects prospect(String id, String name, long createOn) {
        Prospects p = new Prospects();
        p.setId(id);
        p.setBizName(name);
        // createOn and updateOn start equal, so an update changes updateOn only through
        // setUpdateOn.
        p.setCreateOn(createOn);
        p.setUpdateOn(createOn);
        return p;
    }

    private static List<String> names(List<Prospects> list) {
        List<String> out = new ArrayList<>();
        for (Prospects p : list) out.add(p.getBizName());
        return out;
    }
}
