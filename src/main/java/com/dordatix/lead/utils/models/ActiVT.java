/*
 * Holds one lead activity record as plain fields with defaults. The fields are filled through
 * setters that each carry a @Column tag and are read back through untagged getters. The class has
 * no logic of its own, so every value stays exactly as it was set.
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class ActiVT {

    /**
     * Names of a table and a view, kept as public constants for callers. The class does not use
     * them itself.
     */
    public final static String TBL_LEAD_ACTIVITY = "LEAD_ACTIVITY";
    public final static String VIEW_LEAD_ACTIVITY = "VIEW_LEAD_ACTIVITY";


    /**
     * Numeric fields start at 0 and text fields at the empty string, so a record on which no
     * setter was called reads as zeros and blanks rather than null.
     */
    long id = 0;
    long leadId = 0;
    long parentId = 0;
    /**
     * type and parentType are free strings. Nothing here checks them against
     * AppStatic.ActiVT.TYPES or any other list.
     */
    String type = "";
    String parentType = "";
    String subject = "";
    String description = "";
    long activityOwner = 0;
    /**
     * startTime and endTime are plain longs with no unit or ordering enforced, so an endTime below
     * startTime is stored as given.
     */
    long startTime = 0;
    long endTime = 0;
    /**
     * priority, status and response accept any int, with no range check.
     */
    int priority = 0;
    String result = "";
    int status = 0;
    int response=0;
    /**
     * companyId and companyName are set separately, so nothing here keeps them in step with each
     * other.
     */
    long companyId=0;
    String companyName="";
    long createBy = 0;
    long modifyBy = 0;
    long createOn = 0;
    long modifyOn = 0;
    /**
     * isActive is text defaulting to "Y". This differs from the Users check in VerifyUser, which
     * compares getIsActive() with 0.
     */
    String isActive = "Y";

    /**
     * The three name fields are set independently of the numeric id fields. Setting an id never
     * fills a name, and a name stays empty until its own setter runs.
     */
    String leadName="";
    String ownerName="";
    String creatorName="";


    /**
     * Each tag is the upper-snake form of the field name; for example, setStartTime is tagged
     * START_TIME and setCompanyId is tagged COMPANY_ID.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LEAD_ID")
    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Column(name = "PARENT_TYPE")
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Column(name = "TYPE")
    public void setType(String type) {
        this.type = type;
    }

    @Column(name = "SUBJECT")
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "ACTIVITY_OWNER")
    public void setActivityOwner(long activityOwner) { this.activityOwner = activityOwner; }

    @Column(name = "START_TIME")
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Column(name = "END_TIME")
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Column(name = "PRIORITY")
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Column(name = "RESULT")
    public void setResult(String result) {
        this.result = result;
    }

    @Column(name = "STATUS")
    public void setStatus(int status) {
        this.status = status;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) { this.modifyBy = modifyBy; }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "LEAD_NAME")
    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    @Column(name = "OWNER_NAME")
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Column(name = "RESPONSE")
    public void setResponse(int response) {
        this.response = response;
    }

    @Column(name = "CREATOR_NAME")
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    //.....................Getters................ //

    public long getId() {
        return id;
    }

    /**
     * Getters return fields directly, with no conversion or copying; a String getter hands back
     * the same reference that was set.
     */
    public long getLeadId() {
        return leadId;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentType() {
        return parentType;
    }

    public String getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public long getActivityOwner() {
        return activityOwner;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPriority() {
        return priority;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    /**
     * Returns "Y" unless setIsActive was called.
     */
    public String getIsActive() {
        return isActive;
    }

    public String getLeadName() {
        return leadName;
    }

    public String getOwnerName() {
        return ownerName;
    }
    public long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
    public int getResponse() {
        return response;
    }

    public String getCreatorName() {
        return creatorName;
    }
}
