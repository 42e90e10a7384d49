package com.dordatix.lead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordatix.lead.data.db.sqlite.AppDatabase;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import crmserver.CrmServer;

/**
 * Starts the CRM server stand-in on this machine and points the app at it, gives the Firestore
 * stand-in the test's own data file, and resets the app's singletons after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    protected CrmServer crm;
    protected File firestoreFile;

    @Before
    public void startStandIns() throws Exception {
        crm = new CrmServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(crm.getPort()));
        firestoreFile = new File(tmp.getRoot(), "firestore.json");
        System.setProperty("firestore.data", firestoreFile.getPath());
        System.setProperty("firebase.storage.dir", tmp.newFolder("storage").getPath());
    }

    @After
    public void reset() throws Exception {
        crm.stop();
        AppDatabase db = (AppDatabase) clear(AppDatabase.class, "instance");
        if (db != null) db.close();
        clear(FirebaseFirestore.class, "instance");
        clear(FirebaseMessaging.class, "instance");
        AppStatic.setUsers(null);
    }

    private static Object clear(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        Object old = f.get(null);
        f.set(null, null);
        return old;
    }

    /** Writes the Firestore data file; single quotes stand for double quotes. */
    protected void firestore(String json) throws Exception {
        Files.write(firestoreFile.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        clear(FirebaseFirestore.class, "instance");
    }

    protected String firestoreText() throws Exception {
        return new String(Files.readAllBytes(firestoreFile.toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
    }

    /** A user saved in Room, as sign-in leaves it. */
    protected Users saveUser(String id, String access) {
        Users u = new Users();
        u.setId(id);
        u.setUserName("Asha");
        u.setPhoneNo("9000000001");
        u.setEmail("asha@example.com");
        u.setPassword("pw");
        u.setAccess(access);
        u.setIsActive(1);
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getUserService().save(u);
        AppStatic.setUsers(u);
        return u;
    }

    /** Runs what is posted to the main looper (Firestore listeners, fragment commits). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers come from other threads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The texts a person sees on the activity's screen, one line each; an empty field shows its [hint]. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            out.append(t.getText().length() == 0 && t.getHint() != null ? "[" + t.getHint() + "]" : t.getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
