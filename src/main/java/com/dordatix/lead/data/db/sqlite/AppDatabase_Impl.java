/*
 * Implements the abstract database: it creates the SQLite open helper whose callback creates,
 * drops, opens and checks the two tables, registers both tables for change tracking, empties them
 * on request, and lazily builds one DAO of each kind. Room sets up the open helper through
 * createOpenHelper: createAllTables runs on a new file, validateMigration checks the schema after
 * a migration, and onOpen runs each time the file is opened. The DAO getters and clearAllTables
 * all work through the database held by the RoomDatabase base class.
 */
package com.dordatix.lead.data.db.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set on first use by getUserService; volatile so the unlocked null check sees an object another
  // thread has fully built.
  private volatile UsersDb _usersDb;

  private volatile DBProspects _dBProspects;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This version matches the one in the @Database annotation; the first string passed after the
    // delegate is the same value createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the two when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(231002) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Users stores isActive as INTEGER NOT NULL while CRM_PROSPECTS stores it as nullable
        // TEXT; these column lists must stay identical to the ones in validateMigration, or that
        // check throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` TEXT NOT NULL, `userName` TEXT, `email` TEXT, `phoneNo` TEXT, `password` TEXT, `access` TEXT, `isActive` INTEGER NOT NULL, `registerOn` INTEGER NOT NULL, `lastActive` INTEGER NOT NULL, `updateOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CRM_PROSPECTS` (`id` TEXT NOT NULL, `category` TEXT, `bizName` TEXT, `bizAddr` TEXT, `city` TEXT, `phoneNo` TEXT, `lastContact` INTEGER NOT NULL, `updateOn` INTEGER NOT NULL, `createOn` INTEGER NOT NULL, `isActive` TEXT, PRIMARY KEY(`id`))");
        // Writes the marker row with id 42 holding the string RoomOpenHelper receives, so a later
        // open finds a matching value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9b68c3a1110aeb50eadc46389238d876\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // replaces its row.
        _db.execSQL("DROP TABLE IF EXISTS `Users`");
        _db.execSQL("DROP TABLE IF EXISTS `CRM_PROSPECTS`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and may be null, so the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up on it before user
        // callbacks run, so those callbacks see a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file; any difference in column name, type, NOT NULL flag or primary-key position
        // throws with both shapes in the message. For example, a migration that left
        // CRM_PROSPECTS.isActive as INTEGER would fail here.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(10);
        // The last argument is the column's position in the primary key: 1 for id, 0 for every
        // column outside it.
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUsers.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUsers.put("access", new TableInfo.Column("access", "TEXT", false, 0));
        _columnsUsers.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsUsers.put("registerOn", new TableInfo.Column("registerOn", "INTEGER", true, 0));
        _columnsUsers.put("lastActive", new TableInfo.Column("lastActive", "INTEGER", true, 0));
        _columnsUsers.put("updateOn", new TableInfo.Column("updateOn", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "Users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle Users(com.dordatix.lead.utils.models.Users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCRMPROSPECTS = new HashMap<String, TableInfo.Column>(10);
        _columnsCRMPROSPECTS.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCRMPROSPECTS.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsCRMPROSPECTS.put("bizName", new TableInfo.Column("bizName", "TEXT", false, 0));
        _columnsCRMPROSPECTS.put("bizAddr", new TableInfo.Column("bizAddr", "TEXT", false, 0));
        _columnsCRMPROSPECTS.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCRMPROSPECTS.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0));
        _columnsCRMPROSPECTS.put("lastContact", new TableInfo.Column("lastContact", "INTEGER", true, 0));
        _columnsCRMPROSPECTS.put("updateOn", new TableInfo.Column("updateOn", "INTEGER", true, 0));
        _columnsCRMPROSPECTS.put("createOn", new TableInfo.Column("createOn", "INTEGER", true, 0));
        _columnsCRMPROSPECTS.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCRMPROSPECTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCRMPROSPECTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCRMPROSPECTS = new TableInfo("CRM_PROSPECTS", _columnsCRMPROSPECTS, _foreignKeysCRMPROSPECTS, _indicesCRMPROSPECTS);
        final TableInfo _existingCRMPROSPECTS = TableInfo.read(_db, "CRM_PROSPECTS");
        if (! _infoCRMPROSPECTS.equals(_existingCRMPROSPECTS)) {
          throw new IllegalStateException("Migration didn't properly handle CRM_PROSPECTS(com.dordatix.lead.utils.models.Prospects).\n"
                  + " Expected:\n" + _infoCRMPROSPECTS + "\n"
                  + " Found:\n" + _existingCRMPROSPECTS);
        }
      }
    }, "9b68c3a1110aeb50eadc46389238d876", "ea1252bc79a56161cce8d676889b2e7d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming both tables lets writes through this database notify observers of either table.
    return new InvalidationTracker(this, "Users","CRM_PROSPECTS");
  }

  @Override
  public void clearAllTables() {
    // Checks the calling thread, then deletes every row of both tables in one transaction so they
    // are emptied together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `CRM_PROSPECTS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL checkpoint and VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is still open, since SQLite does not allow it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UsersDb getUserService() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock stops two
    // threads from each building one.
    if (_usersDb != null) {
      return _usersDb;
    } else {
      synchronized(this) {
        if(_usersDb == null) {
          _usersDb = new UsersDb_Impl(this);
        }
        return _usersDb;
      }
    }
  }

  @Override
  public DBProspects getProspectService() {
    if (_dBProspects != null) {
      return _dBProspects;
    } else {
      synchronized(this) {
        // Same pattern as getUserService, locking on this database object.
        if(_dBProspects == null) {
          _dBProspects = new DBProspects_Impl(this);
        }
        return _dBProspects;
      }
    }
  }
}
