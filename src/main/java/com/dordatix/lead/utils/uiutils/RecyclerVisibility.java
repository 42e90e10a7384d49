/*
 * Switches a list screen's RecyclerView and ProgressBar between load states and hides the retry
 * button in every state.
 */
package com.dordatix.lead.utils.uiutils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerVisibility {
    RecyclerView recycler;
    ProgressBar progressBar;
    Button btn_retry;

    public RecyclerVisibility(RecyclerView recycler, ProgressBar progressBar, Button btn_retry) {
        this.recycler = recycler;
        this.progressBar = progressBar;
        this.btn_retry = btn_retry;
    }

    /**
     * 0 first load: progress only; 1 loaded: the list; 2 loading more: the list and progress.
     */
    public void setVisiblity(int state) {
        // Any other state, such as 3, acts like 2: any state but 0 shows the list and any state
        // but 1 shows progress.
        recycler.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
    }
}
