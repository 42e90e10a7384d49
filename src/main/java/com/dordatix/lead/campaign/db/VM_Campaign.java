/*
 * Empty ViewModel that holds no state and declares no methods.
 */
package com.dordatix.lead.campaign.db;

import androidx.lifecycle.ViewModel;

public class VM_Campaign extends ViewModel {

}
