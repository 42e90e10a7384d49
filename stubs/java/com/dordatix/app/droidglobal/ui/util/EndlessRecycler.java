// Stand-in for the maker's droidglobal library (not served): asks for the next page when a
// RecyclerView is scrolled down near its end.
package com.dordatix.app.droidglobal.ui.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecycler extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;
    int threshold = 5;
    int page = 1;
    int lastCount = 0;

    public EndlessRecycler(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int last = layoutManager.findLastVisibleItemPosition();
        if (dy > 0 && total > lastCount && last + threshold >= total) {
            lastCount = total;
            page++;
            onLoadMore(page, total, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
