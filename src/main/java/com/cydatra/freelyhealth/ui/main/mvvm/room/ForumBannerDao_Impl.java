/*
 * Implements the banner DAO on top of Room's runtime. The constructor builds one insert adapter,
 * one delete adapter, one update adapter and a shared delete-all statement, all against the given
 * database. Each write method wraps its adapter call in a transaction that commits only if every
 * row succeeds. getAllForumBannerLive returns LiveData whose query reruns whenever the
 * invalidation tracker reports a change to the forumbanner table, mapping each row column by
 * column into a new ForumBanner. Every method shares the one RoomDatabase passed in, which owns
 * the transactions and the pooled query objects.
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
import com.cydatra.freelyhealth.model.ForumBanner;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForumBannerDao_Impl implements ForumBannerDao {
  // The database every adapter and statement is bound to; all transactions below begin and end on
  // it.
  private final RoomDatabase __db;

  // Writes whole banners with INSERT OR REPLACE, so a banner whose id is already stored overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<ForumBanner> __insertionAdapterOfForumBanner;

  // Deletes by primary key only; the other fields of the passed banner play no part.
  private final EntityDeletionOrUpdateAdapter<ForumBanner> __deletionAdapterOfForumBanner;

  // Rewrites every column of the row whose id matches the banner's id.
  private final EntityDeletionOrUpdateAdapter<ForumBanner> __updateAdapterOfForumBanner;

  // Statement used by deleteAllBanners; it is acquired and released on each call so it can be
  // reused between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBanners;

  // Only creates the adapters here; no SQL runs until a DAO method is called.
  public ForumBannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForumBanner = new EntityInsertionAdapter<ForumBanner>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow this column order, and bind below must fill them in the same
        // order: 1 id, 2 imgpath, 3 skip, 4 url, 5 subtitle, 6 description.
        return "INSERT OR REPLACE INTO `ForumBanner` (`id`,`imgpath`,`skip`,`url`,`subtitle`,`description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumBanner value) {
        // Null getters become SQL NULL through bindNull. A null id still meets the NOT NULL id
        // column, where REPLACE has no default to fall back on, so the insert fails and
        // insertBanners rolls back the whole batch.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImgpath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgpath());
        }
        if (value.getSkip() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkip());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfForumBanner = new EntityDeletionOrUpdateAdapter<ForumBanner>(__db) {
      @Override
      public String createQuery() {
        // Single placeholder bound from the banner's id; a banner whose id is not stored deletes
        // nothing and raises no error.
        return "DELETE FROM `ForumBanner` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumBanner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfForumBanner = new EntityDeletionOrUpdateAdapter<ForumBanner>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: the first six set the new column values, and the seventh, in the
        // WHERE clause, is the id again. OR ABORT makes a constraint failure abort the statement.
        return "UPDATE OR ABORT `ForumBanner` SET `id` = ?,`imgpath` = ?,`skip` = ?,`url` = ?,`subtitle` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumBanner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImgpath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgpath());
        }
        if (value.getSkip() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkip());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Position 7 repeats the id for the WHERE clause. For example, a banner with id "b1"
        // updates only the row whose id is "b1", and if no such row exists nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBanners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM forumbanner";
        return _query;
      }
    };
  }

  @Override
  public void insertBanners(final ForumBanner... banners) {
    // Throws if a suspending transaction is active, since this blocking call cannot take part in
    // it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array. If any banner fails, endTransaction runs
    // without setTransactionSuccessful and rolls back the banners already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfForumBanner.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; because setTransactionSuccessful was then skipped, this
      // rolls the transaction back and the exception propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBanners(final ForumBanner... banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per banner inside the transaction; an empty array executes nothing
      // and commits an empty transaction.
      __deletionAdapterOfForumBanner.handleMultiple(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBanners(final ForumBanner... banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-banner loop as delete; banners whose ids are absent from the table are skipped
      // silently, because their UPDATE matches no row.
      __updateAdapterOfForumBanner.handleMultiple(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBanners() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the statement
    // stays held for the whole execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBanners.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; observers of getAllForumBannerLive then receive an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBanners.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ForumBanner>> getAllForumBannerLive() {
    final String _sql = "SELECT * FROM forumbanner";
    // Zero bind arguments. The query object belongs to the LiveData's callable and goes back to
    // the pool only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what invalidates this LiveData, and false means the query is not run
    // inside a transaction. The callable runs again each time forumbanner changes while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"forumbanner"}, false, new Callable<List<ForumBanner>>() {
      @Override
      public List<ForumBanner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the mapping does not depend on
          // the table's column order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImgpath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgpath");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized from the row count: a table of three banners gives a list of three. The rows
          // come in whatever order SQLite returns them, since the query has no ORDER BY.
          final List<ForumBanner> _result = new ArrayList<ForumBanner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForumBanner _item;
            _item = new ForumBanner();
            final String _tmp;
            // Every column is checked with isNull first, so SQL NULL becomes a Java null field on
            // the banner.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImgpath)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImgpath);
            }
            _item.setImgpath(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSkip);
            }
            _item.setSkip(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _item.setSubtitle(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmp_5);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once this callable is garbage-collected together
        // with its LiveData.
        _statement.release();
      }
    });
  }

  // Empty because no column needs a type converter; all six columns are read and written as
  // strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
