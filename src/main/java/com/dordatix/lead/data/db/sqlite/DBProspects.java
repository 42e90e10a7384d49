/*
 * Declares the prospect operations on CRM_PROSPECTS: insert or replace by id, update by id, and
 * two reads that return rows strictly older than a given time, newest first.
 */
package com.dordatix.lead.data.db.sqlite;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dordatix.lead.utils.models.Prospects;

import java.util.List;

@Dao
public interface DBProspects {

    @Insert(onConflict = REPLACE)
    void insert(Prospects prospects);

    @Update
    void update(Prospects prospects);

    /**
     * Strict less-than: with rows at createOn 100, 200 and 300, getLatest(300) returns 200 then
     * 100.
     */
    @Query("SELECT * FROM CRM_PROSPECTS WHERE createOn < :createOn ORDER BY createOn DESC")
    List<Prospects> getLatest(long createOn);

    @Query("SELECT * FROM CRM_PROSPECTS WHERE updateOn < :updateOn ORDER BY updateOn DESC")
    List<Prospects> getByUpdate(long updateOn);

}
