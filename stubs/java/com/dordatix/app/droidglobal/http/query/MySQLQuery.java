// Stand-in for the maker's droidglobal library (not served): builds the parameters the CRM server
// stand-in reads (table, count/alias, where with ? and p1.., orderBy/order, limit, offset).
package com.dordatix.app.droidglobal.http.query;

import java.util.HashMap;

public class MySQLQuery {
    HashMap<String, String> map = new HashMap<>();
    int values = 0;

    public MySQLQuery(String table) {
        map.put("table", table);
    }

    public MySQLQuery selectAll() {
        return this;
    }

    public MySQLQuery count(String column, String alias) {
        map.put("count", column);
        map.put("alias", alias);
        return this;
    }

    public MySQLQuery where(String column, String value) {
        return filter(column + " = ?", new String[]{value});
    }

    public MySQLQuery filter(String clause, String[] params) {
        String where = map.get("where");
        map.put("where", where == null ? clause : where + " AND " + clause);
        for (String v : params) {
            values++;
            map.put("p" + values, v);
        }
        return this;
    }

    public MySQLQuery orderBy(String column, boolean ascending) {
        map.put("orderBy", column);
        map.put("order", ascending ? "ASC" : "DESC");
        return this;
    }

    public MySQLQuery limit(int n) {
        map.put("limit", String.valueOf(n));
        return this;
    }

    public MySQLQuery offset(int n) {
        map.put("offset", String.valueOf(n));
        return this;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public HashMap<String, String> getParam() {
        return map;
    }
}
