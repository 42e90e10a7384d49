/*
 * Builds one shared Room database over the Users and CRM_PROSPECTS tables and exposes its two
 * DAOs; getAppDatabase creates it on the first call and returns that same object afterwards.
 */
package com.dordatix.lead.data.db.sqlite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordatix.lead.utils.models.Prospects;
import com.dordatix.lead.utils.models.Users;

@Database(entities = {Users.class,Prospects.class},version = 231002,exportSchema = true)
public abstract  class AppDatabase extends RoomDatabase {

    static String DATABASE = "APP_DATABASE";
    private static  AppDatabase instance;
    public abstract UsersDb getUserService();
    public abstract DBProspects getProspectService();

    public static  synchronized AppDatabase getAppDatabase(Context context){
        if(instance ==null){
            // The destructive fallback drops and recreates the tables, losing their rows, when the
            // stored version differs and no migration is supplied.
            instance = Room.databaseBuilder(context, AppDatabase.class,DATABASE)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }


}
