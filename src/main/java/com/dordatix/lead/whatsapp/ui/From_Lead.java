/*
 * A standalone fragment that fetches a lead message template from Firestore, fills in greeting and
 * sender placeholders, and shows the result. The text passes through loadSMS, then parseMessage,
 * then replaceText. smsBody is the state shared with the send click, which hands it and the lead's
 * phone to WhatsAppOpenr.
 */
package com.dordatix.lead.whatsapp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.lead.R;
import com.dordatix.lead.campaign.db.Db_SMSCamapign;
import com.dordatix.lead.utils.intents.WhatsAppOpenr;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.LeadMaster;

import java.util.Calendar;

public class From_Lead extends Fragment {
    View root;
    LeadMaster leadMaster = new LeadMaster();
    TextView l_smsBody;
    String smsBody = "";
    CampSMS smsCamp;
    Button btn_send, btn_msg, btn_load;
    TextView l_business_name, l_business_phone, l_business_email, l_city;
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept in root, so a return from the back stack reuses the
        // same view and does not run init again.
        if (root == null) {
            root = inflater.inflate(R.layout.send_whatsapp, container, false);
            init();
        }
        return root;
    }

    private void setAction() {
        btn_msg.setOnClickListener(v -> loadSMS());

        btn_send.setOnClickListener(v -> {
            // Sends whatever smsBody holds at click time; until a template has loaded, that is
            // still the empty string.
            new WhatsAppOpenr(getActivity()).setPhoneNo(leadMaster.getPhone()).open(smsBody);
            updateLastSent();
        });
    }

    private void updateLastSent() {
    }


    private void loadSMS() {
        // Asks for templates in the LEAD group that match the lead's industry; the result arrives
        // later in the callback.
        new Db_SMSCamapign(getActivity()).loadIndustrySMS("LEAD", leadMaster.getIndustry(), snapshot -> {
            Log.d(AppStatic.APP_LOG, "loadSMS: " + snapshot);
            parseMessage(snapshot);
        });
    }

    private void parseMessage(QuerySnapshot snapshot) {
        // An empty result leaves smsBody and the label unchanged; when several documents match,
        // only the first is used.
        if (snapshot.isEmpty()) return;
        DocumentSnapshot doc = snapshot.getDocuments().get(0);
        smsCamp = doc.toObject(CampSMS.class);
        replaceText();
    }

    private void replaceText() {

        smsBody = smsCamp.getSmsBody();

        // String.replace substitutes every occurrence of each tag literally, and any tag not
        // listed here stays in the text as written.
        smsBody = smsBody.replace("[GOOD_MORNING]", getGreetings());
        smsBody = smsBody.replace("[USER_NAME]", AppStatic.getUsers().getUserName());
        smsBody = smsBody.replace("[USER_PHONE]", AppStatic.getUsers().getPhoneNo());

        // Writes the filled text back so smsCamp and the label hold the same body.
        smsCamp.setSmsBody(smsBody);

        l_smsBody.setText(smsBody);
    }

    private String getGreetings() {
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0–23 in the device's default time zone, so 11:59 gives morning and
        // 12:00 onward, evening included, gives afternoon.
        if (hours < 12) return "Good morning";

        return "Good Afternoon";

    }

    private void init() {
    }


}
