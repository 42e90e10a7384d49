package com.dordatix.lead.prospects.parts;

import com.dordatix.lead.utils.uiutils.Filter;

public class Filter_Cities extends Filter {


    @Override
    protected void setBundle() {

    }

    @Override
    protected void onFilter() {

    }

    @Override
    protected void afterInit() {
        // The filter type field is locked, so only the filter value can be edited.
        getTf_filterType().setEnabled(false);
    }
}
