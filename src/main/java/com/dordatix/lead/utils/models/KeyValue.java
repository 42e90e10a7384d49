/*
 * Holds one loosely typed key and value pair. It has string, int and long key slots and string,
 * int, long and double value slots. Each constructor fills one key and one value and leaves the
 * rest at "" or zero.
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class KeyValue {

    private int intKey = 0;
    /**
     * All fields except intKey have package access. Classes in this package can therefore read or
     * change them without going through the accessors.
     */
    String key = "";
    String strValue = "";
    int intValue = 0;
    long longValue = 0L;
    long longKey = 0L;
    double dblValue = 0.00d;

    public KeyValue() {


    }

    public KeyValue(String key, String strValue) {
        this.key = key;
        this.strValue = strValue;
    }

    public KeyValue(String key, int intValue) {
        this.key = key;
        this.intValue = intValue;
    }

    public KeyValue(String key, long longValue) {
        this.key = key;
        this.longValue = longValue;
    }

    /**
     * This is the only constructor taking an int key. longKey and dblValue can be filled only
     * through their setters.
     */
    public KeyValue(int intKey, String strValue) {
        this.intKey = intKey;
        this.strValue = strValue;
    }


    public String getKey() {
        return key;
    }

    /**
     * The string key maps to the column STR_KEY, not KEY.
     */
    @Column(name = "STR_KEY")
    public void setKey(String key) {
        this.key = key;
    }

    public String getStrValue() {
        return strValue;
    }

    @Column(name = "STR_VALUE")
    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public int getIntValue() {
        return intValue;
    }

    @Column(name = "INT_VALUE")
    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public long getLongValue() {
        return longValue;
    }

    @Column(name = "LONG_VALUE")
    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public int getIntKey() {
        return intKey;
    }

    @Column(name = "INT_KEY")
    public void setIntKey(int intKey) {
        this.intKey = intKey;
    }

    @Column(name = "LONG_KEY")
    public void setLongKey(long longKey) {
        this.longKey = longKey;
    }

    public long getLongKey() {
        return longKey;
    }

    public double getDblValue() {
        return dblValue;
    }

    /**
     * dblValue maps to the column DOUBLE_VALUE.
     */
    @Column(name = "DOUBLE_VALUE")
    public void setDblValue(double dblValue) {
        this.dblValue = dblValue;
    }


}
