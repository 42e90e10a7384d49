// Stand-in for the maker's droidglobal library (not served): reads {"success": N, "content": {...}}.
package com.dordatix.app.droidglobal.http.connect;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    String text;
    JSONObject json = new JSONObject();

    public JSONParser(String text) {
        this.text = text;
    }

    public void parse() {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    public int getIntSuccess() {
        return json.optInt("success", 0);
    }

    public JSONObject getContent() throws JSONException {
        return json.getJSONObject("content");
    }
}
