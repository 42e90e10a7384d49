/*
 * String constants for collection names, exposed as interface fields so callers can reference them
 * as FSCollections.X.
 */
package com.dordatix.lead.utils.fire;

public interface FSCollections {
    String CRM_CAMP_SMS = "CRM_CAMPAIGN_SMS";
    String CRM_COMPANY = "CRM_COMPANY";
    String CRM_UCOMPANY = "CRM_UCOMPANY";
    String CRM_USERS = "CRM_USERS";
    String CRM_SOFT_USERS = "CRM_SOFT_USERS";
    String CRM_PROSPECTS="CRM_PROSPECTS";
}
