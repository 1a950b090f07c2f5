/*
 * Concrete database class. createOpenHelper tells the SQLite layer how to create, open and
 * validate the two tables. createInvalidationTracker names the tables whose writes notify LiveData
 * queries, and the DAO getters build each DAO once and reuse it. The table text in createAllTables
 * and the expected TableInfo in onValidateSchema must describe the same columns, or opening an
 * existing file fails validation. clearAllTables empties both tables in one transaction.
 */
package com.cydatra.freelyhealth.ui.main.mvvm.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // Created lazily in inspectPackageDao and then reused; volatile so the unlocked first read sees
  // the finished object.
  private volatile InspectPackageDao _inspectPackageDao;

  // Same lazy, reused pattern as the package DAO field.
  private volatile ForumBannerDao _forumBannerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The hash passed after the delegate is the same value
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is the autoincrement integer key; id and every other field are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectPackage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `goodsid` TEXT, `isshow` TEXT, `imageurl` TEXT, `url` TEXT, `introduction` TEXT, `type` TEXT)");
        // Unlike the package table, the banner table is keyed by its text id, which is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ForumBanner` (`id` TEXT NOT NULL, `imgpath` TEXT, `skip` TEXT, `url` TEXT, `subtitle` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in Room's bookkeeping table; it must equal the hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6b19876ccba319c559ccb0532bde21c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `InspectPackage`");
        _db.execSQL("DROP TABLE IF EXISTS `ForumBanner`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the builder and may be null; getInstance
        // registers none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for later queries, then starts change tracking, before any
        // user callback sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; this schema declares no such
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds each table's expected shape from the entity and compares it with what
        // TableInfo.read finds in the file; the first mismatch returns a failed result showing
        // both. Column arguments are name, type, not-null flag and primary-key position, where 0
        // means outside the key.
        final HashMap<String, TableInfo.Column> _columnsInspectPackage = new HashMap<String, TableInfo.Column>(9);
        // _id is NOT NULL and at position 1 of the primary key; every other column is nullable and
        // outside the key.
        _columnsInspectPackage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("goodsid", new TableInfo.Column("goodsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("isshow", new TableInfo.Column("isshow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("imageurl", new TableInfo.Column("imageurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectPackage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectPackage = new TableInfo("InspectPackage", _columnsInspectPackage, _foreignKeysInspectPackage, _indicesInspectPackage);
        final TableInfo _existingInspectPackage = TableInfo.read(_db, "InspectPackage");
        if (! _infoInspectPackage.equals(_existingInspectPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectPackage(com.cydatra.freelyhealth.model.InspectPackage).\n"
                  + " Expected:\n" + _infoInspectPackage + "\n"
                  + " Found:\n" + _existingInspectPackage);
        }
        final HashMap<String, TableInfo.Column> _columnsForumBanner = new HashMap<String, TableInfo.Column>(6);
        // Here id is the not-null primary key at position 1, matching the CREATE TABLE above.
        _columnsForumBanner.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumBanner.put("imgpath", new TableInfo.Column("imgpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumBanner.put("skip", new TableInfo.Column("skip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumBanner.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumBanner.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumBanner.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForumBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForumBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumBanner = new TableInfo("ForumBanner", _columnsForumBanner, _foreignKeysForumBanner, _indicesForumBanner);
        final TableInfo _existingForumBanner = TableInfo.read(_db, "ForumBanner");
        if (! _infoForumBanner.equals(_existingForumBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "ForumBanner(com.cydatra.freelyhealth.model.ForumBanner).\n"
                  + " Expected:\n" + _infoForumBanner + "\n"
                  + " Found:\n" + _existingForumBanner);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6b19876ccba319c559ccb0532bde21c", "c6b19876ccba319c559ccb0532bde21c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to either named table invalidates every LiveData query that lists it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InspectPackage","ForumBanner");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InspectPackage`");
      _db.execSQL("DELETE FROM `ForumBanner`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer one open; the file is then not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InspectPackageDao inspectPackageDao() {
    // Unsynchronised fast path once the DAO exists; the check inside the lock makes two racing
    // threads share one instance.
    if (_inspectPackageDao != null) {
      return _inspectPackageDao;
    } else {
      synchronized(this) {
        if(_inspectPackageDao == null) {
          _inspectPackageDao = new InspectPackageDao_Impl(this);
        }
        return _inspectPackageDao;
      }
    }
  }

  @Override
  public ForumBannerDao forumBannerDao() {
    if (_forumBannerDao != null) {
      return _forumBannerDao;
    } else {
      synchronized(this) {
        if(_forumBannerDao == null) {
          _forumBannerDao = new ForumBannerDao_Impl(this);
        }
        return _forumBannerDao;
      }
    }
  }
}
