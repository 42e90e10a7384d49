/*
 * Holds one company record as a mutable bean. The no-argument constructor fills every field with 0
 * or an empty string, except the active flag. The annotated setters then overwrite fields one at a
 * time, and each setter carries the Column name of the value it takes. Getters hand back the
 * stored values unchanged, with no validation, formatting or cross-field checks. Setters accept
 * whatever they are passed, including null, so the empty-string defaults hold only for fields that
 * were never set.
 */
package com.dordatix.lead.utils.models;

/**
 * Every field has one public getter and one Column-annotated setter. For most fields the accessor
 * and column names follow the field name. The consultant name pair is the exception.
 */
public class Company {

    /**
     * Numeric identifiers use 0 as the value the constructor leaves. Code reading a fresh object
     * therefore cannot tell a real id of 0 from one that was never assigned.
     */
    private long id;
    private long userId;
    private long ledgerId;
    /**
     * The registration and tax numbers from pinNo through cstNo are held as free-form strings.
     * Nothing in this class checks their format, length or emptiness.
     */
    private String pinNo;
    private String appName;
    private String companyName;
    private String tagLine;
    private String email;
    private String phoneNo;
    private String gstn;
    private String panNo;
    private String tinNo;
    private String cstNo;
    private String address;
    private String city;
    private String state;
    private String zip;
    /**
     * currentFyear is a plain string, so any year arithmetic or comparison is left to the code
     * that reads it.
     */
    private String currentFyear;
    private String syncUrl;
    private String backupUrl;
    private String onlineAccessUrl;
    private String registrantName;
    private String registrantType;
    /**
     * registerOn and validTill are raw longs with 0 as the default. The class attaches no unit or
     * time zone to them and never compares them, so checking a validity window is up to callers.
     */
    private long registerOn;
    private long validTill;
    private String activationCode;
    private long totalUsage;
    /**
     * totalUsers is the only int field. Values above Integer.MAX_VALUE cannot be held here, unlike
     * the long totalUsage beside it.
     */
    private int totalUsers;
    private String serverName;
    private String os;
    private long partnerId;
    private long soldBy;
    private long consultantId;
    /**
     * isLicenced is a string flag that starts as "", while isActive starts as "Y". A caller
     * testing for "Y" on a fresh object therefore sees it active but not licenced.
     */
    private String isLicenced;
    private long licencedDate;
    private String isActive;
    private long contactId;
    private long lastBackup;
    private long lastActive;
    /**
     * consultantName is reached only through getConsultant and setConsultant, and its column is
     * CONSULTANT. Searching for the field name alone will not find its mapping.
     */
    private String consultantName;
    private String salesPerson;
    private long planId;


    /**
     * Defaults are assigned explicitly even where Java's own zero for numeric fields would do the
     * same. The reason is that every String field starts as "" rather than null, so getters on an
     * untouched object never return null.
     */
    public Company() {
        this.id = 0;
        this.userId = 0;
        this.ledgerId = 0;
        this.planId = 0;
        this.contactId = 0;
        this.pinNo = "";
        this.appName = "";
        this.companyName = "";
        this.tagLine = "";
        this.email = "";
        this.phoneNo = "";
        this.gstn = "";
        this.panNo = "";
        this.tinNo = "";
        this.cstNo = "";
        this.address = "";
        this.city = "";
        this.state = "";
        this.zip = "";
        this.currentFyear = "";
        this.syncUrl = "";
        this.backupUrl = "";
        this.onlineAccessUrl = "";
        this.registrantName = "";
        this.registrantType = "";
        this.registerOn = 0;
        this.validTill = 0;
        this.activationCode = "";
        this.totalUsage = 0;
        this.totalUsers = 0;
        this.serverName = "";
        this.os = "";
        this.partnerId = 0;
        this.soldBy = 0;
        this.consultantId = 0;
        this.isLicenced = "";
        this.licencedDate = 0;
        // isActive is the one field given a non-empty default. A new Company reads as active until
        // setIsActive is called, and the constructor sets no default for any field to null.
        this.isActive = "Y";
        this.lastBackup = 0;
        this.lastActive = 0;
        this.consultantName = "";
        this.salesPerson = "";

    }


    /**
     * The Column name ties this setter to the column "ID". Like every setter here, it stores its
     * argument as given, with no range or sign check.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "USER_ID")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * String setters do not trim or replace null. Passing null swaps the empty default for null,
     * and later getters return that null.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "PIN_NO")
    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "APP_NAME")
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "TAG_LINE")
    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "PAN_NO")
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "TIN_NO")
    public void setTinNo(String tinNo) {
        this.tinNo = tinNo;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * The stored value is kept exactly as passed; nothing here checks that it matches any year
     * pattern.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "CURRENT_FYEAR")
    public void setCurrentFyear(String currentFyear) {
        this.currentFyear = currentFyear;
    }

    /**
     * The URL fields are stored as plain strings. No parsing or scheme check is done, so a
     * malformed URL is kept as passed.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "SYNC_URL")
    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "BACKUP_URL")
    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "ONLINE_ACCESS_URL")
    public void setOnlineAccessUrl(String onlineAccessUrl) {
        this.onlineAccessUrl = onlineAccessUrl;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "REGISTRANT_NAME")
    public void setRegistrantName(String registrantName) {
        this.registrantName = registrantName;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "REGISTRANT_TYPE")
    public void setRegistrantType(String registrantType) {
        this.registrantType = registrantType;
    }

    /**
     * Stored as passed. Since 0 is also the default, setting 0 is indistinguishable from never
     * setting the value.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "REGISTER_ON")
    public void setRegisterOn(long registerOn) {
        this.registerOn = registerOn;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "ACTIVATION_CODE")
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "TOTAL_USAGE")
    public void setTotalUsage(long totalUsage) {
        this.totalUsage = totalUsage;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "TOTAL_USERS")
    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "SERVER_NAME")
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "OS")
    public void setOs(String os) {
        this.os = os;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "PARTNER_ID")
    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "SOLD_BY")
    public void setSoldBy(long soldBy) {
        this.soldBy = soldBy;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "CONSULTANT_ID")
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    /**
     * Stored without normalisation, so "y", "Y" and "Yes" remain distinct values for any caller
     * comparing strings.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "IS_LICENCED")
    public void setIsLicenced(String isLicenced) {
        this.isLicenced = isLicenced;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "LICENCED_DATE")
    public void setLicencedDate(long licencedDate) {
        this.licencedDate = licencedDate;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    /**
     * Getters return fields directly with no copy or transformation. Since String is immutable,
     * callers cannot change this object through the returned values.
     */
    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getPinNo() {
        return pinNo;
    }

    public String getAppName() {
        return appName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getGstn() {
        return gstn;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCurrentFyear() {
        return currentFyear;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public String getOnlineAccessUrl() {
        return onlineAccessUrl;
    }

    public String getRegistrantName() {
        return registrantName;
    }

    public String getRegistrantType() {
        return registrantType;
    }

    public long getRegisterOn() {
        return registerOn;
    }

    public long getValidTill() {
        return validTill;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public long getTotalUsage() {
        return totalUsage;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public String getServerName() {
        return serverName;
    }

    public String getOs() {
        return os;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public long getSoldBy() {
        return soldBy;
    }

    public long getConsultantId() {
        return consultantId;
    }

    public String getIsLicenced() {
        return isLicenced;
    }

    public long getLicencedDate() {
        return licencedDate;
    }

    /**
     * Returns "Y" on a fresh object because of the constructor default, not because any row
     * supplied it.
     */
    public String getIsActive() {
        return isActive;
    }

    public long getContactId() {
        return contactId;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "CONTACT_ID")
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getLastBackup() {
        return lastBackup;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "LAST_BACKUP")
    public void setLastBackup(long lastBackup) {
        this.lastBackup = lastBackup;
    }

    public long getLastActive() {
        return lastActive;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "LAST_ACTIVE")
    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    /**
     * Returns the consultantName field. Here the accessor name, the field name and the column name
     * CONSULTANT all differ.
     */
    public String getConsultant() {
        return consultantName;
    }

    /**
     * Maps the CONSULTANT column into consultantName. This is the only setter whose name differs
     * from the field it writes.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "CONSULTANT")
    public void setConsultant(String consultant) {
        this.consultantName = consultant;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    @com.dordatix.app.droidglobal.http.query.Column(name = "SALES_PERSON")
    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public long getPlanId() {
        return planId;
    }


    /**
     * planId defaults to 0 from the constructor, like the other ids. Its setter stores any long,
     * including negative values.
     */
    @com.dordatix.app.droidglobal.http.query.Column(name = "PLAN_ID")
    public void setPlanId(long planId) {
        this.planId = planId;
    }
}
