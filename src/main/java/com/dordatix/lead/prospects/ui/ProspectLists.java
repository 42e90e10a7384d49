/*
 * Shows prospects in a RecyclerView that subclass `loadData` calls fill, once at start and again
 * each time EndlessRecycler reports the end of the scroll. Tapping a row stores that prospect in
 * the activity-scoped VM_Prospect and then opens ProspectDetail, which reads it back. The options
 * menu opens Filter_Cities with this fragment as its target, and the typed city comes back through
 * `filterCity`, which removes rows from the loaded list in place.
 */
package com.dordatix.lead.prospects.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatix.app.droidglobal.ui.util.EndlessRecycler;
import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.R;
import com.dordatix.lead.prospects.db.VM_Prospect;
import com.dordatix.lead.prospects.detail.ProspectDetail;
import com.dordatix.lead.prospects.parts.Filter_Cities;
import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.utils.uiutils.RecyclerVisibility;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base list of prospects. Subclasses fetch in loadData, put the results in list and call
 * notifyDataSetChanged. This class only wires the recycler and the row clicks.
 */
public abstract class ProspectLists extends Fragment {
    View root;
    LayoutInflater inf;
    RecyclerView recycler;
    ProgressBar progressBar;
    Button btn_retry;

    /**
     * Points only at the most recently created or bound holder, not at a particular row.
     */
    ItemHolder vHolder;
    ProspectAdptr adpt;
    /**
     * Subclasses append to or replace this list in their callbacks. The adapter reads it directly,
     * so every change must be followed by `notifyDataSetChanged`.
     */
    ArrayList<Prospects> list = new ArrayList<>();
    RecyclerVisibility visibility;
    VM_Prospect observer;


    int page = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.rec_list, container, false);
            init();
        }
        return root;
    }

    private void init() {
        // Runs before anything else so subclass state, such as the start time in
        // ProspectLists__Latest, is set before the first `loadData` at the end of `init`.
        setArgs();
        observer=ViewModelProviders.of(getActivity()).get(VM_Prospect.class);

        progressBar = root.findViewById(R.id.progressBar);
        recycler = root.findViewById(R.id.rlist);
        btn_retry = root.findViewById(R.id.btn_retry);
        visibility = new RecyclerVisibility(recycler, progressBar, btn_retry);

        // Kept for the adapter, which inflates every row with it.
        inf = LayoutInflater.from(getActivity());
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(lLayout);
        adpt = new ProspectAdptr();
        recycler.setAdapter(adpt);

        // Subclasses switch to state 1 when their results arrive; scroll-triggered loads set state
        // 2 first.
        visibility.setVisiblity(0);

        // The `page` argument from EndlessRecycler is ignored; each subclass decides what the next
        // `loadData` fetches.
        recycler.addOnScrollListener(new EndlessRecycler(lLayout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                visibility.setVisiblity(2);
                loadData();
            }
        });

        visibility.setVisiblity(0);
        loadData();

    }

    public abstract void setArgs();

    public abstract void loadData();
    public abstract void postInit();

    class ProspectAdptr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            View v = inf.inflate(R.layout.li_prospects, viewGroup, false);
            vHolder = new ItemHolder(v);
            return vHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // This cast holds because `onCreateViewHolder` creates only ItemHolder instances.
            vHolder = (ItemHolder) viewHolder;
            vHolder.setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        View iView;

        TextView l_Name;
        TextView l_Address;
        TextView l_Phone;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            iView = itemView;
            initUI();
        }

        private void initUI() {

            l_Name = itemView.findViewById(R.id.list_item_1);
            l_Phone = itemView.findViewById(R.id.list_item_3);
            l_Address = itemView.findViewById(R.id.list_item_2);

        }

        /**
         * The click listener is replaced on every bind, so a recycled row always opens the
         * prospect it currently shows.
         */
        private void setData(Prospects master) {

            l_Name.setText(master.getBizName().toUpperCase());
            l_Address.setText(master.getBizAddr());
            l_Phone.setText(master.getPhoneNo());

            onClikc(master);
        }

        private void onClikc(Prospects prospects) {
            iView.setOnClickListener(view-> {
                // The value must be stored before the detail screen opens, because ProspectDetail
                // reads it only once, in its `init`.
                observer.getProspect().setValue(prospects);
                new FragmentOpener(getActivity()).Open(new ProspectDetail());
            });
        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_prospect_list,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId()==R.id.menu_filter){
            // Opens the city filter dialog, which filters this list through filterCity.
            Filter_Cities filter=new Filter_Cities();
            // The target is what lets Filter_Cities cast `getTargetFragment()` back to
            // ProspectLists and call `filterCity`.
            filter.setTargetFragment(this,0);
            new FragmentOpener(getActivity()).OpenDialog(filter);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps only the prospects of this city, ignoring case; an empty city keeps them all.
     */
    public void filterCity(String city) {
        // Rows that are removed come back only if a later `loadData` refills the list. Pages
        // appended later by scrolling are not filtered.
        if (city.isEmpty()) return;
        for (Iterator<Prospects> it = list.iterator(); it.hasNext(); ) {
            // Comparison is exact apart from case, so for city "pune" a prospect with "Pune" stays
            // but one with "pune " (trailing space) or a null city is removed.
            if (!city.equalsIgnoreCase(it.next().getCity())) it.remove();
        }
        adpt.notifyDataSetChanged();
    }
}
