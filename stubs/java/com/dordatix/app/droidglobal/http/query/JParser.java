// Stand-in for the maker's droidglobal library (not served): turns {"success": N, "content": ...}
// into models through their @Column setters.
package com.dordatix.app.droidglobal.http.query;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class JParser<T> {
    Class<T> type;
    JSONObject json = new JSONObject();

    public JParser(Class<T> type) {
        this.type = type;
    }

    public JParser<T> setString(String string) {
        try {
            json = new JSONObject(string);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return this;
    }

    public int getIntSuccess() {
        return json.optInt("success", 0);
    }

    public T getModel() {
        JSONObject row = json.optJSONObject("content");
        return row == null ? null : toModel(row);
    }

    public ArrayList<T> getList() {
        ArrayList<T> list = new ArrayList<>();
        JSONArray rows = json.optJSONArray("content");
        if (rows == null) {
            T one = getModel();
            if (one != null) list.add(one);
            return list;
        }
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null) list.add(toModel(row));
        }
        return list;
    }

    private T toModel(JSONObject row) {
        try {
            T model = type.getConstructor().newInstance();
            for (Method m : type.getMethods()) {
                Column col = m.getAnnotation(Column.class);
                if (col == null || m.getParameterCount() != 1 || !row.has(col.name()) || row.isNull(col.name())) continue;
                m.invoke(model, convert(row, col.name(), m.getParameterTypes()[0]));
            }
            return model;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Object convert(JSONObject row, String key, Class<?> p) throws JSONException {
        if (p == int.class || p == Integer.class) return row.getInt(key);
        if (p == long.class || p == Long.class) return row.getLong(key);
        if (p == double.class || p == Double.class) return row.getDouble(key);
        return row.getString(key);
    }
}
