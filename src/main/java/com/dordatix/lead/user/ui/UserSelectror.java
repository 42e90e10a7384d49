/*
 * Abstract full-screen dialog that lists every active user from UserListLoader. Tapping a row
 * marks it checked and passes that user to the subclass through onUserSelect. Subclasses supply
 * initArgs, which runs before any view lookup, and onUserSelect, which runs on every tap. The
 * adapter and view holders share the list, selectedIndex and drawableBuilder fields. The OK button
 * only dismisses the dialog.
 */
package com.dordatix.lead.user.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.dordatix.app.droidglobal.http.query.ListLoader;
import com.dordatix.lead.R;
import com.dordatix.lead.user.db.UserListLoader;
import com.dordatix.lead.utils.models.Users;

import java.util.ArrayList;

public abstract class UserSelectror extends DialogFragment {

    View view;
    RecyclerView rlist;
    Button btn_ok;
    ProgressBar progress;
    /**
     * -1 means no row is checked. Otherwise it holds the adapter position of the last tapped row.
     */
    int selectedIndex = -1;
    /**
     * Replaced wholesale when loading finishes. The adapter reads this field on every count and
     * bind.
     */
    ArrayList<Users> list = new ArrayList<>();
    ColorGenerator color = ColorGenerator.MATERIAL;
    /**
     * Assigned in each UItems constructor, so every row uses the builder from the most recently
     * created holder.
     */
    TextDrawable.IBuilder drawableBuilder;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up once. Later calls return it unchanged and do not reload
        // the list.
        if (view == null) {
            view = inflater.inflate(R.layout.user_selector, container, false);
            init();
        }
        return view;
    }

    private void init() {
        // Runs before the widgets are found, so a subclass can prepare its state first.
        initArgs();
        rlist = view.findViewById(R.id.rlist);
        progress = view.findViewById(R.id.progress);
        progress.setVisibility(View.INVISIBLE);
        btn_ok = view.findViewById(R.id.btn_ok);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rlist.setLayoutManager(manager);
        // The adapter is attached before loading, so the list shows zero rows until results
        // arrive.
        rlist.setAdapter(new DataLoader());

        btn_ok.setOnClickListener(v -> {
            getDialog().dismiss();

        });

        loadAll();

    }

    private void loadAll() {
        // If the loader never calls back, for example when the success flag is not positive, the
        // progress bar stays visible.
        progress.setVisibility(View.VISIBLE);
        new UserListLoader(getActivity()).loadAll(new ListLoader<Users>() {
            @Override
            public void run(ArrayList<Users> arrayList) {
                progress.setVisibility(View.INVISIBLE);
                // Swaps in the loaded list by reference. notifyDataSetChanged is needed because
                // the adapter reads the list's size and items only when rebinding.
                UserSelectror.this.list = arrayList;
                UserSelectror.this.rlist.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart because the dialog window exists at that point. A null
            // dialog skips the resize.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public abstract void onUserSelect(Users usr);

    public abstract void initArgs();

    class DataLoader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UserSelectror.this.getActivity()).inflate(R.layout.list_item_checkbox_two_textview, parent, false);
            return new UItems(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((UItems) holder).setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    class UItems extends RecyclerView.ViewHolder {

        TextView list_item_1, list_item_2;
        CheckBox list_item_check_box;
        ImageView list_item_image;

        public UItems(View itemView) {
            super(itemView);
            list_item_1 = itemView.findViewById(R.id.list_item_1);
            list_item_2 = itemView.findViewById(R.id.list_item_2);
            list_item_check_box = itemView.findViewById(R.id.list_item_check_box);
            list_item_image = itemView.findViewById(R.id.list_item_image);
            drawableBuilder = TextDrawable.builder().beginConfig()
                    .withBorder(0)
                    .endConfig()
                    .round();
            list_item_check_box.setFocusable(true);
            list_item_check_box.setEnabled(true);
        }

        public void setData(Users usr) {

            list_item_1.setText(usr.getUserName());
            list_item_2.setText(usr.getAccess() + " | " + usr.getPhoneNo());
            // Recomputed on every bind, so a recycled row shows checked only if it holds the
            // selected position.
            list_item_check_box.setChecked(getAdapterPosition() == selectedIndex);
            // round avatar showing the first letter of the user name
            String sub = String.valueOf(usr.getUserName().charAt(0));
            // A new random colour is picked on each bind, so a row's avatar colour can change
            // whenever it is rebound.
            TextDrawable im = drawableBuilder.build(sub, color.getRandomColor());
            list_item_image.setImageDrawable(im);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every row clears the old check. For example, tapping row 2 after
                    // row 0 sets selectedIndex to 2, so row 0 rebinds unchecked and row 2 rebinds
                    // checked.
                    selectedIndex = getAdapterPosition();
                    rlist.getAdapter().notifyDataSetChanged();
                    // The subclass is called on every tap, including repeated taps on the same
                    // row, after the checkbox state is refreshed.
                    onUserSelect(usr);
                }
            });
        }
    }

}
