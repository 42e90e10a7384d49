/*
 * Shows one prospect chosen on a list screen and lets the user call, text or WhatsApp it, with a
 * delete action in the options menu. The prospect is read from the activity-scoped VM_Prospect,
 * which ProspectLists fills just before opening this screen. The view is built once, and `init`
 * then fills the labels, derives one dialable number, starts an async fetch of the campaign
 * message for the prospect's category and wires the buttons. The message and the number are kept
 * in fields so the button handlers use whatever values they hold when tapped. After a send, the
 * prospect's last contact is updated one second later.
 */
package com.dordatix.lead.prospects.detail;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.dordatix.app.droidglobal.utils.DateTimes;
import com.dordatix.lead.R;
import com.dordatix.lead.campaign.db.Db_SMSCamapign;
import com.dordatix.lead.prospects.db.Db_ProspectSave;
import com.dordatix.lead.prospects.db.VM_Prospect;
import com.dordatix.lead.utils.intents.OpenPhone;
import com.dordatix.lead.utils.intents.OpenSMS;
import com.dordatix.lead.utils.intents.WhatsAppOpenr;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.Prospects;

public class ProspectDetail extends Fragment {
    View root;
    VM_Prospect observer;
    Prospects prospects;

    TextView l_biz_name, l_phone_no, l_address, l_city, l_contact, l_message;

    Button btn_call, btn_sms, btn_whatsapp;
    /**
     * Default-constructed until `parseMessage` replaces it, so a tap before the campaign arrives
     * sends the body of this initial object.
     */
    CampSMS campSMS=new CampSMS();
    String phoneNo="0000000000";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's `onCreateOptionsMenu` is never called and the delete item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing `root` means `init` runs once per fragment instance, even when the view is
        // requested again, for example on return from the back stack.
        if (root == null) {
            root = inflater.inflate(R.layout.prospect_detail, container, false);
            init();
        }
        return root;
    }

    private void init() {
        // This is scoped to the activity rather than the fragment, so it is the same ViewModel in
        // which the list stored the tapped prospect.
        observer = ViewModelProviders.of(getActivity()).get(VM_Prospect.class);
        prospects = observer.getProspect().getValue();

        l_biz_name = root.findViewById(R.id.l_biz_name);
        l_phone_no = root.findViewById(R.id.l_phone_no);
        l_address = root.findViewById(R.id.l_address);
        l_city = root.findViewById(R.id.l_city);
        l_contact = root.findViewById(R.id.l_contact);
        l_message = root.findViewById(R.id.l_message);

        btn_call = root.findViewById(R.id.btn_call);
        btn_sms = root.findViewById(R.id.btn_sms);
        btn_whatsapp = root.findViewById(R.id.btn_whatsapp);

        // `setData` must come first because it derives `phoneNo` and reads `prospects`. `loadSMS`
        // only starts an async fetch, so the buttons wired next can be tapped before the message
        // arrives.
        setData();
        loadSMS();
        setActions();


    }

    private void setData() {
        l_biz_name.setText(prospects.getBizName().toUpperCase());
        l_phone_no.setText(prospects.getPhoneNo());
        l_address.setText(prospects.getBizAddr());
        l_city.setText(prospects.getCity());
        l_contact.setText(new DateTimes().getStringDate(prospects.getLastContact()));


        // Keeps the first of several comma-separated numbers, then its last 10 characters. For
        // example, "+919876543210,022123" becomes "+919876543210" (13 characters) and then
        // "9876543210".
        phoneNo=prospects.getPhoneNo().contains(",")?prospects.getPhoneNo().split(",")[0]:prospects.getPhoneNo();
        if (phoneNo.length()>10){
            phoneNo=phoneNo.substring(phoneNo.length()-10);
        }
    }

    private void setActions() {
        btn_call.setOnClickListener(view -> doCall());

        btn_sms.setOnClickListener(view -> sendSMS());

        btn_whatsapp.setOnClickListener(view -> sendWhatsApp());

    }

    private void doCall() {
        new OpenPhone(getActivity()).dial(getActivity(),phoneNo);
    }

    private void sendSMS() {
        new OpenSMS(getActivity())
                .setPhoneNo(phoneNo)
                .send(campSMS.getSmsBody());

        // Runs right after the messaging app is asked to open, whether or not the user actually
        // sends anything.
        updateLastMessage();
    }

    private void sendWhatsApp() {
        new WhatsAppOpenr(getActivity())
                .setPhoneNo(phoneNo)
                .open(campSMS.getSmsBody());

        updateLastMessage();
    }

    private void loadSMS(){
        if (prospects==null) return;
        // A prospect with no category is given "Supermarket" in memory, so it gets that category's
        // campaign message.
        if (prospects.getCategory().isEmpty()) prospects.setCategory("Supermarket");
        Db_SMSCamapign dbCamp=new Db_SMSCamapign(getActivity());
        dbCamp.loadIndustrySMS("PROSPECTS",prospects.getCategory(),queryDocumentSnapshots -> {
            parseMessage(queryDocumentSnapshots);
            // This runs even when `parseMessage` returned early on an empty result, and in that
            // case the default `campSMS` is passed.
            dbCamp.updateSent(campSMS);
        });

    }

    private void parseMessage(QuerySnapshot value){
        if (value.isEmpty()) return;
        // Only the first matching campaign document is used; any others are ignored.
        campSMS=value.getDocuments().get(0).toObject(CampSMS.class);
        l_message.setText(campSMS.getSmsBody());
    }


    public void updateLastMessage() {
        // The Handler is bound to the calling thread's looper (the main thread for the button
        // clicks), and the save runs 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Db_ProspectSave().updateLastContact(prospects);
            }
        }, 1000);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_prospect_detail,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId()==R.id.menu_delete){
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeleteDialog() {
        // Non-admins get no dialog and no message; the menu item silently does nothing.
        if (!AppStatic.IMAdmin())return ;

        ConfirmDialog confirmDialog=new ConfirmDialog(getActivity());
        confirmDialog
                .setTitle("DELETE PROSPECTS")
                .setBody("Prospect will be deleted. Proceed?")
                .build("DELETE", () -> new Db_ProspectSave().delete(prospects))
                .show();
    }
}
