/*
 * Base fragment for the WhatsApp sender screens. On first creation it inflates one shared layout,
 * binds its labels and buttons, and calls the subclass hooks setArgs, loadData and loadSMS in that
 * order. Subclasses push a contact into the view with setData and a template with setSMS, or show
 * red text with setError. The send button opens WhatsApp with the stored phoneNo and smsBody and
 * then calls updateLastSent, so those fields link the asynchronous loaders to the click handlers.
 */
package com.dordatix.lead.whatsapp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dordatix.lead.R;
import com.dordatix.lead.campaign.db.VM_Campaign;
import com.dordatix.lead.utils.intents.WhatsAppOpenr;
import com.dordatix.lead.utils.models.CampSMS;

public abstract class WhatAppSender extends Fragment {
    View root;

    TextView l_smsBody;
    Button btn_send, btn_msg, btn_load, btn_moreInfo;
    TextView l_business_name, l_business_phone, l_business_email, l_city;

    /**
     * Start as empty strings, so a send before anything loads passes empty values rather than
     * null.
     */
    String smsBody = "", bizName = "", addrs = "", phoneNo = "", email = "";
    CampSMS smsCamp;

    VM_Campaign vmSms;

    abstract public void updateLastSent();

    abstract public void loadSMS();

    abstract public void extraInfo();

    abstract public void loadData();

    abstract public void setArgs();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and initialises only once; later calls reuse root, so the hooks do not run
        // again when the view is recreated.
        if (root == null) {
            root = inflater.inflate(R.layout.send_whatsapp, container, false);
            init();
        }
        return root;
    }

    private void init() {
        // Runs before any view is bound, so setArgs must not touch the labels.
        setArgs();
        l_smsBody = root.findViewById(R.id.l_smsBody);
        btn_send = root.findViewById(R.id.btn_send);
        btn_msg = root.findViewById(R.id.btn_msg);
        btn_load = root.findViewById(R.id.btn_load);
        btn_moreInfo = root.findViewById(R.id.btn_moreInfo);
        l_business_name = root.findViewById(R.id.l_business_name);
        l_business_phone = root.findViewById(R.id.l_business_phone);
        l_business_email = root.findViewById(R.id.l_business_email);
        l_city = root.findViewById(R.id.l_city);

        // Scoped to the activity, so fragments in the same activity get the same view model
        // instance.
        vmSms = ViewModelProviders.of(getActivity()).get(VM_Campaign.class);

        // loadData and loadSMS may both start async work here; a subclass that also calls loadSMS
        // from loadData can receive a template twice.
        loadData();
        setAction();
        loadSMS();
    }

    /**
     * Needs init to have bound the labels first, so subclasses should call it only from loadData
     * or later.
     */
    public void setData(String bizName, String phoneNo, String email, String addrs) {
        this.bizName = bizName;
        this.phoneNo = phoneNo;
        this.email = email;
        this.addrs = addrs;

        l_business_name.setText(bizName);
        l_business_phone.setText(phoneNo);
        l_business_email.setText(email);
        l_city.setText(addrs);
    }


    private void setAction() {
        btn_send.setOnClickListener(v -> {
            new WhatsAppOpenr(getActivity()).setPhoneNo(phoneNo).open(smsBody);
            updateLastSent();
        });

        btn_msg.setOnClickListener(v -> loadSMS());

        btn_load.setOnClickListener(v -> loadData());

        btn_moreInfo.setOnClickListener(v -> extraInfo());

    }


    public void setSMS(CampSMS smsCamp) {
        // Copies the template body into smsBody so the send button sends exactly what is on
        // screen; black text clears any earlier error colour.
        this.smsCamp = smsCamp;
        smsBody = smsCamp.getSmsBody();
        l_smsBody.setText(smsBody);
        l_smsBody.setTextColor(Color.BLACK);

    }


    /**
     * Changes only the label; smsBody keeps its last value, so a send after an error still sends
     * the previous message.
     */
    public void setError(String msg) {
        l_smsBody.setTextColor(Color.RED);
        l_smsBody.setText(msg);

    }

    public Button getBtn_moreInfo() {
        return btn_moreInfo;
    }
}
