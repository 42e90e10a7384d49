/*
 * Keeps its inflated view in root, so the layout, the button listener and the three subclass hooks
 * are set up only on the first onCreateView of an instance. Later calls return the same view, with
 * its typed text still in place. The hooks run as setBundle, then afterInit, and onFilter runs on
 * each button click.
 */
package com.dordatix.lead.utils.uiutils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dordatix.lead.R;

/**
 * Filter dialog: a filter type, a filter value and a button that runs onFilter and closes.
 */
public abstract class Filter extends DialogFragment {
    View root;
    EditText tf_filterType, tf_filterValue;
    Button btn_filter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.filter, container, false);
            tf_filterType = root.findViewById(R.id.tf_filterType);
            tf_filterValue = root.findViewById(R.id.tf_filterValue);
            btn_filter = root.findViewById(R.id.btn_filter);
            // onFilter runs before dismiss, so it can still read the fields while the dialog is
            // showing.
            btn_filter.setOnClickListener(v -> {
                onFilter();
                dismiss();
            });
            setBundle();
            afterInit();
        }
        return root;
    }

    protected abstract void setBundle();

    protected abstract void onFilter();

    protected abstract void afterInit();

    public EditText getTf_filterType() {
        return tf_filterType;
    }

    public EditText getTf_filterValue() {
        return tf_filterValue;
    }
}
