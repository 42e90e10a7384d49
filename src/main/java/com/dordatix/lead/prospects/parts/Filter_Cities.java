/*
 * Specialises the shared Filter dialog for cities by labelling its type field and locking it. The
 * typed value is sent to the ProspectLists that opened the dialog as its target fragment.
 */
package com.dordatix.lead.prospects.parts;

import com.dordatix.lead.R;
import com.dordatix.lead.prospects.ui.ProspectLists;
import com.dordatix.lead.utils.uiutils.Filter;

public class Filter_Cities extends Filter {


    @Override
    protected void setBundle() {
        getTf_filterType().setText(R.string.city);
    }

    @Override
    protected void onFilter() {
        // The list that opened this dialog keeps only the typed city.
        ((ProspectLists) getTargetFragment()).filterCity(getTf_filterValue().getText().toString().trim());
    }

    @Override
    protected void afterInit() {
        // Only the value field stays editable; the type field just shows the city label set in
        // `setBundle`.
        getTf_filterType().setEnabled(false);
    }
}
