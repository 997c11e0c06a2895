/*
 * Reads the combined read, hidden and favorite flags of each vacancy stored on the device as one
 * list. getStatuses wraps the grouped query in a Single, maps each row to a VacancyStatus, and
 * frees the cursor and pooled statement when done.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.storage.model.VacancyStatus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VacancyStatusDao_Impl implements VacancyStatusDao {
  // Each union branch sets its own column and puts -1 in the others. For the favorite column that
  // value is the stored 0 or 1. MAX per vacancy then keeps any known value, so a vacancy that was
  // read and unfavorited gives 1, 0, -1.
  private static final String SQL_STATUSES = "\n"
      + "        SELECT vacancy_id, MAX(has_read) AS has_read, MAX(is_favorite) AS is_favorite, MAX(is_hidden) AS is_hidden\n"
      + "            FROM(\n"
      + "                SELECT vacancy_id, 1 AS has_read, -1 AS is_favorite, -1 AS is_hidden FROM vacancy_read\n"
      + "                UNION ALL\n"
      + "                SELECT vacancy_id, -1 AS has_read, -1 AS is_favorite, 1 AS is_hidden FROM vacancy_hidden\n"
      + "                UNION ALL\n"
      + "                SELECT vacancy_id, -1 AS has_read, is_favorite AS is_favorite, -1 AS is_hidden FROM vacancy_favorite\n"
      + "            )\n"
      + "        GROUP BY vacancy_id\n"
      + "            ";

  private final RoomDatabase __db;

  public VacancyStatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Single<List<VacancyStatus>> getStatuses() {
    // The query is deferred and runs again on each subscription, on whatever thread subscribes.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SQL_STATUSES, 0);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        // Throws if a query alias no longer matches these names.
        final int _cursorIndexOfVacancyId = _cursor.getColumnIndexOrThrow("vacancy_id");
        final int _cursorIndexOfHasRead = _cursor.getColumnIndexOrThrow("has_read");
        final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
        final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("is_hidden");
        final List<VacancyStatus> _result = new ArrayList<VacancyStatus>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new VacancyStatus(
              _cursor.getString(_cursorIndexOfVacancyId),
              _cursor.getInt(_cursorIndexOfHasRead),
              _cursor.getInt(_cursorIndexOfIsFavorite),
              _cursor.getInt(_cursorIndexOfIsHidden)));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the query reads only strings and ints.
    return Collections.emptyList();
  }
}
