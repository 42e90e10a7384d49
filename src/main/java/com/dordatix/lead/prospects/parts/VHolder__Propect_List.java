/*
 * Holds one prospect row and caches its name, address and phone text views when created; `setData`
 * then copies those fields from a Prospects object into them.
 */
package com.dordatix.lead.prospects.parts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatix.lead.R;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.utils.xtra.DateSetter;

public class VHolder__Propect_List extends RecyclerView.ViewHolder {
    View itemView;

    TextView l_Name;
    TextView l_Address;
    TextView l_Phone;

    DateSetter ds = new DateSetter();
    Context context;

    public VHolder__Propect_List(View v) {
        super(v);
        itemView = v;
        initUI();
    }

    private void initUI() {

        l_Name = itemView.findViewById(R.id.list_item_1);
        // The phone goes in `list_item_3` and the address in `list_item_2`, so the phone is not in
        // the second view.
        l_Phone = itemView.findViewById(R.id.list_item_3);
        l_Address = itemView.findViewById(R.id.list_item_2);

    }

    /**
     * toUpperCase needs a non-null business name.
     */
    public void setData(Prospects master) {

        l_Name.setText(master.getBizName().toUpperCase());
        l_Address.setText(master.getBizAddr());
        l_Phone.setText(master.getPhoneNo());

    }


}
