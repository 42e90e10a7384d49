/*
 * Feeds the prospect held in the shared VM_Prospect into the WhatsApp sending screen of
 * WhatAppSender by overriding that class's hooks. `setArgs` must have run before `loadData`, which
 * reads the stored prospect. `loadData` shortens the phone number and then passes the name, phone
 * and address to `setData`. `updateLastSent` records the contact one second later. The `extraInfo`
 * and `loadSMS` hooks do nothing here.
 */
package com.dordatix.lead.prospects.detail;

import android.os.Handler;

import androidx.lifecycle.ViewModelProviders;

import com.dordatix.lead.prospects.db.Db_ProspectSave;
import com.dordatix.lead.prospects.db.VM_Prospect;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.whatsapp.ui.WhatAppSender;

public class ProspectWhatsApp extends WhatAppSender {

    VM_Prospect observer;
    Prospects prospects;

    @Override
    public void setArgs() {
        observer = ViewModelProviders.of(getActivity()).get(VM_Prospect.class);
        prospects = observer.getProspect().getValue();
    }

    @Override
    public void loadData() {

        // Same rule as in ProspectDetail: first comma-separated number, then its last 10
        // characters.
        String pNo = prospects.getPhoneNo().contains(",") ? prospects.getPhoneNo().split(",")[0] : prospects.getPhoneNo();
        if (pNo.length() > 10) {
            pNo = pNo.substring(pNo.length() - 10);
        }
        // This writes the shortened number back into the Prospects object held by the shared
        // ViewModel, so other screens reading it later see the shortened value.
        prospects.setPhoneNo(pNo);

        setData(prospects.getBizName(), prospects.getPhoneNo(), "", prospects.getBizAddr());

    }

    @Override
    public void extraInfo() {

    }

    @Override
    public void loadSMS() {

    }

    @Override
    public void updateLastSent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Db_ProspectSave().updateLastContact(prospects);
            }
        }, 1000);
    }
}
