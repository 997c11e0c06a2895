/*
 * Writes the vacancy_favorite table synchronously on the caller's thread. insert upserts one row
 * keyed on vacancy_id and deleteAll empties the table, each in its own transaction.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.model.VacancyDB;

import java.util.Collections;
import java.util.List;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VacancyFavoriteDao_Impl implements VacancyFavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VacancyDB> __insertionAdapterOfVacancyDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VacancyFavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVacancyDB = new EntityInsertionAdapter<VacancyDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a second insert for the same vacancy into an update of its flag.
        return "INSERT OR REPLACE INTO `vacancy_favorite` (`vacancy_id`,`is_favorite`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VacancyDB entity) {
        statement.bindString(1, entity.getVacancyId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        statement.bindLong(2, entity.isFavorite() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM vacancy_favorite";
      }
    };
  }

  @Override
  public void insert(final VacancyDB vacancyDB) {
    // Rejects calls made inside a coroutine transaction, where this blocking write could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVacancyDB.insert(vacancyDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and returned in the outer finally,
    // so it goes back even when the transaction fails.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
