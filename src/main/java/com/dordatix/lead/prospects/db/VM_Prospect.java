/*
 * Keeps one prospect in LiveData inside a ViewModel. getProspect creates the LiveData on the first
 * call, seeded with an empty Prospects, and returns that same instance afterwards.
 */
package com.dordatix.lead.prospects.db;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dordatix.lead.utils.models.Prospects;

public class VM_Prospect extends ViewModel {

    MutableLiveData<Prospects> prospect;


    public VM_Prospect() {

    }

    public MutableLiveData<Prospects> getProspect() {
        if (prospect == null) {
            prospect = new MutableLiveData<>();
            Prospects newInstance = new Prospects();
            prospect.setValue(newInstance);
        }
        return prospect;
    }
}
