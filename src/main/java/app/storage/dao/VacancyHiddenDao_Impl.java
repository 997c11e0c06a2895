/*
 * Keeps the set of hidden vacancy ids in vacancy_hidden, whose single column, vacancy_id, is its
 * key. Every method returns a lazy RxJava Completable or Single, so the query runs on the thread
 * that subscribes and runs again on each subscription. Each write runs in its own transaction, and
 * the insert, delete and delete-all statements are prepared once, when the DAO is made.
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

import app.storage.model.VacancyHidden;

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
public final class VacancyHiddenDao_Impl implements VacancyHiddenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VacancyHidden> __insertionAdapterOfVacancyHidden;

  private final EntityDeletionOrUpdateAdapter<VacancyHidden> __deletionAdapterOfVacancyHidden;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VacancyHiddenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVacancyHidden = new EntityInsertionAdapter<VacancyHidden>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Hiding a vacancy that is already hidden replaces its row, so the id appears once and no
        // key error occurs.
        return "INSERT OR REPLACE INTO `vacancy_hidden` (`vacancy_id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VacancyHidden entity) {
        statement.bindString(1, entity.getVacancyId());
      }
    };
    this.__deletionAdapterOfVacancyHidden = new EntityDeletionOrUpdateAdapter<VacancyHidden>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound, so deleting an id that is not hidden changes nothing and still
        // completes.
        return "DELETE FROM `vacancy_hidden` WHERE `vacancy_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VacancyHidden entity) {
        statement.bindString(1, entity.getVacancyId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM vacancy_hidden";
      }
    };
  }

  @Override
  public Completable insert(final VacancyHidden hidden) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfVacancyHidden.insert(hidden);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable delete(final VacancyHidden hidden) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        // handle returns the count of deleted rows, which is not passed on; the Completable only
        // signals success or error.
        __deletionAdapterOfVacancyHidden.handle(hidden);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<VacancyHidden>> getAll() {
    return Single.fromCallable(() -> {
      // There is no ORDER BY, so the list comes back in whatever order SQLite reads the table.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vacancy_hidden", 0);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        final int _cursorIndexOfVacancyId = _cursor.getColumnIndexOrThrow("vacancy_id");
        final List<VacancyHidden> _result = new ArrayList<VacancyHidden>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new VacancyHidden(_cursor.getString(_cursorIndexOfVacancyId)));
        }
        // An empty table yields an empty list, not an error.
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
      // Acquired outside the transaction and released in the outer finally, so the shared
      // statement goes back even when the delete throws.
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
