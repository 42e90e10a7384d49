/*
 * Checks the in-app update path and the Firebase-backed helpers under Robolectric. A row in
 * SOFT_UPDATE makes Main show an "Update Available" dialog; accepting it opens AppInstall, whose
 * Proceed button downloads the APK and opens the installer only when the archive's signature
 * matches the installed app. Rejections are counted through log lines with rejected. Further tests
 * check the version threshold, uploads through FStorage, receipt of a push message by FCMHandler
 * and Main's topic subscription.
 */
package com.dordatix.lead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.home.update.AppInstall;
import com.dordatix.lead.utils.fire.FCMHandler;
import com.dordatix.lead.utils.fire.FStorage;
import com.dordatix.lead.utils.models.AppStatic;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateAndFirebaseTest extends AppTestBase {
    /**
     * The user document agrees with the saveUser("u1", "SALES") call in startMain, so Main keeps
     * its saved user.
     */
    private static final String USER_DOC = "{'CRM_USERS': {'u1': {'userName': 'Asha', 'phoneNo': '9000000001',"
            + " 'email': 'asha@example.com', 'password': 'pw', 'access': 'SALES', 'isActive': 1}}}";

    private Main startMain() throws Exception {
        firestore(USER_DOC);
        saveUser("u1", "SALES");
        // No idle here; callers wait for the asynchronous update check with waitFor.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private void softUpdate(String link, int version) {
        // The link is pasted into an SQL string literal, so it must not contain a single quote.
        crm.sql("INSERT INTO SOFT_UPDATE (FILE_NAME, FILE_LINK, VERSION_CODE) VALUES ('app_lead_master.apk', '"
                + link + "', " + version + ");");
    }

    private static long rejected() {
        // The count grows during a test because log entries accumulate, so checks expect 1 and
        // then 2.
        return ShadowLog.getLogsForTag(AppStatic.APP_LOG).stream()
                .filter(l -> l.msg.contains("signature does not match")).count();
    }

    private static PackageInfo signedBy(String hex) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.dordatix.lead";
        // One signature built from the given hex string is enough to compare an archive with the
        // app.
        p.signatures = new Signature[]{new Signature(hex)};
        return p;
    }

    /** Main offering the update at link, its dialog accepted: AppInstall shown, storage permission granted. */
    private Main openAppInstall(String link) throws Exception {
        // 230900 is above the 230815 threshold, so the dialog is offered.
        softUpdate(link, 230900);
        Main main = startMain();
        // The update check runs asynchronously, so the dialog is awaited before its positive
        // button is clicked.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof AppInstall);
        // The storage permission is granted after AppInstall appears and before Proceed is
        // pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return main;
    }

    /**
     * Robolectric cannot read an APK's signatures (GET_SIGNATURES parsing fails: StrictJarFile has no native zip
     * there), so the real build APK is the unsigned case and the signed ones are registered with ShadowPackageManager.
     */
    @Test
    public void updateDownloadsApkAndOpensInstallerOnlyWhenSignedLikeTheApp() throws Exception {
        File source = tmp.newFile("new.apk");
        Files.copy(Paths.get("target/resources.ap_"), source.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Main main = openAppInstall(source.toURI().toString());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "tcenter/app_lead_master.apk");
        // The tcenter folder is absent beforehand, and the first download creates it.
        assertFalse(apk.getParentFile().exists());
        Button proceed = shown.getView().findViewById(R.id.btn_proceed);

        // unsigned download (the real build APK): deleted, no installer
        proceed.performClick();
        // A rejected archive is deleted, so the wait covers both the log line and the missing
        // file.
        waitFor(() -> rejected() == 1 && !apk.exists());
        assertTrue(apk.getParentFile().isDirectory());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // signed by another key: deleted, no installer
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        // Installed app signed a1b2c3 and downloaded archive d4e5f6, so this download must be
        // rejected too.
        pm.getInternalMutablePackageInfo("com.dordatix.lead").signatures = signedBy("a1b2c3").signatures;
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), signedBy("d4e5f6"));
        proceed.performClick();
        waitFor(() -> rejected() == 2 && !apk.exists());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // signed like the installed app: kept, installer opened
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), signedBy("a1b2c3"));
        proceed.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.dordatix.lead.provider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The kept file is byte for byte the source, and no further rejection was logged.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(apk.toPath()));
        assertEquals(2, rejected());
        assertTrue(main.isFinishing());
    }

    @Test
    public void downloadGoesOnAfterTheUserLeavesTheUpdateScreen() throws Exception {
        // mkfifo makes a named pipe, which needs a system that has that command; reading it blocks
        // until something writes.
        File source = new File(tmp.getRoot(), "slow.apk");
        new ProcessBuilder("mkfifo", source.getPath()).start().waitFor(); // the download waits for its bytes
        Main main = openAppInstall(source.toURI().toString());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        shown.getView().findViewById(R.id.btn_proceed).performClick();
        // Backing out detaches AppInstall before any byte has arrived, which getActivity returning
        // null confirms.
        main.onBackPressed();
        idle();
        assertNull(shown.getActivity());

        // Writing the unsigned build APK into the pipe lets the download finish; one rejection and
        // a deleted file show the signature check still ran after the screen was gone.
        Files.write(source.toPath(), Files.readAllBytes(Paths.get("target/resources.ap_")));
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "tcenter/app_lead_master.apk");
        waitFor(() -> rejected() == 1 && !apk.exists());
    }

    @Test
    public void updateOfferedOnlyAboveVersion230815() throws Exception {
        // APK_URL is static and outlives a test, so it is cleared first; its change to the new
        // link shows the update check has finished.
        AppStatic.APK_URL = "";
        softUpdate("file:///same.apk", 230815);
        startMain();
        waitFor(() -> AppStatic.APK_URL.equals("file:///same.apk"));
        // At version 230815 no dialog appears and 230816 brings it up, so only versions strictly
        // above 230815 are offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        crm.sql("UPDATE SOFT_UPDATE SET VERSION_CODE = 230816;");
        // A second Main is built to run the check again against the changed row.
        Robolectric.buildActivity(Main.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Update Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void imagesUploadToTheirFoldersAndMissingFileFails() throws Exception {
        File img = tmp.newFile("shop.png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(img.toPath(), bytes);
        List<String> calls = new ArrayList<>();
        FStorage storage = new FStorage();
        // Callbacks may come in any order, so the calls are sorted before comparing.
        storage.uploadItemImage(img.getPath(), r -> calls.add("item"), e -> calls.add("item failed"));
        storage.uploadStoreLogo(img.getPath(), r -> calls.add("logo"), e -> calls.add("logo failed"));
        storage.uploadProfileImage(img.getPath(), r -> calls.add("profile"), e -> calls.add("profile failed"));
        storage.uploadItemImage(new File(tmp.getRoot(), "gone.png").getPath(),
                r -> calls.add("gone"), e -> calls.add("gone failed"));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> sorted = new ArrayList<>(calls);
        Collections.sort(sorted);
        assertEquals(List.of("gone failed", "item", "logo", "profile"), sorted);
        // Each upload lands under images in the directory named by the firebase.storage.dir
        // property: item images in products, store logos in storeLogo, profile images in users.
        File images = new File(System.getProperty("firebase.storage.dir"), "images");
        for (String dir : new String[]{"products", "storeLogo", "users"}) {
            assertArrayEquals(dir, bytes, Files.readAllBytes(new File(images, dir + "/shop.png").toPath()));
        }
        // The missing file reaches only its failure callback and leaves nothing in products.
        assertFalse(new File(images, "products/gone.png").exists());
    }

    @Test
    public void pushMessageReceivedAndMainSubscribesToDataChange() throws Exception {
        // A message intent carrying google.message_id is started on FCMHandler, which logs that id
        // under FCM_REG.
        Intent message = new Intent().putExtra("google.message_id", "msg-42");
        Robolectric.buildService(FCMHandler.class, message).create().startCommand(0, 1);
        assertTrue(ShadowLog.getLogsForTag("FCM_REG").stream().anyMatch(l -> "msg-42".equals(l.msg)));

        startMain();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting Main subscribes to exactly one topic, DATA_CHANGE.
        assertEquals(List.of("DATA_CHANGE"), new ArrayList<>(FirebaseMessaging.getInstance().getTopics()));
    }
}
