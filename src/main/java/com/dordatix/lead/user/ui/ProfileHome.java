/*
 * Home fragment that shows the current user's name and access level from AppStatic, plus a menu of
 * sections. Tapping the menu opens a section screen. An admin can tap the profile image to open
 * the SwitchUser dialog. The view is inflated and wired once, then reused on later onCreateView
 * calls.
 */
package com.dordatix.lead.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.app.droidglobal.ui.util.FragmentTitle;
import com.dordatix.lead.R;
import com.dordatix.lead.prospects.ui.ProspectHome;
import com.dordatix.lead.user.db.K_User;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;
import com.dordatix.lead.utils.uiutils.Arr_SimpleAdptor;

public class ProfileHome extends Fragment {

    View root;
    TextView profile_name, profile_type;
    ImageView img_profile_image;
    ListView listView;

    /**
     * openFragment matches taps by position, so reordering this array changes which entry opens
     * which screen.
     */
    String[] arrs = {"Leads", "Activity", "Contacts", "Companies", "Tickets", "Prospects"};

    /**
     * Set once in setData and read when the profile image is tapped.
     */
    boolean isAdmin = false;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring happen only on the first call. Later calls return the cached view
        // as it is.
        if (root == null) {
            root = inflater.inflate(R.layout.profile_home, container, false);
            initView();
        }
        // Runs on every onCreateView, so the home title is set again each time the view is
        // returned.
        FragmentTitle.changeToHome(getActivity(), "Home");
        return root;
    }

    private void initView() {
        profile_name = root.findViewById(R.id.profile_name);
        profile_type = root.findViewById(R.id.profile_type);
        img_profile_image = root.findViewById(R.id.img_profile_image);
        listView = root.findViewById(R.id.list_view);
        setData();
        setActions();
        loadFragments();
    }

    private void setData() {
        Users users = AppStatic.getUsers();
        // Needs a user whose access is non-null. Any value other than "ADMIN", including the empty
        // access of a blank Users, leaves isAdmin false.
        isAdmin = users.getAccess().equals(K_User.ACCESS_ADMIN);
        profile_name.setText(users.getUserName());
        profile_type.setText(users.getAccess());
        listView.setAdapter(new Arr_SimpleAdptor(getActivity(), arrs));
    }

    private void setActions() {
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            openFragment(i);
        });

        // only admins may switch to another user
        img_profile_image.setOnClickListener(view -> {
            if (isAdmin) {
                new FragmentOpener(getActivity()).OpenDialog(new SwitchUser());
            }
        });
    }

    /**
     * Index 5 is the "Prospects" entry in arrs. Other indexes open nothing.
     */
    private void openFragment(int index) {
        if(index==5)
        {
            new FragmentOpener(getActivity()).Open(new ProspectHome());
        }
    }

    private void loadFragments() {

    }
}
