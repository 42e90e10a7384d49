// Stand-in for the maker's droidglobal library (not served): callback of HttpPost.
package com.dordatix.app.droidglobal.http.connect;

public interface PostCallback {
    void onSuccess(String string);
}
