package com.dordatix.lead.prospects.ui;

import com.dordatix.lead.prospects.db.FS_ProspectList;
import com.dordatix.lead.prospects.db.J_Prospects;
import com.dordatix.lead.utils.models.Prospects;

import java.util.ArrayList;

public class ProspectLists__ToContact extends ProspectLists {

    int page=1;
    @Override
    public void setArgs() {

    }

    @Override
    public void loadData() {
        FS_ProspectList fsProspectList=new FS_ProspectList(getActivity());
        // page starts at 1 and advances only when a response arrives. A scroll trigger before that
        // requests the same page again and appends it twice.
        fsProspectList.toContact(page).load((queryDocumentSnapshots -> {
            visibility.setVisiblity(1);
            ArrayList<Prospects> j_list=new J_Prospects().getProspectList(queryDocumentSnapshots);
            list.addAll(j_list);
            adpt.notifyDataSetChanged();
            page++;
        }));
    }

    @Override
    public void postInit() {

    }
}
