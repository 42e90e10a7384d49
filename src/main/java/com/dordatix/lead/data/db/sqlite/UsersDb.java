/*
 * Declares user access to the Users table: save inserts or replaces by id and returns the inserted
 * row id, and the two getUser overloads each read one row.
 */
package com.dordatix.lead.data.db.sqlite;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dordatix.lead.utils.models.Users;

@Dao
public interface UsersDb {

    @Insert(onConflict = REPLACE)
    long save(Users users);

    /**
     * id is TEXT, so the descending order compares text: "9" sorts before "10".
     */
    @Query("SELECT * FROM Users ORDER BY id DESC LIMIT 1")
    Users getUser();

    @Query("SELECT * FROM Users WHERE id= :id")
    Users getUser(long id);
}
