/*
 * Holds one lead as a plain mutable bean, covering owner, contact, company, software-evaluation,
 * address, conversion, audit and follow-up data. Values arrive through setters, each marked with
 * @Column and a column name, and are read back through getters that carry no annotation. Column
 * names do not always match field names, so the same data can appear under two different names.
 * Every field starts at 0, an empty string, or "Y" for isActive, so a lead that no setter has
 * touched still returns non-null values from every getter.
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class LeadMaster {

    /**
     * Table and view names kept as public strings; nothing inside this class reads them.
     */
    public static final String LEAD_MASTER = "LEAD_MASTER";
    public static final String VIEW_LEAD_MASTER = "VIEW_LEAD_MASTER";

    /**
     * Identifiers start at 0, so a lead whose id is still 0 has had no ID value set.
     */
    long
            id = 0,
            leadOwner = 0,
            consultantId = 0;
    String
            leadOwnerName = "",
            consultantName = "",
            leadName = "",
            email = "",
            phone = "",
            mobile = "",
            leadStatus = "",
            title = "",
            designation = "",
            leadSource = "",
            industry = "",
            industryNote = "";

    long
            contactId = 0;


    String
            companyName = "",
            businessDescription = "",
            companyPhone = "",
            companyEmail = "";
    String
            currentSoftware = "",
            reasonToChange = "",
            softwareEvaluation = "",
            softwareDescription = "",
            timeFrame = "";
    /**
     * MIN_ESTIMATE and MAX_ESTIMATE fill these bounds independently; nothing here keeps
     * estimateMin at or below estimateMax.
     */
    int
            estimateMin = 0,
            estimateMax = 0;

    /**
     * Stored exactly as given, with no range applied, so any int value is kept.
     */
    int
            probability = 0;

    String
            address = "",
            state = "",
            city = "",
            zip = "";

    String
            priority = "";

    /**
     * The conversion flag is an int rather than a boolean and is returned unchanged by
     * getIsConverted.
     */
    int
            isConverted = 0;

    /**
     * These timestamps are plain longs whose unit depends on whatever fills them; this class does
     * no conversion.
     */
    long
            convertedDate = 0,
            convertedBy = 0;

    /**
     * createBy and modifyBy are ints while convertedBy is a long, so only convertedBy can hold a
     * user id above Integer.MAX_VALUE.
     */
    int
            createBy = 0,
            modifyBy = 0;

    long
            createOn = 0,
            modifyOn = 0,
            lastFollowup = 0,
            nextFollowup = 0;


    /**
     * Defaults to "Y", unlike the empty-string defaults elsewhere, so getIsActive returns "Y"
     * until IS_ACTIVE is set.
     */
    String
            isActive = "Y";

    /**
     * Filled only from a LEAD_COUNT column and never computed from the other fields here.
     */
    int leadCount = 0;
    /*
    METHODS
     */

    @Column(name = "ID")
    public void setId(long id) {
        // Every setter stores its argument as given with no checks, so passing a null String
        // replaces the empty-string default and the matching getter then returns null.
        this.id = id;
    }

    @Column(name = "LEAD_OWNER")
    public void setLeadOwner(long id) {
        this.leadOwner = id;
    }

    @Column(name = "CONSULTANT_ID")
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    /**
     * Bound to OWNER_NAME, a name that differs from the field leadOwnerName.
     */
    @Column(name = "OWNER_NAME")
    public void setLeadOwnerName(String leadOwnerName) {
        this.leadOwnerName = leadOwnerName;
    }

    @Column(name = "CONSULTANT_NAME")
    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    @Column(name = "LEAD_NAME")
    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "PHONE")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Column(name = "MOBILE")
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Column(name = "LEAD_STATUS")
    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    /**
     * The annotation names TITTLE while the field and getter use title, so searches by one name
     * will not find the other.
     */
    @Column(name = "TITTLE")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The column DESIGNATIONS and the parameter designations are plural, while the field
     * designation is singular.
     */
    @Column(name = "DESIGNATIONS")
    public void setDesignation(String designations) {
        this.designation = designations;
    }

    @Column(name = "LEAD_SOURCE")
    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    @Column(name = "INDUSTRY")
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    @Column(name = "INDUSTRY_NOTE")
    public void setIndustryNote(String industryNote) {
        this.industryNote = industryNote;
    }

    @Column(name = "CONTACT_ID")
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * The column is written BUSSINESS_DESCRIPTIONS and its value is stored in businessDescription.
     */
    @Column(name = "BUSSINESS_DESCRIPTIONS")
    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    /**
     * C_PHONE fills companyPhone; it is separate from PHONE, which fills the lead's own phone.
     */
    @Column(name = "C_PHONE")
    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    @Column(name = "COMPANY_EMAIL")
    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    @Column(name = "CURRENT_SOFTWARE")
    public void setCurrentSoftware(String currentSoftware) {
        this.currentSoftware = currentSoftware;
    }

    /**
     * The column is written REASONE_TO_CHANGE and its value is stored in reasonToChange.
     */
    @Column(name = "REASONE_TO_CHANGE")
    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }

    /**
     * The column is written SOFTWARE_EVALUEATION and its value is stored in softwareEvaluation.
     */
    @Column(name = "SOFTWARE_EVALUEATION")
    public void setSoftwareEvaluation(String softwareEvaluation) {
        this.softwareEvaluation = softwareEvaluation;
    }

    @Column(name = "MIN_ESTIMATE")
    public void setEstimateMin(int estimateValue) {
        this.estimateMin = estimateValue;
    }

    @Column(name = "MAX_ESTIMATE")
    public void setEstimateMax(int estimateValue) {
        this.estimateMax = estimateValue;
    }

    /**
     * The generic DESCRIPTION column fills softwareDescription, not businessDescription, which has
     * its own column.
     */
    @Column(name = "DESCRIPTION")
    public void setSoftwareDescription(String softwareDescription) {
        this.softwareDescription = softwareDescription;
    }

    @Column(name = "TIME_FRAME")
    public void setTimeFrame(String timeFrame) {
        this.timeFrame = timeFrame;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    /**
     * STREET fills the field named address; this class has no ADDRESS column.
     */
    @Column(name = "STREET")
    public void setAddress(String street) {
        this.address = street;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    @Column(name = "PRIORITY")
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * CONVERTED sets only isConverted; convertedDate and convertedBy come from separate columns.
     */
    @Column(name = "CONVERTED")
    public void setIsConverted(int isConverted) {
        this.isConverted = isConverted;
    }

    @Column(name = "CONVERTED_DATE")
    public void setConvertedDate(long convertedDate) {
        this.convertedDate = convertedDate;
    }

    @Column(name = "CONVERTED_BY")
    public void setConvertedBy(long convertedBy) {
        this.convertedBy = convertedBy;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(int modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    /**
     * Both follow-up setters take a long and store it as is; nothing here checks that lastFollowup
     * comes before nextFollowup.
     */
    @Column(name = "LAST_FOLLOW_UP")
    public void setLastFollowup(long followUpDate) {
        this.lastFollowup = followUpDate;
    }

    @Column(name = "NEXT_FOLLOW_UP")
    public void setNextFollowup(long followUpDate) {
        this.nextFollowup = followUpDate;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "LEAD_COUNT")
    public void setLeadCount(int leadCount) {
        this.leadCount = leadCount;
    }

    @Column(name = "PROBABILITY")
    public void setProbability(int probability) {
        this.probability = probability;
    }

    /*
    GETTERS
     */

    public long getId() {
        return id;
    }

    public long getLeadOwner() {
        return leadOwner;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public String getLeadOwnerName() {
        return leadOwnerName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getLeadName() {
        return leadName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesignation() {
        return designation;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryNote() {
        return industryNote;
    }

    public long getContactId() {
        return contactId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCurrentSoftware() {
        return currentSoftware;
    }

    public String getReasonToChange() {
        return reasonToChange;
    }

    public String getSoftwareEvaluation() {
        return softwareEvaluation;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    /**
     * Returns the CITY value; getAddress below returns what STREET set.
     */
    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Returns the raw int; what a nonzero value means is left to the caller.
     */
    public int getIsConverted() {
        return isConverted;
    }

    public long getConvertedDate() {
        return convertedDate;
    }

    public long getConvertedBy() {
        return convertedBy;
    }

    public int getCreateBy() {
        return createBy;
    }

    public int getModifyBy() {
        return modifyBy;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getLastFollowup() {
        return lastFollowup;
    }

    public long getNextFollowup() {
        return nextFollowup;
    }

    public String getIsActive() {
        return isActive;
    }

    public int getLeadCount() {
        return leadCount;
    }

    public String getSoftwareDescription() {
        return softwareDescription;
    }

    public int getEstimateMax() {
        return estimateMax;
    }

    public int getEstimateMin() {
        return estimateMin;
    }

    public int getProbability() {
        return probability;
    }
}
