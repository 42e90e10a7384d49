/*
 * Holds one row of a lookup list, with an int id plus group, name and active-flag strings, filled
 * through @Column setters and read through plain getters. Unlike LeadMaster, isActive here starts
 * as an empty string rather than "Y".
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class TypeList {
    int id = 0;
    String
            typeGroup = "",
            typeName = "",
            isActive = "";

    /**
     * Public no-argument constructor that leaves every field at its default.
     */
    public TypeList(){}

    public int getId() {
        return id;
    }


    public String getTypeGroup() {
        return typeGroup;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "TYPE_GROUP")
    public void setTypeGroup(String typeGroup) {
        this.typeGroup = typeGroup;
    }

    @Column(name = "TYPE_NAME")
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
