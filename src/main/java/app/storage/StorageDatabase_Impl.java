/*
 * Implements StorageDatabase for Room by building the SQLite open helper, whose callback creates,
 * validates and drops the five tables, and by handing out one lazily made instance of each DAO.
 * Creating the database writes the tables and then IDENTITY_HASH into room_master_table. Opening
 * it keeps the connection and starts the invalidation tracker, so observers hear about writes.
 * TABLES is read by clearAllTables, dropAllTables and the tracker, while CREATE_TABLES and the
 * expected list in onValidateSchema describe the same layout separately, so a schema change has to
 * touch all three.
 */
package app.storage;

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

import app.storage.dao.EmployerHiddenDao;
import app.storage.dao.EmployerHiddenDao_Impl;
import app.storage.dao.SearchHistoryDao;
import app.storage.dao.SearchHistoryDao_Impl;
import app.storage.dao.VacancyFavoriteDao;
import app.storage.dao.VacancyFavoriteDao_Impl;
import app.storage.dao.VacancyHiddenDao;
import app.storage.dao.VacancyHiddenDao_Impl;
import app.storage.dao.VacancyReadDao;
import app.storage.dao.VacancyReadDao_Impl;
import app.storage.dao.VacancyStatusDao;
import app.storage.dao.VacancyStatusDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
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
public final class StorageDatabase_Impl extends StorageDatabase {
  // Written into room_master_table when the tables are created and handed to RoomOpenHelper as the
  // expected identity. Room compares the stored value when it opens the file and rejects one that
  // differs, so this value must change whenever the schema does.
  private static final String IDENTITY_HASH = "5d1e7a93c2b84f60a9e3d7c1b4f8265e";

  // Every entity table, in the order clearAllTables empties them and dropAllTables drops them.
  private static final String[] TABLES = {"vacancy_favorite", "vacancy_read", "vacancy_hidden", "employer_hidden", "search_history"};

  // Each column is NOT NULL and each primary key is the table's first column, which is the shape
  // table() assumes when onValidateSchema rebuilds the expected layout.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `vacancy_favorite` (`vacancy_id` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`vacancy_id`))",
      "CREATE TABLE IF NOT EXISTS `vacancy_read` (`vacancy_id` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`vacancy_id`))",
      "CREATE TABLE IF NOT EXISTS `vacancy_hidden` (`vacancy_id` TEXT NOT NULL, PRIMARY KEY(`vacancy_id`))",
      "CREATE TABLE IF NOT EXISTS `employer_hidden` (`employer_id` TEXT NOT NULL, PRIMARY KEY(`employer_id`))",
      "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `state` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`id`))"};

  private volatile VacancyFavoriteDao _vacancyFavoriteDao;

  private volatile VacancyReadDao _vacancyReadDao;

  private volatile VacancyHiddenDao _vacancyHiddenDao;

  private volatile EmployerHiddenDao _employerHiddenDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile VacancyStatusDao _vacancyStatusDao;

  // Double-checked lazy creation: the unlocked read of the volatile field serves the usual case,
  // and the second null check under the lock stops two threads that both saw null from each
  // building an instance. The other five accessors follow the same pattern.
  @Override
  public VacancyFavoriteDao vacancyFavoriteDao() {
    if (_vacancyFavoriteDao != null) {
      return _vacancyFavoriteDao;
    } else {
      synchronized(this) {
        if(_vacancyFavoriteDao == null) {
          _vacancyFavoriteDao = new VacancyFavoriteDao_Impl(this);
        }
        return _vacancyFavoriteDao;
      }
    }
  }

  @Override
  public VacancyReadDao vacancyReadDao() {
    if (_vacancyReadDao != null) {
      return _vacancyReadDao;
    } else {
      synchronized(this) {
        if(_vacancyReadDao == null) {
          _vacancyReadDao = new VacancyReadDao_Impl(this);
        }
        return _vacancyReadDao;
      }
    }
  }

  @Override
  public VacancyHiddenDao vacancyHiddenDao() {
    if (_vacancyHiddenDao != null) {
      return _vacancyHiddenDao;
    } else {
      synchronized(this) {
        if(_vacancyHiddenDao == null) {
          _vacancyHiddenDao = new VacancyHiddenDao_Impl(this);
        }
        return _vacancyHiddenDao;
      }
    }
  }

  @Override
  public EmployerHiddenDao employerHiddenDao() {
    if (_employerHiddenDao != null) {
      return _employerHiddenDao;
    } else {
      synchronized(this) {
        if(_employerHiddenDao == null) {
          _employerHiddenDao = new EmployerHiddenDao_Impl(this);
        }
        return _employerHiddenDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public VacancyStatusDao vacancyStatusDao() {
    if (_vacancyStatusDao != null) {
      return _vacancyStatusDao;
    } else {
      synchronized(this) {
        if(_vacancyStatusDao == null) {
          _vacancyStatusDao = new VacancyStatusDao_Impl(this);
        }
        return _vacancyStatusDao;
      }
    }
  }

  // Empties rather than drops the tables, all inside one transaction, so a failing delete leaves
  // every table intact. The checkpoint and VACUUM run after the transaction ends, whether it
  // committed or not.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when the caller still
      // holds an outer transaction that this endTransaction did not close.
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) carries the schema version, which has to equal the version declared on
    // StorageDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _create : CREATE_TABLES) {
          db.execSQL(_create);
        }
        // The fixed row id 42 keeps room_master_table at a single row, because INSERT OR REPLACE
        // overwrites that row each time the tables are created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used by destructive migration: the tables are dropped first, and each registered callback
      // is told afterwards, on the same database.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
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
        // The connection is stored and the tracker is set up before user callbacks run, so those
        // callbacks and any observers already work against the open database.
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
        final TableInfo[] _expected = {
            table("vacancy_favorite", "vacancy_id", "TEXT", "is_favorite", "INTEGER"),
            table("vacancy_read", "vacancy_id", "TEXT", "create_date", "INTEGER"),
            table("vacancy_hidden", "vacancy_id", "TEXT"),
            table("employer_hidden", "employer_id", "TEXT"),
            table("search_history", "id", "INTEGER", "date", "INTEGER", "state", "TEXT", "mode", "TEXT")};
        // Stops at the first table that differs. For example, a vacancy_read without create_date
        // gives a failing result whose message starts with vacancy_read and shows both the
        // expected and the found layout, and Room raises that result as an exception.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(db, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + "\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * A table of NOT NULL columns given as name and type pairs, keyed by its first column.
   */
  private static TableInfo table(final String name, final String... columns) {
    // Columns arrive as name and type pairs, so the map needs half as many entries. An odd count
    // would make columns[_i + 1] run past the end of the array and throw.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length / 2);
    for (int _i = 0; _i < columns.length; _i += 2) {
      // notNull is always true, and only the first pair gets primary-key position 1. So
      // table("vacancy_read", "vacancy_id", "TEXT", "create_date", "INTEGER") expects vacancy_id
      // as the key and create_date as a plain non-null column.
      _columns.put(columns[_i], new TableInfo.Column(columns[_i], columns[_i + 1], true, _i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // No foreign keys or indices are expected, so a live table that had either would not match.
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
      autoMigrationSpecs) {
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
    // Every DAO maps to an empty list, so no converter instance has to be supplied through the
    // builder. The DAOs that convert dates create their own DateConverter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VacancyFavoriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VacancyReadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VacancyHiddenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmployerHiddenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VacancyStatusDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
