/*
 * Holds one RecyclerView row and looks up its three text views (name, feedback and date) once at
 * construction, so binding does not repeat `findViewById`.
 */
package com.dordatix.lead.prospects.parts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatix.lead.R;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.utils.xtra.DateSetter;

public class VHolder__PropectFollowup extends RecyclerView.ViewHolder {
    View itemView;

    TextView l_Name;
    TextView l_Feedback;
    TextView l_Date;
    DateSetter ds = new DateSetter();
    Context context;

    public VHolder__PropectFollowup(View v) {
        super(v);
        itemView = v;
        initUI();
    }

    private void initUI() {

        // The ids are generic `list_item_1` to `list_item_3`, so the order here decides which
        // field goes in which text view.
        l_Name = itemView.findViewById(R.id.list_item_1);
        l_Feedback = itemView.findViewById(R.id.list_item_2);
        l_Date = itemView.findViewById(R.id.list_item_3);

    }

    public void setData(Prospects master) {

    }


}
