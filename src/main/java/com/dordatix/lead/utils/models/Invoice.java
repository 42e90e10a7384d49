/*
 * Holds one invoice row as a mutable bean. The constructor sets zeros, empty strings and an unpaid
 * flag, and Column-annotated setters then store each value as given. The amount fields are
 * independent doubles, and no method derives the discount or payable amount from the others. The
 * only getter that changes its value on the way out is getCompanyName, which upper-cases it.
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class Invoice {

    private long id;
    private long companyId;
    private String  vchType;
    private String particulars;
    private long invDate;
    /**
     * Money is kept in double, so sums of these values can carry binary rounding error. For
     * example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double invCharge;
    private int month;
    private long dateFrom;
    private long dateTo;
    private double invAmount;
    /**
     * The discount percentage and discount amount are stored separately, and setting one never
     * updates the other. For example, setting 10 percent on an invAmount of 500 leaves
     * discountAmount unchanged rather than making it 50.
     */
    private double discountPercentage;
    private double discountAmount;
    /**
     * payableAmount is whatever the setter last received. It is not recomputed from invAmount
     * minus discountAmount, so callers must keep the three values consistent.
     */
    private double payableAmount;
    private String isPaid;
    private long paymentDate;
    private String paymentMode;
    private String instNo;
    /**
     * instDate is a String, unlike the long invDate, dateFrom, dateTo and paymentDate fields. It
     * is stored and returned without any parsing.
     */
    private String instDate;
    private String isActive;
    private String companyName;

    public Invoice() {
        this.id = 0;
        this.companyId = 0;
        this.vchType ="";
        this.particulars = "";
        this.invDate = 0;
        this.invCharge = 0.00d;
        this.month = 0;
        this.dateFrom = 0;
        this.dateTo = 0;
        this.invAmount = 0.00d;
        this.discountPercentage = 0.00d;
        this.discountAmount = 0.00d;
        this.payableAmount = 0.00d;
        // A new Invoice starts unpaid ("N"). isActive starts as an empty string rather than "Y",
        // so a fresh invoice does not read as active.
        this.isPaid = "N";
        this.paymentDate = 0;
        this.paymentMode = "";
        this.instNo = "";
        this.instDate = "";
        this.isActive = "";
        this.companyName = "";
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    @Column(name = "INV_DATE")
    public void setInvDate(long invDate) {
        this.invDate = invDate;
    }

    @Column(name = "INV_CHARGE")
    public void setInvCharge(double invCharge) {
        this.invCharge = invCharge;
    }

    /**
     * month is stored as any int. No check ties it to a 1 to 12 range or to the dateFrom and
     * dateTo span.
     */
    @Column(name = "MONTH")
    public void setMonth(int month) {
        this.month = month;
    }

    @Column(name = "DATE_FROM")
    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Column(name = "DATE_TO")
    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    @Column(name = "INV_AMOUNT")
    public void setInvAmount(double invAmount) {
        this.invAmount = invAmount;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    @Column(name = "PAYABLE_AMOUNT")
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    @Column(name = "IS_PAID")
    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    @Column(name = "PAYMENT_DATE")
    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Column(name = "PAYMENT_MODE")
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Column(name = "INST_NO")
    public void setInstNo(String instNo) {
        this.instNo = instNo;
    }

    @Column(name = "INST_DATE")
    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getVchType() {
        return vchType;
    }

    public String getParticulars() {
        return particulars;
    }

    public long getInvDate() {
        return invDate;
    }

    public double getInvCharge() {
        return invCharge;
    }

    public int getMonth() {
        return month;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public double getInvAmount() {
        return invAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getInstNo() {
        return instNo;
    }

    public String getInstDate() {
        return instDate;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Upper-cases the name on every read using the default locale, while the stored value keeps
     * its original case. For example, "abc traders" comes back as "ABC TRADERS". If setCompanyName
     * was given null, this call throws NullPointerException.
     */
    public String getCompanyName() {
        return companyName.toUpperCase();
    }

    /**
     * On a fresh object the name is "", so getCompanyName returns "" until this setter runs.
     */
    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
