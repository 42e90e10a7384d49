// Stand-in for the maker's droidglobal library (not served): marks the setter for a JSON/SQL column.
package com.dordatix.app.droidglobal.http.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Column {
    String name();
}
