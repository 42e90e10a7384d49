/*
 * Empty class with no fields or methods.
 */
package com.dordatix.lead.utils.xtra;

public class DateSetter {

}
