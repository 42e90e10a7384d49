/*
 * Lets the user type any phone number and message and opens WhatsApp with them. init binds the two
 * inputs and the button once, and every click reads both fields again.
 */
package com.dordatix.lead.whatsapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatix.app.droidglobal.ui.util.ETextValue;
import com.dordatix.lead.R;
import com.dordatix.lead.utils.intents.WhatsAppOpenr;

public class To_Number extends Fragment {
    View root;
    EditText et_phoneNo, et_smsBody;
    Button btn_whatsapp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only on first creation; later calls return the cached root with its
        // listeners still attached.
        if (root == null) {
            root = inflater.inflate(R.layout.send_to_number, container, false);
            init();
        }
        return root;
    }

    private void init() {
        et_phoneNo = root.findViewById(R.id.et_phoneNo);
        et_smsBody = root.findViewById(R.id.et_smsBody);
        btn_whatsapp = root.findViewById(R.id.btn_whatsapp);

        setActions();
    }

    private void setActions() {

        btn_whatsapp.setOnClickListener((v) -> sendWhatsApp());
    }

    private void sendWhatsApp() {
        // Both values are read at click time, so edits made after an earlier send are picked up.
        // No format check is done here before they reach WhatsAppOpenr.
        String phoneNo = ETextValue.getString(et_phoneNo);
        String smsBody = ETextValue.getString(et_smsBody);
        new WhatsAppOpenr(getActivity()).setPhoneNo(phoneNo).open(smsBody);
    }
}
