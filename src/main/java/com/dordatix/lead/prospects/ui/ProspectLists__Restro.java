/*
 * Lists the prospects that `FS_ProspectList.toContact` returns for the category "Restaurant",
 * opened from position 5 of ProspectHome. Scroll-triggered calls from ProspectLists run the query
 * again, and the rows shown never exceed one response.
 */
package com.dordatix.lead.prospects.ui;

import com.dordatix.lead.prospects.db.FS_ProspectList;
import com.dordatix.lead.prospects.db.J_Prospects;
import com.dordatix.lead.utils.models.Prospects;

import java.util.ArrayList;

public class ProspectLists__Restro extends ProspectLists {

    int page=1;
    @Override
    public void setArgs() {

    }

    @Override
    public void loadData() {
        FS_ProspectList fsProspectList=new FS_ProspectList(getActivity());
        // Each call repeats the same "Restaurant" query, so its results take the place of the list.
        fsProspectList.toContact("Restaurant",prospectList -> {
            visibility.setVisiblity(1);
            ArrayList<Prospects> j_list=new J_Prospects().getProspectList(prospectList);
            // Clearing also drops any city filter applied earlier, since the full response is
            // loaded again.
            list.clear();
            list.addAll(j_list);
            adpt.notifyDataSetChanged();
        });
    }

    @Override
    public void postInit() {

    }
}
