/*
 * Implements ElteTecDatabase with one Room table, push_hash_table, keyed by a text push_hash and
 * holding a non-null integer create_date. createOpenHelper builds the RoomOpenHelper delegate,
 * which creates the schema at version 1, validates it on open and starts invalidation tracking.
 * The DAO is created lazily, once per instance, and clearAllTables empties the table inside a
 * transaction.
 */
package ru.hh.shared.core.push.service_listener.data_source;

import app.eltetec.ElteTecDao;
import eltetec.ElteTecDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ElteTecDatabase_Impl extends ElteTecDatabase {
  // Volatile so that the unlocked read in elteTecDao sees an instance fully built by another
  // thread; it is written only while holding the lock on this.
  private volatile ElteTecDao _elteTecDao;

  @Override
  public ElteTecDao elteTecDao() {
    if (_elteTecDao != null) {
      return _elteTecDao;
    } else {
      synchronized(this) {
        // The second check under the lock ensures only one ElteTecDao_Impl is ever created per
        // database instance.
        if(_elteTecDao == null) {
          _elteTecDao = new ElteTecDao_Impl(this);
        }
        return _elteTecDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this runs on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the base class transaction lets the invalidation tracker learn of the delete.
      // endTransaction in the finally block rolls the delete back if setTransactionSuccessful was
      // not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `push_hash_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction closes. VACUUM is skipped while a caller's outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so push_hash_table is the only name that observers
    // can be notified about.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_hash_table");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares this schema version, 1, with the file's version to choose between
    // creating the schema and migrating it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // push_hash is the primary key, so the table holds at most one row per hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `push_hash_table` (`push_hash` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`push_hash`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal one of the two strings passed to RoomOpenHelper
        // below, or the open fails as a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90fa8dc6cbfc50ad67661d0820067cc4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `push_hash_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and tracking is started before user callbacks run, so those
        // callbacks can already query and observe it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsElteTecTable = new HashMap<String, TableInfo.Column>(2);
        // Expected layout: push_hash is non-null at primary-key position 1, and create_date is
        // non-null at position 0, which puts it outside the key.
        _columnsElteTecTable.put("push_hash", new TableInfo.Column("push_hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElteTecTable.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysElteTecTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElteTecTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElteTecTable = new TableInfo("push_hash_table", _columnsElteTecTable, _foreignKeysElteTecTable, _indicesElteTecTable);
        final TableInfo _existingElteTecTable = TableInfo.read(db, "push_hash_table");
        // A mismatch returns false with both layouts in the message, and RoomOpenHelper then fails
        // the open instead of using the table.
        if (!_infoElteTecTable.equals(_existingElteTecTable)) {
          return new RoomOpenHelper.ValidationResult(false, "push_hash_table(ru.hh.shared.core.push.service_listener.data_source.ElteTecEntity).\n"
                  + " Expected:\n" + _infoElteTecTable + "\n"
                  + " Found:\n" + _existingElteTecTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90fa8dc6cbfc50ad67661d0820067cc4", "1abff9c118b1b6a7268265341a9488f0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
      autoMigrationSpecs) {
    // There are no auto-migrations, so the spec map is ignored and the required spec set below is
    // empty to match.
    return new ArrayList<Migration>();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter classes are reported here so Room can check that they were supplied to
    // the builder.
    _typeConvertersMap.put(ElteTecDao.class, ElteTecDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
