/*
 * Records when each vacancy was read, in vacancy_read: one row per vacancy_id, with its
 * create_date in epoch milliseconds. Writes run synchronously on the caller's thread, while the
 * two lookups are lazy Singles. Both lookups use read(), which turns rows into ReadVacancyRecord
 * and releases the query. deleteOlderThan prunes records by that same millisecond value.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.converter.DateConverter;
import app.storage.model.ReadVacancyRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VacancyReadDao_Impl implements VacancyReadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadVacancyRecord> __insertionAdapterOfReadVacancyRecord;

  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public VacancyReadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadVacancyRecord = new EntityInsertionAdapter<ReadVacancyRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Reading a vacancy again replaces its row, so create_date moves to the latest value
        // passed in.
        return "INSERT OR REPLACE INTO `vacancy_read` (`vacancy_id`,`create_date`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadVacancyRecord entity) {
        statement.bindString(1, entity.getVacancyId());
        statement.bindLong(2, __dateConverter.toTimestamp(entity.getCreateDate()));
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strictly older: with a cut-off of 1000 ms, a record at 999 is removed and one at exactly
        // 1000 stays.
        return "DELETE FROM vacancy_read WHERE create_date < ?";
      }
    };
  }

  @Override
  public void insert(final ReadVacancyRecord vacancyDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadVacancyRecord.insert(vacancyDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ReadVacancyRecord> findByVacancyId(final String vacancyId) {
    return Single.fromCallable(() -> {
      // vacancy_id is the key, so at most one row can match and LIMIT 1 only ends the scan early.
      // A vacancy with no record makes the Single fail with NoSuchElementException.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vacancy_read WHERE vacancy_id = ? LIMIT 1", 1);
      _statement.bindString(1, vacancyId);
      final List<ReadVacancyRecord> _result = read(_statement);
      if (_result.isEmpty()) {
        // As Room does for a Single: no row is an error, not a value.
        throw new NoSuchElementException("No read record for the vacancy " + vacancyId);
      }
      return _result.get(0);
    });
  }

  @Override
  public Single<List<ReadVacancyRecord>> getAll() {
    // Unlike findByVacancyId, an empty table gives an empty list rather than an error.
    return Single.fromCallable(() -> read(RoomSQLiteQuery.acquire("SELECT * FROM vacancy_read", 0)));
  }

  @Override
  public void deleteOlderThan(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    // The cut-off goes through the same converter as the stored dates, so both sides are compared
    // as milliseconds.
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
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  // Takes ownership of the statement passed in and releases it together with the cursor in
  // finally.
  private List<ReadVacancyRecord> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfVacancyId = _cursor.getColumnIndexOrThrow("vacancy_id");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final List<ReadVacancyRecord> _result = new ArrayList<ReadVacancyRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rebuilds each Date from the stored milliseconds; create_date is NOT NULL, so every row
        // has a value to read.
        _result.add(new ReadVacancyRecord(
            _cursor.getString(_cursorIndexOfVacancyId),
            __dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreateDate))));
      }
      return _result;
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
