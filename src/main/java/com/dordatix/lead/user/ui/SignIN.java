/*
 * Sign-in screen that reads a phone number and password, then looks up the matching CRM_USERS
 * document in Firestore. On a password match it saves the user through Db_Users, starts Main, and
 * finishes the host activity. The fragment is its own success listener. Each path that does not
 * sign in hides the progress bar and re-enables the button so the user can retry.
 */
package com.dordatix.lead.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.lead.R;
import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.user.db.Db_Users;
import com.dordatix.lead.user.db.UserLoader;
import com.dordatix.lead.utils.models.Users;

public class SignIN extends Fragment implements OnSuccessListener<QuerySnapshot> {

    EditText tf_login_email, tf_login_password;
    Button btn_signin;
    ProgressBar progress;
    View root;
    /**
     * Kept as fields so onSuccess, which runs after the lookup, compares against the values typed
     * when the button was pressed.
     */
    String phoneNo, password;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.user_login, container, false);
            init();
        }
        return root;
    }

    private void init() {
        tf_login_email = root.findViewById(R.id.tf_login_email);
        tf_login_password = root.findViewById(R.id.tf_login_password);
        btn_signin = root.findViewById(R.id.btn_signin);
        progress = root.findViewById(R.id.progress);
        btn_signin.setOnClickListener(v -> login());

    }

    private void login() {
        progress.setVisibility(View.VISIBLE);
        // Disabling the button stops a second lookup from starting while one is pending.
        btn_signin.setEnabled(false);
        // Lowercased before lookup. Digits are unaffected, but any letters are matched in
        // lowercase.
        phoneNo = tf_login_email.getText().toString().toLowerCase();
        password = tf_login_password.getText().toString();
        // Only failures are handled here. A completed query, even one with no match, goes to
        // onSuccess.
        new UserLoader().load4SignIn(phoneNo, SignIN.this).addOnFailureListener(e -> {
            progress.setVisibility(View.INVISIBLE);
            btn_signin.setEnabled(true);
        });
    }

    @Override
    public void onSuccess(QuerySnapshot snap) {

        // No document has this phone number.
        if (snap.isEmpty()) {
            progress.setVisibility(View.INVISIBLE);
            btn_signin.setEnabled(true);
            return;
        }

        // The first document is the only one, because the query is limited to one result.
        DocumentSnapshot ds = snap.getDocuments().get(0);
        Users user = ds.toObject(Users.class);

        // Requires the stored document to have a non-null password field.
        if (user.getPassword().equals(password)) {
            Db_Users db_users = new Db_Users(getActivity());
            // Main starts only when the local save reports a positive row id.
            if (db_users.saveUsr(user)) {
                startActivity(new Intent(getActivity(), Main.class));
                // Finishing the activity keeps Back from returning to the sign-in screen.
                getActivity().finish();
            } else {
                progress.setVisibility(View.INVISIBLE);
                btn_signin.setEnabled(true);
            }
        } else {
            progress.setVisibility(View.INVISIBLE);
            btn_signin.setEnabled(true);
        }

    }
}
