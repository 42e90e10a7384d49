/*
 * Firestore maps a prospect through its public getters and setters, and each @Column name on a
 * setter ties that field to one server column. Every field starts as empty text or zero, so an
 * object that is new or only partly filled never holds null unless a setter is given null.
 */
package com.dordatix.lead.utils.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dordatix.app.droidglobal.http.query.Column;

/**
 * A prospect: a row of the Room table CRM_PROSPECTS, a CRM_PROSPECTS document and a row of the
 * CRM server's PROSPECTS table.
 */
@Entity(tableName = "CRM_PROSPECTS")
public class Prospects {
    @PrimaryKey @NonNull String id = "";
    String
            category = "",
            bizName = "",
            bizAddr = "",
            city = "",
            phoneNo = "";
    /**
     * 0 marks a timestamp that was never set.
     */
    long
            lastContact = 0,
            updateOn = 0,
            createOn = 0;
    /**
     * isActive is text here, while Users keeps it as an int.
     */
    String isActive = "";

    @Column(name = "ID")
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    @Column(name = "BIZ_NAME")
    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    @Column(name = "BIZ_ADDR")
    public void setBizAddr(String bizAddr) {
        this.bizAddr = bizAddr;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * The server column for lastContact is LAST_MSG, not a name taken from the field.
     */
    @Column(name = "LAST_MSG")
    public void setLastContact(long lastContact) {
        this.lastContact = lastContact;
    }

    @Column(name = "UPDATE_ON")
    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBizAddr() {
        return bizAddr;
    }

    public String getCity() {
        return city;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public long getLastContact() {
        return lastContact;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getIsActive() {
        return isActive;
    }
}
