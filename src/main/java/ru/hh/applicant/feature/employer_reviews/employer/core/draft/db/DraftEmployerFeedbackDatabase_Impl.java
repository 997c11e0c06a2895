/*
 * Implements the draft reviews' Room database, which has one table, employer_feedback_draft, keyed
 * by employer id. The DAO is built lazily and shared per database instance. The open helper made
 * in createOpenHelper creates the table on first open, checks its columns against the expected
 * shape on later opens, and passes open, create and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches the same table, and clearAllTables empties it. Only
 * the DAO's own type converters are declared, and no auto-migrations.
 */
package ru.hh.applicant.feature.employer_reviews.employer.core.draft.db;

import feedbackdraftdao.EmployerFeedbackDraftDao;
import feedbackdraftdao.EmployerFeedbackDraftDao_Impl;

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

/**
 * The database's implementation in the form Room's compiler writes it (no annotation processing
 * runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftEmployerFeedbackDatabase_Impl extends DraftEmployerFeedbackDatabase {
  // Volatile so that a thread reading it outside the lock in employerFeedbackDraftDao sees the
  // fully built DAO once another thread has set it.
  private volatile EmployerFeedbackDraftDao _employerFeedbackDraftDao;

  @Override
  public EmployerFeedbackDraftDao employerFeedbackDraftDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_employerFeedbackDraftDao != null) {
      return _employerFeedbackDraftDao;
    } else {
      synchronized(this) {
        // The second check under the lock ensures only one EmployerFeedbackDraftDao_Impl is ever created per
        // database instance.
        if(_employerFeedbackDraftDao == null) {
          _employerFeedbackDraftDao = new EmployerFeedbackDraftDao_Impl(this);
        }
        return _employerFeedbackDraftDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, the checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside the database's transaction; if setTransactionSuccessful is not
      // reached, the endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `employer_feedback_draft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM then shrinks the file, but SQLite cannot vacuum inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps stay empty and only
    // employer_feedback_draft is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "employer_feedback_draft");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The schema version is 1. The identity hash given after the delegate is compared on open with
    // the one that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // employer_id is the primary key, so a second draft for the same employer collides on that key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `employer_feedback_draft` (`employer_id` TEXT NOT NULL, `employer_name` TEXT NOT NULL, `recommendation_to_friends_id` TEXT, PRIMARY KEY(`employer_id`))");
        // room_master_table keeps the schema's identity hash so that later opens can check it
        // against the hash passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03a282641a515db9634a83add656110b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `employer_feedback_draft`");
        // mCallbacks is null when no callbacks were added; each registered callback hears of the
        // destructive migration after the table is dropped.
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
        // Stores the opened database and starts the invalidation tracker on it before the
        // callbacks are told, so they get a ready database.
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
        // Removes full-text sync triggers before migrations run; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDraftTable = new HashMap<String, TableInfo.Column>(3);
        // Primary key position 1 marks employer_id as the key, and 0 marks a non-key column. These
        // must mirror the CREATE TABLE above, or validation fails.
        _columnsDraftTable.put("employer_id", new TableInfo.Column("employer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTable.put("employer_name", new TableInfo.Column("employer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftTable.put("recommendation_to_friends_id", new TableInfo.Column("recommendation_to_friends_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index found in the file makes the
        // comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftTable = new TableInfo("employer_feedback_draft", _columnsDraftTable, _foreignKeysDraftTable, _indicesDraftTable);
        // Reads the table's columns, keys and indices as they stand in the file. A mismatch
        // returns an invalid result whose message shows both the expected and the found shape.
        final TableInfo _existingDraftTable = TableInfo.read(db, "employer_feedback_draft");
        if (!_infoDraftTable.equals(_existingDraftTable)) {
          return new RoomOpenHelper.ValidationResult(false, "employer_feedback_draft(ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.EmployerFeedbackDraftEntity).\n"
                  + " Expected:\n" + _infoDraftTable + "\n"
                  + " Found:\n" + _existingDraftTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03a282641a515db9634a83add656110b", "03a282641a515db9634a83add656110b");
    // Builds the SQLite helper from the configured factory, with the configured file name and the
    // callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
      autoMigrationSpecs) {
    // Empty because the database declares no auto-migrations.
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
    // Maps the DAO to the converters its implementation requires, so Room can check that they were
    // supplied.
    _typeConvertersMap.put(EmployerFeedbackDraftDao.class, EmployerFeedbackDraftDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
