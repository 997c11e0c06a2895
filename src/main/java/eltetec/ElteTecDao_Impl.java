/*
 * Keeps push hashes and their creation dates in push_hash_table through Room. insert writes one
 * row, and insertIfNew runs the parent's version of that call inside a transaction. findByHash
 * reads back at most one row by its hash, and deleteOlderThan removes rows created before a date.
 * Dates become timestamps through one DateConverter that the insert, the delete and the query
 * share. Each of the three writing methods opens its own transaction, so a write that throws is
 * rolled back.
 */
package eltetec;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.eltetec.ElteTecDao;
import app.eltetec.ElteTecEntity;
import app.storage.converter.DateConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The push hash DAO's implementation in the form Room's compiler writes it (no annotation
 * processing runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElteTecDao_Impl extends ElteTecDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ElteTecEntity> __insertionAdapterOfElteTecEntity;

  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public ElteTecDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfElteTecEntity = new EntityInsertionAdapter<ElteTecEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with a stored row overwrite that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `push_hash_table` (`push_hash`,`create_date`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ElteTecEntity entity) {
        statement.bindString(1, entity.getElteTec());
        statement.bindLong(2, __dateConverter.toTimestamp(entity.getCreateData()));
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM push_hash_table WHERE create_date < ?";
      }
    };
  }

  @Override
  public void insert(final ElteTecEntity entity) {
    // This blocking call throws here, before anything is written, if a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfElteTecEntity.insert(entity);
      // Without this mark endTransaction rolls back, so an insert that throws leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean insertIfNew(final String elteTec) {
    __db.beginTransaction();
    try {
      // The parent's work joins this transaction, and the finally block still ends it before the
      // result reaches the caller.
      final boolean _result = super.insertIfNew(elteTec);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    // Only rows with a timestamp strictly below the date's are removed: a date at 1000 ms removes
    // a row at 999 and keeps one at 1000.
    _stmt.bindLong(1, __dateConverter.toTimestamp(date));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even if the delete throws.
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public ElteTecEntity findByHash(final String elteTec) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM push_hash_table WHERE push_hash = ? LIMIT 1", 1);
    _statement.bindString(1, elteTec);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfElteTec = _cursor.getColumnIndexOrThrow("push_hash");
      final int _cursorIndexOfCreateData = _cursor.getColumnIndexOrThrow("create_date");
      // A hash with no stored row gives null.
      if (_cursor.moveToFirst()) {
        return new ElteTecEntity(
            _cursor.getString(_cursorIndexOfElteTec),
            __dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreateData)));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
