/*
 * Menu fragment that lists WhatsApp message targets and opens the matching sender screen through
 * FragmentOpener when one of the first four rows is tapped. Row positions follow the order of
 * arrList, so reordering the array also requires updating the switch.
 */
package com.dordatix.lead.whatsapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.R;
import com.dordatix.lead.utils.uiutils.Arr_SimpleAdptor;

public class WhatsappHome extends Fragment {
    View root;
    ListView listView;
    /**
     * Indexes match the switch cases: 0 opens To_Restro, 1 opens To_Lead, 2 opens
     * To_Lead_FutureContact and 3 opens To_Number. Entries 4 to 7 have no case, so tapping them
     * does nothing.
     */
    String[] arrList = new String[]{"Prospects", "Leads", "Leads (Future Contact)", "To Number", "Client", "Notify Backup", "Notify Renewal", "Notify Pending Payment"};
    TextView l_headline, l_total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built and the list wired once; later calls return the cached view.
        if (root == null) {
            root = inflater.inflate(R.layout.simple_list_with_headr, container, false);
            init();
        }
        return root;
    }

    private void init() {
        l_headline = root.findViewById(R.id.l_headline);
        l_total = root.findViewById(R.id.l_total);
        listView = root.findViewById(R.id.list_view);

        l_headline.setText("Send WhatsApp Message");
        l_total.setText("Whatsapp");

        listView.setAdapter(new Arr_SimpleAdptor(getActivity(), arrList));
        // Each tap creates a new fragment instance, so every sender screen starts with fresh
        // fields rather than the state of an earlier visit.
        listView.setOnItemClickListener((parent, view, position, id) -> {

            switch (position) {
                case 0:
                    new FragmentOpener(getActivity()).Open(new To_Restro());
                    break;

                case 1:
                    new FragmentOpener(getActivity()).Open(new To_Lead());
                    break;

                case 2:
                    new FragmentOpener(getActivity()).Open(new To_Lead_FutureContact());
                    break;

                case 3:
                    new FragmentOpener(getActivity()).Open(new To_Number());
                    break;
            }
        });
    }
}
