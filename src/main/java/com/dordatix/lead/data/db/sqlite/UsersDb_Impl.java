/*
 * Implements UsersDb over a RoomDatabase. save binds a Users object into a prepared INSERT OR
 * REPLACE, held by one insertion adapter built in the constructor. Both getUser lookups run a SQL
 * query, and __queryOne maps its first row back into a Users object. The bind indexes 1 to 10 must
 * follow the column list in the insert SQL, while reads find columns by name.
 */
package com.dordatix.lead.data.db.sqlite;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordatix.lead.utils.models.Users;

/**
 * Maps Users to the Users table in a fixed column order; each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDb_Impl implements UsersDb {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUsers;

  public UsersDb_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsers = new EntityInsertionAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a Users whose id is already stored replaces that whole row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `Users`(`id`,`userName`,`email`,`phoneNo`,`password`,`access`,`isActive`,`registerOn`,`lastActive`,`updateOn`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Users value) {
        // Each String column binds SQL NULL when its getter returns null; Users starts every
        // string as empty text, so null appears only when a setter was given null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNo());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccess());
        }
        // The int and long fields have no null case and bind directly; isActive widens from int to
        // long.
        stmt.bindLong(7, value.getIsActive());
        stmt.bindLong(8, value.getRegisterOn());
        stmt.bindLong(9, value.getLastActive());
        stmt.bindLong(10, value.getUpdateOn());
      }
    };
  }

  @Override
  public long save(Users users) {
    // The transaction is marked successful only after the insert returns; if the insert throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid of the row, not the String id.
      long _result = __insertionAdapterOfUsers.insertAndReturnId(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Users getUser() {
    // ORDER BY id DESC compares ids as text, so with ids u9 and u10 this returns u9.
    final String _sql = "SELECT * FROM Users ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryOne(_statement);
  }

  @Override
  public Users getUser(long id) {
    // The long is bound against the text id column, and SQLite converts it to text for the
    // comparison, so 5 matches a stored '5' but never an id such as 'u5'.
    final String _sql = "SELECT * FROM Users WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __queryOne(_statement);
  }

  // Returns null when no row matches and otherwise maps only the first row; finally closes the
  // cursor and releases the pooled statement even when mapping throws.
  private Users __queryOne(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final Users _item = new Users();
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
      // result.
      _item.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
      _item.setUserName(_cursor.getString(_cursor.getColumnIndexOrThrow("userName")));
      _item.setEmail(_cursor.getString(_cursor.getColumnIndexOrThrow("email")));
      _item.setPhoneNo(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneNo")));
      _item.setPassword(_cursor.getString(_cursor.getColumnIndexOrThrow("password")));
      _item.setAccess(_cursor.getString(_cursor.getColumnIndexOrThrow("access")));
      _item.setIsActive(_cursor.getInt(_cursor.getColumnIndexOrThrow("isActive")));
      _item.setRegisterOn(_cursor.getLong(_cursor.getColumnIndexOrThrow("registerOn")));
      _item.setLastActive(_cursor.getLong(_cursor.getColumnIndexOrThrow("lastActive")));
      _item.setUpdateOn(_cursor.getLong(_cursor.getColumnIndexOrThrow("updateOn")));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
