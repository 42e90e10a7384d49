/*
 * Builds each endpoint by appending a path to SERVER, so changing SERVER moves all six derived
 * constants together.
 */
package com.dordatix.lead.utils.models;

public interface Urls {

    String SERVER = "http://crm-server.example:8080/crm";
    String INSERT = SERVER + "/db/insert";
    String UPDATE = SERVER + "/db/update";
    String FETCH_ROW = SERVER + "/db/get_row";
    String FETCH_ROWS = SERVER + "/db/get_all";
    String SQL = SERVER + "/db/sql";
    String SYNC_TO_SERVER = SERVER + "/db/save";
}
