/*
 * Like Prospects, it is mapped three ways: Room through UsersDb_Impl, Firestore through getters
 * and setters, and the server through @Column names on the setters. Some of those names differ
 * from the field names, such as NAME for userName and LAST_LOGED for lastActive. Every field
 * starts as empty text or zero.
 */
package com.dordatix.lead.utils.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dordatix.app.droidglobal.http.query.Column;
import com.google.firebase.firestore.DocumentId;

/**
 * The signed-in user: a row of the Room table Users, a CRM_USERS document (its id is the
 * document's id) and a row of the CRM server's USERS table.
 */
@Entity
public class Users {
    @PrimaryKey @NonNull @DocumentId String id = "";
    String
            userName = "",
            email = "",
            phoneNo = "",
            password = "",
            access = "";
    /**
     * An int flag, unlike the String isActive of Prospects; UsersDb_Impl binds it with bindLong
     * and reads it with getInt.
     */
    int isActive = 0;
    long
            registerOn = 0,
            lastActive = 0,
            updateOn = 0;

    @Column(name = "ID")
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Column(name = "NAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "PHONE")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    @Column(name = "ACTIVE")
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    @Column(name = "REG_ON")
    public void setRegisterOn(long registerOn) {
        this.registerOn = registerOn;
    }

    @Column(name = "LAST_LOGED")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public String getAccess() {
        return access;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getRegisterOn() {
        return registerOn;
    }

    public long getLastActive() {
        return lastActive;
    }

    public long getUpdateOn() {
        return updateOn;
    }
}
