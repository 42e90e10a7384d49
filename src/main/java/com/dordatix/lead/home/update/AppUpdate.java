/*
 * Asks the server for the update row whose FILE_NAME equals AppStatic.APK_NAME, stores its
 * download link and version number, and shows an update dialog when that version exceeds a fixed
 * value. check sends the request. Its success callback parses the row first and then prompts, so
 * promptUpdate sees whatever parseJSON stored. The link is published through AppStatic.APK_URL,
 * which AppInstall reads when it downloads.
 */
package com.dordatix.lead.home.update;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dordatix.app.droidglobal.http.connect.HttpPost;
import com.dordatix.app.droidglobal.http.connect.JSONParser;
import com.dordatix.app.droidglobal.http.connect.PostCallback;
import com.dordatix.app.droidglobal.http.query.MySQLQuery;
import com.dordatix.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.dordatix.app.droidglobal.ui.dialogs.OnPressOK;
import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.utils.models.AppStatic;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdate {
    Context context;
    HttpPost post;
    MySQLQuery query;
    String downloadUrl = "";
    int versionCode = 0;

    String downloadDirectory = "";


    public AppUpdate(Context context){
        this.context = context;
    }

    public void check(){
        // The name is bound as a query parameter, and at most one row is fetched.
        String[] name = {AppStatic.APK_NAME};
        this.query = new MySQLQuery("SOFT_UPDATE")
                .selectAll()
                .filter("FILE_NAME = ?", name).limit(1);

        this.post = new HttpPost(context)
                .setUrl("http://leads.example:8080/crm/db/get_row")
                .setParams(query.getParam());
        post.getResponse(new PostCallback() {
                    @Override
                    public void onSuccess(String string) {
                        parseJSON(string);
                        promptUpdate();
                    }
                });

    }

    private void promptUpdate(){
        // versionCode stays 0 when the response failed or lacked fields, so no dialog appears;
        // 230815 is compared as given.
        if (versionCode > 230815) {

            ConfirmDialog updateDialog = new ConfirmDialog(context)
                    .setTitle("Update Available")
                    .setBody("Please install the latest version of the app.")
                    .build("UPDATE", new OnPressOK() {
                        @Override
                        public void run() {
                            // Confirming opens AppInstall, which downloads from the URL set in
                            // parseJSON.
                            new FragmentOpener(context).Open(new AppInstall());
                        }
                    });
            updateDialog.show();

        }
    }


    private void parseJSON(String json){
        JSONParser jsonParser = new JSONParser(json);
        jsonParser.parse();

        // Fields are read only when the response reports success. A missing FILE_LINK throws
        // before versionCode is set, which leaves versionCode at its earlier value.
        if (jsonParser.getIntSuccess() > 0) {
            try {
                JSONObject content = jsonParser.getContent();
                this.downloadUrl = content.getString("FILE_LINK");
                this.versionCode =  content.getInt("VERSION_CODE");
                AppStatic.APK_URL = downloadUrl;
                Log.d("APK_URL", "parseJSON: APK URL: " + AppStatic.APK_URL);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private String getDownloadDirectory() {
        return downloadDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
