/*
 * Entry menu for prospects: a fixed list of views whose tapped position opens the matching
 * ProspectLists subclass through FragmentOpener. It also shows a stored total from shared
 * preferences and asks Db_ProspReports to refresh that total. The view and its setup are built
 * only once per fragment instance.
 */
package com.dordatix.lead.prospects.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.R;
import com.dordatix.lead.prospects.db.Db_ProspReports;
import com.dordatix.lead.utils.uiutils.Arr_SimpleAdptor;

public class ProspectHome extends Fragment {
    View root;

    ListView listView;
    TextView l_headline, l_total;

    /**
     * The order must match the `switch` in `init`: index 0 opens Latest, 1 ToContact, 2 WineShop,
     * 3 Supermarket, 4 Pharmacy and 5 Restro.
     */
    String[] arrList={"Latest","To Contact","Wine Shop","Supermarket", "Pharmacy","Restaurant"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root==null){
            root=inflater.inflate(R.layout.simple_list_with_headr,container,false);
            init();
        }
        return root;
    }

    private void init(){

        l_headline=root.findViewById(R.id.l_headline);
        l_total=root.findViewById(R.id.l_total);
        listView=root.findViewById(R.id.list_view);
        l_headline.setText("Prospects");

        listView.setAdapter(new Arr_SimpleAdptor(getActivity(),arrList));
        listView.setOnItemClickListener((adapterView, view, position, id) -> {


            // A position outside 0 to 5 opens nothing; any new label added to `arrList` needs its
            // own case here.
            switch (position){
                case 0: new FragmentOpener(getActivity()).Open(new ProspectLists__Latest()); break;
                case 1: new FragmentOpener(getActivity()).Open(new ProspectLists__ToContact()); break;
                case 2: new FragmentOpener(getActivity()).Open(new ProspectLists__WineShop()); break;
                case 3: new FragmentOpener(getActivity()).Open(new ProspectLists__Supermarket()); break;
                case 4: new FragmentOpener(getActivity()).Open(new ProspectLists__Pharmacy()); break;
                case 5: new FragmentOpener(getActivity()).Open(new ProspectLists__Restro()); break;
            }

        });

        setProspectCount();
    }

    /**
     * Shows the total kept by the last count and asks the server for a fresh one.
     */
    private void setProspectCount(){
        // If the count has never been saved, this shows "0". Nothing here reads the preference
        // again after the save call below, so the label keeps the old value until another
        // ProspectHome view is created.
        l_total.setText(getActivity().getSharedPreferences(Db_ProspReports.PREF_COUNT, Context.MODE_PRIVATE).getString("TOTAL", "0"));
        new Db_ProspReports(getActivity()).saveProspectCountToLocal();
    }
}
