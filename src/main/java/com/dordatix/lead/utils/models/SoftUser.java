package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class SoftUser {
    private long contactId = 0,companyId = 0;
    private String
            contactName = "",
            appName = "",
            companyName = "",
            companyAddr = "",
            phoneNo = "";
    private String
            access = "ADMIN";

    private long  lastActive = 0;

    /**
     * @return the id
     */
    public long getContactId() {
        return contactId;
    }

    /**
     * @param id the id to set
     */
    @Column(name = "CONTACT_ID")
    public void setContactId(long id) {
        this.contactId = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }


    /**
     * @return the name
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * @param name the name to set
     */
    @Column(name = "CONTACT_NAME")
    public void setContactName(String name) {
        this.contactName = name;
    }



    @Column(name = "NAME")
    public void setContactNaam(String name) {
        this.contactName = name;
    }
    /**
     * @return the name
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @param name the name to set
     */
    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String name) {
        this.companyName = name;
    }

    /**
     * @param name the name to set
     */
    @Column(name = "APP_NAME")
    public void setAppName(String name) {
        this.appName = name;
    }

    /**
     * @return the name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @return the last active time
     */
    public long getLastActive() {
        return lastActive;
    }

    /**
     * @param lastActive the last active time to set
     */
    @Column(name = "USER_LAST_ACTIVE")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }




    /**
     * @return the phone number
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * @param phoneNo the phone number to set
     */
    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }


    /**
     * @param access the access level to set
     */
    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    public String getAccess() {

        return this.access;
    }



    public String getCompanyAddr() {
        return companyAddr;
    }

    /**
     * @param name the address to set
     */
    @Column(name = "ADDRESS")
    public void setCompanyAddr(String name) {
        this.companyAddr = name;
    }

}
