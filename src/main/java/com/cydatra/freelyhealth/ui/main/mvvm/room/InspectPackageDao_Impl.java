/*
 * Keeps InspectPackage rows in one SQLite table through Room, implementing InspectPackageDao over
 * the RoomDatabase handed to the constructor. The constructor builds the insert, delete-by-key and
 * update-by-key statements and a reusable delete-everything statement once; every write method
 * runs one of them inside its own transaction, so a batch is stored whole or rolled back whole.
 * Reads build a RoomSQLiteQuery, walk the cursor and copy each row's nine columns into a new
 * InspectPackage. The blocking readers free the query before returning, while the LiveData readers
 * keep it for as long as the observable lives and rerun it each time the table changes.
 */
package com.cydatra.freelyhealth.ui.main.mvvm.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydatra.freelyhealth.model.InspectPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method here works on the single database in __db, and the field order of the statements
 * below has to match the column order the cursor readers expect.
 */
public final class InspectPackageDao_Impl implements InspectPackageDao {
  /**
   * Shared by all adapters, statements and queries; each transaction below is opened and closed on
   * this object.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole InspectPackage as one row, binding nine values in the column order of its
   * INSERT text.
   */
  private final EntityInsertionAdapter<InspectPackage> __insertionAdapterOfInspectPackage;

  /**
   * Removes rows by _id alone; the other fields of the object passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<InspectPackage> __deletionAdapterOfInspectPackage;

  /**
   * Rewrites every column of the row whose _id equals the object's _id.
   */
  private final EntityDeletionOrUpdateAdapter<InspectPackage> __updateAdapterOfInspectPackage;

  /**
   * Holds one compiled statement that is lent out through acquire and must come back through
   * release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInspectPackage;

  /**
   * All statements are set up once per DAO and reused for every call, so this class holds no
   * per-call state apart from the queries each method acquires.
   */
  public InspectPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectPackage = new EntityInsertionAdapter<InspectPackage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an object whose key was never set does not
        // bind the literal 0; what SQLite then stores depends on how the _id column is declared.
        // OR ABORT makes a constraint violation throw, which the caller's transaction turns into a
        // rollback of the whole batch.
        return "INSERT OR ABORT INTO `InspectPackage` (`_id`,`id`,`name`,`goodsid`,`isshow`,`imageurl`,`url`,`introduction`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectPackage value) {
        // The positions 1 to 9 follow the column list in createQuery, so a new column has to be
        // added to both in the same place.
        stmt.bindLong(1, value.get_id());
        // bindString does not take null, so each nullable text field binds SQL NULL instead; the
        // same check repeats for every String column.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGoodsid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsid());
        }
        if (value.getIsshow() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsshow());
        }
        if (value.getImageurl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageurl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroduction());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
      }
    };
    this.__deletionAdapterOfInspectPackage = new EntityDeletionOrUpdateAdapter<InspectPackage>(__db) {
      @Override
      public String createQuery() {
        // An object whose _id matches no row removes nothing and raises no error.
        return "DELETE FROM `InspectPackage` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectPackage value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfInspectPackage = new EntityDeletionOrUpdateAdapter<InspectPackage>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 and 10 both take get_id(), so the row keeps its key and only the other eight
        // columns change. A row with no matching _id is left untouched without an error.
        return "UPDATE OR ABORT `InspectPackage` SET `_id` = ?,`id` = ?,`name` = ?,`goodsid` = ?,`isshow` = ?,`imageurl` = ?,`url` = ?,`introduction` = ?,`type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectPackage value) {
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGoodsid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodsid());
        }
        if (value.getIsshow() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsshow());
        }
        if (value.getImageurl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageurl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroduction());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // Binds the WHERE key; it has to equal the value bound at position 1 or the update would
        // also move the row's key.
        stmt.bindLong(10, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAllInspectPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so this reaches the same table the
        // other statements name as InspectPackage; with no WHERE clause every row goes.
        final String _query = "DELETE FROM   inspectpackage";
        return _query;
      }
    };
  }

  @Override
  public void insertInspectPackages(final InspectPackage... inspectPackages) {
    // Room's guard against a blocking call being made inside a coroutine transaction; it throws
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    // The adapter inserts one row per object, all within this transaction. With three objects
    // where the second breaks a constraint, insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, so none of the three is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectPackage.insert(inspectPackages);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure; without a prior setTransactionSuccessful it ends the
      // transaction as a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInspectPackage(final InspectPackage... inspectPackages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per object and returns the number of rows removed,
      // which this void method drops.
      __deletionAdapterOfInspectPackage.handleMultiple(inspectPackages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInspectPackage(final InspectPackage... inspectPackages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per object; as with insert, one failing object rolls back the updates
      // already made in this call.
      __updateAdapterOfInspectPackage.handleMultiple(inspectPackages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInspectPackage() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and given back only after it ends, so it
    // stays out of other callers' hands while in use.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInspectPackage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Sits in finally so the shared statement returns even when the delete or the transaction
      // throws.
      __preparedStmtOfDeleteAllInspectPackage.release(_stmt);
    }
  }

  @Override
  public List<InspectPackage> getAllInspectPackage() {
    // Sorts on the id column (SQLite matches column names without regard to case), not on _id as
    // the other list queries do, so the order follows the stored id values.
    final String _sql = "SELECT * FROM inspectpackage ORDER BY ID DESC";
    // The 0 tells Room the query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory and null passes no cancellation signal,
    // so the cursor reads straight from the database and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once per cursor rather than once per row; a missing column makes
      // the lookup throw before any object is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGoodsid = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsid");
      final int _cursorIndexOfIsshow = CursorUtil.getColumnIndexOrThrow(_cursor, "isshow");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<InspectPackage> _result = new ArrayList<InspectPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InspectPackage _item;
        _item = new InspectPackage();
        final int _tmp;
        // _id is read as an int with no null check, unlike the text columns that follow.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        // A NULL in the column becomes a null field instead of a string; each text column below
        // follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        _item.setId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGoodsid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGoodsid);
        }
        _item.setGoodsid(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsshow)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfIsshow);
        }
        _item.setIsshow(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageurl);
        }
        _item.setImageurl(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _item.setIntroduction(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_8);
        _result.add(_item);
      }
      // The list is returned before finally runs, so the cursor closes only after every row has
      // been copied out.
      return _result;
    } finally {
      // The cursor is closed before the query goes back, and neither may be touched after this
      // block.
      _cursor.close();
      // Returns the query object to Room for reuse; _statement must not be used after this.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<InspectPackage>> getAllInspectPackagesLive() {
    // Same rows and ordering as getAllInspectPackages, but handed back as LiveData that refreshes
    // itself.
    final String _sql = "SELECT * FROM inspectpackage ORDER BY _ID DESC";
    // Acquired once per call to this method and kept by the callable below, since the query runs
    // again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes should rerun the callable; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inspectpackage"}, false, new Callable<List<InspectPackage>>() {
      @Override
      public List<InspectPackage> call() throws Exception {
        // Runs off the calling thread each time the LiveData is active and the table changes,
        // which is why no assertNotSuspendingTransaction check appears here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGoodsid = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsid");
          final int _cursorIndexOfIsshow = CursorUtil.getColumnIndexOrThrow(_cursor, "isshow");
          final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<InspectPackage> _result = new ArrayList<InspectPackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InspectPackage _item;
            _item = new InspectPackage();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _item.setId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoodsid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoodsid);
            }
            _item.setGoodsid(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsshow)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIsshow);
            }
            _item.setIsshow(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageurl)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageurl);
            }
            _item.setImageurl(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
            }
            _item.setIntroduction(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_8);
            _result.add(_item);
          }
          // Each run yields a fresh list, so a list delivered to an observer is not changed by a
          // later refresh.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement has to outlive each run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, when the callable is garbage-collected, keeps the statement alive for as
        // long as the LiveData can still rerun it.
        _statement.release();
      }
    });
  }

  @Override
  public List<InspectPackage> getAllInspectPackages() {
    // Blocking read of every row, newest key first by _id; it must not be called on a thread that
    // would block the UI.
    final String _sql = "SELECT * FROM inspectpackage ORDER BY _ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGoodsid = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsid");
      final int _cursorIndexOfIsshow = CursorUtil.getColumnIndexOrThrow(_cursor, "isshow");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<InspectPackage> _result = new ArrayList<InspectPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InspectPackage _item;
        _item = new InspectPackage();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        _item.setId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGoodsid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGoodsid);
        }
        _item.setGoodsid(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsshow)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfIsshow);
        }
        _item.setIsshow(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageurl);
        }
        _item.setImageurl(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _item.setIntroduction(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_8);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InspectPackage> findInspectPackageWithGoodsID(final String pattern) {
    // LIKE matches whole values, so the caller supplies any wildcards: a pattern of "%12%" matches
    // a goodsid of "A123", while "12" matches only "12". SQLite's LIKE ignores case for ASCII
    // letters by default.
    final String _sql = "SELECT * FROM inspectpackage WHERE goodsid LIKE ? ORDER BY _ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and goodsid LIKE NULL is never true, so the call returns an empty
    // list instead of failing.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGoodsid = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsid");
      final int _cursorIndexOfIsshow = CursorUtil.getColumnIndexOrThrow(_cursor, "isshow");
      final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<InspectPackage> _result = new ArrayList<InspectPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InspectPackage _item;
        _item = new InspectPackage();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        }
        _item.setId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGoodsid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGoodsid);
        }
        _item.setGoodsid(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsshow)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfIsshow);
        }
        _item.setIsshow(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageurl)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageurl);
        }
        _item.setImageurl(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _item.setIntroduction(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_8);
        _result.add(_item);
      }
      // Empty when nothing matches; the list is new on each call.
      return _result;
    } finally {
      _cursor.close();
      // As in the other blocking reads, the query goes back to Room only after the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<InspectPackage>> findInspectPackageWithType(final String pattern) {
    // The pattern is bound once at call time, so watching another type means calling this method
    // again for a new LiveData.
    final String _sql = "SELECT * FROM inspectpackage WHERE type LIKE ? ORDER BY _ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the goodsid search, a null pattern matches no row, so the LiveData delivers empty
    // lists.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    // Watches the same table as getAllInspectPackagesLive, so any write to it reruns this filtered
    // query even when no matching row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inspectpackage"}, false, new Callable<List<InspectPackage>>() {
      @Override
      public List<InspectPackage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGoodsid = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsid");
          final int _cursorIndexOfIsshow = CursorUtil.getColumnIndexOrThrow(_cursor, "isshow");
          final int _cursorIndexOfImageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<InspectPackage> _result = new ArrayList<InspectPackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InspectPackage _item;
            _item = new InspectPackage();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
            }
            _item.setId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoodsid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoodsid);
            }
            _item.setGoodsid(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsshow)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIsshow);
            }
            _item.setIsshow(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageurl)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageurl);
            }
            _item.setImageurl(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfIntroduction);
            }
            _item.setIntroduction(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_8);
            _result.add(_item);
          }
          // Each run copies the matching rows into a new list.
          return _result;
        } finally {
          // The bound statement stays open here because later table changes run the same query
          // again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the query, with its bound pattern, once the callable is collected and can no
        // longer be rerun.
        _statement.release();
      }
    });
  }

  /**
   * Every column maps straight to an int or String, so this DAO needs no type converters and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
