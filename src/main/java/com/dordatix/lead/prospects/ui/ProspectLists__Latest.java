/*
 * Pages through prospects by creation time, newest first from the moment the screen opened. Each
 * call passes `time` to `FS_ProspectList.latest`, appends the batch and moves `time` to the last
 * item's `createOn`. The next scroll-triggered call therefore continues from that point.
 */
package com.dordatix.lead.prospects.ui;

import android.util.Log;

import com.dordatix.lead.prospects.db.FS_ProspectList;
import com.dordatix.lead.prospects.db.J_Prospects;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Prospects;

import java.util.ArrayList;

public class ProspectLists__Latest extends ProspectLists {

    long time=System.currentTimeMillis();
    @Override
    public void setArgs() {
        // Resets the cursor to "now" just before the first `loadData`, which ProspectLists calls
        // right after `setArgs`.
        time=System.currentTimeMillis();
    }

    @Override
    public void loadData() {
        FS_ProspectList fsProspectList=new FS_ProspectList();
        fsProspectList.latest(time,prospectList -> {
            Log.d(AppStatic.APP_LOG,"LOADING TIME: "+time);
            visibility.setVisiblity(1);

            ArrayList<Prospects> j_list=new J_Prospects().getProspectList(prospectList);
            list.addAll(j_list);
            adpt.notifyDataSetChanged();

            // An empty batch leaves `time` unchanged, so a further scroll repeats the same query.
            if (!j_list.isEmpty()) time=j_list.get(j_list.size()-1).getCreateOn();

            for (Prospects p:j_list) Log.d(AppStatic.APP_LOG,"createOn: "+p.getCreateOn());

        });
    }

    @Override
    public void postInit() {

    }
}
