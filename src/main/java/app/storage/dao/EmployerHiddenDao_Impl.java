/*
 * Reads and writes the employer_hidden table, whose only column, employer_id, is its key, through
 * RxJava types. Each Completable or Single is lazy: nothing touches the database until it is
 * subscribed, and every subscription runs the work again on the subscribing thread. Each write
 * runs in its own transaction, and the statements are prepared once in the constructor and reused.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.model.EmployerHidden;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerHiddenDao_Impl implements EmployerHiddenDao {
  private final RoomDatabase __db;

  // OR REPLACE means hiding the same employer twice leaves one row instead of failing on the key.
  private final EntityInsertionAdapter<EmployerHidden> __insertionAdapterOfEmployerHidden;

  // Matches on the key alone, so any EmployerHidden with the same employer_id removes the row. An
  // id that is not stored deletes nothing, and the Completable still completes normally.
  private final EntityDeletionOrUpdateAdapter<EmployerHidden> __deletionAdapterOfEmployerHidden;

  // acquire hands out the compiled DELETE and release gives it back, so it must be released even
  // when the delete throws, as deleteAll does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmployerHiddenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployerHidden = new EntityInsertionAdapter<EmployerHidden>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `employer_hidden` (`employer_id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmployerHidden entity) {
        statement.bindString(1, entity.getEmployerId());
      }
    };
    this.__deletionAdapterOfEmployerHidden = new EntityDeletionOrUpdateAdapter<EmployerHidden>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `employer_hidden` WHERE `employer_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmployerHidden entity) {
        statement.bindString(1, entity.getEmployerId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM employer_hidden";
      }
    };
  }

  @Override
  public Completable insert(final EmployerHidden hidden) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfEmployerHidden.insert(hidden);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable delete(final EmployerHidden hidden) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __deletionAdapterOfEmployerHidden.handle(hidden);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<EmployerHidden>> getAll() {
    // An empty table yields an empty list, not an error. The cursor is closed and the query
    // returned to Room's pool in finally, also when reading fails.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM employer_hidden", 0);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        // Looked up once before the loop, and throws if the result has no such column.
        final int _cursorIndexOfEmployerId = _cursor.getColumnIndexOrThrow("employer_id");
        final List<EmployerHidden> _result = new ArrayList<EmployerHidden>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new EmployerHidden(_cursor.getString(_cursorIndexOfEmployerId)));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromAction(() -> {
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
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
