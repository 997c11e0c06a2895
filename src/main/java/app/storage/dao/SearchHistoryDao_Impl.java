/*
 * Stores and reads search_history rows, each holding an id, a date kept as epoch milliseconds, and
 * state and mode strings. Unlike the Rx DAOs, most methods here run synchronously on the caller's
 * thread; only getLast defers its query into a Single. Both reads go through read(), which maps
 * the rows and releases the query, and replace groups other writes into one transaction.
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
import app.storage.model.SearchHistoryItem;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryItem> __insertionAdapterOfSearchHistoryItem;

  // Dates are bound as milliseconds, so ORDER BY date in SQL follows time order.
  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryItem = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`id`,`date`,`state`,`mode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchHistoryItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, __dateConverter.toTimestamp(entity.getDate()));
        statement.bindString(3, entity.getState());
        statement.bindString(4, entity.getMode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM search_history";
      }
    };
  }

  @Override
  public List<SearchHistoryItem> getRecent() {
    // Rejects a call made inside a coroutine transaction, where this blocking query could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // Newest first and capped at 50 rows; rows with equal dates come back in no defined order.
    return read(RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY date DESC LIMIT 50", 0));
  }

  @Override
  public Single<SearchHistoryItem> getLast() {
    // Runs only on subscription. An empty table makes the Single fail with NoSuchElementException
    // instead of emitting a value.
    return Single.fromCallable(() -> {
      final List<SearchHistoryItem> _result = read(RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY date DESC LIMIT 1", 0));
      if (_result.isEmpty()) {
        // As Room does for a Single: no row is an error, not a value.
        throw new NoSuchElementException("The search history is empty");
      }
      return _result.get(0);
    });
  }

  @Override
  public void insert(final SearchHistoryItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose id already exists is replaced, so saving an item again updates its date, state
      // and mode.
      __insertionAdapterOfSearchHistoryItem.insert(historyItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByIds(final Long[] id) {
    __db.assertNotSuspendingTransaction();
    // The number of placeholders depends on the array, so the statement is compiled again on every
    // call. For three ids the SQL is DELETE FROM search_history WHERE id in (?,?,?).
    final StringBuilder _sql = new StringBuilder("DELETE FROM search_history WHERE id in (");
    for (int _i = 0; _i < id.length; _i++) {
      _sql.append(_i == 0 ? "?" : ",?");
    }
    _sql.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
    for (int _i = 0; _i < id.length; _i++) {
      // Binding unboxes each Long, so a null element throws before anything is deleted.
      _stmt.bindLong(_i + 1, id[_i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The number of rows actually removed; ids that are not present are not counted.
      return _result;
    } finally {
      __db.endTransaction();
      try {
        // A failure to close is ignored, so it cannot hide the result or an exception already
        // thrown.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replace(final SearchHistoryItem insertedEntity, final Long[] removedIds) {
    // One transaction wraps the interface's default body, so every write it makes commits or rolls
    // back together. DAO calls inside it that open their own transactions nest within this one.
    __db.beginTransaction();
    try {
      SearchHistoryDao.super.replace(insertedEntity, removedIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Shared by getRecent and getLast. It releases the statement back to Room's pool after reading,
  // so callers must not use that statement again.
  private List<SearchHistoryItem> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SearchHistoryItem(
            _cursor.getLong(_cursorIndexOfId),
            __dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)),
            _cursor.getString(_cursorIndexOfState),
            _cursor.getString(_cursorIndexOfMode)));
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
