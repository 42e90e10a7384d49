/*
 * Names the USERS table, its column keys, and the values allowed in TYPE and ACCESS, for use by
 * classes that implement this interface.
 */
package com.dordatix.lead.user.db;

public interface K_User {

    String TBL_USERS = "USERS";

    String ID = "ID";
    String NAME = "NAME";
    String PHONE = "PHONE";
    String EMAIL = "EMAIL";
    String PIN = "PIN";
    String PASSWORD = "PASSWORD";
    String TYPE = "TYPE";
    String ACCESS = "ACCESS";
    String REG_ON = "REG_ON";
    String LAST_LOGED = "LAST_LOGED";
    String REFER_CODE = "REFER_CODE";
    String PARTNER_ID = "PARTNER_ID";
    String ACTIVE = "ACTIVE";
    /**
     * TYPE_ADMIN and ACCESS_ADMIN share the text "ADMIN", but each is meant for its own column.
     */
    String TYPE_ADMIN = "ADMIN";
    String TYPE_SALES = "SALES";
    String TYPE_TL = "TEAM LEADER";
    String ACCESS_ADMIN = "ADMIN";
    String ACCESS_PARTNER = "PARTNER";
}
