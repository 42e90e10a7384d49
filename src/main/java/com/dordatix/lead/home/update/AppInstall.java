/*
 * Fragment that downloads the update package named in AppStatic, checks that it is signed like the
 * running app, and hands it to the system installer. Creating the view removes any earlier copy at
 * the target path. Pressing the button checks storage permission, then copies the URL's stream
 * into the file on a background thread. Each UI change is posted to the root view, so the progress
 * bar and button are touched on the main thread. The installer opens only after the signature
 * check passes.
 */
package com.dordatix.lead.home.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dordatix.lead.R;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.xtra.Permissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Arrays;

public class AppInstall extends Fragment {
    TextView l_message;
    ProgressBar progress;
    View root;
    Button btn_proceed;
    String fileDir = "";
    String fileName = "";
    File apkFile;

    /**
     * The inflated view is kept in root, so later calls on the same fragment instance return that
     * view and init runs only on the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (root == null) {
            root = inflater.inflate(R.layout.apk_update, container, false);
            init();
        }
        return root;
    }


    private void init(){
        l_message = root.findViewById(R.id.l_message);
        progress = root.findViewById(R.id.progress);
        btn_proceed = root.findViewById(R.id.btn_proceed);

        // The package goes in a tcenter folder under external storage, under AppStatic.APK_NAME;
        // fileDir is used only to build this path.
        fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tcenter";
        fileName = fileDir + File.separator + AppStatic.APK_NAME;
        apkFile = new File(fileName);

        Log.d(AppStatic.APP_LOG, "Apk-URL:" + AppStatic.APK_URL);
        Log.d(AppStatic.APP_LOG, "Apk Name:" + AppStatic.APK_NAME);
        Log.d(AppStatic.APP_LOG, "File-Name:" + apkFile);

        // Any file left at this path by an earlier attempt is removed before a new download can
        // begin.
        deleteFile();
        setActions();
    }

    private void setActions(){
        btn_proceed.setOnClickListener(view -> {
            downloadApk();
        });
    }
    private void deleteFile() {
        if( apkFile.exists() ){
            apkFile.delete();
        }
    }

    private void downloadApk() {
        // If the storage permission is not held, this press starts no download; 102 is passed to
        // Permissions as given.
        if (!Permissions.storagePermission(getActivity(),102)) {
            return;
        }
        // Network and file I/O run on a new thread so they do not block the main thread.
        Runnable runnable = () -> {
                downloadFile();
        };
        new Thread(runnable).start();
    }

    private void downloadFile() {
        try {
            isInProgress(true);
            URL url = new URL(AppStatic.APK_URL);

            // The result of mkdirs is ignored, so a failure to create the folder shows up as an
            // IOException when the file is opened.
            apkFile.getParentFile().mkdirs();
            try (ReadableByteChannel rbc = Channels.newChannel(url.openStream());
                 FileOutputStream fos = new FileOutputStream(apkFile)) {
                FileChannel fco = fos.getChannel();

                // Copies the response into the file from position 0; Long.MAX_VALUE only lifts the
                // byte limit, so the blocking transfer runs until the stream ends.
                fco.transferFrom(rbc, 0, Long.MAX_VALUE);
            }
            // Progress is cleared before the signature check, so a rejected package still leaves
            // the button enabled for another try.
            isInProgress(false);

            // A package that fails the check is deleted and never offered to the installer.
            if (!hasSameSigner(apkFile)) {
                Log.d(AppStatic.APP_LOG, "downloadApk: package signature does not match installed app");
                deleteFile();
                return;
            }

            root.post(() -> openApkToInstall());

        } catch (IOException e) {
            // An I/O failure, such as a bad URL or a dropped connection, is logged and the button
            // is re-enabled; the partly written file is not deleted here.
            Log.d(AppStatic.APP_LOG, "downloadApk: " + e.toString());
            e.printStackTrace();
            isInProgress(false);
        }
    }

    private void openApkToInstall() {
        try {

            // Installs a VM policy built with nothing enabled, replacing any policy set before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file is shared as a content URI from a FileProvider whose authority is the
            // package name plus ".provider", which must match a declared provider; the read grant
            // lets the installer open it.
            intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            // The hosting activity closes once the installer has been started.
            getActivity().finish();
        } catch (Exception e) {
            Log.d("APK_FILE", "openInstaller: " + e.toString());
        }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed one element by element. A package
     * signed with another key, or one with an extra signature, returns false.
     */
    private boolean hasSameSigner(File file) {
        PackageManager pm = root.getContext().getPackageManager();
        String ownPackage = root.getContext().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            return ownPackage.equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * May be called from any thread. true shows the bar and disables the button; false hides the
     * bar and re-enables the button.
     */
    private void isInProgress(boolean yes) {
        root.post(() -> {
            Log.d(AppStatic.APP_LOG, "isInProgress: " + yes);
            progress.setVisibility(yes ? View.VISIBLE : View.INVISIBLE);
            btn_proceed.setEnabled(!yes);
        });
    }
}
