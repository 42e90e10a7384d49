/*
 * Carries out the prospect DAO against the database passed in: two statement adapters built once
 * in the constructor bind a Prospects object's fields to SQL parameters, while the two read
 * methods bind one timestamp, run a SELECT and copy each cursor row into a new Prospects. insert
 * and update each wrap their adapter call in a transaction on that same database. The bind order
 * in both adapters has to follow the column order written in their SQL strings.
 */
package com.dordatix.lead.data.db.sqlite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordatix.lead.utils.models.Prospects;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBProspects_Impl implements DBProspects {
  // All statements and queries run through this database, which also owns the transactions begun
  // in insert and update.
  private final RoomDatabase __db;

  // Built once and reused; its INSERT OR REPLACE statement removes an existing row with the same
  // id before inserting the new one.
  private final EntityInsertionAdapter __insertionAdapterOfProspects;

  // Runs an UPDATE matched on id; a Prospects whose id is not in the table changes no row and
  // raises no error.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProspects;

  public DBProspects_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProspects = new EntityInsertionAdapter<Prospects>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind: id is 1, category 2, and
        // so on up to isActive at 10.
        return "INSERT OR REPLACE INTO `CRM_PROSPECTS`(`id`,`category`,`bizName`,`bizAddr`,`city`,`phoneNo`,`lastContact`,`updateOn`,`createOn`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prospects value) {
        // id is NOT NULL and has no default, so binding null here makes SQLite reject the row even
        // under REPLACE.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getBizName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBizName());
        }
        if (value.getBizAddr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizAddr());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        // The three time fields are primitive longs, so they are bound directly with no null case.
        stmt.bindLong(7, value.getLastContact());
        stmt.bindLong(8, value.getUpdateOn());
        stmt.bindLong(9, value.getCreateOn());
        if (value.getIsActive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsActive());
        }
      }
    };
    this.__updateAdapterOfProspects = new EntityDeletionOrUpdateAdapter<Prospects>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 10 set every column, id included, and parameter 11 is the id in WHERE;
        // both come from the same getter, so the row keeps its id.
        return "UPDATE OR ABORT `CRM_PROSPECTS` SET `id` = ?,`category` = ?,`bizName` = ?,`bizAddr` = ?,`city` = ?,`phoneNo` = ?,`lastContact` = ?,`updateOn` = ?,`createOn` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prospects value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getBizName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBizName());
        }
        if (value.getBizAddr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizAddr());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        stmt.bindLong(7, value.getLastContact());
        stmt.bindLong(8, value.getUpdateOn());
        stmt.bindLong(9, value.getCreateOn());
        if (value.getIsActive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsActive());
        }
        // The WHERE id is bound last, after the ten SET values, to fill the eleventh placeholder.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(Prospects prospects) {
    // The adapter call runs inside a transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProspects.insert(prospects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Prospects prospects) {
    __db.beginTransaction();
    try {
      // handle counts the rows it changed, but that count is not passed back, so the caller cannot
      // tell whether the id existed.
      __updateAdapterOfProspects.handle(prospects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Prospects> getLatest(long createOn) {
    final String _sql = "SELECT * FROM CRM_PROSPECTS WHERE createOn < ? ORDER BY createOn DESC";
    // acquire takes a pooled query object sized for one argument; the release in the finally block
    // returns it to the pool even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createOn);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, so the mapping does not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfBizName = _cursor.getColumnIndexOrThrow("bizName");
      final int _cursorIndexOfBizAddr = _cursor.getColumnIndexOrThrow("bizAddr");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPhoneNo = _cursor.getColumnIndexOrThrow("phoneNo");
      final int _cursorIndexOfLastContact = _cursor.getColumnIndexOrThrow("lastContact");
      final int _cursorIndexOfUpdateOn = _cursor.getColumnIndexOrThrow("updateOn");
      final int _cursorIndexOfCreateOn = _cursor.getColumnIndexOrThrow("createOn");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
      // getCount sizes the list up front; when no rows match, an empty list is returned, not null.
      final List<Prospects> _result = new ArrayList<Prospects>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row and the loop
      // ends after the last.
      while(_cursor.moveToNext()) {
        final Prospects _item;
        _item = new Prospects();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpBizName;
        _tmpBizName = _cursor.getString(_cursorIndexOfBizName);
        _item.setBizName(_tmpBizName);
        final String _tmpBizAddr;
        _tmpBizAddr = _cursor.getString(_cursorIndexOfBizAddr);
        _item.setBizAddr(_tmpBizAddr);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpPhoneNo;
        _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
        _item.setPhoneNo(_tmpPhoneNo);
        final long _tmpLastContact;
        // lastContact, updateOn and createOn are NOT NULL columns, so getLong reads a stored value
        // for each of them.
        _tmpLastContact = _cursor.getLong(_cursorIndexOfLastContact);
        _item.setLastContact(_tmpLastContact);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final String _tmpIsActive;
        // isActive is a nullable TEXT column, so getString returns null for rows stored without
        // it.
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Prospects> getByUpdate(long updateOn) {
    // Filters and orders by updateOn, with the same mapping as getLatest.
    final String _sql = "SELECT * FROM CRM_PROSPECTS WHERE updateOn < ? ORDER BY updateOn DESC";
    // Strict less-than on updateOn: with rows updated at 50, 80 and 80, getByUpdate(80) returns
    // only the row at 50, while getByUpdate(81) returns the two 80 rows first and then the one at
    // 50.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, updateOn);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfBizName = _cursor.getColumnIndexOrThrow("bizName");
      final int _cursorIndexOfBizAddr = _cursor.getColumnIndexOrThrow("bizAddr");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPhoneNo = _cursor.getColumnIndexOrThrow("phoneNo");
      final int _cursorIndexOfLastContact = _cursor.getColumnIndexOrThrow("lastContact");
      final int _cursorIndexOfUpdateOn = _cursor.getColumnIndexOrThrow("updateOn");
      final int _cursorIndexOfCreateOn = _cursor.getColumnIndexOrThrow("createOn");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("isActive");
      // As in getLatest, no matching rows gives an empty list rather than null.
      final List<Prospects> _result = new ArrayList<Prospects>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Prospects _item;
        _item = new Prospects();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpBizName;
        _tmpBizName = _cursor.getString(_cursorIndexOfBizName);
        _item.setBizName(_tmpBizName);
        final String _tmpBizAddr;
        _tmpBizAddr = _cursor.getString(_cursorIndexOfBizAddr);
        _item.setBizAddr(_tmpBizAddr);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpPhoneNo;
        _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
        _item.setPhoneNo(_tmpPhoneNo);
        final long _tmpLastContact;
        _tmpLastContact = _cursor.getLong(_cursorIndexOfLastContact);
        _item.setLastContact(_tmpLastContact);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final String _tmpIsActive;
        _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
