/*
 * Backs the abstract draft database: it opens the SQLite file through the configured open helper,
 * creates or checks the one drafts table keyed by negotiation topic id, and hands out one shared
 * DAO. The open callback creates the table and master row on a new file, compares the stored
 * schema with the expected columns on open, and passes create, open and destructive-migration
 * events to registered callbacks. clearAllTables empties the table and compacts the file.
 */
package obnovex.draft;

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
public final class ObnoVexDraftDatabase_Impl extends ObnoVexDraftDatabase {
  // Stored in room_master_table when the file is created and given to RoomOpenHelper as both
  // identity and legacy hash, so the helper can compare a file's stored hash with it on open.
  private static final String IDENTITY_HASH = "5d1c0a9f3b7e4c2a8f6d0e1b9a7c3e54";

  // Volatile so the unlocked null check in obnoVexDraftDao sees a DAO that another thread has
  // fully built.
  private volatile ObnoVexDraftDao _obnoVexDraftDao;

  @Override
  public ObnoVexDraftDao obnoVexDraftDao() {
    // Double-checked locking: once the DAO exists, this first read skips the lock, and the second
    // read inside the lock stops two threads from each building one.
    if (_obnoVexDraftDao != null) {
      return _obnoVexDraftDao;
    } else {
      synchronized(this) {
        if(_obnoVexDraftDao == null) {
          _obnoVexDraftDao = new ObnoVexDraftDao_Impl(this);
        }
        return _obnoVexDraftDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the provider's builder does not allow main-thread queries
    // and the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `interview_feedback_draft_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the log back into the main
      // file and VACUUM shrinks that file. VACUUM cannot run inside a transaction, so it is
      // skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes the drafts table alone for changes; there are no shadow tables or views, so both
    // maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "interview_feedback_draft_table");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These columns and this key must match onValidateSchema exactly, or an existing file
        // fails validation when it is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interview_feedback_draft_table` (`negotiation_topic_id` TEXT NOT NULL, `area_id` TEXT NOT NULL, `area_name` TEXT NOT NULL, `employer_id` TEXT NOT NULL, `employer_name` TEXT NOT NULL, `position` TEXT NOT NULL, PRIMARY KEY(`negotiation_topic_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under one fixed id keeps a single master row per file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the destructive fallback rebuilds the schema. Registered callbacks hear
        // onDestructiveMigration after the drop, and the tables are then created again.
        db.execSQL("DROP TABLE IF EXISTS `interview_feedback_draft_table`");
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
        // Clears full-text sync triggers before a migration; the drafts table is not an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        // All six columns are TEXT NOT NULL. The fourth argument gives the primary-key position: 1
        // for negotiation_topic_id, 0 for every other column.
        _columns.put("negotiation_topic_id", new TableInfo.Column("negotiation_topic_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("area_id", new TableInfo.Column("area_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("area_name", new TableInfo.Column("area_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("employer_id", new TableInfo.Column("employer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("employer_name", new TableInfo.Column("employer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("interview_feedback_draft_table", _columns, _foreignKeys, _indices);
        // Reads the table as it stands in the file. Any difference in columns, types, nullability,
        // key, foreign keys or indices fails validation with both shapes in the message.
        final TableInfo _existing = TableInfo.read(db, "interview_feedback_draft_table");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "interview_feedback_draft_table(feedbackdraft.DraftObnoVexEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
      autoMigrationSpecs) {
    // There are no auto migrations, so a version change falls to the destructive fallback set in
    // the provider.
    return new ArrayList<Migration>();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs, so Room can check when the database is built that
    // each one was supplied.
    _typeConvertersMap.put(ObnoVexDraftDao.class, ObnoVexDraftDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
