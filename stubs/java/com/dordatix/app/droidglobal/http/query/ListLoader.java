// Stand-in for the maker's droidglobal library (not served): receives a loaded list.
package com.dordatix.app.droidglobal.http.query;

import java.util.ArrayList;

public interface ListLoader<T> {
    void run(ArrayList<T> arrayList);
}
